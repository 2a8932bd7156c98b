/*
 * Shows wrong-answer records with type and name joined on one title line, and reports taps on the
 * tv_Anew and tv_Analysis buttons through the child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

public class WrongTopicAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {
    public WrongTopicAdapter(int layoutResId, @Nullable List<WrongTopicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Anew);
        helper.addOnClickListener(R.id.tv_Analysis);
        // For example, type name X and exam name Y give the title "【X】Y".
        helper.setText(R.id.tv_Title, "【" + item.getExam().getType_name() + "】" + item.getExam().getName());
        helper.setText(R.id.tv_Date_Time, "做题时间：" + item.getStart_time());
        helper.setText(R.id.tv_Amount, "错题：" + item.getExam().getWrong_questions() + "题");
    }
}
