/*
 * Runs one exam paper as a horizontal pager with one question per page, in one of four modes
 * picked by the "tag" extra: wrong-answer analysis, full analysis, review with the correct answers
 * filled in, or a timed attempt when no tag is given. initView sends the first request to the
 * presenter. The presenter answers through the callback methods, which set topicDataBeanList, mark
 * answers and favourite state on it, and finally pass it to the adapter. In a timed attempt the
 * chain is: create an attempt id, load the paper, fetch the elapsed time to start the countdown,
 * then load favourites. The sheet is submitted from the last page, the confirm dialog or when the
 * timer runs out, and then the report screen opens. A save-and-exit choice stores a per-user,
 * per-exam flag and the remaining time in preferences, which isSave and countDownTime read on the
 * next launch.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.qiniu.android.utils.StringUtils;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IExamTopicsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ExamTopicsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ErrorCorrectionActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YExamTopicsAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the presenter's listener: each mV2P call below passes this activity, and the
 * presenter's results come back through the on...CallBack methods.
 */
public class YExamTopicsActivity extends BaseActivity implements IExamTopicsActivityDataCallBackListener {

    /**
     * Sets only the tag, exam id and attempt id extras. A timed attempt started with this intent
     * gets null from the "title" and "classroom_id" lookups in initView.
     */
    public static Intent getCallingIntent(Context context, String mTag, String mExamId, String log_exam_id) {
        Intent intent = new Intent(context, YExamTopicsActivity.class);
        intent.putExtra("tag", mTag);
        intent.putExtra("exam_id", mExamId);
        intent.putExtra("log_exam_id", log_exam_id);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The -1 default and the > -1 test mean an intent without "topicPosition" leaves the
        // current page as it is.
        int position = intent.getIntExtra("topicPosition", -1);
        if(position > -1) {
            rvViewPager.scrollToPosition(position);
        }
    }

    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until that call has run.
     */
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_exam_SumPage)
    TextView tvSumPage;
    @BindView(R.id.tv_exam_page)
    TextView tvPage;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.tv_Sheet)
    TextView tvSheet;
    /**
     * Shows the remaining time and also acts as the pause/resume button, handled in onViewClicked.
     */
    @BindView(R.id.tv_exam_limit_time)
    TextView tvAnswerSheetTime;
    /**
     * Its text is also used as state: onViewClicked chooses next-question, finish or submit by
     * comparing this text.
     */
    @BindView(R.id.tv_operation_exam)
    TextView tvOperation;
    @BindView(R.id.tv_HeadName)
    TextView tvHeadName;
    @BindView(R.id.tv_time_text)
    TextView tvTextLimit;
    @BindView(R.id.rv_ViewPager)
    RecyclerViewPager rvViewPager;
    private String mExamId;
    private IExamTopicsActivityV2P mV2P;
    private String mTitle;
    private String mTag;
    /**
     * Attempt id, sent with every answer and with the final submission. Analysis modes read it
     * from the intent; a timed attempt gets it in onCreatePapersIdData.
     */
    private String log_exam_id;
    private YExamTopicsAdapter mAdapter;
    /**
     * Total time of the paper from data.getTime(). onGetAnswerSheetTimeDataCallBack multiplies it
     * by 60*1000, so it is handled as minutes.
     */
    private int mCountDownTime;
    /**
     * Paused state of the countdown, flipped each time the timer label is tapped.
     */
    private boolean isPause;

    /**
     * Remaining milliseconds from the latest onTick. A resume restarts the timer from this value,
     * and save-and-exit stores it. It stays 0 until the first tick.
     */
    private long curTime = 0;

    private boolean isShowAnswer;
    private CountDownTimer mCountDownTimer;
    /**
     * Set only in onDataCallBack. While it is null, submitData returns without submitting and
     * onStop reports nothing, so the wrong-answer and review modes never submit.
     */
    private Long startTime;
    /**
     * The page index taken when the favourite button is tapped, so onCollectTopicDataCallBack
     * updates the question that was tapped even if the pager has moved since.
     */
    private int mPosition;
    /**
     * Null until a data callback arrives. It is an ArrayList because the whole list is put into an
     * intent extra for the answer sheet.
     */
    private ArrayList<AllPaperTitleBean.Topic> topicDataBeanList;
    /**
     * Prefix of the preference key; the full key is saveKey + user id + exam id. For example, user
     * 12 and exam 34 give "saveKey1234", which is used for both the saved flag and the saved time.
     */
    private String saveKey = "saveKey";

    /**
     * Reads the extras, sends the first presenter request for the chosen mode, then sets up the
     * pager. The adapter starts with null data and is filled only when a callback calls
     * setNewData.
     */
    @Override
    public void initView() {
        Intent intent = getIntent();

        // Created before the branch because every branch calls the presenter.
        mV2P = new ExamTopicsActivityPresenter(this);
        mTag = intent.getStringExtra("tag");
        mTitle = intent.getStringExtra("title");
        mExamId = intent.getStringExtra("exam_id");

        // Wrong-answer analysis hides both timer views and takes the attempt id from the intent.
        // The chain is the wrong list, then onWrongExamListDataCallBack, then history answers,
        // then favourites.
        if (mTag != null && mTag.equals("错题解析")) {
            isShowAnswer = true;
            tvTitle.setText(mTag);
            tvTextLimit.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            mV2P.onGetWrongExamListData(mExamId, log_exam_id, this);
        } else if (mTag != null && mTag.equals("全题解析")) {
            isShowAnswer = true;
            tvTitle.setText(mTag);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            mV2P.onRequestData(mExamId, this);
        } else if (mTag != null && mTag.equals("复习")) {
            isShowAnswer = true;
            tvTitle.setText(mTag);
            tvSheet.setVisibility(View.GONE);
            tvTextLimit.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            mV2P.onGetReviewTopicData(mExamId,this);
        } else {
            // A timed attempt gets no attempt id from the intent. The presenter creates one from
            // the exam id, the classroom id, the saved flag and 0, and returns it through
            // onCreatePapersIdData.
            tvTitle.setText(mTitle);
            String classroomId = intent.getStringExtra("classroom_id");
            mV2P.onCreatePapersIdData(mExamId, classroomId, isSave(),0, this);
        }

        mAdapter = new YExamTopicsAdapter(null);

        // Horizontal layout, so each page of the pager is one question.
        rvViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvViewPager.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvViewPager.getItemAnimator()).setSupportsChangeAnimations(false);
        //ViewPager变化时监听
        rvViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int i, int i1) {
                if (i1 + 1 == mAdapter.getData().size()) {      //根据位置更换文案
                    if ((mTag != null && mTag.equals("错题解析")) || (mTag != null && mTag.equals("全题解析"))) {
                        tvOperation.setText("完成");
                    } else {
                        tvOperation.setText("答完交卷");
                    }
                } else if (i1 + 1 < mAdapter.getData().size()) {
                    tvOperation.setText("下一题");
                }
                // Runs on every page change so the page number and favourite icon follow the
                // visible question.
                setCollectStatus();
            }
        });

        //回调接口
        mAdapter.setListener(new YExamTopicsAdapter.setOnAnswerClickListener() {
            @Override
            public void onSubmitAnswer(String topicId, String answer, String subId) {
                if(isFastDoubleClick()){
                    return;
                }
                Log.e("yansu", "点击了");

                // Every answer is sent to the server at once, before the page moves.
                // onSubmitAnswerDataCallBack does nothing with the reply.
                mV2P.onSubmitAnswerData(mExamId, log_exam_id, topicId, answer,subId, YExamTopicsActivity.this);
                // Read after the submit call, so it is the page that was just answered.
                int position = rvViewPager.getCurrentPosition();
                if (topicDataBeanList != null) {
                    if (position != topicDataBeanList.size()) {
                        //材料题的小题全部作答后才翻到下一题
                        boolean isAllAnswered = true;
                        // A material question moves on only when every sub-question has a
                        // non-empty selected answer. Other questions move on right away.
                        if (topicDataBeanList.get(position).getMaterial() != null) {
                            List<AllPaperTitleBean.Topic.Material.MaterialTopic> materialList = topicDataBeanList.get(position).getMaterial().getMaterialTopicBean();
                            for (AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic : materialList) {
                                if (StringUtils.isNullOrEmpty(materialTopic.getSelectAnswer())) {
                                    isAllAnswered = false;
                                    break;
                                }
                            }
                        }
                        if (isAllAnswered) {
                            rvViewPager.smoothScrollToPosition(position + 1);
                        }
                    }
                }
            }

            @Override
            public void onErrorCorrection(String questionId) {
                Intent intent = new Intent(YExamTopicsActivity.this, ErrorCorrectionActivity.class);
                intent.putExtra("exam_id", mExamId);
                intent.putExtra("question_id", questionId);
                startActivity(intent);
            }
        });
    }

    /**
     * Starts at construction time, so a tap within 500 ms of the activity being created also
     * counts as a double tap.
     */
    private long lastClickTime = System.currentTimeMillis();
    /**
     * Returns true when less than 501 ms have passed since the last accepted tap. Rejected taps do
     * not move lastClickTime, so the window always counts from the last accepted tap. A negative
     * difference (the clock moved back) counts as accepted.
     */
    private boolean isFastDoubleClick(){
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 <= timeD && timeD <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private boolean isSave(){
        // Returns false for a null exam id without reading preferences. Otherwise it reads the
        // flag stored by save-and-exit, which requires Tools.userBean to be set.
        return mExamId != null && Tools.SPUtilsGetBoolean(saveKey + Tools.userBean.getUser_id() + mExamId,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, which the view fields depend on.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Sheet, R.id.tv_Collect, R.id.tv_operation_exam, R.id.tv_exam_limit_time})
    public void onViewClicked(View view) {
        // Read once here, before the switch, and used by the next-question branch.
        int position = rvViewPager.getCurrentPosition();
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Collect:   //收藏
                // handle 0 means the question is not a favourite, so this sends 1 (add). Any other
                // handle sends 0 (remove). If the index is not in the list, questionId stays 0 and
                // isCollect stays false.
                if (topicDataBeanList != null && topicDataBeanList.size() > 0) {
                    int questionId = 0;
                    boolean isCollect = false;

                    mPosition = rvViewPager.getCurrentPosition();
                    for (int i = 0; i < topicDataBeanList.size(); i++) {
                        if (mPosition == i) {
                            questionId = topicDataBeanList.get(i).getId();
                            if (topicDataBeanList.get(i).getHandle() == 0) {
                                isCollect = true;
                            }
                            break;
                        }
                    }
                    // The "1" type argument is the same one used for onGetCollectTopicData, so
                    // both calls refer to the same kind of favourite.
                    mV2P.onCollectTopicData(questionId, "1", isCollect ? 1 : 0, this);
                }
                break;
            case R.id.tv_Sheet: //答题卡
                if (topicDataBeanList == null) {
                    return;
                }
                // The answer sheet gets the whole list plus the exam id, attempt id and start
                // time. startTime can still be null here.
                Intent intent = new Intent(this, YAnwserSheetActivity.class);
                intent.putExtra("dataBeanList", topicDataBeanList);
                intent.putExtra("exam_id", mExamId);
                intent.putExtra("log_exam_id", log_exam_id);
                intent.putExtra("startTime", startTime);
                startActivity(intent);
                break;
            case R.id.tv_operation_exam:    //操作
                if(isFastDoubleClick()) return;
                // The text set in OnPageChanged decides the action: next question, leave (analysis
                // modes), or any other text, which runs the completeness check before submitting.
                String text = tvOperation.getText().toString();
                if (text.equals("下一题")) {
                    if (topicDataBeanList != null) {
                        if (position != topicDataBeanList.size()) {
                            rvViewPager.smoothScrollToPosition(position + 1);
                        }
                    }
                } else if (text.equals("完成")) {
                    onBackPressed();
                } else {
                    submitSheetCheck();
                }
                break;
            // Pausing cancels the timer. Resuming builds a new one through countDownTime(curTime).
            // The stored time is only used for the first timer, so a resume continues from
            // curTime.
            case R.id.tv_exam_limit_time:
                if (isPause) {
                    isPause = false;
                    countDownTime(curTime);
                    tvAnswerSheetTime.setSelected(true);
                } else {
                    isPause = true;
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    tvAnswerSheetTime.setSelected(false);
                }
                break;
        }
    }

    /**
     * Temporary flag for submitSheetCheck; it is set back to false at the end of every call.
     */
    private boolean unFinished;

    /**
     * Looks for the first unanswered question and shows the incomplete-paper dialog, otherwise
     * shows the submit question. Both dialogs use showDialog2, whose confirm button submits either
     * way. Type 1 counts as unanswered when its selected-answer list is null, type 5 checks each
     * sub-question, and every other type needs a non-null selected answer.
     */
    private void submitSheetCheck() {
        if (topicDataBeanList != null) {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                if (topicDataBeanList.get(i).getItemType() == 1
                        && topicDataBeanList.get(i).getSelectAnswerList() == null) {
                    unFinished = true;
                    showDialog2("试卷还未答完哦~");
                    break;
                }
                // A multiple-choice sub-question passes on its list check; other sub-questions
                // on their single-answer check.
                if (topicDataBeanList.get(i).getItemType() == 5) {   //材料题
                    for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1
                                && topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                            unFinished = true;
                            showDialog2("试卷还未答完哦~");
                            break;
                        }
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() != 1
                                && topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                            unFinished = true;
                            showDialog2("试卷还未答完哦~");
                            break;
                        }
                    }
                    if (unFinished) {
                        break;
                    }
                } else if (topicDataBeanList.get(i).getItemType() != 1 && topicDataBeanList.get(i).getSelectAnswer() == null) {
                    unFinished = true;
                    showDialog2("试卷还未答完哦~");
                    break;
                }
            }
            if (!unFinished) {
                showDialog2("是否提交试卷？");
            }
            unFinished = false;
        }
    }

    @Override
    public void onBackPressed() {
        if (mTag != null) {
            if (mTag.equals("全题解析") || mTag.equals("错题解析") || mTag.equals("复习")) {
                super.onBackPressed();
            }
        }else {
            showExitDialog();
        }
    }

    /**
     * Practice titles and a null title clear saved progress and leave. Any other title asks for
     * confirmation through showDialog, whose confirm button leaves without clearing saved
     * progress.
     */
    private void onCommonBack(){
        if (mTitle != null) {
            if (mTitle.equals("章节练习") || mTitle.equals("每日一练")) {
                resetSave();
                super.onBackPressed();
            } else {
                showDialog("确认结束此次考试吗？");
            }
        } else {
            resetSave();
            super.onBackPressed();
        }
    }

    @Override
    public void onDataCallBack(AllPaperTitleBean data) {
        // The cost time in submitData and onStop is measured from this moment, not from when the
        // activity opened.
        if (!"全题解析".equals(mTag)) {
            startTime = System.currentTimeMillis();         //记录考试开始时间
        }
        mCountDownTime = data.getTime();            //整张试卷的总时间
        topicDataBeanList = data.getTopicBean();

        tvHeadName.setText(data.getName());
        // The total shown is the number of top-level questions; material sub-questions are not
        // counted separately.
        tvSumPage.setText(topicDataBeanList.size() + "");

        StringBuilder sb = new StringBuilder();
        if (mTag != null && mTag.equals("全题解析")) {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                // The ids are comma-joined with a trailing comma, so ids 5 and 8 give "5,8,".
                sb.append(topicDataBeanList.get(i).getId()).append(",");
                topicDataBeanList.get(i).setShowAnswer(true);
                //设置 判断 填空 简答 题型 不显示那种叉叉勾勾
                if (topicDataBeanList.get(i).getItemType() == 3 || topicDataBeanList.get(i).getItemType() == 4) {
                    topicDataBeanList.get(i).setShowAnswerContrast(false);
                } else {
                    topicDataBeanList.get(i).setShowAnswerContrast(true);
                }

                //材料题
                if (topicDataBeanList.get(i).getMaterial() != null) {
                    for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                        //设置 材料题的判断,填空,简答 不显示那种叉叉勾勾
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3
                                || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                        } else {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                        }
                    }
                }
            }
            // Full analysis next restores the user's past answers; onHistoryAnswerDataCallBack
            // then requests favourites itself.
            mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
        } else {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                sb.append(topicDataBeanList.get(i).getId()).append(",");
            }
            // A timed attempt requests the elapsed time (which starts the countdown) and the
            // favourites one after the other. The code here does not set which reply comes first.
            mV2P.onGetAnswerSheetTimeData(log_exam_id, this);
            mV2P.onGetCollectTopicData(sb.toString(), "1", this);
        }
    }

    @Override
    public void onWrongExamListDataCallBack(AllPaperTitleBean data) {
        // The show-answer flags are not set here; onHistoryAnswerDataCallBack sets them for every
        // question.
        topicDataBeanList = data.getTopicBean();
        tvHeadName.setText(data.getName());
        tvSumPage.setText(topicDataBeanList.size() + "");
        mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
    }

    //设置复习解析试题
    @Override
    public void onGetReviewTopicDataCallBack(AllPaperTitleBean data) {
        // Review mode puts each question's correct answer in as the selected answer and locks
        // answering, so the page shows the key with its right marks.
        topicDataBeanList = data.getTopicBean();
        tvHeadName.setText(data.getName());
        tvSumPage.setText(topicDataBeanList.size() + "");

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            sb.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setNotClickAnswer(true);   //答案不可点击
            topicDataBeanList.get(i).setShowAnswer(true);   //显示正确答案
            topicDataBeanList.get(i).setShowAnswerContrast(true);   //显示正确与否 图标
            topicDataBeanList.get(i).setSelectAnswer(topicDataBeanList.get(i).getAnswer()); //将正确答案设置为选中答案

            List<String> selectAnswerList = new ArrayList<>();
            // Splits the answer into single upper-case letters and sorts them. For example, "bda"
            // collects A, D, B from the end, and sorting gives [A, B, D]. An empty answer gives an
            // empty list.
            for (int j = topicDataBeanList.get(i).getAnswer().length(); j > 0 ; j--) {      //设置选中的多选答案
                selectAnswerList.add(
                        topicDataBeanList.get(i).getAnswer().toUpperCase().subSequence(j-1,j).toString()
                );
            }
            Collections.sort(selectAnswerList);
            topicDataBeanList.get(i).setSelectAnswerList(selectAnswerList);

            if (topicDataBeanList.get(i).getMaterial() != null) {   //材料题
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setNotClickAnswer(true);   //答案不可点击
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);   //显示正确答案
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);   //显示正确与否 图标
                    // Sub-questions get the same treatment as top-level ones: answering is locked,
                    // and the correct answer becomes both the single selection and the sorted
                    // letter list.
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswer(       //将正确答案设置为选中单选/非多选答案
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer()); //将正确答案设置为选中答案

                    List<String> answerSubList = new ArrayList<>();
                    for (int k = topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().length(); k > 0 ; k--) {      //设置选中的多选答案
                        answerSubList.add(
                                topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().toUpperCase().subSequence(k-1,k).toString()
                        );
                    }
                    Collections.sort(answerSubList);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswerList(answerSubList);
                }
            }

        }

        // Favourites come last; their callback is the one that passes the list to the adapter.
        mV2P.onGetCollectTopicData(sb.toString(), "1", this);
    }

    @Override
    public void onCreatePapersIdData(String data, String classRoomId) {
        // Stores the new attempt id. With no saved progress the paper is then requested with the
        // classroom id returned here. With saved progress this method sends no request.
        log_exam_id = data;
        if (!isSave()) {
            mV2P.onRequestData(classRoomId, this);
        }
    }

    //收藏成功后
    @Override
    public void onCollectTopicDataCallBack(int handle) {
        // Uses mPosition from the tap, not the current page, then redraws the icon for the current
        // page.
        topicDataBeanList.get(mPosition).setHandle(handle);
        setCollectStatus();
    }

    @Override
    public void onAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> dataBeanList) {
        // Any question whose id, as a string, equals a returned item id is marked as a favourite.
        // Questions not in the reply keep the handle they already had.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < dataBeanList.size(); j++) {
                if (dataBeanList.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }

        setCollectStatus();
        // With a single question the pager never changes page, so OnPageChanged cannot set the
        // last-page text; it is set here instead.
        if (topicDataBeanList != null && topicDataBeanList.size() == 1) {
            tvOperation.setText("全题解析".equals(mTag) || "错题解析".equals(mTag) ? "完成" : "答完交卷");
        }
        // Until this call the adapter still holds the null data from initView.
        mAdapter.setNewData(topicDataBeanList);
    }

    @Override
    public void onAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> dataBeanList, int curPosition) {
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < dataBeanList.size(); j++) {
                if (dataBeanList.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }

        setCollectStatus();
        mAdapter.setNewData(topicDataBeanList);

        if (isSave()) {
            rvViewPager.scrollToPosition(curPosition);
        }
    }

    @Override
    public void onHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> dataBeanList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            sb.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setShowAnswer(true);
            //设置 判断 填空 简答 题型 不显示那种叉叉勾勾
            if (topicDataBeanList.get(i).getItemType() == 3 || topicDataBeanList.get(i).getItemType() == 4) {
                topicDataBeanList.get(i).setShowAnswerContrast(false);
            } else {
                topicDataBeanList.get(i).setShowAnswerContrast(true);
            }

            //材料题
            if (topicDataBeanList.get(i).getMaterial() != null) {
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    //设置 材料题的判断,填空,简答 不显示那种叉叉勾勾
                    if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3
                            || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    } else {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                    }
                }
            }
        }

        //设置前面作答过的答案
        for (int dataIndex = 0; dataIndex < dataBeanList.size(); dataIndex++) {
            // Each history row is compared with every question. Material questions match their
            // material id against question_id and then the sub-question id against
            // sub_question_id; plain questions match their own id. Ids are read with
            // Integer.parseInt, so they must be numeric strings.
            for (int topicIndex = 0; topicIndex < topicDataBeanList.size(); topicIndex++) {
                if (topicDataBeanList.get(topicIndex).getMaterial() != null) {      //材料题
                    if (topicDataBeanList.get(topicIndex).getMaterial().getId() == Integer.parseInt(dataBeanList.get(dataIndex).getQuestion_id())) {
                        for (int materialIndex = 0; materialIndex < topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean().size(); materialIndex++) {
                            if (topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean().get(materialIndex).getId() == Integer.parseInt(dataBeanList.get(dataIndex).getSub_question_id())) {
                                // Single-choice and true/false answers are stored upper-cased.
                                // Fill-in and short answers are stored as typed. Multiple choice
                                // becomes a sorted list of letters.
                                switch (dataBeanList.get(dataIndex).getSub_title_type()) {
                                    case "1":   //单选
                                        topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                .get(materialIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                        break;
                                    case "2": {   //多选
                                        List<String> selectAnswerList = new ArrayList<>();
                                        // For example, a user answer of "ca" is read from the end
                                        // as A, C, and sorting gives [A, C].
                                        for (int j = dataBeanList.get(dataIndex).getUser_answer().length(); j > 0 ; j--) {      //设置选中的多选答案
                                            selectAnswerList.add(
                                                    dataBeanList.get(dataIndex).getUser_answer().toUpperCase().subSequence(j-1,j).toString()
                                            );
                                        }
                                        Collections.sort(selectAnswerList);
                                        topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                .get(materialIndex).setSelectAnswerList(selectAnswerList);
                                        break;
                                    }
                                    case "3":   //判断
                                        topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                .get(materialIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                        break;
                                    case "4":   //填空
                                    case "6":   //简答
                                        topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                .get(materialIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer());
                                        break;
                                    //不为5:材料题
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } else {        //普通题
                    // Plain questions are matched on id and then choose the branch by title_type
                    // instead of sub_title_type.
                    if (topicDataBeanList.get(topicIndex).getId() == Integer.parseInt(dataBeanList.get(dataIndex).getQuestion_id())) {
                        switch (dataBeanList.get(dataIndex).getTitle_type()) {
                            case "1":   //单选
                                topicDataBeanList.get(topicIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                break;
                            case "2": {   //多选
                                List<String> selectAnswerList = new ArrayList<>();
                                for (int j = dataBeanList.get(dataIndex).getUser_answer().length(); j > 0 ; j--) {      //设置选中的多选答案
                                    selectAnswerList.add(
                                            dataBeanList.get(dataIndex).getUser_answer().toUpperCase().subSequence(j-1,j).toString()
                                    );
                                }
                                Collections.sort(selectAnswerList);
                                topicDataBeanList.get(topicIndex).setSelectAnswerList(selectAnswerList);
                                break;
                            }
                            case "3":   //判断
                                topicDataBeanList.get(topicIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                break;
                            case "4":   //填空
                            case "6":   //简答
                                topicDataBeanList.get(topicIndex).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer());
                                break;
                            case "5":   //材料题
                                for (int j = 0; topicDataBeanList.get(topicIndex).getMaterial() != null && j < topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean().size(); j++) {
                                    if (topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean().get(j).getId() == Integer.parseInt(dataBeanList.get(dataIndex).getSub_question_id())) {
                                        switch (dataBeanList.get(dataIndex).getSub_title_type()) {
                                            case "1":   //单选
                                                topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                        .get(j).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                                break;
                                            case "2": {   //多选
                                                List<String> selectAnswerList = new ArrayList<>();
                                                for (int k = 0; k < dataBeanList.get(dataIndex).getUser_answer().length(); k++) {      //设置选中的多选答案
                                                    selectAnswerList.add(
                                                            dataBeanList.get(dataIndex).getUser_answer().toUpperCase().subSequence(k+1,k).toString()
                                                    );
                                                }
                                                Collections.sort(selectAnswerList);
                                                topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                        .get(j).setSelectAnswerList(selectAnswerList);
                                                break;
                                            }
                                            case "3":   //判断
                                                topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                        .get(j).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer().toUpperCase());
                                                break;
                                            case "4":   //填空
                                            case "6":   //简答
                                                topicDataBeanList.get(topicIndex).getMaterial().getMaterialTopicBean()
                                                        .get(j).setSelectAnswer(dataBeanList.get(dataIndex).getUser_answer());
                                                break;
                                            //不为5:材料题
                                            default:
                                                break;
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        // The id string built in the first loop feeds the favourites request, which ends in
        // onAllCollectTopicDataCallBack.
        mV2P.onGetCollectTopicData(sb.toString(), "1", this);
    }

    @Override
    public void onGetAnswerSheetTimeDataCallBack(String data, String cost_time) {
        // cost_time is elapsed seconds and is subtracted from the total converted to seconds.
        // With mCountDownTime 90: "1800" gives a 60-minute timer, and "7200" leaves nothing.
        // A result of zero or less submits at once with the reported
        // cost time.
        if (mCountDownTime * 60L - Integer.parseInt(cost_time) > 0) {
            countDownTime((mCountDownTime * 60L - Integer.parseInt(cost_time)) * 1000);
            tvAnswerSheetTime.setSelected(true);
        } else {
            mV2P.onSubmitSheetData(mExamId, log_exam_id, cost_time, this);
        }
    }

    @Override
    public void onSubmitSheetDataCallBack() {
        // Clears saved progress before leaving so the next launch starts fresh. The report opens
        // with SINGLE_TOP, and finish removes this screen.
        resetSave();
        Intent intent = YPracticeReportActivity.getCallingIntent(this, topicDataBeanList, log_exam_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    private void setCollectStatus() {
        // Needs a non-null list with a question at the current page. It shows the 1-based page
        // number, so index 0 shows "1".
        int currentPosition = rvViewPager.getCurrentPosition();
        tvPage.setText((currentPosition + 1) + "");
        if (topicDataBeanList.get(currentPosition).getHandle() != 0) {
            Drawable drawable = ContextCompat.getDrawable(YExamTopicsActivity.this, R.mipmap.y_ic_collet_select);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds are set from
            // the drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
            tvCollect.setTextColor(getResources().getColor(R.color.color_red));
            tvCollect.setText("已收藏");
        } else {
            Drawable dra = ContextCompat.getDrawable(YExamTopicsActivity.this, R.mipmap.y_ic_eaxm_card_sunselect);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, dra, null, null);
            tvCollect.setTextColor(getResources().getColor(R.color.txt_666666));
            tvCollect.setText("收藏");
        }
    }

    private void resetSave() {
        // Writes false and 0 under the same key, which isSave and countDownTime then read as no
        // saved progress.
        Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, false);
        Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, 0);
    }

    /**
     * Confirm dialog for leaving a timed attempt. It cannot be cancelled outside its buttons.
     */
    public void showDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(YExamTopicsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.y_dialog_layout_exam_new, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(msg);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Calls the parent's back handling directly so this class's onBackPressed, which
                // would open another dialog, is skipped.
                YExamTopicsActivity.super.onBackPressed();
            }
        });
    }

    /**
     * Used for both the incomplete-paper warning and the submit question. Whatever the message,
     * the confirm button submits.
     */
    public void showDialog2(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(YExamTopicsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(msg);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        tvConfirm.setText("确认交卷");
        tvCancel.setText("我再检查一下");
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitData();
            }
        });
    }


    public void countDownTime(long curTime) {
        // A set save flag makes the stored remaining time override the argument. This is how a
        // saved attempt resumes; it applies only to the first timer, so a resume after pause
        // uses the argument.
        long time = isSave() && mCountDownTimer == null ? Tools.SPUtilsGetLong(saveKey + Tools.userBean.getUser_id() + mExamId) : curTime;
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The parameter has the same name as the field, so the field is written through
                // the outer instance.
                YExamTopicsActivity.this.curTime = millisUntilFinished;
                tvAnswerSheetTime.setText(Tools.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {    //最后一秒倒计时结束 强制交卷
                // Submission is forced when time runs out. It still depends on startTime being
                // set.
                submitData();
            }
        };
        mCountDownTimer.start();
    }

    @Override
    public void onSubmitAnswerDataCallBack() {

    }

    private void submitData() {
        // Without a start time there is no cost to report, so nothing is submitted.
        if (startTime == null) {
            return;
        }

        //结束考试时花费的时间（秒）
        String costTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
        mV2P.onSubmitSheetData(mExamId, log_exam_id, costTime, this);
    }

    @Override
    protected void onStop() {
        //应用进入后台时,将经过的时间传给服务器
        super.onStop();
        // Reports only when the whole app has gone to the background, not when another screen of
        // the app covers this one. It also needs both an attempt id and a start time.
        if (MainApplication.isAppRunningBackground() && log_exam_id != null && startTime != null) {
            String costTimeStr = String.valueOf((System.currentTimeMillis() - startTime) / 1000);
            mV2P.onAlterCostTimeData(log_exam_id, costTimeStr, this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter first. The timer is cancelled so onFinish cannot submit after the
        // screen is gone.
        mV2P.onDestroy();
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Exit dialog for a timed attempt with three choices: stay, leave and discard saved progress,
     * or save the flag and remaining time and then leave.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(YExamTopicsActivity.this);
        View view = getLayoutInflater().inflate(R.layout.y_dialog_layout_exam_new, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(getString(R.string.exam_exit_hint));
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvExit = view.findViewById(R.id.tv_exit);
        TextView tvSave = view.findViewById(R.id.tv_save_and_exit);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // The dialog has just been created, so this test always passes. The width is set after
        // show so the change reaches the created window; it is 300 dp converted to pixels.
        if (!dialog.isShowing()) {
            dialog.show();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = Tools.dip2px(300);
            dialog.getWindow().setAttributes(lp);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Discarding clears any earlier save so the next launch starts from the beginning.
                resetSave();
                YExamTopicsActivity.super.onBackPressed();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Without an exam id nothing can be saved; the dialog closes and the screen stays
                // open.
                if (mExamId == null) {
                    return;
                }
                Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, true);
                // Stores the last tick value. It is 0 if the timer never ticked.
                Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, curTime);
                YExamTopicsActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public int getLayoutResID() {
        // Layout used by the base activity for this screen.
        return R.layout.y_exam_topics;
    }
}
