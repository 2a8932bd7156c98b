/*
 * Shows wrong-answer records: the exam type in brackets, the exam name, the start time and the
 * number of wrong questions, with no clickable children.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

public class WrongQuestionAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {
    public WrongQuestionAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        // Type name, name and wrong count all come from the nested exam, so each record needs its
        // exam object.
        helper.setText(R.id.tv_Type, "【" + item.getExam().getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam().getName());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getStart_time());
        helper.setText(R.id.tv_Number, "错题：" + item.getExam().getWrong_questions() + "题");
    }
}
