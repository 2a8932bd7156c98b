/*
 * Shows one practice record per row: exam name, start time, and total versus answered question
 * counts, with three action buttons whose taps go to the adapter's child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;

import java.util.List;

public class TopicRecordAdapter extends BaseQuickAdapter<TakeNotesBean.DataBean.ListBean, BaseViewHolder> {
    public TopicRecordAdapter(int layoutResId, @Nullable List<TakeNotesBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeNotesBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Anew, R.id.tv_Analysis, R.id.tv_Report);
        helper.setText(R.id.tv_Title, item.getExam().getName());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getStart_time());
        // A tab separates the two counts; the total comes from the nested exam, the answered count
        // from the record itself.
        helper.setText(R.id.tv_Number, "总题数:" + item.getExam().getCount_questions() + "题" + "\t" + "已答:" + item.getAnswered_count() + "题");
    }
}
