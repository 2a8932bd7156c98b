/*
 * Connects YGuideFragment's image view and its click to onViewClicked, and undoes both on unbind.
 * The constructor finds the view by id and fails if it is missing or is not an ImageView. unbind
 * must run once only, because a second call throws.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YGuideFragment_ViewBinding implements Unbinder {
    private YGuideFragment target;

    private View imgGuideView;

    public YGuideFragment_ViewBinding(final YGuideFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.img_Guide, "field 'imgGuide' and method 'onViewClicked'");
        target.imgGuide = Utils.castView(view, R.id.img_Guide, "field 'imgGuide'", ImageView.class);
        imgGuideView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks, so one tap cannot start
        // the main screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        YGuideFragment target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgGuide = null;

        imgGuideView.setOnClickListener(null);
        imgGuideView = null;
    }
}
