package com.fendetec.ypsk.ui.mine.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;

/**
 * One practice record: paper name, when it was taken and how much of it was answered. Redo
 * (tv_Anew) and analysis (tv_Analysis) are reported through the item-child click listener.
 */
public class YTopicRecordAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {

    public YTopicRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeNotesBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Anew);
        helper.addOnClickListener(R.id.tv_Analysis);
        helper.setText(R.id.tv_Title, item.getExam().getName());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getStart_time());
        helper.setText(R.id.tv_Number, "总题数:" + item.getExam().getCount_questions() + "题" + "\t" + "已答:" + item.getAnswered_count() + "题");
    }
}
