/*
 * initView marks every question handed over in the intent as right, wrong or unanswered and shows
 * them in an eight-column grid. It then asks the presenter for the attempt's report by
 * log_exam_id. onDataCallBack fills the score, time and counts from the server and records exam_id
 * and log_exam_id, which the two analysis buttons need. The grid comes only from the local answers
 * and the counts only from the server, so the two are computed separately.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPracticeReportActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeReportActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PracticeReportActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.test.adapter.YPracticeReposrtTopicAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Report of a submitted paper: the score summary of the attempt (from the server) and a grid of
 * the paper's questions coloured as right, wrong or unanswered (from the answers handed over).
 * Wrong-only and full analysis reopen the paper in YExamTopicsActivity.
 */
public class YPracticeReportActivity extends BaseActivity implements IPracticeReportActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Grade)
    TextView tvGrade;
    @BindView(R.id.tv_Accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_Test_Time)
    TextView tvTestTime;
    @BindView(R.id.tv_Date_Time)
    TextView tvDateTime;
    @BindView(R.id.tv_Correct_Answer)
    TextView tvCorrectAnswer;
    @BindView(R.id.tv_Error_Answer)
    TextView tvErrorAnswer;
    @BindView(R.id.tv_Not_Answer)
    TextView tvNotAnswer;
    @BindView(R.id.rv_Report_Topic)
    RecyclerView rvReportTopic;
    @BindView(R.id.tv_Error_Analysis)
    TextView tvErrorAnalysis;
    @BindView(R.id.tv_All_Analysis)
    TextView tvAllAnalysis;

    /**
     * Both stay null until the report has loaded, so the analysis buttons do nothing before.
     */
    private String exam_id;
    private String log_exam_id;

    private IPracticeReportActivityV2P mV2P;

    /**
     * The question list travels as a Serializable extra, and log_exam_id selects the report to
     * fetch.
     */
    public static Intent getCallingIntent(Context context, ArrayList<AllPaperTitleBean.Topic> dataBeanList, String log_exam_id) {
        Intent intent = new Intent(context, YPracticeReportActivity.class);
        intent.putExtra("dataBeanList", dataBeanList);
        intent.putExtra("log_exam_id", log_exam_id);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_practice_report;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        Intent intent = getIntent();
        // This is the list from getCallingIntent. If the extra is missing, no question is marked
        // and the adapter gets null.
        List<AllPaperTitleBean.Topic> topics = (List<AllPaperTitleBean.Topic>) intent.getSerializableExtra("dataBeanList");
        if (topics != null) {
            for (AllPaperTitleBean.Topic topic : topics) {
                markTopic(topic);
            }
        }
        // Eight questions per row.
        rvReportTopic.setLayoutManager(new GridLayoutManager(this, 8));
        rvReportTopic.setAdapter(new YPracticeReposrtTopicAdapter(R.layout.y_answer_sheet_item, topics));

        mV2P = new PracticeReportActivityPresenter(this);
        // Requests with the id the caller passed. The field log_exam_id stays null until
        // onDataCallBack sets it from the reply.
        mV2P.onRequestData(intent.getStringExtra("log_exam_id"), this);
    }

    /**
     * Sets the grid state of one question. A material question counts as answered when any of its
     * sub-questions is, and as right only when all of them are.
     */
    private void markTopic(AllPaperTitleBean.Topic topic) {
        if (topic.getMaterial() != null) {
            boolean anyAnswered = false;
            boolean allCorrect = true;
            for (AllPaperTitleBean.Topic.Material.MaterialTopic sub : topic.getMaterial().getMaterialTopicBean()) {
                boolean answered = isAnswered(sub.getItemType(), sub.getSelectAnswer(), sub.getSelectAnswerList());
                anyAnswered |= answered;
                // Because the expression is answered && correct, any skipped sub-question turns
                // allCorrect false. Example: two sub-questions, the first right and the second
                // blank, give anyAnswered true and allCorrect false, so the question shows as
                // wrong, not unanswered.
                allCorrect &= answered && isCorrect(sub.getItemType(), sub.getAnswer(), sub.getSelectAnswer(), sub.getSelectAnswerList());
            }
            // An empty sub-question list leaves anyAnswered false, so the question counts as
            // unanswered.
            topic.setNotAnwser(!anyAnswered);
            topic.setAnwserCorrect(anyAnswered && allCorrect);
        } else {
            boolean answered = isAnswered(topic.getItemType(), topic.getSelectAnswer(), topic.getSelectAnswerList());
            topic.setNotAnwser(!answered);
            // isCorrect runs only when the question is answered, so the answer it reads is never
            // null there.
            topic.setAnwserCorrect(answered && isCorrect(topic.getItemType(), topic.getAnswer(), topic.getSelectAnswer(), topic.getSelectAnswerList()));
        }
    }

    /**
     * Item type 1 is multiple choice, whose picks are a letter list; the others keep one answer.
     */
    private static boolean isAnswered(int itemType, String selectAnswer, List<String> selectAnswerList) {
        // A multiple choice with an empty pick list counts as unanswered, as does an empty single
        // answer.
        if (itemType == 1) {
            return selectAnswerList != null && !selectAnswerList.isEmpty();
        }
        return selectAnswer != null && !selectAnswer.isEmpty();
    }

    /**
     * Compares as the paper screen does: the sorted, joined letters of a multiple choice, or the
     * single answer, against the key.
     */
    private static boolean isCorrect(int itemType, String answer, String selectAnswer, List<String> selectAnswerList) {
        if (itemType == 1) {
            // The picks are copied before sorting, so the topic's own pick order is left
            // unchanged.
            List<String> picks = new ArrayList<>(selectAnswerList);
            Collections.sort(picks);
            StringBuilder sb = new StringBuilder();
            for (String pick : picks) {
                sb.append(pick);
            }
            // Example: picks C and A sort to A, C and join to "AC", which is right when the key is
            // "AC", whatever order they were picked in.
            return sb.toString().equals(answer);
        }
        return selectAnswer.equals(answer);
    }

    @OnClick({R.id.img_Back, R.id.tv_Error_Analysis, R.id.tv_All_Analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Error_Analysis:
                // The report closes after opening the analysis, so going back from the analysis
                // skips this screen.
                if (exam_id != null) {
                    startActivity(YExamTopicsActivity.getCallingIntent(this, "错题解析", exam_id, log_exam_id));
                    finish();
                }
                break;
            case R.id.tv_All_Analysis:
                if (exam_id != null) {
                    startActivity(YExamTopicsActivity.getCallingIntent(this, "全题解析", exam_id, log_exam_id));
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDataCallBack(PracticeReportBean.DataBean dataBean) {
        // exam_id becomes a string for the analysis intents, and log_exam_id takes the server's
        // value.
        exam_id = dataBean.getExam_id() + "";
        log_exam_id = dataBean.getLog_exam_id();
        tvTitle.setText(dataBean.getExam_name());
        tvGrade.setText(dataBean.getFinal_score() + "分");
        tvTestTime.setText("考试用时：" + (dataBean.getCost_time() / 60) + "分钟");
        tvDateTime.setText(dataBean.getEnd_time());
        int rightCount = 0;
        int wrongCount = 0;
        int noCount = 0;
        int totalCount = 0;
        // The server reports counts per question type, and they are summed here. Example: a type
        // with 10 questions, 7 of them answered, adds 3 to the unanswered count and 10 to the
        // total.
        for (PracticeReportBean.DataBean.ListBean type : dataBean.getList()) {
            rightCount += type.getRight_answer_count();
            wrongCount += type.getWrong_answer_count();
            noCount += type.getQuestion_count() - type.getAnswer_count();
            totalCount += type.getQuestion_count();
        }
        // With no wrong answer there is nothing for the wrong-only analysis to show.
        if (wrongCount == 0) {
            tvErrorAnalysis.setVisibility(View.GONE);
        }
        tvCorrectAnswer.setText("答对：" + rightCount + "题");
        tvErrorAnswer.setText("答错：" + wrongCount + "题");
        tvNotAnswer.setText("未答：" + noCount + "题");
        // With no questions the ratio is skipped and 0% is shown.
        if (totalCount == 0) {
            tvAccuracy.setText("0%");
        } else {
            // Right answers over all questions, unanswered ones included, as a percentage. The
            // number is printed as Tools.div returns it, times 100.
            tvAccuracy.setText(Tools.div(rightCount + 0.0, totalCount + 0.0) * 100 + "%");
        }
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        // The presenter is released before the base class tears the screen down.
        super.onDestroy();
    }
}
