/*
 * Binds one exam paper to each row: its name, its time limit in hours and its total question
 * count. It also registers the start button so that taps on it reach the adapter's child-click
 * listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class QuestionBankDetailsAdapter extends BaseQuickAdapter<ExaminationPaperBean.DataBean.ListBean, BaseViewHolder> {

    public QuestionBankDetailsAdapter(int layoutResId, @Nullable List<ExaminationPaperBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * The time field is a string read with Double.parseDouble, which throws on null or non-numeric
     * text. The minutes value is then divided by 60 through Tools.div to show hours.
     */
    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperBean.DataBean.ListBean item) {
        //开始答题点击事件
        helper.addOnClickListener(R.id.tv_Begin);
        //名称
        helper.setText(R.id.tv_Title, item.getName());
        //考试时限
        helper.setText(R.id.tv_Time, "考试时限：" + Tools.div(Double.valueOf(Double.parseDouble(item.getTime())), Double.valueOf(60)) + "小时");
        //总题数
        helper.setText(R.id.tv_Question_Number, "总题数：" + item.getCount_questions());
    }
}
