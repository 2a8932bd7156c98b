/*
 * Lists exam papers, each with its name, its time limit in hours and its total question count.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class YTestPaperAdapter extends BaseQuickAdapter<ExaminationPaperBean.DataBean.ListBean, BaseViewHolder> {



    public YTestPaperAdapter(int layoutResId, List<ExaminationPaperBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // time is parsed as a double and divided by 60 through Tools.div before it is labelled in
        // hours; for "90" the quotient is 90 / 60. A non-numeric time string throws
        // NumberFormatException.
        helper.setText(R.id.tv_Time, "考试时限：" + Tools.div(Double.valueOf(Double.parseDouble(item.getTime())), 60.0) + "小时");
        helper.setText(R.id.tv_Number, "总题数：" + item.getCount_questions());
    }
}
