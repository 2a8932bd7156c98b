/*
 * Fills a question-bank row from a MyQuestionBankBean entry with the classroom name, the paper
 * count and the total question count. Taps on cb_Select are reported as child clicks.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;

import java.util.List;

public class MyInformationPlanAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public MyInformationPlanAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        // The checkbox's checked state is never set here, so it keeps whatever a recycled view
        // last held.
        helper.addOnClickListener(R.id.cb_Select);
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Paper_Number, "试卷总数：" + item.getExam_num());
        helper.setText(R.id.tv_Count, "总题数：" + item.getQuestion_num());
    }
}
