/*
 * Draws the answer-sheet cells of a practice report, numbering each cell and styling it by answer
 * state.
 */
package com.fendetec.ypsk.ui.test.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;

import java.util.List;

public class YPracticeReposrtTopicAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public YPracticeReposrtTopicAdapter(int layoutId, List<AllPaperTitleBean.Topic> data){
            super(layoutId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // Numbers are 1-based from the layout position; position 0 shows "1".
        helper.setText(R.id.tv_Answer_Sheet, "" + (helper.getLayoutPosition() + 1));
        // 答卷详情
        if (item.isNotAnwser()) {
            helper.setTextColor(R.id.tv_Answer_Sheet, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir4dp_select_answer_sheet_style_gray);
        } else if (item.isAnwserCorrect()) {
            int color = Color.parseColor("#666666");
            helper.setTextColor(R.id.tv_Answer_Sheet, color);
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style_blue);
        } else {
            helper.setTextColor(R.id.tv_Answer_Sheet, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style);
        }
    }
}
