/*
 * Looks up the fragment's result RecyclerView by id and assigns it to rvResult, then clears that
 * field again on unbind.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class SearchResultListFragment_ViewBinding implements Unbinder {
    private SearchResultListFragment target;

    public SearchResultListFragment_ViewBinding(SearchResultListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_Result view or if that view is not a RecyclerView.
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_Result, "field 'rvResult'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchResultListFragment target = this.target;
        // A second unbind throws, since target is nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvResult = null;
    }
}
