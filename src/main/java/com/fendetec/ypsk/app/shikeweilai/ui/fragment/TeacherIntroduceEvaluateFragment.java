/*
 * Shows a vertically scrolling list that starts with no rows and falls back to default_layout as
 * its empty view. onCreateView binds the RecyclerView through ButterKnife on the view the base
 * fragment returns, initView sets up the adapter, and onDestroyView releases the binding.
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
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.TeacherIntroduceEvaluateAdapter;

public class TeacherIntroduceEvaluateFragment extends BaseFragment {
    @BindView(R.id.rv_Teacher_Introduce_List)
    RecyclerView rvTeacherIntroduceList;
    Unbinder unbinder;
    private TeacherIntroduceEvaluateAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.teacher_introduce_list;
    }

    @Override
    protected void initView() {

        // The adapter starts with null data, and no code in this fragment adds rows later.
        mAdapter = new TeacherIntroduceEvaluateAdapter(R.layout.teacher_introduce_evaluate_item, null);
        rvTeacherIntroduceList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvTeacherIntroduceList);
        rvTeacherIntroduceList.setAdapter(mAdapter);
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
        // Clears the bound RecyclerView field; unbind must run once per bind, because a second
        // call throws.
        unbinder.unbind();
    }
}
