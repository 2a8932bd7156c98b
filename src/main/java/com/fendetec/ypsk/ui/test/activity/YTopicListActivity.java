/*
 * Shows a filterable list of question material: three dropdowns pick a subject, a child subject
 * and a type, and the chosen type decides which adapter fills the single RecyclerView. initView
 * reads the starting ids from the launch intent and asks the presenter for subjects and types, and
 * the presenter answers through the callback methods. The subject callback resolves the labels and
 * calls getListData, which attaches the right adapter and requests a page. Each dropdown selection
 * updates the shared ids, resets page to 1 and reloads through getListData. Reaching the end of
 * the list raises page and requests the next page into the same adapter, and onNotMoreData stops
 * paging.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.fendetec.ypsk.app.shikeweilai.ui.activity.QuestionBankDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.PackageListAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YTestPaperAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.data.bean.SyncTestBean;
import com.fendetec.ypsk.ui.test.adapter.TestChildSubjectListAdapter;
import com.fendetec.ypsk.ui.test.adapter.YSyncTestAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestExamTypeAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestSubjectListAdapter;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: every list, subject and type result comes back through the
 * IQuestionListActivityDataCallBackListener methods below, which update the adapters and labels of
 * this screen.
 */
public class YTopicListActivity extends BaseActivity implements IQuestionListActivityDataCallBackListener {
    @BindView (R.id.img_Back)
    ImageView     imgBack;
    @BindView (R.id.tv_My_Package)
    TextView      tvMyPackage;
    @BindView (R.id.ll_Title)
    LinearLayout  llTitle;
    @BindView (R.id.rv_Question_List)
    RecyclerView  rvQuestionList;
    @BindView (R.id.tv_subject)
    TextView      tvSubject;
    @BindView (R.id.iv_subject)
    ImageView     ivSubject;
    @BindView (R.id.tv_child_subject_name)
    TextView      tvChildSubjectName;
    @BindView (R.id.iv_child_subject)
    ImageView     ivChildSubject;
    @BindView (R.id.tv_Topic_Type)
    TextView      tvTopicType;
    @BindView (R.id.ll_subject)
    LinearLayout  llSubject;
    @BindView (R.id.ll_type)
    LinearLayout  llType;
    @BindView (R.id.ll_child_subject)
    LinearLayout  llChildSubject;
    @BindView (R.id.iv_topid_default)
    ImageView     ivDefault;
    @BindView (R.id.iv_type)
    ImageView     ivType;

    /**
     * Paged list shown when typeId is "666"; filled by onDataCallBack.
     */
    private PackageListAdapter  mPackageListAdapter;
    /**
     * Adapter attached when typeId is "1"; buildSyncTestData only clears it.
     */
    private YSyncTestAdapter    ySyncTestAdapter;
    /**
     * Paged list shown for every other typeId; filled by onTestPaperDataCallBack.
     */
    private YTestPaperAdapter   mTestPaperAdapter;
    /**
     * Name of the selected type, set from the type callback or dropdown and passed as the title
     * when opening a paper.
     */
    private String              mTitle;
    private IQuestionListActivityV2P mV2P;
    /**
     * Page number shared by both paged adapters; each selection resets it to 1 and each load-more
     * request adds 1 before asking for that page.
     */
    private int     page = 1;
    /**
     * Sent with every list request; nothing in this class assigns it, so it carries int's default
     * 0.
     */
    private int     year;
    /**
     * Current filter ids, first read from the intent and then replaced by the dropdown selections;
     * all are strings so they can be compared with String.valueOf of a bean id.
     */
    private String  subject_id;
    private String  childSubjectId;
    private String  typeId;
    /**
     * Subjects from the first DataBean of the subject callback; null until that callback arrives.
     */
    private List<SubjectBean.DataBean.ListBeanX> subjectData;
    /**
     * Child subjects of one subject; the list object is kept and refilled in place, so the
     * dropdown always reads the same instance.
     */
    private List<SubjectBean.DataBean.ListBeanX.ListBean>       childSubjectData;
    private List<TypeListBean.DataBean>          typeDatas;
    /**
     * Indexes passed to the dropdown adapters so the current choice is highlighted when a dropdown
     * opens.
     */
    private int                                  selectSubjectPosition;
    private int                                  selectTypePosition;
    private int                                  selectChildSubjectPosition;
    private int                                  selectPosition;
    private List<String>                         yearList;
    private List<CourseSubjectBean>              mCourseSubjectBeans = new ArrayList<>();


    /**
     * Builds the launch intent; the three extra keys are the ones initView reads back, and type_id
     * picks the list in getListData, so that value must be non-null before the first load.
     */
    public static Intent getCallingIntent(Context context, String subject_id, String typeId, String childSubjectId) {
        Intent intent = new Intent(context, YTopicListActivity.class);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("type_id", typeId);
        intent.putExtra("child_subject_id", childSubjectId);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_question_list;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra comes back as null here.
        subject_id = intent.getStringExtra("subject_id");
        typeId = intent.getStringExtra("type_id");
        childSubjectId = intent.getStringExtra("child_subject_id");
        childSubjectData = new ArrayList<>();
        // The presenter is created before the list setup because the load-more listeners
        // registered there call it.
        mV2P = new QuestionListActivityPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        initPackageList();
        initTestPaperList();
        initTestSync();
        // One layout manager serves all three adapters, which getListData swaps in and out.
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        // The subject answer leads to the first list load through getListData, while the type
        // answer only sets the type label and mTitle.
        mV2P.onGetSubjectData(this);
        //获取题型列表数据
        mV2P.onGetTopicType(0, this);
    }

    /**
     * Forces the list visible and the placeholder hidden, then clears the sync adapter and
     * attaches it; no request is sent on this branch.
     */
    private void buildSyncTestData() {
        if (ivDefault.getVisibility() == View.VISIBLE) {
            ivDefault.setVisibility(View.GONE);
        }
        if (rvQuestionList.getVisibility() == View.GONE) {
            rvQuestionList.setVisibility(View.VISIBLE);
        }
        ySyncTestAdapter.setNewData(null);
        rvQuestionList.setAdapter(ySyncTestAdapter);
        // Heading text built from the subject and child-subject labels currently on screen.
        String subjectContent = "小学" + tvSubject.getText().toString() + tvChildSubjectName.getText().toString() +
                "同步测试";
        List<String> testList = new ArrayList<>();
        testList.add(subjectContent);
    }

    private void initTestSync() {
        // Sets up the adapter used for typeId "1" with the shared custom load-more footer.
        ySyncTestAdapter = new YSyncTestAdapter(R.layout.y_questionlist_topic_sync_item);
        ySyncTestAdapter.setLoadMoreView(new CustomLoadMoreView());
        ySyncTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    private void initTestPaperList() {
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);

        ImageView ivIcon = (ImageView) view.findViewById(R.id.img_Icon);
        TextView  tvTip  = (TextView) view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");

        // Starts with no data; getListData clears it with setNewData(null) before each fresh
        // request, and pages are appended in onTestPaperDataCallBack.
        mTestPaperAdapter = new YTestPaperAdapter(R.layout.y_questionlist_item, null);
        mTestPaperAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExaminationPaperBean.DataBean.ListBean listBean = mTestPaperAdapter.getData().get(position);
                // A paper whose question count is the string "0" is not opened; a toast is shown
                // instead.
                if (listBean.getCount_questions().equals("0")) {
                   Toast.makeText(YTopicListActivity.this,"此试卷下没有题目",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Opens the paper by its id, with the current type name as the screen title.
                Intent intent = new Intent(YTopicListActivity.this, YExamTopicsActivity.class);
                intent.putExtra("exam_id", listBean.getId());
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });
        mTestPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before asking for it, so after the first page the request
                // is for page 2.
                page += 1;
                mTestPaperAdapter.setEnableLoadMore(true);
                // Uses the filter values in force at the time of scrolling, so a new selection in
                // between resets page to 1 first.
                mV2P.onTestPaperData(page, year, typeId, childSubjectId, YTopicListActivity.this);
            }
        }, rvQuestionList);
        // Runs after every layout pass; when all rows fit on screen it hides the "no more data"
        // footer so a short list shows no end marker.
        rvQuestionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //监听是否出现滚动条
                if (rvQuestionList.getChildAt(1) != null) {
                    int itemHeight   = rvQuestionList.getChildAt(1).getHeight();
                    int itemCount    = mTestPaperAdapter.getItemCount();
                    int windowHeigth = Tools.getWindowHeight(YTopicListActivity.this);
                    // Estimates content height as row height times item count; e.g. 5 items of 200
                    // px give 1000 px, under a 1920 px window, so the footer is hidden.
                    if (itemCount > 1 && itemHeight * itemCount < windowHeigth) {
                        // The load-more position is used as a child index, and each lookup is
                        // null-checked because that child or its end view may not be laid out.
                        if (rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()) != null) {
                            if (rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View) != null) {
                                rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View).setVisibility(View.GONE);
                            }
                        }

                    }
                }

            }
        });
    }

    /**
     * 数据展示列表
     */
    private void initPackageList() {
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);

        ImageView ivIcon = (ImageView) view.findViewById(R.id.img_Icon);
        TextView  tvTip  = (TextView) view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        // Starts with no data; getListData clears it before each fresh request, and pages are
        // appended in onDataCallBack.
        mPackageListAdapter = new PackageListAdapter(R.layout.information_item, null);
        mPackageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(YTopicListActivity.this, QuestionBankDetailsActivity.class);
                // Passes the clicked item's own id and subject id, not the filters of this screen.
                intent.putExtra("classroom_id", mPackageListAdapter.getData().get(position).getId());
                intent.putExtra("subject_id", mPackageListAdapter.getData().get(position).getSubject_id());
                startActivity(intent);

            }
        });
        mPackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Shares page with the test-paper listener; only one adapter is attached at a
                // time, so only that one asks for more.
                page += 1;
                mPackageListAdapter.setEnableLoadMore(true);
                // Unlike the test-paper request, this one carries no typeId, only child subject,
                // page and year.
                mV2P.onRequestData(childSubjectId, page, year, YTopicListActivity.this);
            }
        }, rvQuestionList);
        // Same footer check as in initTestPaperList but measured with this adapter's item count;
        // both listeners stay registered and both run on every layout pass.
        rvQuestionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //监听是否出现滚动条
                if (rvQuestionList.getChildAt(1) != null) {
                    int itemHeight   = rvQuestionList.getChildAt(1).getHeight();
                    int itemCount    = mPackageListAdapter.getItemCount();
                    int windowHeigth = Tools.getWindowHeight(YTopicListActivity.this);
                    if (itemCount > 1 && itemHeight * itemCount < windowHeigth) {
                        if (rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()) != null) {
                            if (rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View) != null) {
                                rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View).setVisibility(View.GONE);
                            }
                        }

                    }
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binds the @BindView fields and @OnClick handler to this activity's views; those fields
        // are null before this call.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each filter bar opens its dropdown with the data last received from the presenter.
     */
    @OnClick({R.id.img_Back, R.id.tv_My_Package, R.id.ll_child_subject, R.id.ll_type, R.id.ll_subject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.ll_subject://科目
                showSubjectList(subjectData);
                break;
            case R.id.ll_child_subject:
                showChildSubjectList(childSubjectData);
                break;
            case R.id.ll_type:
                showTypeList(typeDatas);
                break;
            default:
        }
    }

    /**
     * Shows the subject dropdown under the subject bar; picking a subject also reconciles the
     * child subject and reloads the list.
     */
    private void showSubjectList(final List<SubjectBean.DataBean.ListBeanX> subjectData) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is one third of the window width and as tall as its content.
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Measures the content with no limits so its size is known before it is shown.
        mSubjectPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Focusable so the popup takes input focus while shown.
        mSubjectPopupWindow.setFocusable(true);

        Drawable drawableRight = getResources().getDrawable(R.drawable.arrow_right);
        Drawable drawableDown  = getResources().getDrawable(R.drawable.arrow_down);
        if (!mSubjectPopupWindow.isShowing()) {
            // Opens under the subject bar and turns its arrow down while the list is open.
            mSubjectPopupWindow.showAsDropDown(llSubject, 0, 0);
            ivSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
        } else {
            ivSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            mSubjectPopupWindow.dismiss();
        }
        // Restores the arrow whenever the popup closes, whether by a pick or from outside.
        mSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            }
        });
        RecyclerView rvDropList = (RecyclerView) view.findViewById(R.id.recycle_droplist);

        rvDropList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads the same list passed in, so a null subjectData yields an empty
        // dropdown.
        final YTestSubjectListAdapter mShowSubjectListAdapter = new YTestSubjectListAdapter(R.layout.y_item_dropdown_list, subjectData);
        mShowSubjectListAdapter.setSelectPosition(selectSubjectPosition);
        rvDropList.setAdapter(mShowSubjectListAdapter);

        mShowSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //科目拿name
                SubjectBean.DataBean.ListBeanX listBeanX = subjectData.get(position);
                tvSubject.setText(listBeanX.getName());
                // Ids are kept as strings; an id of 7 is stored as "7".
                subject_id = String.valueOf(listBeanX.getId());
                //用childSubjectName与List中的一致的，重置ChildSubjectId；没有同名的就用第一个
                String childSubjectName = tvChildSubjectName.getText().toString();
                final List<SubjectBean.DataBean.ListBeanX.ListBean> temp_child_subject = listBeanX.getList();
                if (temp_child_subject != null && !temp_child_subject.isEmpty()) {
                    // The first child is the default, and the loop below replaces it with a child
                    // of the same name; if two children share that name, the later one wins.
                    childSubjectId = String.valueOf(temp_child_subject.get(0).getId());
                    tvChildSubjectName.setText(temp_child_subject.get(0).getName());
                    for (SubjectBean.DataBean.ListBeanX.ListBean subjectBean : temp_child_subject) {
                        if (subjectBean.getName().equals(childSubjectName)) {
                            childSubjectId = String.valueOf(subjectBean.getId());
                            tvChildSubjectName.setText(childSubjectName);
                        }
                    }
                }
                // Cleared and refilled rather than replaced, so the child dropdown reads the new
                // children from the same list object.
                childSubjectData.clear();
                // temp_child_subject is added only when it is not null; a null list leaves
                // childSubjectData empty.
                if (temp_child_subject != null) {
                    childSubjectData.addAll(temp_child_subject);
                }
                // Every selection resets paging so the reloaded list starts from page 1.
                selectSubjectPosition = position;
                page = 1;
                // Animates the title bar as the new label text changes its size on the next layout
                // pass.
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onDataCallBack(List<InformationBean.DataBean.ListBean> data) {
        // Finishes the footer's loading state only when this result answers a load-more request; a
        // first page arrives without it.
        if (mPackageListAdapter.isLoading()) {
            mPackageListAdapter.loadMoreComplete();
        }
        // Appends the page; getListData has already cleared the adapter before page 1, so the
        // first page starts from empty.
        mPackageListAdapter.addData(data);
        // Visibility here depends on the package list just filled.
        List<InformationBean.DataBean.ListBean> listBeans = mPackageListAdapter.getData();
        if (listBeans != null && !listBeans.isEmpty()) {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        } else {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> data) {
        // Same paging handling as onDataCallBack, for the test-paper adapter.
        if (mTestPaperAdapter.isLoading()) {
            mTestPaperAdapter.loadMoreComplete();
        }
        mTestPaperAdapter.addData(data);
        List<InformationBean.DataBean.ListBean> mPackageListAdapterData = mPackageListAdapter.getData();
        List<ExaminationPaperBean.DataBean.ListBean> mTestPaperAdapterData = mTestPaperAdapter.getData();
        // Visibility here depends on the test-paper list just filled.
        if (mTestPaperAdapterData != null && !mTestPaperAdapterData.isEmpty()) {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        } else {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void renderSyncTestList(int type, List<SyncTestBean.DataBean.ListBean> data) {

    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (data != null && !data.isEmpty()) {
            // Only the first DataBean's list is used as the subject list.
            subjectData = data.get(0).getList();
            if (subjectData != null && !subjectData.isEmpty()) {
                for (int i = 0; i < subjectData.size(); i++) {
                    SubjectBean.DataBean.ListBeanX listBean = subjectData.get(i);
                    // Compares the numeric id as text; an id of 7 matches subject_id "7". If none
                    // match, the label and selectSubjectPosition stay unchanged.
                    if (("" + listBean.getId()).equals(subject_id)) {
                        selectSubjectPosition = i;
                        tvSubject.setText(listBean.getName());
                        break;
                    }
                }
                // The child list comes from a stored subject index, not from the subject matched
                // above; e.g. a stored 2 with four subjects uses subjectData.get(2).
                PreferenceHelper preferenceHelper = new PreferenceHelper(this);
                int              index            = preferenceHelper.getSubjectInt();
                // An index outside the list, such as 3 with three subjects, skips the refill and
                // keeps childSubjectData as it was.
                if (index < subjectData.size()) {
                    childSubjectData.clear();
                    childSubjectData.addAll(subjectData.get(index).getList());
                }
                if (TextUtils.isEmpty(tvChildSubjectName.getText().toString()) && !childSubjectData.isEmpty()) {
                    // This falls back to the first child subject when no name is set and
                    // childSubjectData is non-empty.
                    tvChildSubjectName.setText(childSubjectData.get(0).getName());
                }
                // A child whose id matches childSubjectId overrides any fallback label and sets
                // the highlighted position.
                for (int i = 0; i < childSubjectData.size(); i++) {
                    SubjectBean.DataBean.ListBeanX.ListBean listBean = childSubjectData.get(i);
                    if (("" + listBean.getId()).equals(childSubjectId)) {
                        selectChildSubjectPosition = i;
                        tvChildSubjectName.setText(listBean.getName());
                        break;
                    }
                }
                // Loads the list only after labels and ids are settled, and only when a non-empty
                // subject list arrived.
                getListData();
            }
        }
    }

    /**
     * Picks the list by typeId: "1" for sync tests, "666" for packages, any other value for test
     * papers; typeId must be non-null here.
     */
    private void getListData() {
        if (typeId.equals("1")) {
            buildSyncTestData();
        } else if (typeId.equals("666")) {
            // Clearing before attaching stops the previous filter's rows from showing while the
            // new page loads.
            mPackageListAdapter.setNewData(null);
            rvQuestionList.setAdapter(mPackageListAdapter);
            mV2P.onRequestData(childSubjectId, page, year, this);
        } else {
            mTestPaperAdapter.setNewData(null);
            rvQuestionList.setAdapter(mTestPaperAdapter);
            // The current typeId is sent as the paper type filter.
            mV2P.onTestPaperData(page, year, typeId, childSubjectId, this);
        }
    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data) {
        typeDatas = data;
        //根据typeId设置题型名
        for (int i = 0; i < typeDatas.size(); i++) {
            TypeListBean.DataBean dataBean = typeDatas.get(i);
            // String comparison of ids; the first match wins and ends the loop.
            if (dataBean.getId().equals(typeId)) {
                selectTypePosition = i;
                tvTopicType.setText(dataBean.getName());
                mTitle = dataBean.getName();
                break;
            }
        }
    }

    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> data) {

    }

    @Override
    public void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> data) {

    }

    @Override
    public void onNotMoreData() {
        if (!typeId.equals("1")) {
            if (typeId.equals("666")) {
                mPackageListAdapter.loadMoreEnd();
            } else {
                mTestPaperAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onYearDataCallBack(List<String> data) {

    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its resources once the activity is gone.
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Shows the child-subject dropdown; picking one changes only the child subject id and reloads
     * the current list type.
     */
    private void showChildSubjectList(final List<SubjectBean.DataBean.ListBeanX.ListBean> subjectBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mSubjectPopupWindow.setFocusable(true);

        Drawable drawableRight = getResources().getDrawable(R.drawable.arrow_right);
        Drawable drawableDown  = getResources().getDrawable(R.drawable.arrow_down);
        if (!mSubjectPopupWindow.isShowing()) {
            mSubjectPopupWindow.showAsDropDown(llChildSubject, 0, 0);
            ivChildSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
        } else {
            ivChildSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            mSubjectPopupWindow.dismiss();
        }
        mSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivChildSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            }
        });
        RecyclerView rvDropList = (RecyclerView) view.findViewById(R.id.recycle_droplist);

        rvDropList.setLayoutManager(new LinearLayoutManager(this));
        // Reads the shared childSubjectData, so it shows whatever the last subject choice or the
        // subject callback put there.
        final TestChildSubjectListAdapter childSubjectListAdapter = new TestChildSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        childSubjectListAdapter.setSelectPosition(selectChildSubjectPosition);
        rvDropList.setAdapter(childSubjectListAdapter);

        childSubjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //科目拿name
                tvChildSubjectName.setText(subjectBeanList.get(position).getName());
                // Stored as a string so it can be compared with String.valueOf of an id in the
                // subject callback.
                childSubjectId = String.valueOf(subjectBeanList.get(position).getId());
                selectChildSubjectPosition = position;
                // Resets paging before reloading with the new child subject.
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows the type dropdown; picking a type can switch which adapter getListData attaches.
     */
    private void showTypeList(final List<TypeListBean.DataBean> data) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        final PopupWindow mTopicPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopicPopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mTopicPopupWindow.setFocusable(true);
        Drawable drawableRight = getResources().getDrawable(R.drawable.arrow_right);
        Drawable drawableDown  = getResources().getDrawable(R.drawable.arrow_down);
        if (!mTopicPopupWindow.isShowing()) {
            mTopicPopupWindow.showAsDropDown(llType, 0, 0);
            ivType.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
        } else {
            ivType.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            mTopicPopupWindow.dismiss();
        }

        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));
            }
        });
        RecyclerView rvDropList = (RecyclerView) view.findViewById(R.id.recycle_droplist);
        rvDropList.setLayoutManager(new LinearLayoutManager(this));
        // Built on the list from the type callback; a null list yields an empty dropdown.
        final YTestExamTypeAdapter showTopicListAdapter = new YTestExamTypeAdapter(R.layout.y_item_dropdown_list, data);
        showTopicListAdapter.setSelectPosition(selectTypePosition);
        rvDropList.setAdapter(showTopicListAdapter);

        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTypePosition = position;
                // The chosen type name becomes the title passed to papers opened later.
                mTitle = showTopicListAdapter.getData().get(position).getName();
                tvTopicType.setText(mTitle);
                // Changing typeId moves the next getListData call to another branch, e.g. from
                // "666" packages to the test-paper list.
                typeId = showTopicListAdapter.getData().get(position).getId();
                // Starts the new type's list from page 1.
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mTopicPopupWindow.dismiss();
            }
        });
    }
}
