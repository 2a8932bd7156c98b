/*
 * Binds the offline video list layout's views into the fragment's fields and sends clicks on the
 * select-all and delete texts to its onViewClicked. unbind nulls the fields and detaches both
 * listeners, and it may run only once after construction.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class OffLineVideoListDownloadFragment_ViewBinding implements Unbinder {
    private OffLineVideoListDownloadFragment target;

    /**
     * These are kept only so unbind can remove the listeners set in the constructor.
     */
    private View tvAllSelectView;
    private View tvDeleteView;

    public OffLineVideoListDownloadFragment_ViewBinding(final OffLineVideoListDownloadFragment target, View source) {
        this.target = target;

        View view;
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
        // One lookup serves both the field and the listener; a missing id throws with this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
        target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
        tvAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OffLineVideoListDownloadFragment target = this.target;
        // A second unbind finds target null and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvVideoList = null;
        target.tvAllSelect = null;
        target.tvDelete = null;
        target.llEditor = null;

        // The listeners capture target, so detaching them stops these views from keeping the
        // fragment reachable.
        tvAllSelectView.setOnClickListener(null);
        tvAllSelectView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
