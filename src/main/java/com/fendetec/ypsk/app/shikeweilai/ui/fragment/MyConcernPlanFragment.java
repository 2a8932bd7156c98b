/*
 * Shows a vertical list of followed plans in the shared plan layout, with an empty-state view
 * while the list has no items. One instance is handed out through a static getter, and the view
 * bindings are attached in onCreateView and released in onDestroyView.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyConcernPlanAdapter;

public class MyConcernPlanFragment extends BaseFragment {


    @BindView(R.id.rv_Plan)
    RecyclerView rvPlan;
    Unbinder unbinder;
    /**
     * Created on the first getter call and never cleared, so later calls return the same object.
     */
    private static MyConcernPlanFragment mMyConcernPlanFragment;
    private MyConcernPlanAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }


    @Override
    protected void initView() {
        // The adapter starts with a null list.
        mAdapter = new MyConcernPlanAdapter(R.layout.my_concern_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This overload inflates default_layout with rvPlan as parent; the adapter shows it while
        // its list is empty.
        mAdapter.setEmptyView(R.layout.default_layout, rvPlan);//添加空界面
        rvPlan.setAdapter(mAdapter);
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

    public static MyConcernPlanFragment getMyConcernPlanFragment() {
        if (mMyConcernPlanFragment == null) {
            mMyConcernPlanFragment = new MyConcernPlanFragment();
        }
        return mMyConcernPlanFragment;
    }
}
