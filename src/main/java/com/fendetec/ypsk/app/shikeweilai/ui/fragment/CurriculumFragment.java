/*
 * Shows the courses of one subject as a list. The list has an optional banner header,
 * pull-to-refresh and paged load-more. The presenter reports back through onDataCallBack,
 * onSingleBannerDataCallBack, onNotMoreData and onDataError. All of these share page and mAdapter:
 * a refresh or setSubjectId clears the list and goes back to page 1, a load-more moves forward one
 * page, and a failed load-more steps back one page. getCurriculumFragment keeps one static
 * instance, and that instance reads its subject from the arguments in initView. Tapping a course
 * opens the video player, and the two buttons open the course center with classroom_type 2 or 1.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICurriculumFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CurriculumFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.CourseCenterActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;
import com.fendetec.ypsk.app.shikeweilai.utils.SingleClickListener;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class CurriculumFragment extends BaseFragment implements ICurriculumFragmentDataCallBackListener {

    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * Starts at 1. A refresh or setSubjectId sets it back to 1, each load-more adds 1, and each
     * failed load-more takes 1 away.
     */
    private int page = 1;//当前页
    private ICurriculumFragmentV2P mV2P;
    private CurriculumAdapter mAdapter;
    /**
     * Read from the arguments in initView and replaced by setSubjectId. It is sent with every
     * request and with both course center intents.
     */
    private String mSubject_id;
    /**
     * One shared instance, handed out by getCurriculumFragment until it is destroyed.
     */
    private static CurriculumFragment curriculumFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.curriculum;
    }

    @Override
    protected void initView() {
        // The arguments must be set first, which getCurriculumFragment does. Otherwise
        // getArguments() is null and this line throws.
        mSubject_id = getArguments().getString("subject_id");
        mV2P = new CurriculumFragmentPresenter(this);
        mAdapter = new CurriculumAdapter(R.layout.recommended_item, null);
        ((SimpleItemAnimator) rvCurriculum.getItemAnimator()).setSupportsChangeAnimations(false);//关闭item变更动画
        rvCurriculum.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This layout shows whenever the adapter has no items, for example just after
        // setNewData(null) and before the answer arrives.
        mAdapter.setEmptyView(R.layout.default_layout, rvCurriculum);
        rvCurriculum.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                // Reads the id from the tapped row's ListBean and passes it to the player as
                // classroom_id.
                intent.putExtra("classroom_id", ((CurriculumBean.DataBean.ListBean) mAdapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // Page moves on before the answer comes back; a failed load-more steps it back, so
                // the next try asks for the same page.
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 2, mSubject_id, getActivity());
            }
        }, rvCurriculum);
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks nScrollView instead of the content argument. A pull can start a refresh
                // only when that scroll view cannot scroll any further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The old items are cleared first, so the addData in onDataCallBack starts a fresh
                // list rather than appending to the old one.
                page = 1;
                mAdapter.setNewData(null);//先清空mAdapter数据
                mV2P.onRequestData(page, 2, mSubject_id, getActivity());
            }
        });
        // The first load, with page still at 1.
        mV2P.onRequestData(page, 2, mSubject_id, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are null after unbind. The presenter is destroyed after that, together
        // with the view.
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it points to this instance, so destroying a
        // different instance keeps the shared one.
        if (curriculumFragment == this) {
            curriculumFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> list) {
        // Ends a refresh or a load-more, whichever is in progress, before appending. For example,
        // after a refresh the list is empty at page 1, and the new list becomes its first page.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onSingleBannerDataCallBack(final String imgUrl, final String link) {
        // A new view is inflated with no parent on every call. The adapter becomes its parent when
        // it is added as a header.
        View view = getLayoutInflater().inflate(R.layout.single_banner, null);
        ImageView imgSingleBanner = (ImageView) view.findViewById(R.id.img_Single_Banner);
        Glide.with(this)
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(9)))
                .into(imgSingleBanner);
        // The first banner is added as a header; later calls replace it with the newly inflated
        // view.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(view);
        // A null imgUrl still leaves a header in place; only its image is hidden.
        if (imgUrl == null) {
            imgSingleBanner.setVisibility(View.GONE);
        } else {
            imgSingleBanner.setVisibility(View.VISIBLE);
        }
        imgSingleBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Without a link, a tap on the banner does nothing.
                if (link != null) {
                    Intent intent = new Intent(getActivity(), YWebActivity.class);
                    intent.putExtra("url", link);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onNotMoreData() {
        // No more pages, so further load-more requests stop.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDataError() {
        // A failed refresh ends the spinner. The list stays empty at page 1, because it was
        // cleared before the request.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            // For example, if the request for page 3 fails, page goes back to 2, and the next
            // load-more asks for page 3 again.
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * Arguments are set only when the instance is first made; later calls return the same fragment,
     * until it is destroyed, and ignore the new subject_id.
     */
    public static CurriculumFragment getCurriculumFragment(String subject_id) {
        // A plain static field with no locking, so it is meant to be used from the main thread.
        if (curriculumFragment == null) {
            curriculumFragment = new CurriculumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subject_id", subject_id);
            curriculumFragment.setArguments(bundle);
        }
        return curriculumFragment;
    }

    /**
     * Needs initView to have run already. Before that, mAdapter and mV2P are null and this method
     * throws NullPointerException.
     */
    public void setSubjectId(String subject_id) {
        mSubject_id = subject_id;
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, 2, mSubject_id, getActivity());
    }

    @OnClick({R.id.rl_Package, R.id.rl_Single_Subject})
    public void onViewClicked(View view) {
        // Both cases send mSubject_id and differ only in classroom_type. Each case breaks, so one
        // tap starts one activity.
        switch (view.getId()) {
            case R.id.rl_Package: {
                Intent intent = new Intent(getActivity(), CourseCenterActivity.class);
                intent.putExtra("classroom_type", 2);
                intent.putExtra("subject_id", mSubject_id);
                startActivity(intent);
            }
            break;
            case R.id.rl_Single_Subject: {
                Intent intent = new Intent(getActivity(), CourseCenterActivity.class);
                intent.putExtra("classroom_type", 1);
                intent.putExtra("subject_id", mSubject_id);
                startActivity(intent);
            }
            break;
            default:
                break;
        }
    }
}
