/*
 * Numbers each material in an answer-sheet grid from 1, following its layout position, and styles
 * the cell by isAllSelect. A selected cell gets white text on the select background; any other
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

public class YMaterialSheetAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic.Material, BaseViewHolder> {

    public YMaterialSheetAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic.Material> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllPaperTitleBean.Topic.Material item) {
        // Concatenating with "" passes a CharSequence, so the number is shown as text instead of
        // being read as a string resource id; position 0 shows "1".
        helper.setText(R.id.tv_Answer_Sheet, "" + (helper.getLayoutPosition() + 1));
        if (item.isAllSelect()) {
            helper.setTextColor(R.id.tv_Answer_Sheet, ContextCompat.getColor(mContext, R.color.white));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style);
        } else {
            helper.setTextColor(R.id.tv_Answer_Sheet, Color.parseColor("#666666"));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.y_cir9dp_select_answer_sheet_style_blue);
        }
    }

}
