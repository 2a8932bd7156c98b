/*
 * Lists courses page by page and lets one be picked to open the plan screen for it. initView
 * builds the adapter with a custom empty view, registers the load-more and row-child listeners,
 * and requests page 1 with the "effective" value. Later pages are requested whenever the adapter
 * asks for more. Each page arrives in onDataCallBack and is appended, and onNotMoreData tells the
 * adapter to stop asking.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyCoursesPlanFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyCoursesPlanFragmentV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.MyCoursesPlanFragmentPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.AddPlanActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyCoursesPlanAdapter;

import java.util.List;

public class MyCoursesPlanFragment extends BaseFragment implements IMyCoursesPlanFragmentDataCallBackListener {
    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    Unbinder unbinder;
    /**
     * One-based number of the last requested page; initView resets it to 1 and each load-more adds
     * one before requesting, so the requests go 1, 2, 3.
     */
    private int page = 1;
    /**
     * Created by the static getter and never cleared.
     */
    private static MyCoursesPlanFragment myCoursesPlanFragment;
    private MyCoursesPlanAdapter mAdapter;
    private IMyCoursesPlanFragmentV2P mV2P;

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }

    public static MyCoursesPlanFragment getMyCoursesPlanFragment() {
        if (myCoursesPlanFragment == null) {
            myCoursesPlanFragment = new MyCoursesPlanFragment();
        }
        return myCoursesPlanFragment;
    }


    @Override
    protected void initView() {
        mV2P = new MyCoursesPlanFragmentPresenter(this);
        mAdapter = new MyCoursesPlanAdapter(R.layout.my_courses_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated with no parent, so the root's layout params from the XML are not applied; the
        // icon and tip text are then replaced for this screen.
        View inflate = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView Img = inflate.findViewById(R.id.img_Icon);
        TextView tv = inflate.findViewById(R.id.tv_Tip);
        Img.setImageResource(R.mipmap.curriculum_default_icon);
        tv.setText("还没有相关课程哦~");
        mAdapter.setEmptyView(inflate);//添加空界面
        rvPlan.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so the first load-more asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, "effective", getActivity());
            }
        }, rvPlan);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_Select:
                        // Single selection: only the tapped row is set selected and every other
                        // row is cleared. With three rows and position 1, the flags become false,
                        // true, false, and the full refresh redraws every row.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            if (i == position) {
                                mAdapter.getData().get(i).setSelect(true);
                            } else {
                                mAdapter.getData().get(i).setSelect(false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(getActivity(), AddPlanActivity.class);
                        intent.putExtra("name", mAdapter.getData().get(position).getClassroom_name());
                        // The plan screen gets the course name, type 0 and the classroom id. The
                        // flags reuse an existing plan screen on the back stack, closing the
                        // screens above it, instead of stacking a new one.
                        intent.putExtra("extra_type", 0);
                        intent.putExtra("extra_id", mAdapter.getData().get(position).getClassroom_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Paging is reset so this view always starts from page 1.
        page = 1;
        mV2P.onRequestData(page, "effective", getActivity());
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
        // The presenter is released together with the view.
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> data) {
        // Ends the spinner of a pending load-more before appending; for page 1 no load-more is
        // pending, so the rows are added directly.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // addData appends, so each page extends the list instead of replacing it.
        mAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            // Shows the adapter's end-of-list footer and stops further load-more requests.
            mAdapter.loadMoreEnd();
        }
    }
}
