/*
 * Shows a paged list of plan entries in a RecyclerView and lets the user pick one to open the
 * add-plan screen. initView creates a presenter with this fragment as its callback, sets up the
 * adapter and asks for page 1. The presenter answers through onDataCallBack, which appends rows,
 * or onNotMoreData, which ends paging. Scrolling to the end raises the page counter and asks for
 * the next page. View binding is made in onCreateView and released, together with the presenter,
 * in onDestroyView.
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
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyInformationPlanFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyInformationPlanFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyInformationPlanFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.AddPlanActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyInformationPlanAdapter;

import java.util.List;

public class MyInformationPlanFragment extends BaseFragment implements IMyInformationPlanFragmentDataCallBackListener {

    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    /**
     * Kept from onCreateView so onDestroyView can clear the bound view field.
     */
    Unbinder unbinder;

    private IMyInformationPlanFragmentV2P mV2P;
    private int page = 1;
    private MyInformationPlanAdapter mAdapter;
    /**
     * Backs the process-wide instance handed out by getMyInformationPlanFragment.
     */
    private static MyInformationPlanFragment mMyInformationPlanFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }

    @Override
    protected void initView() {
        mV2P = new MyInformationPlanFragmentPresenter(this);
        // A null list starts the adapter empty, so rows arrive only through onDataCallBack.
        mAdapter = new MyInformationPlanAdapter(R.layout.my_information_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Shown while the adapter holds no rows, for example before the first page arrives or when
        // it comes back empty.
        mAdapter.setEmptyView(R.layout.default_layout, rvPlan);
        rvPlan.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, so with page 1 loaded the first load-more
                // asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, getActivity());
            }
        }, rvPlan);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the checkbox child reacts; other child clicks are ignored.
                if (view.getId() == R.id.cb_Select) {
                    // Keeps selection single: with three rows and position 1 clicked, rows 0 and 2
                    // end unselected and row 1 selected.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        if (i == position) {
                            mAdapter.getData().get(i).setSelect(true);
                        } else {
                            mAdapter.getData().get(i).setSelect(false);
                        }
                    }
                    // Whole-list refresh because any row's selected flag may have changed.
                    mAdapter.notifyDataSetChanged();

                    Intent intent = new Intent(getActivity(), AddPlanActivity.class);
                    // If an add-plan screen already exists in the task, screens above it are
                    // closed and that instance receives this intent through onNewIntent instead of
                    // being recreated.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("name", mAdapter.getData().get(position).getClassroom_name());
                    // The add-plan screen receives type 1 together with the chosen classroom's
                    // name and id.
                    intent.putExtra("extra_type", 1);
                    intent.putExtra("extra_id", mAdapter.getData().get(position).getClassroom_id());
                    startActivity(intent);
                }
            }
        });
        // Reset because the shared instance may have paged further during an earlier view.
        page = 1;
        mV2P.onRequestData(page, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rvPlan; a second call would throw, so this pairs with the single bind in
        // onCreateView.
        unbinder.unbind();
        // Releases the presenter; initView creates a new one the next time the view is built.
        mV2P.onDestroy();
    }

    /**
     * Returns one shared instance for the whole process; its page counter and adapter are set up
     * afresh each time its view is created.
     */
    public static MyInformationPlanFragment getMyInformationPlanFragment() {
        if (mMyInformationPlanFragment == null) {
            mMyInformationPlanFragment = new MyInformationPlanFragment();
        }
        return mMyInformationPlanFragment;
    }


    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list) {
        // Closes the loading footer of a load-more round before appending; on the first page
        // nothing is loading, so the rows are simply added.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Marks the list complete so reaching its end no longer requests further pages.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }


}
