/*
 * Shows each question category as a short label on a colored circle, with the color picked by the
 * row's layout position. Names longer than three characters are folded into two lines of two
 * characters each. The first eight positions each get a fixed background drawable.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;

import java.util.List;

public class IssueMenuAdapter extends BaseQuickAdapter<QuestionListBean.DataBean.ListBean, BaseViewHolder> {
    public IssueMenuAdapter(int layoutResId, @Nullable List<QuestionListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionListBean.DataBean.ListBean item) {
        // Names of four or more characters keep only their first four: "ABCDE" shows "AB" over
        // "CD". Names of three or fewer are shown whole on one line.
        if (item.getProblem_name().length() > 3) {
            helper.setText(R.id.tv_Issue, item.getProblem_name().substring(0, 2) + "\n" + item.getProblem_name().substring(2, 4));
        } else {
            helper.setText(R.id.tv_Issue, item.getProblem_name());
        }
        // Positions 0 to 7 each get their own background; rows from position 8 onward get none,
        // whatever a recycled view had.
        switch (helper.getLayoutPosition()) {

            case 0:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.blue_circle_style);
                break;
            case 1:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.green_circle_style);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.orange_circle_style);
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.dark_blue_circle_style);
                break;
            case 4:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.yellow_circle_style);
                break;
            case 5:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.purple_circle_style);
                break;
            case 6:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.pink_circle_style);
                break;
            case 7:
                helper.setBackgroundRes(R.id.tv_Issue, R.drawable.jade_green_circle_style);
                break;
            default:
                helper.setBackgroundRes(R.id.tv_Issue, 0);
                break;
        }
    }
}
