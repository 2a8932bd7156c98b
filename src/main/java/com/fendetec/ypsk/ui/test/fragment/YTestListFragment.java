/*
 * Shows a filterable list of practice material under subject, child-subject and type dropdowns,
 * and opens the matching practice or exam screen when an item is tapped. Loading is a chain driven
 * by the presenter: initData asks for subjects, onGetSubjectDataCallBack picks the subject and
 * child subject, then asks for topic types, and onGetTopicTypeDataCallBack picks typeId and calls
 * getListData. getListData routes on typeId to one of three adapters sharing the single
 * RecyclerView: sync tests for "1", packages for "666", exam papers otherwise. The filter fields
 * and the shared page counter are read by every request, so each dropdown click updates them
 * before reloading.
 */
package com.fendetec.ypsk.ui.test.fragment;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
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
import com.fendetec.ypsk.event.SubjectHomeSelectEvent;
import com.fendetec.ypsk.event.SubjectTestSelectEvent;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsActivity;
import com.fendetec.ypsk.ui.test.activity.YExamTopicsSplashActivity;
import com.fendetec.ypsk.ui.test.activity.YTopicSyncPracticeActivity;
import com.fendetec.ypsk.ui.test.adapter.TestChildSubjectListAdapter;
import com.fendetec.ypsk.ui.test.adapter.YSyncTestAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestExamTypeAdapter;
import com.fendetec.ypsk.ui.test.adapter.YTestSubjectListAdapter;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives presenter results through the callback interface and subject changes through EventBus;
 * the fields below hold the current selection that the presenter requests are built from.
 */
public class YTestListFragment extends BaseFragment implements IQuestionListActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_My_Package)
    TextView tvMyPackage;
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.tv_child_subject_name)
    TextView tvChildSubjectName;
    @BindView(R.id.iv_topid_default)
    ImageView ivDefault;
    @BindView(R.id.iv_subject)
    ImageView ivSubject;
    private PackageListAdapter mPackageListAdapter;
    private YTestPaperAdapter mTestPaperAdapter;
    /**
     * Current page for whichever list is showing; the three lists share this one counter, so every
     * filter change resets it to 1 before reloading.
     */
    private int selectPosition;
    // 年份的数据
    private List<String> yearList;
    // 当前选中的年份
    private int year;
    // 分页控制
    private int page = 1;
    //记录学科和选中的条目
    private int selectSubjectPosition;
    /**
     * Subjects from the first entry of the latest subject response; handed to the subject
     * dropdown, and null until that response arrives.
     */
    private List<SubjectBean.DataBean.ListBeanX> subjectData;

    //记录试卷类型和选中的条目
    private List<TypeListBean.DataBean> typeDatas;
    /**
     * Index of the chosen type in typeDatas, used to highlight it when the type dropdown opens.
     */
    private int selectTypePosition;
    /**
     * Presenter that performs every request; created in initView after EventBus registration,
     * which is why initData checks it for null.
     */
    private IQuestionListActivityV2P mV2P;

    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    //顶部标题
    private String mTitle;

    //试卷类型标识
    private String typeId;
    /**
     * Id of the chosen subject, set from preferences at start, from the subject response, from the
     * subject dropdown or from fromHome.
     */
    private String subject_id;
    /**
     * Id of the chosen child subject; it is the subject filter passed to all three list requests
     * and to the sync practice screen.
     */
    private String childSubjectId;
    /**
     * Stores the chosen subject id and position so the next subject response can restore the same
     * selection.
     */
    PreferenceHelper preferenceHelper=null;
    /**
     * Subject dropdown adapter, replaced each time the dropdown opens; kept so onHiddenChanged and
     * refreshData can redraw it.
     */
    YTestSubjectListAdapter adapter;

    @BindView(R.id.ll_subject)
    LinearLayout llSubject;

    @BindView(R.id.ll_child_subject)
    LinearLayout llChildSubject;
    @BindView(R.id.ll_type)
    LinearLayout llType;

    @BindView(R.id.iv_child_subject)
    ImageView ivChildSubject;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_Topic_Type)
    TextView tvTopicType;
    /**
     * Child subjects of the chosen subject; the same list instance is cleared and refilled, never
     * replaced, so the child dropdown always reads its current contents.
     */
    private List<SubjectBean.DataBean.ListBeanX.ListBean> childSubjectData;
    /**
     * Index into childSubjectData of the chosen child subject, used to highlight it in the child
     * dropdown.
     */
    private int selectChildSubjectPosition;

    /**
     * Creates the fragment with an empty argument bundle; every filter is filled in later by the
     * load chain or by fromHome.
     */
    public static YTestListFragment newInstance() {
        Bundle args = new Bundle();
        YTestListFragment fragment = new YTestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adapter for the sync-test list; it is only attached to the RecyclerView when sync results
     * arrive, in buildSyncTestData.
     */
    private YSyncTestAdapter ySyncTestAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.y_fragment_question_list;
    }

    @Override
    protected void initView() {
        // Registration comes first, so a sticky SubjectTestSelectEvent can be delivered here,
        // before mV2P exists; initData's null check turns that early call into a no-op.
        EventBus.getDefault().register(this);
        preferenceHelper=new PreferenceHelper(getActivity());
        subject_id = preferenceHelper.getSubjectString();
        selectTypePosition = 0;
        selectChildSubjectPosition = 0;
        childSubjectData = new ArrayList<>();
        mV2P = new QuestionListActivityPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        initPackageList();
        initTestPaperList();
        initTestSync();
        rvQuestionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts the subject, type, list request chain once all adapters and the layout manager
        // exist.
        initData();

    }

    /**
     * Resets paging and restarts the chain from the subject request; the callbacks then reselect
     * everything and reload the list, so this also serves as a full refresh.
     */
    private void initData() {
        if (mV2P == null)
            return;
        page = 1;
        mV2P.onGetSubjectData(getContext());
    }

    @Override
    public void onDestroy() {
        // Unregistering stops EventBus from delivering further events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Called on each sync-test result because getListData does not attach the sync adapter for
     * typeId "1"; this swaps it in and makes the list visible before the data is set.
     */
    private void buildSyncTestData() {
        if (ivDefault.getVisibility() == View.VISIBLE)
            ivDefault.setVisibility(View.GONE);
        if (rvQuestionList.getVisibility() == View.GONE)
            rvQuestionList.setVisibility(View.VISIBLE);
        rvQuestionList.setAdapter(ySyncTestAdapter);
    }

    private void initTestSync() {
        ySyncTestAdapter = new YSyncTestAdapter(R.layout.y_questionlist_topic_sync_item);
        ySyncTestAdapter.setLoadMoreView(new CustomLoadMoreView());
        ySyncTestAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens sync practice for the current child subject, passing the tapped item's
                // name and its numeric id turned into a string.
                startActivity(YTopicSyncPracticeActivity.getCallingIntent(getActivity(), childSubjectId, ySyncTestAdapter.getData().get(position).getName(), String.valueOf(ySyncTestAdapter.getData().get(position).getId())));
            }
        });


    }

    /**
     * Sets up the exam-paper adapter: item taps open an exam screen, scrolling to the end requests
     * the next page, and a layout listener hides the end marker on short lists.
     */
    private void initTestPaperList() {
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        mTestPaperAdapter = new YTestPaperAdapter(R.layout.y_questionlist_item, null);
        mTestPaperAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A paper whose question count is the string "0" shows a toast and opens nothing.
                if (mTestPaperAdapter.getData().get(position).getCount_questions().equals("0")) {
                    Toast.makeText(getContext(), "此试卷下没有题目", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent;
                PreferenceHelper preferenceHelper = new PreferenceHelper(getActivity());
                // The splash activity opens first while the "topic_splash_first" preference is
                // unset or true; once it is stored as false, the exam screen opens directly.
                if (preferenceHelper.getBoolean("topic_splash_first", true)) {
                    intent = new Intent(getActivity(), YExamTopicsSplashActivity.class);
                } else {
                    intent = new Intent(getActivity(), YExamTopicsActivity.class);
                }
                intent.putExtra("exam_id", String.valueOf(mTestPaperAdapter.getData().get(position).getId()));
                // mTitle is assigned only when a type is picked in the type dropdown, so before
                // that this extra is null.
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });

        mTestPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载去请求数据
                page++;
                mTestPaperAdapter.setEnableLoadMore(true);
                mV2P.onTestPaperData(page, year, typeId, childSubjectId, getContext());
            }
        }, rvQuestionList);
        // Runs after every layout pass, and it is added next to the package list's own listener,
        // so both run whichever adapter is attached.
        rvQuestionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 获得RecyclerView中ItemView的高度
                if (null != rvQuestionList.getChildAt(1)) {
                    // Uses the second visible row as the sample height for every row; with fewer
                    // than two rows attached nothing happens.
                    int itemHeight = rvQuestionList.getChildAt(1).getHeight();
                    // 获得RecyclerView中ItemView的数量
                    int itemCount = mTestPaperAdapter.getItemCount();
                    // 如果ItemView的高度乘以ItemView的数量小于RecyclerView的高度
                    // 说明RecyclerView没有填满，无法滚动
                    if (itemCount > 1 && itemHeight * itemCount < Tools.getWindowHeight(getActivity())) {
                        // The footer view is looked up by child index using the adapter's
                        // load-more position; if that child or its end view is not found, the pass
                        // does nothing.
                        if (rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()) == null)
                            return;
                        if (rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View) == null)
                            return;
                        rvQuestionList.getChildAt(mTestPaperAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Sets up the package adapter the same way as the paper adapter, except that taps open the
     * question bank details screen.
     */
    private void initPackageList() {
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        mPackageListAdapter = new PackageListAdapter(R.layout.information_item, null);
        mPackageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), QuestionBankDetailsActivity.class);
                // Passes the tapped package's id and its subject id as the extras the details
                // screen is opened with.
                intent.putExtra("classroom_id", mPackageListAdapter.getData().get(position).getId());
                intent.putExtra("subject_id", mPackageListAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });


        mPackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                //上拉加载去请求数据
                page++;
                // Requests the next package page for the same child subject; onDataCallBack
                // appends it.
                mPackageListAdapter.setEnableLoadMore(true);
                (mV2P).onRequestData(childSubjectId, page, year, getContext());
            }
        }, rvQuestionList);
        // Same short-list check as the paper list, but counted against the package adapter's items
        // and footer position.
        rvQuestionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // 获得RecyclerView中ItemView的高度
                if (null != rvQuestionList.getChildAt(1)) {
                    // Example: a 150 px row and 5 items give 750; below the window height the list
                    // cannot scroll, so the footer's end view is hidden.
                    int itemHeight = rvQuestionList.getChildAt(1).getHeight();
                    // 获得RecyclerView中ItemView的数量
                    int itemCount = mPackageListAdapter.getItemCount();
                    // 如果ItemView的高度乘以ItemView的数量小于RecyclerView的高度
                    // 说明RecyclerView没有填满，无法滚动
                    if (itemCount > 1 && itemHeight * itemCount < Tools.getWindowHeight(getActivity())) {
                        if (rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()) == null)
                            return;
                        if (rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View) == null)
                            return;
                        rvQuestionList.getChildAt(mPackageListAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.img_Back, R.id.ll_child_subject, R.id.ll_subject, R.id.ll_type, R.id.ll_Title})
    public void onViewClicked(View view) {
        // Each dropdown gets the data loaded so far, so a dropdown opened before its response
        // arrives gets null.
        switch (view.getId()) {
            case R.id.img_Back:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.ll_child_subject:
                showChildSubjectList(childSubjectData);
                break;
            case R.id.ll_subject:
                showSubjectList(subjectData);
                break;
            case R.id.ll_type:
                showTypeList(typeDatas);
                break;
            case R.id.ll_Title:
                break;
        }
    }

    //学科
    private void showSubjectList(final List<SubjectBean.DataBean.ListBeanX> subjectData) {
        // Each call builds a new popup; a selection updates the fields, reloads the list, saves
        // the choice and closes the popup.
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // 宽度为屏幕的1/3，高度自适应
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A measure spec of 0 is UNSPECIFIED in both directions, so the content is measured at its
        // natural size before being shown.
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        Drawable arrow_right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable arrow_up = getResources().getDrawable(R.drawable.arrow_down);
        // The popup is brand new here, so it opens below the subject row and the arrow flips to
        // its open state.
        if (!mSubjectPopupWindow.isShowing()) {
            // 设置PopupWindow的位置
            mSubjectPopupWindow.showAsDropDown(llSubject, 0, 0);
            ivSubject.setImageDrawable(arrow_up);
        } else {
            ivSubject.setImageDrawable(arrow_right);
            mSubjectPopupWindow.dismiss();
        }
        // Whenever the popup closes, by selection or by touching outside it as a focusable window,
        // the arrow returns to its closed state.
        mSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));

            }
        });
        RecyclerView recycleView = view.findViewById(R.id.recycle_droplist);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new YTestSubjectListAdapter(R.layout.y_item_dropdown_list, subjectData);
        // Highlights the subject remembered from the last selection or restored from preferences.
        adapter.setSelectPosition(selectSubjectPosition);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a subject keeps the child subject only if a child with the same
                // displayed name exists under the new subject. Otherwise the first child subject
                // is selected.
                SubjectBean.DataBean.ListBeanX dataBean = subjectData.get(position);
                tvSubject.setText(dataBean.getName());
                subject_id = String.valueOf(dataBean.getId());
                //选取当前子科目
                String text = tvChildSubjectName.getText().toString();
                //重新刷新子科目
                List<SubjectBean.DataBean.ListBeanX.ListBean> list = dataBean.getList();
                if (list != null && !list.isEmpty()) {
                    SubjectBean.DataBean.ListBeanX.ListBean selected = list.get(0);
                    for (SubjectBean.DataBean.ListBeanX.ListBean listBean : list) {
                        // The loop has no break, so if several children share the name, the last
                        // of them is chosen.
                        if (listBean.getName().equals(text)) {
                            selected = listBean;
                        }
                    }
                    childSubjectId = String.valueOf(selected.getId());
                    // Example: if the old child name matches the third child, the position becomes
                    // 2; with no match it stays 0, the first child.
                    selectChildSubjectPosition = list.indexOf(selected);
                    tvChildSubjectName.setText(selected.getName());
                }
                childSubjectData.clear();
                // A subject without a child list leaves the child subject list empty.
                if (list != null)
                    childSubjectData.addAll(list);
                // Updated before getListData so the next dropdown opening highlights this subject.
                selectSubjectPosition = position;//有变动的值
                page = 1;
                // Animates the title bar as the labels change width.
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mSubjectPopupWindow.dismiss();
                // Saving the id and position lets onGetSubjectDataCallBack restore this subject on
                // the next refresh.
                preferenceHelper.putSubjectString(dataBean.getId() + "");
                preferenceHelper.putSubjectInt(position);
                // Tells other screens that the subject changed.
                EventBus.getDefault().post(new SubjectHomeSelectEvent());
            }
        });
    }

    @Override
    public void onDataCallBack(List<InformationBean.DataBean.ListBean> data) {
        // The package list is shown only if the package adapter has data.
        if (mPackageListAdapter.isLoading())
            mPackageListAdapter.loadMoreComplete();
        mPackageListAdapter.addData(data);
        List<InformationBean.DataBean.ListBean> data2 = mPackageListAdapter.getData();
        List<ExaminationPaperBean.DataBean.ListBean> data1 = mTestPaperAdapter.getData();
        if (data2 == null || data2.isEmpty()) {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        } else {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        }

    }

    @Override
    public void onTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> data) {
        if (mTestPaperAdapter.isLoading())
            mTestPaperAdapter.loadMoreComplete();
        // The paper list is shown only if the paper adapter has data.
        mTestPaperAdapter.addData(data);
        List<InformationBean.DataBean.ListBean> data1 = mPackageListAdapter.getData();
        List<ExaminationPaperBean.DataBean.ListBean> data2 = mTestPaperAdapter.getData();
        if (data2 == null || data2.isEmpty()) {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        } else {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (null == data || data.isEmpty()) {
            return;
        }
        // Restores the subject position saved by the subject dropdown.
        selectSubjectPosition = preferenceHelper.getSubjectInt();
        final List<SubjectBean.DataBean.ListBeanX> subjectData = data.get(0).getList();
        this.subjectData = subjectData;
        if (subjectData == null || subjectData.isEmpty())
            return;
        // Example: a saved position of 2 with five subjects shows the third subject; a saved
        // position of 7 matches none, leaving the label and subject_id unchanged.
        for (int i = 0; i < subjectData.size(); i++) {
            final SubjectBean.DataBean.ListBeanX dataBeanX = subjectData.get(i);
            if (i == selectSubjectPosition) {
                tvSubject.setText(dataBeanX.getName());
                subject_id = String.valueOf(dataBeanX.getId());
                break;
            }
        }

        //选取当前科目下的二级科目
        if (selectSubjectPosition < subjectData.size()) {
            childSubjectData.clear();
            if (subjectData.get(selectSubjectPosition).getList() != null)
                childSubjectData.addAll(subjectData.get(selectSubjectPosition).getList());
        }

        String text = tvChildSubjectName.getText().toString();
        // The current child subject is kept if the chosen subject contains it; otherwise the
        // first child subject is selected. Nothing is selected when there are no child subjects.
        if (!childSubjectData.isEmpty()) {
            // Matching is by id here, not by name as in the subject dropdown; example:
            // childSubjectId "12" with children 5, 9 and 12 gives match 2, and "4" gives the
            // default 0.
            int match = 0;
            for (int i = 0; i < childSubjectData.size(); i++) {
                SubjectBean.DataBean.ListBeanX.ListBean listBean = childSubjectData.get(i);
                String s = "" + listBean.getId();
                if (s.equals(childSubjectId)) {
                    match = i;
                    break;
                }
            }
            selectChildSubjectPosition = match;
            childSubjectId = String.valueOf(childSubjectData.get(match).getId());
            tvChildSubjectName.setText(childSubjectData.get(match).getName());
        }
        // Requests the topic types only after childSubjectId is settled, since the list request
        // that follows reads it.
        mV2P.onGetTopicType(0, getContext());
    }


    /**
     * Reads typeId, page, year and childSubjectId as they stand, so callers set those fields
     * first; the package and paper adapters are cleared and attached at once, while the sync
     * adapter is cleared and attached only when its data arrives.
     */
    private void getListData() {
        if (typeId.equals("1")) {
            ySyncTestAdapter.setNewData(null);
            // The sync request sends no year or type, only the child subject and page.
            mV2P.getSyncTest(childSubjectId, page, getContext());
        } else if (typeId.equals("666")) {
            mPackageListAdapter.setNewData(null);
            rvQuestionList.setAdapter(mPackageListAdapter);
            (mV2P).onRequestData(childSubjectId, page, year, getContext());
        } else {
            mTestPaperAdapter.setNewData(null);
            rvQuestionList.setAdapter(mTestPaperAdapter);
            mV2P.onTestPaperData(page, year, typeId, childSubjectId, getContext());
        }
    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data) {
        // Stored even when empty or null, so the type dropdown shows exactly the last response.
        this.typeDatas = data;
        if (data == null || data.isEmpty()) {
            return;
        }
        // With no type chosen yet, the first type becomes the filter and its label is shown.
        if (TextUtils.isEmpty(typeId)) {
            TypeListBean.DataBean dataBean = data.get(0);
            typeId = dataBean.getId();
            tvTopicType.setText(dataBean.getName());
            selectTypePosition = 0;
        } else {
            //选中之前的
            for (TypeListBean.DataBean dataBean : data) {
                // An existing typeId is matched by id to restore its label and position; with no
                // match, typeId, the label and selectTypePosition keep their old values.
                if (typeId.equals(dataBean.getId())) {
                    tvTopicType.setText(dataBean.getName());
                    selectTypePosition = data.indexOf(dataBean);
                }
            }
        }
        // Final step of the chain: loads the first page for the chosen type.
        getListData();
    }

    @Override
    public void onNotMoreData() {
        if (typeId.equals("1")) {

        } else if (typeId.equals("666")) {
            mPackageListAdapter.loadMoreEnd();
        } else {
            mTestPaperAdapter.loadMoreEnd();
        }
    }

    @Override
    public void renderSyncTestList(int page, List<SyncTestBean.DataBean.ListBean> list) {
        buildSyncTestData();
        if (ySyncTestAdapter.isLoading())
            ySyncTestAdapter.loadMoreComplete();
        if (page == 1) {
            ySyncTestAdapter.setNewData(list);
        } else {
            ySyncTestAdapter.addData(list);
        }
        List<SyncTestBean.DataBean.ListBean> data = ySyncTestAdapter.getData();
        // Shows the list when the sync adapter holds rows, otherwise the default image.
        if (data != null && !data.isEmpty()) {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        } else {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> data) {

    }

    @Override
    public void onSectionListDataCallBack(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> data) {

    }

    /**
     * Works like the subject dropdown, but a choice changes only the child subject and is not
     * written to preferences.
     */
    private void showChildSubjectList(final List<SubjectBean.DataBean.ListBeanX.ListBean> subjectBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // 宽度为屏幕的1/3，高度自适应
        final PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        Drawable arrow_right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable arrow_up = getResources().getDrawable(R.drawable.arrow_down);
        if (!mSubjectPopupWindow.isShowing()) {
            // 设置PopupWindow的位置
            mSubjectPopupWindow.showAsDropDown(llChildSubject, 0, 0);
            ivChildSubject.setImageDrawable(arrow_up);
        } else {
            ivChildSubject.setImageDrawable(arrow_right);
            mSubjectPopupWindow.dismiss();
        }
        mSubjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivChildSubject.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));

            }
        });
        RecyclerView recycleView = view.findViewById(R.id.recycle_droplist);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        TestChildSubjectListAdapter adapter = new TestChildSubjectListAdapter(R.layout.y_item_dropdown_list, subjectBeanList);
        // Highlights the child subject chosen by the subject response or by the last selection.
        adapter.setSelectPosition(selectChildSubjectPosition);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final String text = subjectBeanList.get(position).getName();
                // Item clicks arrive on the UI thread, so the label is set at once.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvChildSubjectName.setText(text);
                    }
                });

                // The child subject is the filter for every list request, so it is updated before
                // getListData runs.
                childSubjectId = String.valueOf(subjectBeanList.get(position).getId());
                selectChildSubjectPosition = position;
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mSubjectPopupWindow.dismiss();
            }
        });
    }


    /**
     * Type dropdown; a choice changes which of the three lists getListData fills.
     */
    private void showTypeList(final List<TypeListBean.DataBean> data) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // 宽度为屏幕的1/3，高度自适应
        final PopupWindow mTopicPopupWindow = new PopupWindow(view, Tools.getWindowWidth(getActivity()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopicPopupWindow.getContentView().measure(0, 0);
        mTopicPopupWindow.setFocusable(true);
        Drawable arrow_right = getResources().getDrawable(R.drawable.arrow_right);
        Drawable arrow_up = getResources().getDrawable(R.drawable.arrow_down);
        if (!mTopicPopupWindow.isShowing()) {
            // 设置PopupWindow的位置
            mTopicPopupWindow.showAsDropDown(llType, 0, 0);
            ivType.setImageDrawable(arrow_up);
        } else {
            ivType.setImageDrawable(arrow_right);
            mTopicPopupWindow.dismiss();
        }
        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivType.setImageDrawable(getResources().getDrawable(R.drawable.arrow_right));

            }
        });

        RecyclerView recycleView = view.findViewById(R.id.recycle_droplist);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        final YTestExamTypeAdapter showTopicListAdapter = new YTestExamTypeAdapter(R.layout.y_item_dropdown_list, data);
        showTopicListAdapter.setSelectPosition(selectTypePosition);
        recycleView.setAdapter(showTopicListAdapter);
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectTypePosition = position;
                // The type name also becomes mTitle, sent as the title extra when an exam paper is
                // opened.
                mTitle = showTopicListAdapter.getData().get(position).getName();
                tvTopicType.setText(mTitle);
                // Setting typeId before getListData lets the request switch adapters, for example
                // "1" to sync tests or "666" to packages.
                typeId = showTopicListAdapter.getData().get(position).getId();//有变动的值
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                getListData();
                mTopicPopupWindow.dismiss();
            }
        });
    }

    @Override
    public void onYearDataCallBack(List<String> year) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
            // Redraws the most recent subject dropdown adapter if one was created.
            if (adapter!=null)
                adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered, and MAIN delivers it on
     * the UI thread, where the views can be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refreshData(SubjectTestSelectEvent event) {
        // Restarts the load chain from the subject request and redraws the subject dropdown
        // adapter.
        initData();
        if (adapter!=null)
            adapter.notifyDataSetChanged();

    }


    /**
     * subject_id is overwritten once subject data returns, and childSubjectId is kept only if the
     * chosen subject contains it. typeId survives only if the topic-type list contains it.
     */
    public void fromHome(String subject_id, String childSubjectId, String typeId) {
        // All three fields are set before initData, because the callbacks started by it read
        // childSubjectId and typeId to decide what to keep.
        this.subject_id = subject_id;
        this.childSubjectId = childSubjectId;
        this.typeId = typeId;
        initData();//再次刷新科目和请求子条目数据
    }
}
