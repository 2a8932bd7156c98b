/*
 * Lists past answering records, each showing the exam's type and name, when answering started and
 * how far it got, plus two action buttons.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;

import java.util.List;

public class DoRecordItemAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {
    public DoRecordItemAdapter(int layoutResId, List data)
    {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakeNotesBean.DataBean.ListBean listBean) {
        // Both buttons are registered on the holder, so a tap on either reaches the item-child
        // click listener, which tells them apart by view id.
        baseViewHolder.addOnClickListener(R.id.txt_btn_a).addOnClickListener(R.id.txt_btn_b);
        baseViewHolder.setText(R.id.tv_Type, "【" + listBean.getExam().getType_name() + "】");
        baseViewHolder.setText(R.id.tv_Name,listBean.getExam().getName());
        baseViewHolder.setText(R.id.tv_Time,"做题时间：" + listBean.getStart_time());
        // Progress is the answered count over the exam's total questions, e.g. 7 answered out of
        // 40 shows 做题进度：7/40.
        baseViewHolder.setText(R.id.tv_Progress, "做题进度：" + listBean.getAnswered_count() + "/" + listBean.getExam().getCount_questions());
    }
}
