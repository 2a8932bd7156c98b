/*
 * Lists one teacher's courses page by page and opens a course player when one is tapped.
 * getInstance stores the teacher id as an argument; initView reads it, asks the presenter for page
 * 1, and sets up the adapter, empty view and load-more. The presenter answers through
 * onDataCallBack, which appends each page, and through onNotMoreData, which ends paging.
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
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceCurriculumFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceCurriculumFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.TeacherIntroduceCurriculumFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TeacherIntroduceCurriculumAdapter;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.CustomLoadMoreView;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;

import java.util.List;

public class TeacherIntroduceCurriculumFragment extends BaseFragment implements ITeacherIntroduceCurriculumFragmentDataCallBackListener {
    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private ITeacherIntroduceCurriculumFragmentV2P mV2P;
    /**
     * Next page to request; reset to 1 in initView and raised before each load-more request.
     */
    private int page = 1;
    private TeacherIntroduceCurriculumAdapter mAdapter;

    @Override
    protected void initView() {
        String mTeacher_id = getArguments().getString("teacher_id");
        mV2P = new TeacherIntroduceCurriculumFragmentPresenter(this);
        page = 1;
        // Every request sends the same teacher id and the fixed 2; only the page changes.
        mV2P.onRequestData(page, 2, mTeacher_id, getActivity());
        mAdapter = new TeacherIntroduceCurriculumAdapter(R.layout.teacher_introduce_curriculum_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end raises page first, so the first scroll asks for page 2, the next
        // for page 3.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 2, mTeacher_id, getActivity());
            }
        }, rvTeacherIntroduceList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), YCurriculumVideoPlayingActivity.class);
                // The tapped course's id goes to the player as classroom_id.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rvTeacherIntroduceList to the inflated view; the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_introduce_list;
    }

    /**
     * Stores the teacher id in the fragment's arguments, which initView reads back, so the
     * fragment needs these arguments to start.
     */
    public static TeacherIntroduceCurriculumFragment getInstance(String teacherId) {
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacherId);
        TeacherIntroduceCurriculumFragment fragment = new TeacherIntroduceCurriculumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> list) {
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter when the fragment itself is destroyed.
        mV2P.onDestroy();
    }
}
