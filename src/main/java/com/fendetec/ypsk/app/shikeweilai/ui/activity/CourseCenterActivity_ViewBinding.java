/*
 * Binds the views of CourseCenterActivity by id, wires their clicks, and undoes both in unbind.
 * The two-argument constructor looks up each required view in source and casts it onto the
 * activity's field. For the five clickable views it also keeps the view and sets a listener that
 * forwards to onViewClicked. unbind clears the fields and listeners and works once; a second call
 * throws IllegalStateException.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * The five kept View fields exist so unbind can detach their click listeners.
 */
public class CourseCenterActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private CourseCenterActivity target;

    private View imgBackView;
    private View tvServiceView;
    private View tvSubjectNameView;
    private View tvSubjectItemNameView;
    private View tvYearView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must already be
     * set.
     */
    public CourseCenterActivity_ViewBinding(CourseCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseCenterActivity_ViewBinding(final CourseCenterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap does
        // not open two popups or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_Service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        tvSubjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
        target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
        tvSubjectItemNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list has no click handler, so only its field is set and no view is kept.
        target.rvCourses = Utils.findRequiredViewAsType(source, R.id.rv_Courses, "field 'rvCourses'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is read and nulled first, so a second call fails fast; then the activity's fields
        // are cleared and the kept views lose their listeners, which no longer reference the
        // activity.
        CourseCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvService = null;
        target.tvSubjectName = null;
        target.tvSubjectItemName = null;
        target.tvYear = null;
        target.rvCourses = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        tvSubjectNameView.setOnClickListener(null);
        tvSubjectNameView = null;
        tvSubjectItemNameView.setOnClickListener(null);
        tvSubjectItemNameView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
    }
}
