/*
 * Lists a teacher's live sessions page by page and opens LiveActivity when a row's tv_Audition
 * view is tapped. initView reads the teacher id that getInstance put in the arguments. It builds
 * the adapter and both listeners first and only then asks the presenter for page 1. Replies come
 * back through onDataCallBack, which appends rows, and onNotMoreData, which stops paging. The
 * presenter is released in onDestroy.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceLiveFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceLiveFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TeacherIntroduceLiveFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TeacherIntroduceLiveAdapter;

import java.util.List;

public class TeacherIntroduceLiveFragment extends BaseFragment implements ITeacherIntroduceLiveFragmentDataCallBackListener {
    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private ITeacherIntroduceLiveFragmentV2P mV2P;
    /**
     * Last page requested; load-more adds 1 before each request, so pages go 1, 2, 3 as the user
     * keeps reaching the list end.
     */
    private int page = 1;
    private TeacherIntroduceLiveAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_introduce_list;
    }

    @Override
    protected void initView() {
        // The arguments come from getInstance; a fragment built another way has no arguments, and
        // this line then fails.
        String teacher_id = getArguments().getString("teacher_id");
        mV2P = new TeacherIntroduceLiveFragmentPresenter(this);
        page = 1;

        mAdapter = new TeacherIntroduceLiveAdapter(R.layout.live_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, teacher_id, getActivity());
            }
        }, rvTeacherIntroduceList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the tv_Audition child is handled. The id of the tapped row's item is
                    // sent on as "classroom_id".
                    case R.id.tv_Audition:
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                        break;
                }
            }
        });
        // Sent after mAdapter is assigned, so the presenter's reply always finds an adapter to
        // fill.
        mV2P.onRequestData(page, teacher_id, getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> list) {
        // Only a load-more request leaves the adapter loading; the first page's reply skips this
        // step.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            // Unlike the listen list, this uses the no-argument form, which in BaseQuickAdapter
            // keeps an end-of-list footer visible.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only when the fragment itself is destroyed, not when its view
        // is torn down.
        mV2P.onDestroy();
    }

    /**
     * Sets the "teacher_id" argument that initView reads back.
     */
    public static TeacherIntroduceLiveFragment getInstance(String teacherId) {
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacherId);
        TeacherIntroduceLiveFragment fragment = new TeacherIntroduceLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
