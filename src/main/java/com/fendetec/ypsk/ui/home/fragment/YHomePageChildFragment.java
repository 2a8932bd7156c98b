/*
 * Shows one subject's home tab: a banner carousel and shortcut row on the first tab only, up to
 * two public lessons, and a paged list of synced lessons. initView reads the subject id and tab
 * position that newInstance put in the arguments. It then wires pull-to-refresh, both adapters and
 * load-more, and calls initData, which asks HomeChildPagePresenter for data. The presenter answers
 * through the render methods of IHomeChildPageView, which fill the adapters, switch placeholder
 * images and end any running refresh. page and subId are shared by initData and the load-more
 * listener, so each request names the right subject and page.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YBannerAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.AutoRecyclerViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.DampScrollView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.data.bean.TryLessonBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.home.adapter.YPubAdapter;
import com.fendetec.ypsk.ui.home.adapter.YSyncAdapter;
import com.fendetec.ypsk.ui.home.presenter.HomeChildPagePresenter;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomeChildPageContract;
import com.fendetec.ypsk.ui.lesson.activity.YCourseCenterActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class YHomePageChildFragment extends BaseFragment implements IHomeChildPageContract.IHomeChildPageView {

    /**
     * Page of synced lessons last requested. initData resets it to 1 and each load-more adds one.
     */
    int page = 1;
    @BindView(R.id.rv_Banner)
    AutoRecyclerViewPager rvBanner;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.rl_home_child_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.rv_pub_lessons)
    RecyclerView rvPubList;
    @BindView(R.id.rv_sync_lessons)
    RecyclerView rvSyncList;
    @BindView(R.id.ll_home_child_more_func)
    LinearLayout llChildHomeFunc;
    @BindView(R.id.iv_pub_default)
    ImageView ivPub;
    @BindView(R.id.iv_sync_default)
    ImageView ivSync;
    @BindView(R.id.tv_home_page_check_more)
    TextView tvCheckMore;
    /**
     * Subject id from the arguments, sent with every lesson request.
     */
    String subId = "";
    /**
     * Tab index. Only 0 shows the banner and shortcut row and requests banner data.
     */
    int pos = 0;
    @BindView(R.id.ns_Home_Page)
    DampScrollView nsHomePage;
    private HomeChildPagePresenter presenter;
    private YPubAdapter pubAdapter;
    private YSyncAdapter syncAdapter;
    private RecyclerView.OnScrollListener bannerScrollListener;


    @Override
    protected int getLayoutId() {
        return R.layout.y_home_page_child_fragment;
    }

    @Override
    protected void initView() {
        // Needs the arguments set by newInstance. POSITION falls back to 0 when absent.
        subId = getArguments().getString("SUBJECT_ID");
        pos = getArguments().getInt("POSITION", 0);
        if (pos == 0) {
            rlBanner.setVisibility(View.VISIBLE);
            llChildHomeFunc.setVisibility(View.VISIBLE);
        } else {
            rlBanner.setVisibility(View.GONE);
            llChildHomeFunc.setVisibility(View.GONE);
        }
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the scroll view is at its top, so a pull while scrolled
                // down just scrolls the content.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nsHomePage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads everything from page 1.
                initData();
            }
        });

        pubAdapter = new YPubAdapter(R.layout.y_item_home_pub_lesson);
        pubAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Uses the id of the item at the tapped adapter position as the classroom to play.
                intent.putExtra("classroom_id", pubAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        rvPubList.setAdapter(pubAdapter);
        rvPubList.setLayoutManager(new LinearLayoutManager(getActivity()));

        syncAdapter = new YSyncAdapter(R.layout.y_item_home_sync_lesson);
        syncAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", syncAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        rvSyncList.setAdapter(syncAdapter);
        rvSyncList.setLayoutManager(new LinearLayoutManager(getActivity()));
        syncAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The third argument ties load-more to rvSyncList, so the adapter asks for more when that
        // list is scrolled to its end.
        syncAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before the request, so page 1 from initData is followed by 2,
                // 3 and so on. The reply is appended in renderSyncLessonData.
                page++;
                syncAdapter.setEnableLoadMore(true);
                presenter.getSyncLessons(getActivity(), page, subId);
            }
        }, rvSyncList);

        initData();
    }

    @OnClick({R.id.tv_home_page_check_more, R.id.ll_follow_lesson_test, R.id.ll_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_page_check_more:
                startActivity(YCourseCenterActivity.getCallingIntent(getContext()));
                break;
            case R.id.ll_follow_lesson_test:
                // Assumes the host is YMainActivity. Switches it to the test tab, then passes
                // subId twice plus "1" to the question bank fragment.
                YMainActivity mainActivity = (YMainActivity) getActivity();
                mainActivity.switchTest();
                mainActivity.myQuestionBankFragment.fromHome(subId, subId, "1");
                break;
            case R.id.ll_customer_service:
                //打开客服
                Intent intent = new Intent(getActivity(), YWebActivity.class);
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A new presenter bound to this view is created on every load, including each
        // pull-to-refresh.
        presenter = new HomeChildPagePresenter(this);
        if (0 == pos) {
            presenter.getHomeBanner(getActivity());
        }
        // renderSyncLessonData appends instead of replacing, so old items are cleared here. page
        // is reset so later load-more calls continue from 2.
        syncAdapter.setNewData(null);
        page = 1;
        presenter.getSyncLessons(getActivity(), page, subId);
        // Public lessons are always asked for with page 1 and are never paged further.
        presenter.getPublicLessons(getActivity(), page, subId);
    }

    @Override
    public void renderHomeBannerData(List<AdvertiseBean.DataBean.ListBean> listBeans) {
        // An empty banner list gets one placeholder item with an empty url, so the carousel and
        // one dot still show. The caller's list is changed in place.
        if (listBeans.isEmpty()) {
            AdvertiseBean.DataBean.ListBean listBean = new AdvertiseBean.DataBean.ListBean();
            listBean.setUrl("");
            listBeans.add(listBean);
        }
        if (listBeans.size() > 0) {
            // Old dots are removed so a refresh does not add duplicates. The first dot is a wide
            // 10×5 dp oval, the others 5×5 dp dots, each with a 3 dp left margin.
            llDot.removeAllViews();
            for (int i = 0; i < listBeans.size(); i++) {
                View view = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                }
                llDot.addView(view);
            }

            YBannerAdapter bannerAdapter = new YBannerAdapter(getActivity(), listBeans);
            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvBanner.setHasFixedSize(true);
            rvBanner.setAdapter(bannerAdapter);
            if (listBeans.size() == 0) {
                rvBanner.setAutoPlaying(false);
            } else {
                rvBanner.setAutoPlaying(true);
            }
            if (bannerScrollListener != null) {
                rvBanner.removeOnScrollListener(bannerScrollListener);
            }
            bannerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Modulo maps the pager position back into the list. For example, 3
                        // banners at position 7 highlight dot 1, which becomes the wide oval while
                        // the rest turn back into small dots.
                        int currentIndex = rvBanner.getCurrentPosition() % listBeans.size();
                        for (int i = 0; i < llDot.getChildCount(); i++) {
                            if (i == currentIndex) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(10), Tools.dip2px(5));
                                params.setMargins(Tools.dip2px(3), 0, 0, 0);
                                llDot.getChildAt(i).setLayoutParams(params);
                                llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                            } else {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.dip2px(5), Tools.dip2px(5));
                                params.setMargins(Tools.dip2px(3), 0, 0, 0);
                                llDot.getChildAt(i).setLayoutParams(params);
                                llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                            }
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            };
            rvBanner.addOnScrollListener(bannerScrollListener);
        }

        // Each of the three replies may be the first to arrive, so each one ends the
        // pull-to-refresh header if it is still running.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    @Override
    public void renderPublicLessonData(List<TryLessonBean.DataBean.ListBean> list) {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // A null or empty reply hides the list and shows the placeholder image.
        if (list == null || list.isEmpty()) {
            rvPubList.setVisibility(View.GONE);
            ivPub.setVisibility(View.VISIBLE);
        } else {
            rvPubList.setVisibility(View.VISIBLE);
            ivPub.setVisibility(View.GONE);
        }

        List<TryLessonBean.DataBean.ListBean> newList = new ArrayList<>();
        // Only the first two public lessons are shown. For example, 5 items keep items 0 and 1,
        // while 2 or fewer pass through unchanged.
        if (list != null && list.size() > 2) {
            newList.add(list.get(0));
            newList.add(list.get(1));
        } else if (list != null) {
            newList.addAll(list);
        }
        pubAdapter.setNewData(newList);
    }

    @Override
    public void renderSyncLessonData(List<LessonBean.DataBean.ListBean> list, boolean nextPage) {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // When nextPage is true and a load-more is in progress, loadMoreEnd tells the adapter that
        // loading is over; a page before the last completes the load-more, so the next can follow.
        if (nextPage) {
            if (syncAdapter.isLoading()) {
                syncAdapter.loadMoreEnd();
            }
        } else if (syncAdapter.isLoading()) {
            syncAdapter.loadMoreComplete();
        }
        // Appends to the items already shown. Only initData's setNewData(null) resets the list
        // between loads.
        syncAdapter.addData(list);

        // The placeholder depends on all accumulated items, so an empty later page does not hide
        // items already loaded.
        List<LessonBean.DataBean.ListBean> listBeans = syncAdapter.getData();
        if (listBeans == null || listBeans.isEmpty()) {
            ivSync.setVisibility(View.VISIBLE);
            rvSyncList.setVisibility(View.GONE);
        } else {
            ivSync.setVisibility(View.GONE);
            rvSyncList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param subId     学科Id
     * @param position  学科所在position, 为0时显示并请求首页Banner
     * @return 新的YHomePageChildFragment实例
     */
    public static YHomePageChildFragment newInstance(String subId, int position) {

        // The keys must match those initView reads: SUBJECT_ID for the subject and POSITION for
        // the tab index.
        final Bundle args = new Bundle();
        final YHomePageChildFragment fragment = new YHomePageChildFragment();
        args.putString("SUBJECT_ID", subId);
        args.putInt("POSITION", position);
        fragment.setArguments(args);
        return fragment;
    }

}
