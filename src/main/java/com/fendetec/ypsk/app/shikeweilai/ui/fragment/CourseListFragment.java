/*
 * Shows the courses of one classroom type as a two-column grid, loaded page by page through a
 * presenter that answers through onDataCallBack and onNotMoreData. newInstance puts the type into
 * the arguments, and initView reads it along with the stored default subject id before it asks for
 * page 1. Scrolling to the end of the grid asks for the next page, and the results are appended.
 * Tapping a course opens CourseDetailsActivity with that course's id. RequestNetworkData starts
 * the list again for another subject and m_id.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseListFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CourseListFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseListFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.CourseDetailsActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CourseListItemAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.util.List;

public class CourseListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener , ICourseListFragmentDataCallBackListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private CourseListItemAdapter adapter;
    /**
     * Counts from 1. Each load-more adds 1 before it asks, so after page 1 is shown the first
     * load-more asks for page 2.
     */
    private int page = 1;  //当前页
    private ICourseListFragmentV2P mV2P;
    private int classroom_type;//课程类型(1单科，2套餐)
    private int defaultSubjectId;//默认科目id
    @Override
    protected int getLayoutId() {
        return R.layout.frg_only_recycleview;
    }

    @Override
    protected void initView() {
        // Integer.parseInt throws NumberFormatException unless the stored value is a decimal
        // integer, so it must be saved before this view is set up.
        defaultSubjectId = Integer.parseInt(Tools.SPUtilsGet("defaultSubjectId"));
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // and then this line throws.
        classroom_type = getArguments().getInt("type");
        mV2P = new CourseListFragmentPresenter(this);
        initRecycleView();
        // The first load passes 0 in the m_id place. Only RequestNetworkData sends any other
        // value.
        mV2P.onRequestData(page, classroom_type, defaultSubjectId, 0, getActivity());
    }


    private void initRecycleView() {
        // The adapter starts with no data. Each page is appended by onDataCallBack.
        adapter = new CourseListItemAdapter(R.layout.item_rlv_course_list, null);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Moves to the next page before the answer arrives.
                page++;
                adapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, classroom_type, defaultSubjectId, 0, getActivity());
            }
        }, recycleView);

    }

    public static CourseListFragment newInstance(int type) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        courseListFragment.setArguments(bundle);

        return courseListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        // The id is kept as a string in the bean and is parsed to an int here. This assumes every
        // adapter item is a ListBean.
        intent.putExtra("id", Integer.parseInt(((CourseListBean.DataBean.ListBean) adapter.getData().get(position)).getId()));
        startActivity(intent);
    }

    @Override
    public void onDataCallBack(List<CourseListBean.DataBean.ListBean> list) {
        // A load-more is closed only if one is in progress, so a first-page answer is simply
        // appended.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(list);
    }


    @Override
    public void onNotMoreData() {
        // Marks that there are no more pages, so the adapter stops asking for load-more.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment itself is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }

    //监听科目切换
    public void RequestNetworkData(int subjectId, int m_id) {
        // Clears the list, resets its paging and restarts the request from the first page.
        adapter.setNewData(null);
        page = 1;
        mV2P.onRequestData(page, classroom_type, subjectId, m_id, getActivity());
    }
}
