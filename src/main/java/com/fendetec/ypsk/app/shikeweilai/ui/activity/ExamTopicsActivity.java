/*
 * Shows the questions of one exam paper as horizontally paged cards and runs the exam session
 * around them. The launch intent's tag picks one of four modes, and each mode asks the presenter
 * for data. The presenter's callbacks fill topicDataBeanList and chain further requests until a
 * collected-topic callback hands the list to the adapter. The three review tags mark topics to
 * show their answers and hide the timer, sheet and submit controls. In answer mode a countdown
 * submits the paper when it expires. A save-and-exit choice stores a flag and the remaining
 * milliseconds in preferences under a per-user, per-exam key, which isSave and countDownTime read
 * back on the next launch.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IExamTopicsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ExamTopicsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YExamTopicsAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the presenter's view, receiving each loaded paper, collection list, history answer
 * list and timing result through the callback methods below.
 */
public class ExamTopicsActivity extends BaseActivity implements IExamTopicsActivityDataCallBackListener {


    @BindView(R.id.rv_ViewPager)
    RecyclerViewPager rvViewPager;
    @BindView(R.id.tv_Page)
    TextView tvPage;
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;
    @BindView(R.id.ck_Analysis)
    CheckBox ckAnalysis;
    @BindView(R.id.tv_HeadName)
    TextView tvHeadName;
    /**
     * Current answer-visibility state flipped by the analysis checkbox; set to true in the three
     * review modes and left false in answer mode.
     */
    private boolean isShowAnswer;
    private YExamTopicsAdapter mAdapter;
    @BindView(R.id.tv_AnswerSheetTime)
    TextView tvAnswerSheetTime;
    private CountDownTimer mCountDownTimer;
    /**
     * Exam duration taken from the paper bean; onGetAnswerSheetTimeDataCallBack subtracts the
     * elapsed minutes from it.
     */
    private int mCountDownTime;
    /**
     * True while the user has paused the timer by tapping it; the next tap restarts the countdown
     * from curTime.
     */
    private boolean isPause;
    @BindView(R.id.tv_Collect)
    TextView tvCollect;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    private IExamTopicsActivityV2P mV2P;
    /**
     * tag selects the mode, mTitle decides in onCommonBack whether leaving needs confirmation, and
     * mExamId is part of the save key and of every request.
     */
    private String tag, mTitle, mExamId;
    /**
     * Identifies this attempt on the server: answer mode receives it in onCreatePapersIdData, the
     * two analysis modes read it from the intent, and "复习" mode leaves it null.
     */
    private String log_exam_id;
    /**
     * Index of the card whose collect state was last tapped; onCollectTopicDataCallBack writes the
     * returned handle at this index.
     */
    private int position;
    /**
     * Set when the paper arrives in onDataCallBack; submitData and onStop measure elapsed seconds
     * from it, and both do nothing while it is null.
     */
    private Long startTime;
    /**
     * Topic list shared by every callback and by the adapter; it stays null until a paper callback
     * runs, which is why the click handlers check it. Topics with material hold sub-topics that
     * carry their own answer and visibility flags.
     */
    private ArrayList<AllPaperTitleBean.Topic> topicDataBeanList;
    @BindView(R.id.tv_SubmitAnswer)
    TextView tvSubmitAnswer;
    /**
     * Scratch flag for the submit check; it is set when an unanswered question is found and reset
     * after every check.
     */
    private boolean unFinished;
    @BindView(R.id.tv_Sheet)
    TextView tvSheet;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Jumps to the card index given in the topicPosition extra when this activity receives a
        // new intent; a missing extra yields -1 and leaves the page unchanged.
        int topicPosition = intent.getIntExtra("topicPosition", -1);
        if (topicPosition > -1) {
            rvViewPager.scrollToPosition(topicPosition);
        }
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The presenter must exist before the branches below, because each branch sends a request
        // at once.
        mV2P = new ExamTopicsActivityPresenter(this);
        tag = intent.getStringExtra("tag");
        mTitle = intent.getStringExtra("title");
        mExamId = intent.getStringExtra("exam_id");
        // Each tag test checks for null first, so a missing tag falls through to answer mode.
        // "错题解析" loads only the wrong-question list of the earlier attempt named by log_exam_id.
        if (tag != null && tag.equals("错题解析")) {
            isShowAnswer = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSheet.setVisibility(View.GONE);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            mV2P.onGetWrongExamListData(mExamId, log_exam_id, this);
        } else if (tag != null && tag.equals("全题解析")) {
            isShowAnswer = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSheet.setVisibility(View.GONE);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            log_exam_id = intent.getStringExtra("log_exam_id");
            mV2P.onRequestData(mExamId, this);
        } else if (tag != null && tag.equals("复习")) {
            isShowAnswer = true;
            ckAnalysis.setChecked(true);
            tvTitle.setText(tag);
            tvSheet.setVisibility(View.GONE);
            tvSubmitAnswer.setVisibility(View.GONE);
            tvAnswerSheetTime.setVisibility(View.GONE);
            mV2P.onGetReviewTopicData(mExamId, this);
        } else {
            tvTitle.setText(mTitle);
            String id = intent.getStringExtra("classroom_id");
            mV2P.onCreatePapersIdData(mExamId, id, isSave(), 0, this);
        }
        // The adapter starts with no data; setNewData in the collect callbacks fills it once the
        // chained requests have finished.
        mAdapter = new YExamTopicsAdapter(null);
        rvViewPager.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvViewPager.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvViewPager.getItemAnimator()).setSupportsChangeAnimations(false);
        //addOnPageChangedListener：滑动页面切换监听
        rvViewPager.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                // Each page change refreshes the page counter and the collect icon for the new
                // current card.
                setCollectStatus();
            }
        });
        mAdapter.setListener(new YExamTopicsAdapter.setOnAnswerClickListener() {
            @Override
            public void onSubmitAnswer(String id, String done, String answer) {
                // Each answer reported by the adapter is forwarded right away with the exam and
                // attempt ids; onSubmitAnswerDataCallBack ignores the reply.
                mV2P.onSubmitAnswerData(mExamId, log_exam_id, id, done, answer, ExamTopicsActivity.this);
            }

            @Override
            public void onErrorCorrection(String question_id) {
                // Opens the correction screen for one question, passing the exam id along with it.
                Intent intent = new Intent(ExamTopicsActivity.this, ErrorCorrectionActivity.class);
                intent.putExtra("exam_id", mExamId);
                intent.putExtra("question_id", question_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Reads the save flag stored under saveKey + user id + exam id. For example, user 7 and exam
     * 12 give the key "saveKey712". Without an exam id there is no key, so the result is false.
     */
    private boolean isSave() {
        if (mExamId != null) {
            return Tools.SPUtilsGetBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, false);
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick method to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.exam_topics;
    }

    @OnClick({R.id.Img_Last, R.id.ck_Analysis, R.id.img_Back, R.id.img_Next, R.id.tv_Collect, R.id.tv_AnswerSheetTime, R.id.tv_Sheet, R.id.tv_SubmitAnswer})
    public void onViewClicked(View view) {
        // The current card index is read once and shared by all the buttons below.
        int p = rvViewPager.getCurrentPosition();//当前页面索引
        switch (view.getId()) {
            case R.id.Img_Last:
                // The previous button does nothing on the first card.
                if (p == 0) {
                    return;
                } else {
                    rvViewPager.smoothScrollToPosition(p - 1);
                }
                break;
            // Flips answer visibility for every topic and every material sub-topic, then redraws
            // all cards. Unlike the review callbacks, it gives the contrast flag the same value
            // for all item types.
            case R.id.ck_Analysis:
                if (topicDataBeanList != null) {
                    isShowAnswer = !isShowAnswer;
                    for (int i = 0; i < topicDataBeanList.size(); i++) {
                        topicDataBeanList.get(i).setShowAnswer(isShowAnswer);
                        topicDataBeanList.get(i).setShowAnswerContrast(isShowAnswer);
                        if (topicDataBeanList.get(i).getMaterial() != null) {
                            for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                                topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(isShowAnswer);
                                topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(isShowAnswer);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
            // Moves one card forward, but only while a paper is loaded.
            case R.id.img_Next:
                if (topicDataBeanList != null) {
                    if (p == topicDataBeanList.size()) {
                        return;
                    }
                    rvViewPager.smoothScrollToPosition(p + 1);
                }
                break;
            case R.id.tv_Collect:
                // Toggles the collected state of the current card. The loop finds the topic at the
                // current index and reads its id and handle, and the handle is flipped so 0
                // becomes 1 and any other value becomes 0. For example, a card with handle 1 sends
                // 0, and the reply arrives in onCollectTopicDataCallBack.
                if (topicDataBeanList != null && topicDataBeanList.size() > 0) {
                    position = rvViewPager.getCurrentPosition();
                    int id = 0;
                    int handle = 1;
                    for (int i = 0; i < topicDataBeanList.size(); i++) {
                        if (position == i) {
                            id = topicDataBeanList.get(i).getId();
                            handle = topicDataBeanList.get(i).getHandle();
                            break;
                        }
                    }
                    handle = handle == 0 ? 1 : 0;
                    mV2P.onCollectTopicData(id, "1", handle, this);
                }

                break;
            case R.id.tv_AnswerSheetTime:
                // Tapping the timer pauses or resumes it. Pausing cancels the running timer and
                // keeps curTime; resuming starts a new timer. setSelected mirrors whether the
                // timer is running.
                if (isPause) {
                    isPause = false;
                    // Once a tick has run, curTime is non-zero, so countDownTime starts from it
                    // rather than from the saved value.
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
            case R.id.tv_Sheet:
                if (topicDataBeanList != null) {
                    // Passes the answer sheet the topic list, both exam ids and the start time.
                    Intent intent = new Intent(this, SheetActivity.class);
                    intent.putExtra("dataBeanList", topicDataBeanList);
                    intent.putExtra("exam_id", mExamId);
                    intent.putExtra("log_exam_id", log_exam_id);
                    intent.putExtra("startTime", startTime);
                    startActivity(intent);
                }
                break;
            case R.id.tv_SubmitAnswer:
                if (topicDataBeanList != null) {
                    // Scans topics in order and stops at the first unanswered one. Type 1 items
                    // need a selected-answer list, other types need a selected answer, and type 5
                    // items are checked through their material sub-topics by the same rule. The
                    // warning dialog still lets the user submit, and when no gap is found the
                    // paper is submitted directly.
                    for (int i = 0; i < topicDataBeanList.size() && !unFinished; i++) {
                        if (topicDataBeanList.get(i).getItemType() == 1 && topicDataBeanList.get(i).getSelectAnswerList() == null) {
                            unFinished = true;
                            showDialog2("还有未答题哟~");
                            break;
                        }
                        if (topicDataBeanList.get(i).getItemType() == 5) {
                            // A break here only leaves the sub-topic loop; the outer loop then
                            // stops because its condition checks unFinished.
                            for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                                if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 1 && topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswerList() == null) {
                                    unFinished = true;
                                    showDialog2("还有未答题哟~");
                                    break;
                                }
                                if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() != 1 && topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getSelectAnswer() == null) {
                                    unFinished = true;
                                    showDialog2("还有未答题哟~");
                                    break;
                                }
                            }
                        } else {
                            if (topicDataBeanList.get(i).getItemType() != 1 && topicDataBeanList.get(i).getSelectAnswer() == null) {
                                unFinished = true;
                                showDialog2("还有未答题哟~");
                                break;
                            }
                        }
                    }
                    if (!unFinished) {
                        submitData();
                    }
                    // Reset so the next submit tap scans again from scratch.
                    unFinished = false;
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The three review tags leave directly. With no tag, the exit dialog offers cancel, exit,
        // or save and exit.
        if (tag != null) {
            if (tag.equals("全题解析") || tag.equals("错题解析") || tag.equals("复习")) {
                super.onBackPressed();
            }
        } else {
            showExitDialog();
        }
    }

    /**
     * 结束正式考试
     */
    private void onCommonBack() {
        // For the titles "章节练习" and "每日一练", or for no title, leaving clears the save and closes.
        // Any other title asks for confirmation, and confirming submits the paper.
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
    public void onDataCallBack(AllPaperTitleBean bean) {
        // Marks when the paper arrived; all cost-time measurement starts here.
        startTime = System.currentTimeMillis();
        mCountDownTime = bean.getTime();
        topicDataBeanList = bean.getTopicBean();
        tvHeadName.setText(bean.getName());
        // Total number of cards, shown beside the current page number.
        tvSumPage.setText("" + topicDataBeanList.size());
        // Builds comma-separated topic ids with a trailing comma. For example, ids 3 and 8 give
        // "3,8,", which asks which of these topics are collected.
        StringBuilder id = new StringBuilder();
        // In "全题解析" mode every topic shows its answer. Types 3 and 4 get the contrast flag off and
        // all other types get it on, and material sub-topics are treated the same way.
        if (tag != null && tag.equals("全题解析")) {
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                id.append(topicDataBeanList.get(i).getId()).append(",");
                topicDataBeanList.get(i).setShowAnswer(true);
                if (topicDataBeanList.get(i).getItemType() == 3 || topicDataBeanList.get(i).getItemType() == 4) {
                    topicDataBeanList.get(i).setShowAnswerContrast(false);
                } else {
                    topicDataBeanList.get(i).setShowAnswerContrast(true);
                }
                if (topicDataBeanList.get(i).getMaterial() != null) {
                    for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                        if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                        } else {
                            topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                        }
                    }
                }
            }
            mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
        } else {
            // In answer mode, the remaining time for this attempt and the collected state of these
            // topics are requested next.
            for (int i = 0; i < topicDataBeanList.size(); i++) {
                id.append(topicDataBeanList.get(i).getId()).append(",");
            }
            mV2P.onGetAnswerSheetTimeData(log_exam_id, this);
            mV2P.onGetCollectTopicData(id.toString(), "1", this);
        }

    }

    @Override
    public void onWrongExamListDataCallBack(AllPaperTitleBean bean) {
        // Stores the wrong-question list and goes straight to the history answers. That callback
        // sets the visibility flags and then requests the collected state.
        topicDataBeanList = bean.getTopicBean();
        tvHeadName.setText(bean.getName());
        tvSumPage.setText("" + topicDataBeanList.size());
        mV2P.onGetHistoryAnswerData(mExamId, log_exam_id, this);
    }

    @Override
    public void onGetReviewTopicDataCallBack(AllPaperTitleBean bean) {
        // Makes every topic read-only with its answer shown and the contrast flag off. The correct
        // answer is copied in as the selection, both as a string and as a list of single letters.
        topicDataBeanList = bean.getTopicBean();
        tvHeadName.setText(bean.getName());
        tvSumPage.setText("" + topicDataBeanList.size());
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            id.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setNotClickAnswer(true);
            topicDataBeanList.get(i).setShowAnswer(true);
            topicDataBeanList.get(i).setShowAnswerContrast(false);
            topicDataBeanList.get(i).setSelectAnswer(topicDataBeanList.get(i).getAnswer());
            ArrayList<String> arrayList = new ArrayList<>();
            // The answer is read backwards one character at a time, upper-cased, and then sorted.
            // For example, "cab" yields B, A, C, which sorts to A, B, C.
            for (int j = topicDataBeanList.get(i).getAnswer().length(); j > 0; j--) {
                arrayList.add(topicDataBeanList.get(i).getAnswer().toUpperCase().subSequence(j - 1, j).toString());
            }
            Collections.sort(arrayList);
            topicDataBeanList.get(i).setSelectAnswerList(arrayList);

            // Material sub-topics get the same read-only, prefilled treatment as their parent
            // topic.
            if (topicDataBeanList.get(i).getMaterial() != null) {
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setNotClickAnswer(true);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswer(topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer());
                    ArrayList<String> arrayList2 = new ArrayList<>();
                    for (int k = topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().length(); k > 0; k--) {
                        arrayList2.add(topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getAnswer().toUpperCase().subSequence(k - 1, k).toString());
                    }
                    Collections.sort(arrayList2);
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setSelectAnswerList(arrayList2);
                }
            }
        }
        // The collected-state reply is what finally fills the adapter.
        mV2P.onGetCollectTopicData(id.toString(), "1", this);
    }

    @Override
    public void onCreatePapersIdData(String log_exam_id, String exam_id) {
        // Stores the new attempt id. The paper is requested here only when no saved session exists
        // for this user and exam.
        this.log_exam_id = log_exam_id;
        if (!isSave()) {
            mV2P.onRequestData(exam_id, this);
        }
    }

    @Override
    public void onSubmitAnswerDataCallBack() {

    }

    @Override
    public void onCollectTopicDataCallBack(int handle) {
        // position is the index saved on the collect tap, so the reply updates that card even if
        // the user has paged away since. setCollectStatus then redraws the icon for the current
        // card.
        topicDataBeanList.get(position).setHandle(handle);
        setCollectStatus();
    }

    @Override
    public void onGetAnswerSheetTimeDataCallBack(String logExamId, String cost_time) {
        // mCountDownTime is in minutes and cost_time is in seconds. Elapsed time is reduced to
        // whole minutes before it is subtracted, and the remainder is converted to milliseconds. For
        // example, 90 and "1800" give 90 - 30 = 60, so the timer gets 60 * 60000 = 3,600,000 ms.
        // When nothing remains, the sheet is submitted at once with the reported cost.
        if (mCountDownTime - (Integer.parseInt(cost_time) / 60) > 0) {
            countDownTime((mCountDownTime - (Integer.parseInt(cost_time) / 60)) * 60000);
            tvAnswerSheetTime.setSelected(true);
        } else {
            mV2P.onSubmitSheetData(mExamId, log_exam_id, cost_time, this);
        }
    }

    /**
     * Shows the 1-based page number and chooses the collect icon from the current topic's handle:
     * 0 shows not_collect, and any other value shows collect.
     */
    private void setCollectStatus() {
        // This local shadows the field, so the field keeps the index from the last collect tap.
        int position = rvViewPager.getCurrentPosition();
        tvPage.setText("" + (position + 1));
        if (topicDataBeanList.get(position).getHandle() == 0) {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.not_collect);
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.collect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollect.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void onAllCollectTopicDataCallBackHistory(List<AllCollectTopicBean.DataBean> listCollect, int p) {
        // Sets handle 1 on each topic whose id, as a string, matches an item_id in the collected
        // list; unmatched topics keep their handle. It then fills the adapter, and when a save
        // exists it jumps to the card index p supplied with the reply.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < listCollect.size(); j++) {
                if (listCollect.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }
        setCollectStatus();
        mAdapter.setNewData(topicDataBeanList);
        if (isSave()) {
            rvViewPager.scrollToPosition(p);
        }
    }

    @Override
    public void onAllCollectTopicDataCallBack(List<AllCollectTopicBean.DataBean> listCollect) {
        // Same marking as the history variant, but without jumping to a saved card.
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            for (int j = 0; j < listCollect.size(); j++) {
                if (listCollect.get(j).getItem_id().equals(String.valueOf(topicDataBeanList.get(i).getId()))) {
                    topicDataBeanList.get(i).setHandle(1);
                }
            }
        }
        setCollectStatus();
        mAdapter.setNewData(topicDataBeanList);
    }

    @Override
    public void onHistoryAnswerDataCallBack(List<HistoryAnswerBean.DataBean> listData) {
        // The first pass shows every answer, with the contrast flag off for types 3 and 4. The
        // second pass writes the user's past answers into the matching topics. A topic with
        // material is matched by material id against question_id and by sub-topic id against
        // sub_question_id; a plain topic is matched by its own id against question_id.
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < topicDataBeanList.size(); i++) {
            id.append(topicDataBeanList.get(i).getId()).append(",");
            topicDataBeanList.get(i).setShowAnswer(true);
            if (topicDataBeanList.get(i).getItemType() == 3 || topicDataBeanList.get(i).getItemType() == 4) {
                topicDataBeanList.get(i).setShowAnswerContrast(false);
            } else {
                topicDataBeanList.get(i).setShowAnswerContrast(true);
            }
            if (topicDataBeanList.get(i).getMaterial() != null) {
                for (int j = 0; j < topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(true);
                    if (topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    } else {
                        topicDataBeanList.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                    }
                }
            }

        }
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < topicDataBeanList.size(); j++) {
                if (topicDataBeanList.get(j).getMaterial() != null) {
                    // A question_id that is not a number makes Integer.parseInt throw, which
                    // aborts the whole callback.
                    if (topicDataBeanList.get(j).getMaterial().getId() != Integer.parseInt(listData.get(i).getQuestion_id())) {
                        continue;
                    }
                    for (int k = 0; k < topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                        if (topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).getId() != Integer.parseInt(listData.get(i).getSub_question_id())) {
                            continue;
                        }
                        // Sub-title types 1 and 3 store the answer upper-cased as one string, type
                        // 2 stores a sorted list of its letters, and types 4 and 6 store the raw
                        // text. Other types are left unset.
                        switch (listData.get(i).getSub_title_type()) {
                            case "1":
                            case "3":
                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(listData.get(i).getUser_answer().toUpperCase());
                                break;
                            case "2":
                                ArrayList<String> arrayList = new ArrayList<>();
                                // For example, "db" is read as B, then D, and sorts to B, D.
                                for (int l = listData.get(i).getUser_answer().length(); l > 0; l--) {
                                    arrayList.add(listData.get(i).getUser_answer().toUpperCase().subSequence(l - 1, l).toString());
                                }
                                Collections.sort(arrayList);
                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(arrayList);
                                break;
                            case "4":
                            case "6":
                                topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(listData.get(i).getUser_answer());
                                break;
                        }
                    }
                } else if (topicDataBeanList.get(j).getId() == Integer.parseInt(listData.get(i).getQuestion_id())) {
                    // Plain topics use title_type with the same per-type rules as sub-topics.
                    switch (listData.get(i).getTitle_type()) {
                        case "1":
                        case "3":
                            topicDataBeanList.get(j).setSelectAnswer(listData.get(i).getUser_answer().toUpperCase());
                            break;
                        case "2":
                            ArrayList<String> arrayList = new ArrayList<>();
                            for (int l = listData.get(i).getUser_answer().length(); l > 0; l--) {
                                arrayList.add(listData.get(i).getUser_answer().toUpperCase().subSequence(l - 1, l).toString());
                            }
                            Collections.sort(arrayList);
                            topicDataBeanList.get(j).setSelectAnswerList(arrayList);
                            break;
                        case "4":
                        case "6":
                            topicDataBeanList.get(j).setSelectAnswer(listData.get(i).getUser_answer());
                            break;
                        case "5":
                            for (int k = 0; topicDataBeanList.get(j).getMaterial() != null && k < topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                                if (topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).getId() != Integer.parseInt(listData.get(i).getSub_question_id())) {
                                    continue;
                                }
                                switch (listData.get(i).getSub_title_type()) {
                                    case "1":
                                    case "3":
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(listData.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case "2":
                                        ArrayList<String> arrayList2 = new ArrayList<>();
                                        for (int l = 0; l < listData.get(i).getUser_answer().length(); l++) {
                                            arrayList2.add(listData.get(i).getUser_answer().toUpperCase().subSequence(l + 1, l).toString());
                                        }
                                        Collections.sort(arrayList2);
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(arrayList2);
                                        break;
                                    case "4":
                                    case "6":
                                        topicDataBeanList.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(listData.get(i).getUser_answer());
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        }
        // The collected-state request comes last; its callback fills the adapter with the answered
        // topics.
        mV2P.onGetCollectTopicData(id.toString(), "1", this);

    }


    @Override
    public void onSubmitSheetDataCallBack() {
        resetSave();
        Intent intent = new Intent(this, PracticeReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_exam_id", log_exam_id);
        startActivity(intent);
        finish();
    }

    private void resetSave() {
        // The flag and the remaining time share one key string and are both reset here.
        Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, false);
        Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, 0);
    }

    /**
     * 倒计时
     */
    private String saveKey="saveKey";
    /**
     * Remaining milliseconds from the latest tick. It stays 0 until the first tick, which lets
     * countDownTime tell a first start from a resume, and it is the value that save-and-exit
     * stores.
     */
    private long curTime = 0;

    /**
     * Starts the exam countdown. If a saved session exists for this user and exam, the stored
     * remaining milliseconds replace the passed-in time when the timer first starts, so a resumed
     * exam continues from where it was left.
     */
    public void countDownTime(long time) {
        long second = time;
        // For example, with a saved value of 1,200,000 ms, the first start ignores the passed time
        // and counts down 20 minutes.
        if (isSave() && curTime == 0) {
            second = Tools.SPUtilsGetLong(saveKey + Tools.userBean.getUser_id() + mExamId);
        }
        // Ticks once per second to update the label; when time runs out, the paper is submitted
        // with the measured cost time.
        mCountDownTimer = new CountDownTimer(second, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                curTime = millisUntilFinished;
                tvAnswerSheetTime.setText(Tools.getCountTimeByLong(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                submitData();
            }
        }.start();
    }

    /**
     * 是否交卷
     */
    public void showDialog(String content) {
        // Shows a non-cancelable dialog, so only its two buttons close it. Confirm submits the
        // paper.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(content);
        TextView tv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        // 背景透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitData();
            }
        });
    }

    public void showDialog2(String content) {
        // Reuses the same layout with recoloured text and relabelled buttons to warn about
        // unanswered questions. Confirm still submits, and cancel returns to the paper.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tvContent.setText(content);
        TextView tv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = view.findViewById(R.id.tv_Confirm);
        tv_Confirm.setText("确认提交");
        tv_Confirm.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
        tv_Cancel.setText("我再想想");
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submitData();
            }
        });
    }

    private void submitData() {
        // The cost time is whole seconds since the paper loaded. For example, 125,400 ms gives
        // "125". Nothing is sent before startTime is set.
        if (startTime != null) {
            String costTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000L);
            mV2P.onSubmitSheetData(mExamId, log_exam_id, costTime, ExamTopicsActivity.this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // When the app has gone to the background during a loaded attempt, the elapsed seconds so
        // far are sent to update the attempt's cost time.
        if (!MainApplication.isAppRunningBackground()) {

        } else if (log_exam_id != null && startTime != null) {
            String costTime = String.valueOf((System.currentTimeMillis() - startTime) / 1000L);
            mV2P.onAlterCostTimeData(log_exam_id, costTime, this);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released, and the timer is cancelled so onFinish cannot submit after
        // the screen is destroyed.
        mV2P.onDestroy();
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    /*
     * 自定义退出提示框
     * */
    public void showExitDialog() {
        // Offers three choices: cancel closes the dialog, exit goes through onCommonBack, and
        // save-and-exit stores the flag and curTime, then closes without submitting.
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.y_dialog_layout_exam, null);
        TextView tvContent = view.findViewById(R.id.tv_Content);
        tvContent.setText(getString(R.string.exam_exit_hint));
        TextView tv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView tv_Exit = view.findViewById(R.id.tv_exit);
        TextView tv_SaveAndExit = view.findViewById(R.id.tv_save_and_exit);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        // 背景透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onCommonBack();
            }
        });
        tv_SaveAndExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Without an exam id there is no key to save under, so the dialog closes and the
                // activity stays open.
                if (mExamId == null) {
                    return;
                }
                Tools.SPUtilsSaveBoolean(saveKey + Tools.userBean.getUser_id() + mExamId, true);
                Tools.SPUtilsSaveLong(saveKey + Tools.userBean.getUser_id() + mExamId, curTime);
                // Calling super.onBackPressed directly bypasses this class's override, which would
                // otherwise reopen the exit dialog.
                ExamTopicsActivity.super.onBackPressed();
            }
        });
    }
}
