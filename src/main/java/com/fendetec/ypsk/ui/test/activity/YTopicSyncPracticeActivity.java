/*
 * Shows one subject's sections as a paged, foldable list and opens a paper's exam screen when one
 * is tapped. initView reads the subject extras, builds the adapter and asks TestSyncPresenter for
 * page 1; each page comes back in renderSyncData and is appended. Tapping a section flips its fold
 * flag and, if its papers are not loaded yet, asks for them by section id. A non-empty paper list
 * comes back through renderSyncDataDetail, then renderScoreInfo, before it is stored on its
 * section row. mScorePositions links those two calls.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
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
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YSectionTitleAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.test.contract.ITestContract;
import com.fendetec.ypsk.ui.test.presenter.TestSyncPresenter;
import com.fendetec.ypsk.util.sp.PreferenceHelper;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class YTopicSyncPracticeActivity extends BaseActivity implements ITestContract.ITestSyncView, YSectionTitleAdapter.setOnItemClickListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.iv_topid_default)
    ImageView ivDefault;
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;
    @BindView(R.id.tv_title_topic_sync)
    TextView tvName;

    private String mTitle = "同步测试";
    /**
     * One-based page counter; the first request uses 1, and each load-more request raises it
     * before fetching.
     */
    private int page = 1;
    private YSectionTitleAdapter mSectionTitleAdapter;
    private String subject_id;
    private String parentId;
    private String name;
    /**
     * Keyed by list identity rather than equals, so two paper lists with equal contents from
     * different sections keep separate positions. An entry lives from renderSyncDataDetail until
     * renderScoreInfo removes it.
     */
    private Map<List<SectionBean.DataBean.ListBean.ListDataBean>, Integer> mScorePositions = new IdentityHashMap<>(); //等待成绩的试卷列表及其章节位置
    private TestSyncPresenter presenter;

    /**
     * The extras written here are the ones initView reads back; the subject name travels under
     * "subject_name".
     */
    public static Intent getCallingIntent(Context context, String subject_id, String names, String subject_parentId) {
        Intent home = new Intent(context, YTopicSyncPracticeActivity.class);
        home.putExtra("subject_id", subject_id);
        home.putExtra("subject_parentId", subject_parentId);
        home.putExtra("subject_name", names);
        return home;
    }


    @Override
    public void initView() {
        // An absent extra reads back as null and is passed on unchanged to the title and the
        // presenter.
        Intent intent = getIntent();
        subject_id = intent.getStringExtra("subject_id");
        parentId = intent.getStringExtra("subject_parentId");
        name = intent.getStringExtra("subject_name");
        tvName.setText(name);
        presenter = new TestSyncPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Must run before setAdapter, because it creates mSectionTitleAdapter.
        initSectionList();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        rvQuestionList.setLayoutManager(layoutManager);
        rvQuestionList.setAdapter(mSectionTitleAdapter);
        // The result arrives asynchronously in renderSyncData.
        presenter.getTestSyncData(this, subject_id, parentId, page);
    }

    private void initSectionList() {
        View defaultView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView defaultImg = (ImageView) defaultView.findViewById(R.id.img_Icon);
        TextView defautlText = (TextView) defaultView.findViewById(R.id.tv_Tip);
        defaultImg.setImageResource(R.mipmap.topic_default_icon);
        defautlText.setText("还没有相关题库哦~");
        // A null data list makes the adapter start from its own empty list, so addData can append
        // later pages.
        mSectionTitleAdapter = new YSectionTitleAdapter(R.layout.y_section_item, null);
        mSectionTitleAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Paper taps inside an unfolded section reach this activity's onItemClick.
        mSectionTitleAdapter.setListener(this);
        mSectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fold flag flips before the papers are checked. For a section that is still
                // loading, the new state shows only when renderSyncDataDetail or renderScoreInfo
                // refreshes the row.
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
                } else {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
                }
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                    mSectionTitleAdapter.notifyItemChanged(position);
                } else {
                    // The reply is matched back to its row by this section id, so a later tap on
                    // another row cannot misplace it.
                    presenter.getTestSyncDataDetail(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(), YTopicSyncPracticeActivity.this);
                }
            }
        });
        mSectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after the initial page 1 the first load-more asks for page 2.
                page++;
                mSectionTitleAdapter.setEnableLoadMore(true);
                presenter.getTestSyncData(YTopicSyncPracticeActivity.this, subject_id, parentId, page);

            }
        }, rvQuestionList);
        // Runs after every layout pass. The list height is estimated as the second visible child's
        // height times the item count, footer included. With 100 px rows and 8 items, 800 px is
        // under a 1920 px window, so the list fits and the "no more" footer is hidden.
        rvQuestionList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rvQuestionList.getChildAt(1) != null) {
                    int measuredHeight = rvQuestionList.getChildAt(1).getHeight();
                    int itemCount = mSectionTitleAdapter.getItemCount();
                    if (itemCount > 1 && measuredHeight * itemCount < Tools.getWindowHeight(YTopicSyncPracticeActivity.this)) {
                        if (rvQuestionList.getChildAt(mSectionTitleAdapter.getLoadMoreViewPosition()) != null
                                && rvQuestionList.getChildAt(mSectionTitleAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View) != null) {
                            rvQuestionList.getChildAt(mSectionTitleAdapter.getLoadMoreViewPosition()).findViewById(R.id.fl_Load_End_View).setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through YTopicSyncPracticeActivity_ViewBinding and wires the
        // back button to onViewClicked.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_question_sync_list;
    }

    @Override
    public void renderSyncData(List<SectionBean.DataBean.ListBean> listBeans, boolean isLastPage) {
        // The footer is updated only when a load-more is in progress, so the initial page leaves
        // it alone. On the last page loadMoreEnd stops further requests; otherwise
        // loadMoreComplete allows the next one.
        if (isLastPage) {
            if (mSectionTitleAdapter.isLoading()) {
                mSectionTitleAdapter.loadMoreEnd();
            }
        } else if (mSectionTitleAdapter.isLoading()) {
            mSectionTitleAdapter.loadMoreComplete();
        }
        mSectionTitleAdapter.addData(listBeans);
        // 设置展示无数据界面
        List<SectionBean.DataBean.ListBean> data = mSectionTitleAdapter.getData();
        int itemCount = rvQuestionList.getAdapter().getItemCount();
        // Decided from all pages accumulated so far, not just this one, so an empty later page
        // keeps the list visible.
        if (data != null && !data.isEmpty()) {
            rvQuestionList.setVisibility(View.VISIBLE);
            ivDefault.setVisibility(View.GONE);
        } else {
            rvQuestionList.setVisibility(View.GONE);
            ivDefault.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void renderSyncDataDetail(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> detailList) {
        // The papers go to the row of their section, not to the row tapped last. A
        // non-empty paper list goes through a score lookup first and reaches the row in
        // renderScoreInfo; an empty or null list is stored directly so the row can show its empty
        // state.
        int position = 0;
        // Linear search from the top by section id. If no loaded row has this id, get throws
        // IndexOutOfBoundsException once the data runs out.
        while (((SectionBean.DataBean.ListBean) mSectionTitleAdapter.getData().get(position)).getId() != sectionId) {
            position++;
        }
        if (detailList != null && !detailList.isEmpty()) {
            // The identity key lets renderScoreInfo find this position from the same list object.
            mScorePositions.put(detailList, position);
            presenter.getScoreInfo(this, detailList);
        } else {
            ((SectionBean.DataBean.ListBean) mSectionTitleAdapter.getData().get(position)).setData(detailList);
            mSectionTitleAdapter.notifyItemChanged(position);
        }

    }

    @Override
    public void renderScoreInfo(List<SectionBean.DataBean.ListBean.ListDataBean> detailList) {
        // The score lookup hands back the list it was given, which names the row that asked.
        int position = mScorePositions.remove(detailList);
        ((SectionBean.DataBean.ListBean) mSectionTitleAdapter.getData().get(position)).setData(detailList);
        mSectionTitleAdapter.notifyItemChanged(position);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // The flag defaults to true, so the splash screen opens until the stored value is false.
        if (new PreferenceHelper(this).getBoolean("topic_splash_first", true)) {
            intent = new Intent(this, YExamTopicsSplashActivity.class);
        } else {
            intent = new Intent(this, YExamTopicsActivity.class);
        }


        // Only the exact string "0" blocks navigation; the toast replaces opening a paper that has
        // no questions.
        if (((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getCount_questions().equals("0")) {
            Toast.makeText(this, "此试卷下没有题目", Toast.LENGTH_SHORT).show();
            return;
        }
        // The title passed on is the subject name shown in the header, not the paper's own name.
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
        intent.putExtra("title", tvName.getText().toString());
        startActivity(intent);
    }
}
