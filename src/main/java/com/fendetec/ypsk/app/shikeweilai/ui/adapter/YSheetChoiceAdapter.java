/*
 * Numbers each topic on an answer sheet from 1, following its layout position, and highlights the
 * cells that have an answer. An answered cell gets white text on the select background; any other
 * cell gets grey text on the blue background.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;

import java.util.List;

public class YSheetChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public YSheetChoiceAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // The "" prefix makes the number a CharSequence instead of a string resource id; position
        // 0 shows "1".
        helper.setText(R.id.tv_Answer_Sheet, "" + (helper.getLayoutPosition() + 1));

        // 已作答时高亮
        if (item.getSelectAnswer() != null || item.getSelectAnswerList() != null) {
            helper.setTextColor(R.id.tv_Answer_Sheet, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style);
        } else {
            helper.setTextColor(R.id.tv_Answer_Sheet, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style_blue);
        }
    }
}
