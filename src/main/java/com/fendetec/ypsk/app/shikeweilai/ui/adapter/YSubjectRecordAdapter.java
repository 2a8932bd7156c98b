/*
 * Binds study-record rows that each show an exam name, start time and cost time, and opens a
 * per-row statistics panel on demand. A tap on a row does nothing when status is "0". It collapses
 * the panel if the panel is open. Otherwise it hands the record id and the row position to the
 * registered OnDetailClickListener. The listener side is then expected to call updateItem with
 * that position and the fetched report, which fills the totals, the progress ball and a nested
 * YSubjectStatisticAdapter list before showing the panel.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.SubjectRecordBean;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.BallProgressView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 学习记录 列表适配器
 */
public class YSubjectRecordAdapter extends BaseQuickAdapter<SubjectRecordBean.DataBean.ListBean, BaseViewHolder> {


    public YSubjectRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SubjectRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_subject_name, item.getExam().getName());
        helper.setText(R.id.tv_do_subject_cost_time, item.getStart_time());
        // cost_time is parsed as a double and scaled by 1000 before formatting, so "90.5" becomes
        // 90500. A non-numeric string throws NumberFormatException and a null one throws
        // NullPointerException.
        helper.setText(R.id.tv_exam_cost_time, Tools.getCountTimeByLong((long) (Double.parseDouble(item.getCost_time()) * 1000)));
        final LinearLayout rootLayout = helper.getView(R.id.ll_subject_root);
        final LinearLayout llSubjectStatistic = helper.getView(R.id.ll_subject_statistic);
        // The panel is hidden on every bind because a recycled holder may still have it open for a
        // different record.
        llSubjectStatistic.setVisibility(View.GONE);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(item.getStatus())) {
                    return;
                }
                if (llSubjectStatistic.getVisibility() == View.VISIBLE) {
                    llSubjectStatistic.setVisibility(View.GONE);
                    return;
                }
                if (onDetailClickListener != null) {
                    // The position is read when the click happens, so updateItem can later find
                    // this same holder on screen.
                    onDetailClickListener.onDetailClick(item.getId(), helper.getPosition());
                }
            }
        });
    }

    private OnDetailClickListener onDetailClickListener;

    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    /**
     * 自定义点击事件
     */
    public interface OnDetailClickListener {

        void onDetailClick(String id, int position);
    }

    HashMap<String, BaseViewHolder> map = new HashMap<>();

    /**
     * Returns without any change when the report is null or the row at position is not on screen,
     * since findViewHolderForAdapterPosition gives null for rows without a bound holder.
     */
    public void updateItem(RecyclerView rv_SubjectRecordList, int position, PracticeReportBean baseJson) {
        if (baseJson == null) {
            return;
        }
        PracticeReportBean.DataBean data = baseJson.getData();
        BaseViewHolder holder = (BaseViewHolder) rv_SubjectRecordList.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return;
        }
        final LinearLayout llSubjectStatistic = holder.getView(R.id.ll_subject_statistic);
        List<PracticeReportBean.DataBean.ListBean> list = data.getList();
        int finishDo = 0;
        int countTrue = 0;
        int countFalse = 0;
        int countAll = 0;
        if (list != null && !list.isEmpty()) {
            for (PracticeReportBean.DataBean.ListBean practiceDetail : list) {
                countTrue += practiceDetail.getRight_answer_count();
                countFalse += practiceDetail.getWrong_answer_count();
                // Adds the unanswered questions per type: a type with 10 questions and 7 answers
                // adds 3.
                finishDo += (practiceDetail.getQuestion_count() - practiceDetail.getAnswer_count());
                countAll += practiceDetail.getQuestion_count();
            }
        }
        BallProgressView bp_Progress = holder.getView(R.id.bp_progress);
        // The same fraction sets the ball's fill and, through a percent NumberFormat that
        // multiplies by 100, the label text.
        double percent = Tools.percentDiv(countTrue + 0.0, countAll + 0.0);
        bp_Progress.setProgress((float) percent);
        holder.setText(R.id.tv_scored, data.getFinal_score() + "分");
        holder.setText(R.id.tv_subject_count_true, countTrue + "题");
        holder.setText(R.id.tv_subject_count, countFalse + "题");
        holder.setText(R.id.tv_subject_count_not_finish, finishDo + "题");
        // With no questions at all the label is fixed at "0%" and the formatted quotient is not
        // used.
        if (countTrue == 0 && countAll == 0) {
            holder.setText(R.id.tv_true_percent, "0%");
        } else {
            holder.setText(R.id.tv_true_percent, NumberFormat.getPercentInstance().format(percent));
        }
        // A new nested adapter is made on each call, so loading again replaces the breakdown rows
        // instead of adding to them.
        YSubjectStatisticAdapter adapter = new YSubjectStatisticAdapter(R.layout.y_item_subject_record_statistic);
        RecyclerView rvSubjectRecordStatisticList = holder.getView(R.id.rv_subject_record_statistic);
        rvSubjectRecordStatisticList.setAdapter(adapter);
        rvSubjectRecordStatisticList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.addData(list);
        // The panel becomes visible only after every field is filled, so it never shows stale
        // numbers.
        if (llSubjectStatistic.getVisibility() == View.GONE) {
            llSubjectStatistic.setVisibility(View.VISIBLE);
        }
    }
}
