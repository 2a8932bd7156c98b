/*
 * Shows each practice paper with its name, its question count and a start button.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;

import java.util.List;

public class DailyPracticeAdapter extends BaseQuickAdapter<ExaminationPaperBean.DataBean.ListBean, BaseViewHolder> {
    public DailyPracticeAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExaminationPaperBean.DataBean.ListBean listBean) {
        // Taps on the start button are forwarded to the adapter's item-child click listener
        // instead of the row's own click.
        baseViewHolder.addOnClickListener(R.id.btn_start);
        baseViewHolder.setText(R.id.tv_Name, listBean.getName());
        // Renders as "题量：N题", e.g. a paper with 20 questions shows 题量：20题.
        baseViewHolder.setText(R.id.tv_Number, "题量：" + listBean.getCount_questions() + "题");
    }
}
