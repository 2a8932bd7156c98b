/*
 * Shows a paged list of courses for one teacher, requested through the presenter with a fixed
 * second argument of 2. initView only builds the list and wires clicks and load-more. No data is
 * requested until setData supplies a teacher_id, which restarts from page 1. Results arrive in
 * onDataCallBack and onNotMoreData, and tapping a course opens YCurriculumVideoPlayingActivity for
 * it.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IRecommendFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRecommendFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.RecommendFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class RecommendFragment extends BaseFragment implements IRecommendFragmentDataCallBackListener {
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    /**
     * Shared through getInstance, so every caller of that method gets the same fragment object for
     * the life of the process.
     */
    private static RecommendFragment recommendFragment;
    private IRecommendFragmentV2P mV2P;
    /**
     * Next page to request; setData sets it to 1 and each load-more raises it by one.
     */
    private int page = 1;
    private String teacher_id;
    private CurriculumAdapter mAdapter;
    Unbinder unbinder;

    @Override
    protected void initView() {
        mV2P = new RecommendFragmentPresenter(this);
        mAdapter = new CurriculumAdapter(R.layout.recommended_item, null);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommend.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                // CLEAR_TOP together with SINGLE_TOP brings an existing player activity in the
                // task to the front and drops the activities above it. It then hands this intent
                // to that activity instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", ((CurriculumBean.DataBean.ListBean)mAdapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                // Uses the teacher_id last given to setData, so load-more follows the current
                // teacher.
                mV2P.onRequestData(page, 2, teacher_id, getActivity());
            }
        },rvRecommend);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(RecommendFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the single instance on the first call and returns the same object on every call
     * after that.
     */
    public static RecommendFragment getInstance() {
        if (recommendFragment == null) {
            recommendFragment = new RecommendFragment();
        }
        return recommendFragment;
    }

    /**
     * 数据回调
     */
    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> listBean) {
        // Closes the load-more footer only during a load-more; the first page for a teacher is
        // appended directly.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(listBean);
    }

    /**
     * 数据加载完成
     */
    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * The presenter is released here rather than in onDestroyView, so it outlives the fragment's
     * view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * mAdapter and mV2P are created in initView, so this must not be called before it.
     */
    public void setData(String teacher_id) {
        this.teacher_id = teacher_id;
        // The page is reset and the list is cleared, so each teacher starts from the first page.
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, 2, teacher_id, getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recommend;
    }
}
