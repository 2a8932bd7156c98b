/*
 * Drives the home tab: it binds the layout's views, wires three list adapters, asks an
 * IHomePageFragmentV2P presenter for data and renders the results that come back through the
 * IHomePageFragmentDataCallBackListener methods. Three entry points reload data: initView,
 * pull-to-refresh and onHiddenChanged. Each requests the single banner and the advertise banner. A
 * tourist then gets the course, public-class and live lists for the activity's default subject
 * directly. For a logged-in user only the user info is requested, and the three lists start from
 * onSubjectDataCallBack with the subject it receives. The page counter, the tapped live position
 * and a one-minute Timer are shared between the click handlers and the callbacks, and every path
 * reads the subject through the MainActivity set in onAttach.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IHomePageFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.HomePageFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.IHomePageFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.CourseCenterActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LivePlayActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.PublicClassActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.SearchCriteriaActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.HomePagePublicClassAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LiveNoticeAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YBannerAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.AutoRecyclerViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the presenter's callback interface, so each on...CallBack method below receives
 * results for requests this fragment made through mV2P.
 */
public class HomePageFragment extends BaseFragment implements IHomePageFragmentDataCallBackListener {

    @BindView(R.id.tv_Search)
    TextView tvSearch;
    @BindView(R.id.tv_Service)
    TextView tvService;
    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.tv_More_Live)
    TextView tvMoreLive;
    @BindView(R.id.ll_Live)
    LinearLayout llLive;
    @BindView(R.id.tv_More_Class)
    TextView tvMoreClass;
    @BindView(R.id.rv_Class)
    RecyclerView rvClass;
    @BindView(R.id.ll_Class)
    LinearLayout llClass;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.rv_Recommended)
    RecyclerView rvRecommended;
    @BindView(R.id.ll_Subject_Name)
    LinearLayout llSubjectName;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.rv_Banner)
    AutoRecyclerViewPager rvBanner;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.img_Expand)
    ImageView imgExpand;
    @BindView(R.id.ll_Recommended)
    LinearLayout llRecommended;
    @BindView(R.id.ns_Home_Page)
    NestedScrollView nsHomePage;
    @BindView(R.id.img_Single_Banner)
    ImageView imgSingleBanner;
    @BindView(R.id.tv_More_Recommended_Class)
    TextView tvMoreRecommendedClass;
    /**
     * Repeating timer that shifts the live items' clock. It is replaced on each non-empty live
     * list and cancelled on an empty list and in onDestroyView.
     */
    private Timer mTimer;
    /**
     * Set in onCreateView and released in onDestroyView after super runs.
     */
    Unbinder unbinder;
    /**
     * Cast from the attaching context in onAttach, so hosting this fragment in any other activity
     * throws ClassCastException there.
     */
    private MainActivity mMainActivity;
    /**
     * Shared instance handed out by getHomePageFragment and cleared in onDestroy only when the
     * destroyed object is this one.
     */
    private static HomePageFragment homePageFragment;
    /**
     * Created in initView. Every data request goes through it, and it is told onDestroy when the
     * view goes away.
     */
    private IHomePageFragmentV2P mV2P;
    /**
     * Page of the recommended course list, starting at 1. It is reset to 1 whenever the list is
     * cleared, incremented by load-more and decremented when a load-more fails. Example: pages 1
     * and 2 are loaded, and the request that moved page to 3 fails, so page drops back to 2. The
     * retry then increments it to 3 again.
     */
    private int page = 1;
    private CurriculumAdapter mAdapter;
    private HomePagePublicClassAdapter classAdapter;
    private LiveNoticeAdapter liveNoticeAdapter;
    /**
     * Remembered because the paid branch finishes later in onBuyStatusDataCallBack, which must
     * read the same row that was tapped.
     */
    private int selectLivePosition;
    /**
     * Kept so the previous dot-syncing listener can be removed before a new banner list adds its
     * own.
     */
    private RecyclerView.OnScrollListener bannerScrollListener;

    @Override
    public void onAttach(Context context) {
        mMainActivity = (MainActivity) context;
        super.onAttach(context);
    }

    /**
     * Called when the host shows or hides this fragment. Showing reloads the page exactly as
     * pull-to-refresh does and resumes banner autoplay; hiding stops autoplay.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // The subject may have changed while the fragment was hidden, so the header label is
            // re-read from the activity.
            tvSubjectName.setText(mMainActivity.getDefaultSubjectName());
            // Autoplay resumes only when the banner already has child views, that is, after an
            // advertise list has been bound.
            if (rvBanner.getChildCount() > 0) {
                rvBanner.setAutoPlaying(true);
            }
            mV2P.onSingleBannerData(40, getActivity());
            mV2P.onAdvertiseData("3", "1", getActivity());
            if (Tools.isTourist) {
                // Resetting page and clearing the adapter first matters because
                // onCurriculumDataCallBack appends; without it, page 1 would be added below the
                // rows of the old subject.
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onCurriculumData(page, 2, mMainActivity.getDefaultSubjectId(), getActivity());
                mV2P.onPublicClassData(1, mMainActivity.getDefaultSubjectId(), 1, getActivity());
                mV2P.onGetLiveListData(mMainActivity.getDefaultSubjectId(), getActivity());
            } else {
                mV2P.onGetUserInfoData( getActivity());
            }
        } else {
            rvBanner.setAutoPlaying(false);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Builds the adapters and listeners, then starts the first load. Unlike refresh, this method
     * requests only the banners for a tourist and does not request the three lists.
     */
    @Override
    protected void initView() {
        // The presenter must exist before any listener set below can fire a request.
        mV2P = new HomePageFragmentPresenter(this);
        tvSubjectName.setText(mMainActivity.getDefaultSubjectName());

        // Starts with no data; rows arrive through addData in onCurriculumDataCallBack.
        mAdapter = new CurriculumAdapter(R.layout.recommended_item, null);
        rvRecommended.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommended.setAdapter(mAdapter);
        //设置加载更多条目布局
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        classAdapter = new HomePagePublicClassAdapter(R.layout.home_page_public_class_item, null);

        rvClass.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The public-class row scrolls horizontally. setHasFixedSize lets RecyclerView skip
        // re-measuring itself when its items change.
        rvClass.setHasFixedSize(true);
        rvClass.setAdapter(classAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                // The id is read from the adapter's current data at the clicked index, so appended
                // pages map correctly too.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Page is bumped before the request. A failure rolls it back in onDataError, and
                // an empty answer ends the footer in onNotMoreData. Passing rvRecommended ties the
                // load-more trigger to that list.
                page++;
                mAdapter.setEnableLoadMore(true);
                // Always asks for the activity's current default subject, with the same fixed
                // second argument 2 as every other course request here.
                mV2P.onCurriculumData(page, 2, mMainActivity.getDefaultSubjectId(), getActivity());

            }
        }, rvRecommended);

        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing player activity in the task is
                // brought up and receives the new classroom id through onNewIntent instead of a
                // second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", classAdapter.getData().get(position).getId());
                startActivity(intent);

            }
        });

        /**通告**/
        liveNoticeAdapter = new LiveNoticeAdapter(R.layout.live_notice_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvLive.setAdapter(liveNoticeAdapter);

        liveNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any branching so the asynchronous buy-status reply can find the
                // row again.
                selectLivePosition = position;
                // An is_free of "0" goes through the purchase check first; any other value goes
                // straight to the time-window check.
                if (liveNoticeAdapter.getData().get(position).getIs_free().equals("0")) {

                    // classroom_id is held as a string and parsed here, so a non-numeric value
                    // throws NumberFormatException.
                    mV2P.onQueryBuyStatus(Integer.parseInt(liveNoticeAdapter.getData().get(position).getClassroom_id()), getActivity());
                } else {
                    // When Tools.isEffectiveDate accepts the item's current time against its
                    // min/max times, a tourist is sent to the login screen and a user gets a
                    // play-URL request, whose reply opens LivePlayActivity.
                    if (Tools.isEffectiveDate(liveNoticeAdapter.getData().get(position).getCurrent_time(), liveNoticeAdapter.getData().get(position).getMin_time(), liveNoticeAdapter.getData().get(position).getMax_time())) {
                        if (Tools.isTourist) {

                            Intent intent = new Intent(getActivity(), YLoGoLoginVeriCodeActivity.class);
                            startActivity(intent);
                        } else {

                            mV2P.onGetLivePlayUrlData(liveNoticeAdapter.getData().get(position).getLive_id(), liveNoticeAdapter.getData().get(position).getClassroom_id(), getActivity());
                        }
                    } else {

                        // Outside the window the live detail screen opens instead.
                        // REORDER_TO_FRONT brings an existing LiveActivity forward rather than
                        // creating another one.
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("live_id", liveNoticeAdapter.getData().get(position).getLive_id());
                        intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(position).getClassroom_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        startActivity(intent);
                    }
                }

            }
        });

        /**下拉刷新**/
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when nsHomePage cannot scroll further up. Otherwise a
                // pull scrolls the content.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nsHomePage, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Same reload sequence as onHiddenChanged. The header is closed later, in
                // onCurriculumDataCallBack or onDataError.
                mV2P.onSingleBannerData(40, getActivity());
                mV2P.onAdvertiseData("3", "1", getActivity());
                if (Tools.isTourist) {
                    page = 1;
                    mAdapter.setNewData(null);
                    mV2P.onCurriculumData(page, 2, mMainActivity.getDefaultSubjectId(), getActivity());
                    mV2P.onPublicClassData(1, mMainActivity.getDefaultSubjectId(), 1, getActivity());
                    mV2P.onGetLiveListData(mMainActivity.getDefaultSubjectId(), getActivity());
                } else {
                    mV2P.onGetUserInfoData( getActivity());
                }
            }
        });

        // First load: both banners, plus the user info for a logged-in user, whose subject reply
        // then loads the lists.
        mV2P.onSingleBannerData(40, getActivity());
        mV2P.onAdvertiseData("3", "1", getActivity());
        if (!Tools.isTourist) {
            mV2P.onGetUserInfoData( getActivity());
        }
    }

    /**
     * Lazily creates one shared instance, and every later call returns that same object until it
     * is destroyed.
     */
    public static HomePageFragment getHomePageFragment() {
        if (homePageFragment == null) {
            homePageFragment = new HomePageFragment();
        }
        return homePageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the view returned by the base class, which inflates getLayoutId's layout. The
        // unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_page;
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down before the views are unbound. The timer is cancelled so its
        // task stops posting adapter updates once the view is gone.
        mV2P.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
        // Runs after super, which clears the ButterKnife-bound fields last.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Only the shared instance clears the static slot, so destroying some other instance
        // leaves the current one reachable.
        if (homePageFragment == this) {
            homePageFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> listBeans) {
        // Data arrived, so the section is shown and both spinners, the load-more footer and the
        // refresh header, are closed before the rows are appended.
        llRecommended.setVisibility(View.VISIBLE);
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }

        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // Appends. Callers that start over must call setNewData(null) and reset page first.
        mAdapter.addData(listBeans);
    }

    @Override
    public void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> listBeans) {

        // An empty list leaves the banner, the dots and the scroll listener exactly as they were.
        if (listBeans.size() > 0) {
            // Dots are rebuilt from scratch, one per item. The first is a 10x5 dp oval marking the
            // shown slide, and the others are 5x5 dp dots, each with a 3 dp left margin.
            llDot.removeAllViews();
            for (int i = 0; i < listBeans.size(); i++) {

                View view = new View(getActivity());
                if (i == 0) {

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            Tools.dip2px(10), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(params);
                    /**设置宽高用dp**/
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));//设置背景
                } else {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            Tools.dip2px(5), Tools.dip2px(5));
                    params.setMargins(Tools.dip2px(3), 0, 0, 0);
                    view.setLayoutParams(params);
                    view.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_dot_style));
                }

                llDot.addView(view);

            }
            // A new adapter and layout manager are set on every reply, so each list replaces the
            // banner contents rather than merging into them.
            YBannerAdapter adapter = new YBannerAdapter(getActivity(), listBeans);

            rvBanner.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            rvBanner.setHasFixedSize(true);
            rvBanner.setAdapter(adapter);

            if (listBeans.size() == 0) {
                rvBanner.setAutoPlaying(false);
            } else {
                rvBanner.setAutoPlaying(true);
            }

            // Removing the old listener keeps a single handler. Otherwise listeners from earlier
            // replies would keep using their own list sizes.
            if (bannerScrollListener != null) {
                rvBanner.removeOnScrollListener(bannerScrollListener);
            }
            bannerScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // The pager position is taken modulo the item count to pick a dot. For
                        // example, with 3 items, position 7 lights dot 1.
                        int currentPosition = rvBanner.getCurrentPosition() % listBeans.size();
                        // The active dot becomes the 10x5 dp oval and the rest go back to 5x5 dp,
                        // matching the sizes used when the dots were built.
                        for (int i = 0; i < llDot.getChildCount(); i++) {

                            if (i == currentPosition) {

                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        Tools.dip2px(10), Tools.dip2px(5));
                                params.setMargins(Tools.dip2px(3), 0, 0, 0);
                                llDot.getChildAt(i).setLayoutParams(params);
                                /**设置宽高用dp**/
                                llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                            } else {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        Tools.dip2px(5),
                                        Tools.dip2px(5));
                                params.setMargins(Tools.dip2px(3), 0, 0, 0);
                                /**设置宽高用dp**/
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

    }

    @Override
    public void onPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> listBeans) {

        llClass.setVisibility(View.VISIBLE);
        classAdapter.setNewData(listBeans);
    }

    @Override
    public void onSingleBannerDataCallBack(String img, String link) {
        // Visibility follows whether an image URL came back.
        if (img != null) {
            imgSingleBanner.setVisibility(View.VISIBLE);
        } else {
            imgSingleBanner.setVisibility(View.GONE);
        }
        // Loads with a cross-fade, and the corners are rounded by a 9-pixel radius.
        Glide.with(this).load(img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new RoundedCorners(9)))

                .into(imgSingleBanner);
        // The listener is replaced on each reply so it uses the latest link. A null or empty link
        // makes the tap do nothing.
        imgSingleBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {

                if (link != null && !link.equals("")) {
                    Intent intent = new Intent(getActivity(), YWebActivity.class);
                    intent.putExtra("content", link);
                    intent.putExtra("tag", "广告");
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean.SubjectBean subject) {
        // A non-null subject gets the same reset-and-load as the tourist path, using the user's
        // subject id, and the label is updated. A null subject asks the activity for the subject
        // list instead.
        if (subject != null) {
            page = 1;
            mAdapter.setNewData(null);
            mV2P.onCurriculumData(page, 2, subject.getId(), getActivity());
            mV2P.onPublicClassData(1, subject.getId(), 1, getActivity());
            mV2P.onGetLiveListData(subject.getId(), getActivity());
            tvSubjectName.setText(subject.getName());
        } else {
            mMainActivity.getSubjectList();
        }
    }

    @Override
    public void onNotMoreData() {
        // Marks the footer as finished only while load-more is enabled, and is skipped otherwise.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNotPublicClassDataCallBack() {
        // Hides the section and empties its adapter so stale items don't return when the section
        // is shown again.
        llClass.setVisibility(View.GONE);
        classAdapter.setNewData(null);
    }

    @Override
    public void onNotCurriculumDataCallBack() {
        // Only the section is hidden; course rows already in the adapter stay.
        llRecommended.setVisibility(View.GONE);
    }

    @Override
    public void onGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> listBeans) {

        // With items present the section is shown, and any earlier timer is stopped so only one
        // ticks, against the latest list.
        if (listBeans.size() > 0) {
            llLive.setVisibility(View.VISIBLE);
            liveNoticeAdapter.setNewData(listBeans);

            if (mTimer != null) {

                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
            // Timer runs its task on its own thread, not the UI thread. The first delay and the
            // period are both 60 000 ms.
            mTimer = new Timer();
            // Advance each item's current time by one minute every minute and refresh the list
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    // Adapter data must change on the main thread, so the shift and the refresh
                    // are posted through the activity.
                    mMainActivity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Every item's current_time moves forward by 60 000 ms, so the
                            // time-window check keeps moving without a new request.
                            for (int i = 0; i < listBeans.size(); i++) {

                                // Each value goes from string to timestamp through
                                // Tools.DateToTimesTamp, is shifted, and is written back as a
                                // string through Tools.DateFormat into the field that
                                // isEffectiveDate reads.
                                listBeans.get(i).setCurrent_time(Tools.DateFormat(Tools.DateToTimesTamp(listBeans.get(i).getCurrent_time()) + 60 * 1000));
                            }
                            // Setting the same list again re-binds every row, so the shifted times
                            // are shown.
                            liveNoticeAdapter.setNewData(listBeans);
                        }
                    });


                }
            }, 1 * 60 * 1000, 1 * 60 * 1000);
        } else {
            // An empty list hides the section and stops any running timer, so no stale list keeps
            // being shifted.
            llLive.setVisibility(View.GONE);

            if (mTimer != null) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }
    }

    @Override
    public void onDataError() {
        // On error, the refresh header is closed so it does not keep spinning, and a pending
        // load-more is marked failed with its page rolled back.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onBuyStatusDataCallBack(int buyStatus) {
        // A buyStatus of 0 opens the live detail screen for the remembered row. Any other value
        // falls through to the same window check a free item gets.
        if (buyStatus == 0) {

            Intent intent = new Intent(getActivity(), LiveActivity.class);
            intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectLivePosition).getLive_id());
            intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        } else {
            // Repeats the free-item branch of the row click for the row at selectLivePosition.
            if (Tools.isEffectiveDate(liveNoticeAdapter.getData().get(selectLivePosition).getCurrent_time(), liveNoticeAdapter.getData().get(selectLivePosition).getMin_time(), liveNoticeAdapter.getData().get(selectLivePosition).getMax_time())) {
                if (Tools.isTourist) {

                    startActivity(new Intent(getActivity(), YLoGoLoginVeriCodeActivity.class));
                } else {
                    mV2P.onGetLivePlayUrlData(liveNoticeAdapter.getData().get(selectLivePosition).getLive_id(), liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id(), getActivity());
                }
            } else {

                Intent intent = new Intent(getActivity(), LiveActivity.class);
                intent.putExtra("live_id", liveNoticeAdapter.getData().get(selectLivePosition).getLive_id());
                intent.putExtra("classroom_id", liveNoticeAdapter.getData().get(selectLivePosition).getClassroom_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
            }
        }

    }

    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data) {

        // The channel number is stored on the shared Tools.userBean before the player opens.
        Tools.userBean.setChannelId(data.getFrequency_no());

        Intent intent = new Intent(getActivity(), LivePlayActivity.class);
        // Only the FLV play URL and the online count are passed to the player as extras.
        intent.putExtra("play_url", data.getPlay_flv_url());
        intent.putExtra("online_num", data.getOnline_num());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);


    }

    /**
     * Reloads the three lists for the given subject with the same reset-and-load as the tourist
     * path. The label is left alone; setSubjectName sets it separately. This must run after
     * initView, because mAdapter and mV2P are created there.
     */
    public void setSubjectId(String subjectId) {
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onCurriculumData(page, 2, subjectId, getActivity());
        mV2P.onPublicClassData(1, subjectId, 1, getActivity());
        mV2P.onGetLiveListData(subjectId, getActivity());
    }

    /**
     * Needs the bound views, since tvSubjectName is set only by the binding in onCreateView.
     */
    public void setSubjectName(String subjectName) {
        tvSubjectName.setText(subjectName);
    }

    /**
     * One ButterKnife handler for ten views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_Subject_Name, R.id.tv_Exercise, R.id.tv_Audition, R.id.tv_More_Live, R.id.tv_Live, R.id.tv_More_Class, R.id.tv_Personal_Center, R.id.tv_Search, R.id.tv_Service, R.id.tv_More_Recommended_Class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Subject_Name:

                // The subject choice is handed to the activity.
                mMainActivity.getSubjectList();

                break;
            case R.id.tv_More_Recommended_Class:

                // Each list screen opened here receives the activity's current default subject id
                // as subject_id.
                Intent intent = new Intent(getActivity(), CourseCenterActivity.class);
                intent.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent);
                break;
            case R.id.tv_More_Live:

                Intent intent0 = new Intent(getActivity(), LiveListActivity.class);
                intent0.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent0);
                break;
            case R.id.tv_More_Class:

                Intent intent1 = new Intent(getActivity(), PublicClassActivity.class);
                intent1.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent1);
                break;
            case R.id.tv_Live:

                // tv_Live opens the same screen as tv_More_Live, and tv_Audition opens the same
                // screen as tv_More_Class.
                Intent intent2 = new Intent(getActivity(), LiveListActivity.class);
                intent2.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent2);
                break;
            case R.id.tv_Audition://试听课
                Intent intent3 = new Intent(getActivity(), PublicClassActivity.class);
                intent3.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent3);

                break;
            case R.id.tv_Exercise:

                // Posted sticky, so a subscriber that registers after this post still receives the
                // event. The two buttons differ only in the number the event carries.
                EventBus.getDefault().postSticky(new MessageEvent(2));
                break;
            case R.id.tv_Personal_Center:

                EventBus.getDefault().postSticky(new MessageEvent(4));
                break;
            case R.id.tv_Search:
                Intent intent4 = new Intent(getActivity(), SearchCriteriaActivity.class);
                intent4.putExtra("subject_id", mMainActivity.getDefaultSubjectId());
                startActivity(intent4);
                break;
            case R.id.tv_Service:

                /**唤起客服**/
                Intent intent10 = new Intent(getActivity(), YWebActivity.class);
                intent10.putExtra("url","https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent10.putExtra("title","客服");
                startActivity(intent10);

                break;
        }
    }

}
