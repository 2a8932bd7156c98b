/*
 * Connects LiveListActivity's views to its fields and its click handler. The constructor looks up
 * each view by id under the source view and casts it into the activity's fields. tvSubjectName,
 * tvType and img_Back each get a click listener that forwards to onViewClicked. Those three views
 * are kept so unbind can remove their listeners, and unbind then clears the fields and may run
 * only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class LiveListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private LiveListActivity target;

    /**
     * Kept only so unbind can remove the listeners without searching for the views again.
     */
    private View viewTvSubjectName;
    private View viewTvType;
    private View viewImgBack;

    public LiveListActivity_ViewBinding(LiveListActivity target) {
        // Uses the window's decor view as the root, so the lookup covers the whole screen.
        this(target, target.getWindow().getDecorView());
    }

    public LiveListActivity_ViewBinding(final LiveListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description string names the field
        // and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        viewTvSubjectName = view;
        // The debouncing listener drops repeat clicks fired in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
        target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
        viewTvType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list only gets a field and no click listener, so no view reference is kept for it.
        target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
        // The back button has no field, only the click method.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LiveListActivity target = this.target;
        // A second call to unbind throws instead of clearing the bindings again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubjectName = null;
        target.tvType = null;
        target.rvLive = null;

        // Removing the listeners stops the views from holding a reference to the activity.
        viewTvSubjectName.setOnClickListener(null);
        viewTvSubjectName = null;
        viewTvType.setOnClickListener(null);
        viewTvType = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
    }
}
