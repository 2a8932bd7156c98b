/*
 * Shows one subject's question bank as a paged list whose kind depends on topic_id. Topic "4"
 * shows section rows that expand into child exercises, topic "666" shows packages, and any other
 * topic shows test papers filtered by year. initView reads subject_id and topic_id from the
 * intent, builds all three adapters, attaches the matching one and asks the presenter for page 1
 * and for the subject, topic-type and year lists. The presenter answers through the callback
 * methods, which append pages or fill the drop-down data. The fields page, year, subject_id and
 * topic_id are shared by every request: load-more listeners advance page, and each drop-down
 * choice resets page to 1, clears the active adapter and reloads.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseSubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IQuestionListActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionListActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.QuestionListActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.DropDownListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.PackageListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.QuestionListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ShowTopicListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSectionTitleAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YTestPaperAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.showSubjectListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.data.bean.SyncTestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 题库列表
 */
public class QuestionListActivity extends BaseActivity implements IQuestionListActivityDataCallBackListener, YSectionTitleAdapter.setOnItemClickListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    /**
     * Title bar container; each drop-down choice starts an AutoTransition on it so label changes
     * and the year selector hiding or showing are animated.
     */
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName; //切换科目
    @BindView(R.id.tv_Topic_Type)
    TextView tvTopicType; //切换主题
    @BindView(R.id.tv_Year)
    TextView tvYear; //切换年限
    @BindView(R.id.tv_My_Package)
    TextView tvMyPackage; //我的套餐
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;

    /**
     * One 1-based counter serves whichever adapter is attached, because only one list is shown at
     * a time.
     */
    private int page = 1; //设置加载页数
    private String topic_id; //主题ID
    private String mTitle; //题库详情标题
    private String subject_id; //科目ID
    /**
     * Runs every request and replies through this activity's callback methods; released in
     * onDestroy.
     */
    private IQuestionListActivityV2P mV2P;
    private PackageListAdapter mPackageListAdapter;
    private YTestPaperAdapter mTestPaperAdapter;
    private QuestionListAdapter mAdapter;
    private YSectionTitleAdapter mSectionTitleAdapter;
    /**
     * Filled by onYearDataCallBack and handed unchanged to showYear.
     */
    private List<String> yearList; //年份列表
    /**
     * Starts at 0 and goes into package and test-paper requests only; set from the picked year
     * string in showYear and reset to 0 when the subject changes.
     */
    private int year; //选择的年份
    /**
     * Child subjects of the current subject_id, collected by onGetSubjectDataCallBack and shown by
     * showSubjectList; the code only appends to it.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();

    @Override
    public void initView() {
        // Both extras are read as strings: topic_id is compared with equals below and subject_id
        // is parsed with Integer.parseInt, so both must be present and subject_id must be numeric.
        Intent intent = getIntent();
        subject_id = intent.getStringExtra("subject_id");
        topic_id = intent.getStringExtra("topic_id");

        mV2P = new QuestionListActivityPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);

        // All three adapters are built up front, so switching topic later only swaps which adapter
        // the RecyclerView holds.
        initPackageList(); //套餐列表
        initSectionList(); //章节练习列表
        initTestPaperList(); //试卷列表

        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        // Same three-way branch as onNotMoreData and the drop-down handlers. Example: topic_id "2"
        // attaches test papers and asks for page 1 with year 0, while "4" and "666" hide the year
        // selector because their lists are not filtered by year.
        if (topic_id.equals("4")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(mSectionTitleAdapter);
            mV2P.onSectionData(subject_id, "", page, this);
        } else if (topic_id.equals("666")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(mPackageListAdapter);
            mV2P.onRequestData(subject_id, page, year, this);
        } else {
            rvQuestionList.setAdapter(mTestPaperAdapter);
            mV2P.onTestPaperData(page, year, topic_id, subject_id, this);
        }


        // These three requests fill the drop-downs and do not depend on the topic; topic types are
        // requested with argument 0.
        mV2P.onGetSubjectData(this);
        mV2P.onGetTopicType(0, this);
        mV2P.onGetYearData(Integer.parseInt(subject_id), this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_question_list;
    }

    /**
     * Test-paper list with an empty-state view and paging; tapping a paper opens
     * ExamTopicsActivity with its id and the current topic name in mTitle.
     */
    private void initTestPaperList() {
        View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = inflate.findViewById(R.id.img_Icon);
        TextView tvTip = inflate.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        mTestPaperAdapter = new YTestPaperAdapter(R.layout.questionlist_item, null);
        mTestPaperAdapter.setEmptyView(inflate);
        mTestPaperAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuestionListActivity.this, ExamTopicsActivity.class);
                intent.putExtra("exam_id", mTestPaperAdapter.getData().get(position).getId());
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });
        mTestPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so the reply is the next page and
                // onTestPaperDataCallBack appends it; for example, the first scroll after the
                // initial load asks for page 2.
                page += 1;
                mTestPaperAdapter.setEnableLoadMore(true);
                mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    /**
     * Section list whose rows toggle open and closed when tapped; a row's child exercises are
     * fetched the first time it is tapped.
     */
    private void initSectionList() {
        View inflate1 = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon1 = inflate1.findViewById(R.id.img_Icon);
        TextView tvTip1 = inflate1.findViewById(R.id.tv_Tip);
        imgIcon1.setImageResource(R.mipmap.topic_default_icon);
        tvTip1.setText("还没有相关题库哦~");
        mSectionTitleAdapter = new YSectionTitleAdapter(R.layout.y_section_item, null);
        mSectionTitleAdapter.setEmptyView(inflate1);
        mSectionTitleAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The activity receives taps on a row's child exercises through onItemClick at the end of
        // this class.
        mSectionTitleAdapter.setListener(this);
        mSectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped row's unfold flag, which the adapter reads when it redraws the
                // row.
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
                } else {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
                }
                // If the children are already loaded, only the row is redrawn. Otherwise they are
                // requested by section id, and onSectionListDataCallBack redraws the row when they
                // arrive, so the first tap both unfolds and fetches.
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                    mSectionTitleAdapter.notifyItemChanged(position);
                } else {
                    mV2P.onSectionListData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(), QuestionListActivity.this);
                }
            }
        });
        mSectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                mSectionTitleAdapter.setEnableLoadMore(true);
                mV2P.onSectionData(subject_id, "", page, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    /**
     * Package list with empty view and paging; tapping a package opens QuestionBankDetailsActivity
     * with the package id and the package's own subject id.
     */
    private void initPackageList() {
        View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = inflate.findViewById(R.id.img_Icon);
        TextView tvTip = inflate.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        mPackageListAdapter = new PackageListAdapter(R.layout.information_item, null); //套餐列表
        mPackageListAdapter.setEmptyView(inflate);
        mPackageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuestionListActivity.this, QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", mPackageListAdapter.getData().get(position).getId()); //套餐的ID
                intent.putExtra("subject_id", mPackageListAdapter.getData().get(position).getSubject_id()); //科目的ID
                startActivity(intent);
            }
        });
        //加载更多
        mPackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page += 1;
                mPackageListAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Subject_Name, R.id.tv_Topic_Type, R.id.tv_Year, R.id.tv_My_Package})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back: //返回
                finish();
                break;
            case R.id.tv_Subject_Name: //切换科目
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Topic_Type: //切换主题
                // dataBeans is the topic list stored by onGetTopicTypeDataCallBack, with the VIP
                // entry already inserted at index 0.
                showTopicList(dataBeans);
                break;
            case R.id.tv_Year: //切换年份
                showYear(yearList);
                break;
        }
    }

    /**
     * Left empty because this screen has no sync-test list.
     */
    @Override
    public void renderSyncTestList(int i, List<SyncTestBean.DataBean.ListBean> listBeans) {
    }

    @Override
    public void onDataCallBack(List<InformationBean.DataBean.ListBean> listBeans) {
        // loadMoreComplete runs only while a load-more is pending, because page 1 arrives without
        // one. addData appends, so each reload first empties the adapter with setNewData(null).
        if (mPackageListAdapter.isLoading()) {
            mPackageListAdapter.loadMoreComplete(); //更多的数据准备完毕
        }
        mPackageListAdapter.addData(listBeans);
    }

    @Override
    public void onTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> listBeans) {
        if (mTestPaperAdapter.isLoading()) {
            mTestPaperAdapter.loadMoreComplete(); //更多的数据准备完毕
        }
        mTestPaperAdapter.addData(listBeans);
    }

    /**
     * Same append pattern as the other two list callbacks, applied to section rows.
     */
    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> listBeans) {
        if (mSectionTitleAdapter.isLoading()) {
            mSectionTitleAdapter.loadMoreComplete(); //更多的数据准备完毕
        }
        mSectionTitleAdapter.addData(listBeans);
    }

    @Override
    public void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> listDataBeans) {
        // The children go to the row of their section, in whatever order the replies arrive; a
        // section no longer listed gets nothing.
        for (int position = 0; position < mSectionTitleAdapter.getData().size(); position++) {
            if (mSectionTitleAdapter.getData().get(position).getId() == sectionId) {
                mSectionTitleAdapter.getData().get(position).setData(listDataBeans);
                // The loop does not stop at the first match, so every listed row with this id
                // receives the children and is redrawn.
                mSectionTitleAdapter.notifyItemChanged(position);
            }
        }

    }

    /**
     * Walks three levels (groups, their subjects, and those subjects' children) and copies each
     * child of the subject whose id text equals subject_id. Example: subject_id "12" matches a
     * second-level entry with id 12 in any group, and each of its children is appended. The list
     * is not cleared first, so a repeated callback adds the children again.
     */
    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                if (subject_id.equals(String.valueOf(dataBeans.get(i).getList().get(j).getId()))) {
                    for (int k = 0; k < dataBeans.get(i).getList().get(j).getList().size(); k++) {
                        CourseSubjectBean mCourseSubjectBean = new CourseSubjectBean();
                        mCourseSubjectBean.setId(dataBeans.get(i).getList().get(j).getList().get(k).getId()); //设置科目id
                        mCourseSubjectBean.setName(dataBeans.get(i).getList().get(j).getList().get(k).getName()); //设置科目名称
                        mCourseSubjectBean.setParent_id(dataBeans.get(i).getList().get(j).getList().get(k).getParent_id()); //设置父級科目id
                        mCourseSubjectBeans.add(mCourseSubjectBean);
                    }
                }
            }
        }
        // The label gets generic prompt text instead of the current subject's name.
        tvSubjectName.setText("切换科目");
    }

    @Override
    public void onYearDataCallBack(List<String> dataBeans) {
        // Only the label shows the first year; the year field keeps its value until the user picks
        // one in showYear.
        yearList = dataBeans;
        tvYear.setText(dataBeans.get(0)); //第一个年份
    }

    private List<TypeListBean.DataBean> dataBeans;

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        // Keeps the received list itself, so inserting at index 0 below changes the same list the
        // presenter returned.
        this.dataBeans = dataBeans;

        // The synthetic entry with id "666" lets the topic drop-down switch to the package list,
        // which every branch on topic_id selects by that id.
        TypeListBean.DataBean dataBean = new TypeListBean.DataBean();
        dataBean.setId("666");
        dataBean.setName("VIP套餐");
        this.dataBeans.add(0, dataBean);

        // Finds the current topic's name for the label and for mTitle, which is passed to exam
        // screens; the first matching id wins.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (topic_id.equals(dataBeans.get(i).getId())) {
                mTitle = dataBeans.get(i).getName();
                tvTopicType.setText(dataBeans.get(i).getName());
                break;
            }
        }
    }

    @Override
    public void onNotMoreData() {
        // End of data goes to whichever adapter topic_id currently selects, matching the adapter
        // its requests fill; loadMoreEnd stops further load-more calls on that adapter.
        if (topic_id.equals("4")) {
            mSectionTitleAdapter.loadMoreEnd();
        } else if (topic_id.equals("666")) {
            mPackageListAdapter.loadMoreEnd(); //没有更多的数据
        } else {
            mTestPaperAdapter.loadMoreEnd(); //没有更多的数据
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the activity's own teardown so the presenter can release its work.
        mV2P.onDestroy();
    }

    /**
     * 显示科目列表
     *
     * @param subjectBeanList
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the window's width and anchored below the subject label; it is
        // focusable so it takes input while shown.
        final PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measuring the content with unspecified size specs gives it a size before the popup is
        // shown.
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter subjectListAdapter = new showSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(subjectListAdapter);
        //item点击事件
        subjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A pick updates the label and subject_id, resets page to 1 and year to 0, reloads
                // the active list from page 1, reloads the years for the new subject, and then
                // closes the popup.
                tvSubjectName.setText(subjectBeanList.get(position).getName());

                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                page = 1;
                year = 0;
                // Starts a transition so the layout changes that follow in the title bar animate.
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());

                if (topic_id.equals("4")) {
                    // Emptying the adapter first keeps the next addData from appending the new
                    // subject's page to the old rows; setAdapter reattaches it with the same data.
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, "", page, QuestionListActivity.this);
                } else if (topic_id.equals("666")) {
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                } else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                }

                // The new subject's year list only changes the year label, and year stays 0 for
                // the requests already sent above.
                mV2P.onGetYearData(Integer.parseInt(subject_id), QuestionListActivity.this);

                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * 显示主题列表
     *
     * @param dataBeans
     */
    private void showTopicList(List<TypeListBean.DataBean> dataBeans) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is sized to the topic label's measured width, so the label must already be
        // laid out when this runs.
        final PopupWindow mTopicPopupWindow = new PopupWindow(contentView, tvTopicType.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopicPopupWindow.getContentView().measure(0, 0);
        mTopicPopupWindow.setFocusable(true);
        mTopicPopupWindow.showAsDropDown(tvTopicType, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter showTopicListAdapter = new ShowTopicListAdapter(R.layout.y_item_dropdown_list, dataBeans);
        recyclerView.setAdapter(showTopicListAdapter);
        //item点击事件
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mTitle is updated here, so exams opened afterwards carry the new topic's name.
                mTitle = showTopicListAdapter.getData().get(position).getName();
                tvTopicType.setText(mTitle);
                // Unlike a subject change, year is kept as it was; the year selector is shown only
                // when the new topic lists test papers.
                topic_id = showTopicListAdapter.getData().get(position).getId();
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                if (topic_id.equals("4")) {
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, "", page, QuestionListActivity.this);
                    tvYear.setVisibility(View.GONE);
                } else if (topic_id.equals("666")) {
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                    tvYear.setVisibility(View.GONE);
                } else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                    tvYear.setVisibility(View.VISIBLE);
                }
                mTopicPopupWindow.dismiss();
            }
        });
        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * 显示年份列表
     *
     * @param yearList
     */
    private void showYear(List<String> yearList) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is sized to the year label's measured width and anchored below it.
        final PopupWindow mYearPopupWindow = new PopupWindow(contentView, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mYearPopupWindow.getContentView().measure(0, 0);
        mYearPopupWindow.setFocusable(true);
        mYearPopupWindow.showAsDropDown(tvYear, 0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter dropDownListAdapter = new DropDownListAdapter(R.layout.y_item_dropdown_list, yearList);
        recyclerView.setAdapter(dropDownListAdapter);
        //item点击事件
        dropDownListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYear.setText(yearList.get(position));
                // The year text is parsed to int, for example "2020" becomes 2020, and used in
                // package and test-paper requests; the section request takes no year.
                year = Integer.parseInt(yearList.get(position));
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                if (topic_id.equals("4")) {
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, "", page, QuestionListActivity.this);
                } else if (topic_id.equals("666")) {
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                } else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                }
                mYearPopupWindow.dismiss();
            }
        });
        mYearPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-enables the year label whenever the popup closes.
                tvYear.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, ExamTopicsActivity.class);
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
        intent.putExtra("title", mTitle);
        startActivity(intent);
    }

}
