/*
 * Shows a RecyclerView list with an empty-state layout. The adapter starts with null data, so the
 * placeholder shows until the adapter is given items. ButterKnife binds the views in
 * `onCreateView` and releases them in `onDestroyView` through the stored `Unbinder`.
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
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.CollectLiveAdapter;

public class CollectLiveFragment extends BaseFragment {


    @BindView(R.id.rv_Collect)
    RecyclerView rvCollect;
    Unbinder unbinder;
    private CollectLiveAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.collect;
    }

    @Override
    protected void initView() {
        // A null data list leaves the adapter empty, which is what makes the empty view appear.
        mAdapter = new CollectLiveAdapter(R.layout.collect_question_item, null);
        rvCollect.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty view is attached to `rvCollect`, so `rvCollect` must already be bound when
        // `initView` runs.
        mAdapter.setEmptyView(R.layout.default_layout, rvCollect);
        rvCollect.setAdapter(mAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The `Unbinder` is kept so `onDestroyView` can clear the bound field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second call to `unbind` on the same binding throws `IllegalStateException`.
        unbinder.unbind();
    }
}
