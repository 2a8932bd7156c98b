/*
 * Shows the result of one finished practice exam. initView passes the "log_exam_id" extra from the
 * launching intent to a PracticeReportActivityPresenter, and onDataCallBack is the listener method
 * that receives the report. That callback fills the summary, the sections for each question type
 * and the accuracy figure. It also stores exam_id and log_exam_id, which the click handler needs
 * before it will open ExamTopicsActivity for wrong-only or full analysis. ButterKnife fills the
 * view fields in onCreate, and the presenter is told to release itself in onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPracticeReportActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeReportActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PracticeReportActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

public class PracticeReportActivity extends BaseActivity implements IPracticeReportActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Test_Time)
    TextView tvTestTime;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.tv_Accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_Grade)
    TextView tvGrade;
    @BindView(R.id.tv_Correct_Answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tv_Error_Answer)
    TextView tvErrorAnswer;
    @BindView(R.id.tv_Not_Answer)
    TextView tvNotAnswer;
    @BindView(R.id.tv_Error)
    TextView tvError;
    @BindView(R.id.tv_Error_Analysis)
    TextView tvErrorAnalysis;
    @BindView(R.id.tv_All_Analysis)
    TextView tvAllAnalysis;
    @BindView(R.id.tv_Single_Answer_Count)
    TextView tvSingleAnswerCount;
    @BindView(R.id.tv_Single_Answer_Correctly)
    TextView tvSingleAnswerCorrectly;
    @BindView(R.id.tv_Single_Wrong)
    TextView tvSingleWrong;
    @BindView(R.id.ll_Single_Topic)
    LinearLayout llSingleTopic;
    @BindView(R.id.tv_Multiple_Answer_Count)
    TextView tvMultipleAnswerCount;
    @BindView(R.id.tv_Multiple_Answer_Correctly)
    TextView tvMultipleAnswerCorrectly;
    @BindView(R.id.tv_Multiple_Wrong)
    TextView tvMultipleWrong;
    @BindView(R.id.ll_Multiple_Topic)
    LinearLayout llMultipleTopic;
    @BindView(R.id.tv_Judge_Answer_Count)
    TextView tvJudgeAnswerCount;
    @BindView(R.id.tv_Judge_Answer_Correctly)
    TextView tvJudgeAnswerCorrectly;
    @BindView(R.id.tv_Judge_Wrong)
    TextView tvJudgeWrong;
    @BindView(R.id.ll_Judge_Topic)
    LinearLayout llJudgeTopic;
    @BindView(R.id.ll_Wrong_Tip)
    LinearLayout llWrongTip;

    /**
     * Both stay null until onDataCallBack runs, so analysis clicks made before the report loads do
     * nothing.
     */
    private String exam_id;
    private String log_exam_id;

    private IPracticeReportActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.practice_report;
    }

    @Override
    public void initView() {
        String data = getIntent().getStringExtra("log_exam_id");
        mV2P = new PracticeReportActivityPresenter(this);
        // The activity is handed to the presenter both at construction and here as the callback
        // listener.
        mV2P.onRequestData(data, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and connects the four @OnClick views; without it the
        // fields written in onDataCallBack would be null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Error_Analysis, R.id.tv_All_Analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Share:
                break;
            case R.id.tv_Error_Analysis:
                // exam_id is built by concatenation with "" in onDataCallBack, which always yields
                // a string, so once the report has loaded this check always passes; it only blocks
                // clicks made before loading.
                if (exam_id != null) {
                    Intent intent = new Intent(this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "错题解析");
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("log_exam_id", log_exam_id);
                    startActivity(intent);
                    // The report is closed after the analysis screen starts, so going back from
                    // that screen does not return here.
                    finish();
                }
                break;
            case R.id.tv_All_Analysis:
                // Unlike the wrong-only branch, this one tests log_exam_id, which is copied from
                // the bean without conversion.
                if (log_exam_id != null) {
                    Intent intent = new Intent(this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全题解析");
                    intent.putExtra("exam_id", exam_id);
                    intent.putExtra("log_exam_id", log_exam_id);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    public void onDataCallBack(PracticeReportBean.DataBean dataBean) {
        exam_id = dataBean.getExam_id() + "";
        log_exam_id = dataBean.getLog_exam_id();
        tvTitle.setText(dataBean.getExam_name());
        tvTestTime.setText("考试用时：" + (dataBean.getCost_time() / 60) + "分钟");
        tvDateTime.setText(dataBean.getEnd_time());
        tvGrade.setText(dataBean.getFinal_score() + "分");
        // Totals run over every list entry, whatever its title type. For example, entries of
        // (questions 10, answered 8, right 6, wrong 2) and (questions 10, answered 10, right 4,
        // wrong 6) give right 10, wrong 8, unanswered (10-8)+(10-10) = 2 and total 20.
        int rightCount = 0;
        int wrongCount = 0;
        int noCount = 0;
        int total_count = 0;
        for (int j = 0; j < dataBean.getList().size(); j++) {
            rightCount += dataBean.getList().get(j).getRight_answer_count();
            wrongCount += dataBean.getList().get(j).getWrong_answer_count();
            noCount += dataBean.getList().get(j).getQuestion_count() - dataBean.getList().get(j).getAnswer_count();
            total_count += dataBean.getList().get(j).getQuestion_count();
            // Title types "1", "2" and "3" each fill and reveal their own section. Any other value
            // still counts in the totals but appears in no section. A later entry with the same
            // type overwrites the text of an earlier one.
            switch (dataBean.getList().get(j).getTitle_type()) {
                case "1":
                    llSingleTopic.setVisibility(View.VISIBLE);
                    tvSingleAnswerCount.setText(dataBean.getList().get(j).getAnswer_count() + "/" + dataBean.getList().get(j).getQuestion_count());
                    tvSingleAnswerCorrectly.setText(dataBean.getList().get(j).getRight_answer_count() + "");
                    tvSingleWrong.setText(dataBean.getList().get(j).getWrong_answer_count() + "");
                    break;
                case "2":
                    llMultipleTopic.setVisibility(View.VISIBLE);
                    tvMultipleAnswerCount.setText(dataBean.getList().get(j).getAnswer_count() + "/" + dataBean.getList().get(j).getQuestion_count());
                    tvMultipleAnswerCorrectly.setText(dataBean.getList().get(j).getRight_answer_count() + "");
                    tvMultipleWrong.setText(dataBean.getList().get(j).getWrong_answer_count() + "");
                    break;
                case "3":
                    llJudgeTopic.setVisibility(View.VISIBLE);
                    tvJudgeAnswerCount.setText(dataBean.getList().get(j).getAnswer_count() + "/" + dataBean.getList().get(j).getQuestion_count());
                    tvJudgeAnswerCorrectly.setText(dataBean.getList().get(j).getRight_answer_count() + "");
                    tvJudgeWrong.setText(dataBean.getList().get(j).getWrong_answer_count() + "");
                    break;

            }
        }
        // With no wrong answers, the wrong-only analysis button and its tip are hidden, so that
        // button can only be clicked when at least one answer was wrong.
        if (wrongCount == 0) {
            tvErrorAnalysis.setVisibility(View.GONE);
            llWrongTip.setVisibility(View.GONE);
        }
        tvCorrectAnswer.setText("答对：" + rightCount + "题");
        tvErrorAnswer.setText("答错：" + wrongCount + "题");
        tvNotAnswer.setText("未答：" + noCount + "题");
        tvError.setText(wrongCount + "道");
        // The division is skipped only when total_count is zero, and "0%" is shown so there is no
        // division by zero. Every other path multiplies right over total by 100 and appends the
        // double as Java prints it. For example, if Tools.div returns 0.5 for 10 right out of 20,
        // the label reads "50.0%".
        if (rightCount == 0) {
            if (total_count == 0) {
                tvAccuracy.setText("0%");
            } else {
                double div = Tools.div(rightCount + 0.0, total_count + 0.0) * 100;
                tvAccuracy.setText(div + "%");
            }
        } else {
            double div = Tools.div(rightCount + 0.0, total_count + 0.0) * 100;
            tvAccuracy.setText(div + "%");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
