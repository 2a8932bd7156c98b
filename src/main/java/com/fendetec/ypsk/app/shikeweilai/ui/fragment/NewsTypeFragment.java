/*
 * Shows one category of news articles for a subject as a paged, pull-to-refresh list. For category
 * 0 it adds a header with shortcut cards and a carousel of featured articles, with a page counter
 * and dots. Requests go through the presenter's onRequestData, which answers through
 * onDataCallBack, onNotMoreData or onDataError. The isAddSift flag routes each successful
 * response: while set, the response builds the carousel and then triggers a second page-1 request
 * whose results fill the list. Pull-to-refresh and onUpData both clear both adapters, reset page
 * to 1 and restart that sequence.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.ChoicenessNewBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsTypeFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsTypeFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.NewsTypeFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.CourseCenterActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ExamCalendarActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.NewDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.QuestionListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.ChoicenessAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.NewsTypeAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯页面的类型页面
 */
public class NewsTypeFragment extends BaseFragment implements INewsTypeFragmentDataCallBackListener {

    @BindView(R.id.news_type_recycle)
    RecyclerView newsTypeRecycle;
    @BindView(R.id.sl_Exam_Calendar)
    ShadowLayout slExamCalendar;
    @BindView(R.id.sl_Test_Questions)
    ShadowLayout slTestQuestions;
    @BindView(R.id.rv_Choieness)
    RecyclerViewPager rvChoieness;
    @BindView(R.id.ll_Choiceness_News)
    LinearLayout llChoicenessNews;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.ll_Head_Menu)
    LinearLayout llHeadMenu;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    @BindView(R.id.tv_CurrentPage)
    TextView tvCurrentPage;
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;

    /**
     * Read from the arguments, defaulting to -1 when the key is missing. Only 0 enables the
     * carousel pass; every other value goes straight to list requests.
     */
    private int category_id;

    private INewsTypeFragmentV2P mV2P;
    private NewsTypeAdapter adapter;
    /**
     * Next page to request, starting at 1. Load-more increments it, a failed load-more decrements
     * it, and refresh and onUpData reset it to 1.
     */
    private int page = 1;
    /**
     * Page size sent with every request; the carousel switch in onDataCallBack handles at most 10
     * items, matching this size.
     */
    private int limint = 10;
    private String mSubject_id;
    private ChoicenessAdapter mChoicenessAdapter;
    /**
     * True while the next successful response is meant for the carousel. The list's layout manager
     * also reads it to block vertical scrolling until the carousel has been built.
     */
    private boolean isAddSift;
    private String mSubjectName;

    /**
     * Stores subject name, subject id and category under the same keys that initView reads back.
     */
    public static NewsTypeFragment newInstance(String mId, int mType, String subjectName) {
        Bundle args = new Bundle();
        NewsTypeFragment fragment = new NewsTypeFragment();
        args.putString("mSubjectName", subjectName);
        args.putString("subject_id", mId);
        args.putInt("category_id", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_news_type;
    }

    @Override
    protected void initView() {
        // The presenter is created first because the refresh handler, the initial load and every
        // callback path call it.
        mV2P = new NewsTypeFragmentPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSubjectName = bundle.getString("mSubjectName");
            mSubject_id = bundle.getString("subject_id");
            category_id = bundle.getInt("category_id", -1);
            // Only category 0 starts with the flag set, so only its first response is routed to
            // the carousel.
            if (category_id == 0) {
                isAddSift = true;
            } else {
                isAddSift = false;
            }
        }

        // Both adapters must exist before any request is issued, since the callbacks and the
        // refresh handler use them.
        initRecycleView();
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the NestedScrollView cannot scroll further up,
                // that is, when it is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both adapters are emptied so the reload starts from a blank list and carousel;
                // the page reset makes the request fetch the first page.
                adapter.setNewData(null);
                mChoicenessAdapter.setNewData(null);
                page = 1;
                // Set only for category 0, whose next response feeds the carousel; other
                // categories keep list scrolling enabled.
                isAddSift = category_id == 0;
                // Same choice as the initial load below: category 0 requests with a last argument
                // of 0 for the carousel pass, other categories with 1.
                if (category_id == 0) {
                    mV2P.onRequestData(page, limint, mSubject_id, category_id, 0, getActivity());
                } else {
                    mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
                }
            }
        });

        // Initial load; its response arrives in onDataCallBack or onDataError.
        if (category_id == 0) {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 0, getActivity());
        } else {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
        }
    }

    private void initRecycleView() {
        // Both adapters start with no data and are filled only from onDataCallBack.
        mChoicenessAdapter = new ChoicenessAdapter(R.layout.choiceness_item, null);
        rvChoieness.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvChoieness.setAdapter(mChoicenessAdapter);
        adapter = new NewsTypeAdapter(R.layout.item_new_type, null);
        // The override reads isAddSift on every call, so clearing the flag restores list scrolling
        // without rebuilding the layout manager.
        newsTypeRecycle.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                if (isAddSift) {
                    return false;
                } else {
                    return super.canScrollVertically();
                }
            }
        });
        // Shown by the list adapter whenever it has no items: an icon, a no-news message and a
        // visible button.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView imgIcon = view.findViewById(R.id.img_Icon);//图标
        TextView textData = view.findViewById(R.id.tv_Tip);//数据为空文字提示
        TextView tvButton = view.findViewById(R.id.tv_Button);//报错后的提示按钮
        tvButton.setVisibility(View.VISIBLE);
        imgIcon.setImageResource(R.mipmap.new_default_icon);
        textData.setText("暂无相关资讯哦~");
        tvButton.setText("去首页看看");
        adapter.setEmptyView(view);
        newsTypeRecycle.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        tvButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Posted sticky, so a subscriber that registers after the click still receives
                // this event.
                EventBus.getDefault().postSticky(new MessageEvent(0));
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(getActivity(), NewDetailsActivity.class);
                // The cast holds because the list adapter is only fed NewsListBean list items by
                // onDataCallBack; the clicked item's id becomes the article_id extra.
                mIntent.putExtra("article_id", ((NewsListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(mIntent);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; if that request fails, onDataError
                // rolls it back, so the next load-more asks for the same page again.
                page++;
                adapter.setEnableLoadMore(true);
                // Load-more requests always use a last argument of 1, whatever the category, so
                // their responses go to the list.
                mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
            }
        }, newsTypeRecycle);// 给RV绑定

        // The counter and dots change only when the pager settles into the idle state, not while
        // it is being dragged.
        rvChoieness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mChoicenessAdapter.getData().size() > 0) {
                    // Modulo by the slide count maps the pager position onto 0..size-1 for the
                    // counter and dots. If the carousel has no slides (after a refresh clears it,
                    // or when the first response was empty) this block is skipped.
                    int size = rvChoieness.getCurrentPosition() % mChoicenessAdapter.getData().size();
                    // Example: with 3 slides and the pager settled at position 4, 4 % 3 = 1, so
                    // the counter reads "2", dot 1 becomes the wide red one, and dots 0 and 2 turn
                    // small and gray.
                    tvCurrentPage.setText(size + 1 + "");
                    for (int i = 0; i < llDot.getChildCount(); i++) {
                        if (i == size) {
                            // The selected dot is 10dp by 5dp; the others are 5dp square. All of
                            // them get a 3dp left margin, the same sizes used when onDataCallBack
                            // first creates the dots.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                            params.setMargins(Tools.dip2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(params);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                            params.setMargins(Tools.dip2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(params);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                        }

                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

    }

    /**
     * Handles one successful response, either building the carousel and asking for the list, or
     * appending items to the list.
     */
    @Override
    public void onDataCallBack(List<NewsListBean.DataBean.ListBean> list) {
        // A null bound view means ButterKnife has unbound the views after onDestroyView, so a
        // response arriving late is dropped.
        if (llHeadMenu == null) {
            return;
        }
        // The carousel branch runs at most once per load sequence, because the flag is cleared
        // right inside it.
        if (category_id == 0 && isAddSift) {
            llHeadMenu.setVisibility(View.VISIBLE);
            // Cleared before the list request below so that its response takes the else branch,
            // and so that the list can scroll again.
            isAddSift = false;
            // Old dots are removed first, so a rebuild after refresh or onUpData does not add to
            // the previous set.
            llDot.removeAllViews();
            List<ChoicenessNewBean> newList = new ArrayList<>();
            List<ChoicenessNewBean.ChoicenessNewsBean> newListOne = new ArrayList<>();
            ChoicenessNewBean newBeanOne = new ChoicenessNewBean();

            List<ChoicenessNewBean.ChoicenessNewsBean> newListTwo = new ArrayList<>();
            ChoicenessNewBean newBeanTwo = new ChoicenessNewBean();

            List<ChoicenessNewBean.ChoicenessNewsBean> newListThree = new ArrayList<>();
            ChoicenessNewBean newBeanThree = new ChoicenessNewBean();
            // Items are grouped two per slide, up to three slides. Example: 7 items give slides
            // {0,1}, {2,3} and {4,5}; item 6 is left out and the total reads "/3". A size of 0 or
            // above 10 matches no case, leaving newList empty and the total text unchanged.
            switch (list.size()) {
                case 10:
                case 9:
                case 8:
                case 7:
                case 6:
                case 5:
                    tvSumPage.setText("/3");
                    for (int i = 0; i < list.size(); i++) {
                        if (i < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                            newTemp.setId(list.get(i).getId());
                            newTemp.setName(list.get(i).getName());
                            newTemp.setCategory_id(list.get(i).getCategory_id());
                            newTemp.setImg(list.get(i).getImg());
                            newTemp.setCreated_at(list.get(i).getCreated_at());
                            newTemp.setView_count(list.get(i).getView_count());
                            newTemp.setShort_name(list.get(i).getShort_name());

                            newListOne.add(newTemp);
                            newBeanOne.setChoiceness_news(newListOne);
                        } else if (i < 4) {
                            ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                            newTemp.setId(list.get(i).getId());
                            newTemp.setName(list.get(i).getName());
                            newTemp.setCategory_id(list.get(i).getCategory_id());
                            newTemp.setImg(list.get(i).getImg());
                            newTemp.setCreated_at(list.get(i).getCreated_at());
                            newTemp.setView_count(list.get(i).getView_count());
                            newTemp.setShort_name(list.get(i).getShort_name());

                            newListTwo.add(newTemp);
                            newBeanTwo.setChoiceness_news(newListTwo);
                        } else if (i < 6) {
                            ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                            newTemp.setId(list.get(i).getId());
                            newTemp.setName(list.get(i).getName());
                            newTemp.setCategory_id(list.get(i).getCategory_id());
                            newTemp.setImg(list.get(i).getImg());
                            newTemp.setCreated_at(list.get(i).getCreated_at());
                            newTemp.setView_count(list.get(i).getView_count());
                            newTemp.setShort_name(list.get(i).getShort_name());

                            newListThree.add(newTemp);
                            newBeanThree.setChoiceness_news(newListThree);
                        }
                    }
                    newList.add(newBeanOne);
                    newList.add(newBeanTwo);
                    newList.add(newBeanThree);
                    break;
                // Example: 3 items give slides {0,1} and {2}, and the total reads "/2".
                case 4:
                case 3:
                    tvSumPage.setText("/2");
                    for (int i = 0; i < list.size(); i++) {
                        if (i < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                            newTemp.setId(list.get(i).getId());
                            newTemp.setName(list.get(i).getName());
                            newTemp.setCategory_id(list.get(i).getCategory_id());
                            newTemp.setImg(list.get(i).getImg());
                            newTemp.setCreated_at(list.get(i).getCreated_at());
                            newTemp.setView_count(list.get(i).getView_count());
                            newTemp.setShort_name(list.get(i).getShort_name());

                            newListOne.add(newTemp);
                            newBeanOne.setChoiceness_news(newListOne);
                        } else {
                            ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                            newTemp.setId(list.get(i).getId());
                            newTemp.setName(list.get(i).getName());
                            newTemp.setCategory_id(list.get(i).getCategory_id());
                            newTemp.setImg(list.get(i).getImg());
                            newTemp.setCreated_at(list.get(i).getCreated_at());
                            newTemp.setView_count(list.get(i).getView_count());
                            newTemp.setShort_name(list.get(i).getShort_name());

                            newListTwo.add(newTemp);
                            newBeanTwo.setChoiceness_news(newListTwo);
                        }
                    }
                    newList.add(newBeanOne);
                    newList.add(newBeanTwo);
                    break;
                // One or two items make a single slide with a total of "/1".
                case 2:
                case 1:
                    tvSumPage.setText("/1");
                    for (int i = 0; i < list.size(); i++) {
                        ChoicenessNewBean.ChoicenessNewsBean newTemp = new ChoicenessNewBean.ChoicenessNewsBean();
                        newTemp.setId(list.get(i).getId());
                        newTemp.setName(list.get(i).getName());
                        newTemp.setCategory_id(list.get(i).getCategory_id());
                        newTemp.setImg(list.get(i).getImg());
                        newTemp.setCreated_at(list.get(i).getCreated_at());
                        newTemp.setView_count(list.get(i).getView_count());
                        newTemp.setShort_name(list.get(i).getShort_name());

                        newListOne.add(newTemp);
                        newBeanOne.setChoiceness_news(newListOne);
                    }
                    newList.add(newBeanOne);
                    break;
            }
            mChoicenessAdapter.setNewData(newList);
            // The second request uses the same page 1, now with a last argument of 1, so the list
            // starts from the first page; page is not advanced here.
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
            // One dot is created per slide built above, with the first one highlighted as the
            // selected slide.
            for (int i = 0; i < mChoicenessAdapter.getData().size(); i++) {
                View dotView = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    dotView.setLayoutParams(params);
                    dotView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    dotView.setLayoutParams(params);
                    dotView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                }
                llDot.addView(dotView);
            }
        } else {
            // loadMoreComplete is called only when a load-more is in progress; first-page
            // responses are just appended to the emptied list.
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
            adapter.addData(list);
        }
        // Stops the refresh indicator on success. For category 0 this happens on the carousel
        // response, before the list response arrives.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void onNotMoreData() {
        // Tells the adapter there are no further pages, so scrolling to the end stops triggering
        // load-more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onDataError() {
        // The page is rolled back only for a failed load-more. A failed first-page request leaves
        // page at 1.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        // The null check covers an error that arrives after the views have been unbound.
        if (pullDownRefreshLayout != null && pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    /**
     * Switches to a new subject and reloads from page 1 the same way pull-to-refresh does, but
     * without showing the refresh indicator; the new id is also used by the header shortcuts.
     */
    public void onUpData(String mSubject_id) {
        this.mSubject_id = mSubject_id;
        adapter.setNewData(null);
        mChoicenessAdapter.setNewData(null);
        page = 1;
        isAddSift = category_id == 0;
        if (category_id == 0) {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 0, getActivity());
        } else {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter before the fragment itself is destroyed.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields to the view the base class inflated, keeping the binding for release in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which the null checks in onDataCallBack
        // and onDataError rely on.
        unbinder.unbind();
    }

    /**
     * Header shortcut cards, each opening its screen for the current subject id; the exam calendar
     * also receives the subject name.
     */
    @OnClick({R.id.sl_Curriculum_Choiceness, R.id.sl_Exam_Calendar, R.id.sl_Test_Questions})
    public void onViewClicked(View view) {
        Intent mIntent;
        switch (view.getId()) {
            case R.id.sl_Curriculum_Choiceness://课程精选
                mIntent = new Intent(getActivity(), CourseCenterActivity.class);
                mIntent.putExtra("subject_id", mSubject_id);
                startActivity(mIntent);
                break;
            case R.id.sl_Exam_Calendar://考试日历
                mIntent = new Intent(getActivity(), ExamCalendarActivity.class);
                mIntent.putExtra("subjectName", mSubjectName);
                mIntent.putExtra("subject_id", mSubject_id);
                startActivity(mIntent);
                break;
            case R.id.sl_Test_Questions://智能刷题
                mIntent = new Intent(getActivity(), QuestionListActivity.class);
                mIntent.putExtra("subject_id", mSubject_id);
                mIntent.putExtra("topic_id", "666");
                startActivity(mIntent);
                break;
        }
    }

}
