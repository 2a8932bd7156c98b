/*
 * Renders one row of the per-question-type breakdown inside the expanded record panel: the type
 * label, answered over total, and the right and wrong counts.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;

public class YSubjectStatisticAdapter extends BaseQuickAdapter<PracticeReportBean.DataBean.ListBean, BaseViewHolder> {


    public YSubjectStatisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeReportBean.DataBean.ListBean item) {
        String title_type = item.getTitle_type();
        String typeName = "";
        // Codes "1", "2" and "3" map to single choice, multiple choice and true/false. Any other
        // code leaves typeName empty, so the label reads just "题". A null title_type throws
        // NullPointerException in the switch.
        switch (title_type) {
            case "1"://单选
                typeName = "单选";
                break;
            case "2"://多选
                typeName = "多选";
                break;
            case "3"://判断
                typeName = "判断";
                break;
        }
        int questionCount = item.getQuestion_count();
        int hasFinish = item.getAnswer_count();
        int trueCount = item.getRight_answer_count();
        int wrongCount = item.getWrong_answer_count();
        helper.setText(R.id.tv_subject_type, typeName + "题");
        // Answered first, then total: 7 answered out of 10 shows "7/10".
        helper.setText(R.id.tv_subject_do_and_all, hasFinish + "/" + questionCount);
        helper.setText(R.id.tv_subject_true, trueCount + "");
        helper.setText(R.id.tv_subject_wrong, wrongCount + "");
    }
}
