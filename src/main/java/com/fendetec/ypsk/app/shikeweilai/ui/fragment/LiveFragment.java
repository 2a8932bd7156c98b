/*
 * Lists a subject's live courses page by page, with pull-to-refresh and load-more, and shows a
 * placeholder header when there are none. Requests go through LiveFragmentPresenter, which answers
 * through onDataCallBack, onNotMoreData or onDataError. The page field is the shared cursor:
 * refresh and subject changes reset it to 1, load-more raises it, and a failed load-more lowers it
 * again. The subject id travels in the arguments, and a single static instance is reused.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ILiveFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILiveFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LiveFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.LiveCourseAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.DampScrollView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LiveFragment extends BaseFragment implements ILiveFragmentDataCallBackListener {

    @BindView(R.id.rv_Live)
    RecyclerView rvLive;
    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * Page of the next or current request; starts at 1.
     */
    private int page = 1;
    private LiveCourseAdapter mAdapter;
    /**
     * Placeholder shown as the adapter's header only when no courses were loaded.
     */
    private View mHeadView;
    private ILiveFragmentV2P mV2P;
    Unbinder unbinder;
    private String mSubject_id;

    private static LiveFragment liveFragment = null;

    @Override
    protected int getLayoutId() {
        return R.layout.live;
    }

    @Override
    protected void initView() {
        // The subject id is read from the arguments set by getLiveFragment.
        mSubject_id = getArguments().getString("subject_id");
        mV2P = new LiveFragmentPresenter(this);
        mAdapter = new LiveCourseAdapter(R.layout.my_live_item, null);
        rvLive.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHeadView = getLayoutInflater().inflate(R.layout.default_layout, null);
        TextView tvTip = mHeadView.findViewById(R.id.tv_Tip);
        tvTip.setText("暂无直播，敬请关注！");
        rvLive.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Raises the page before requesting it; onDataError lowers it again if that request fails.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 0, mSubject_id, getActivity());
            }
        }, rvLive);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                // Opens the tapped course using the id of the item at that adapter position.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the scroll view, not the content the layout passes
                // in, is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from page 1 and drops the current items before requesting.
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, 0, mSubject_id, getActivity());
            }
        });
        mV2P.onRequestData(page, 0, mSubject_id, getActivity());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDestroy() {
        // Only the held instance clears the static reference, so an older instance's teardown
        // cannot drop a newer one.
        if (liveFragment == this) {
            liveFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The shared instance is reused until it is destroyed, and each call replaces its arguments
     * with the given subject id.
     */
    public static LiveFragment getLiveFragment(String subject_id) {
        Bundle bundle = new Bundle();
        bundle.putString("subject_id", subject_id);
        if (liveFragment == null)
            liveFragment = new LiveFragment();
        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> mList) {
        // The placeholder is removed once real items arrive; the count of 1 means it is the only
        // header.
        if (mList.size() > 0 && mAdapter.getHeaderLayoutCount() == 1) {
            //存在头部页面布局则移除
            mAdapter.removeAllHeaderView();
        }
        // Finishes whichever refresh or load-more triggered this result before appending.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(mList);
    }

    @Override
    public void onNotMoreData() {
        // Stops further load-more requests once the presenter reports no more data.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
        // The placeholder is added only when the list is empty and no header exists yet, so
        // repeated calls do not stack it.
        if (mAdapter.getData().size() == 0 && mAdapter.getHeaderLayoutCount() == 0) {
            mAdapter.addHeaderView(mHeadView);
        }
    }

    @Override
    public void onDataError() {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // A failed load-more steps the page back: page 3 failing returns it to 2, so the next
        // load-more asks for 3 again.
        if (mAdapter.isLoading()) {
            page--;
            mAdapter.loadMoreFail();
        }
    }

    /**
     * 根据科目id选择课程
     */
    public void setSubjectId(String subject_id) {
        // Switching subjects restarts at page 1 and clears the list; the adapter check covers
        // calls made before initView has run.
        mSubject_id = subject_id;
        page = 1;
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
        mV2P.onRequestData(page, 0, mSubject_id, getActivity());
    }

    @OnClick({R.id.rl_Public_Live, R.id.rl_Package})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Both entries open LiveListActivity for the current subject; is_free is 1 for the
            // public live list and 0 for the package list.
            case R.id.rl_Public_Live:
                intent = new Intent(getActivity(), LiveListActivity.class);
                intent.putExtra("is_free", 1);
                intent.putExtra("subject_id", mSubject_id);
                startActivity(intent);
                break;
            case R.id.rl_Package:
                intent = new Intent(getActivity(), LiveListActivity.class);
                intent.putExtra("is_free", 0);
                intent.putExtra("subject_id", mSubject_id);
                startActivity(intent);
                break;
        }
    }
}
