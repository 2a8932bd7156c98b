/*
 * Binds PlanAssociatedActivity's back image, tab layout and pager by id, and gives the back image
 * a debounced click listener that calls onViewClicked. unbind clears the fields and detaches that
 * listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class PlanAssociatedActivity_ViewBinding implements Unbinder {
    private PlanAssociatedActivity target;

    /**
     * Kept apart from target.imgBack so unbind can still remove the listener after the field is
     * cleared.
     */
    private View imgBackView;

    public PlanAssociatedActivity_ViewBinding(PlanAssociatedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PlanAssociatedActivity_ViewBinding(final PlanAssociatedActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener collapses rapid repeat clicks, so a quick double tap calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpPlan = Utils.findRequiredViewAsType(source, R.id.vp_Plan, "field 'vpPlan'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PlanAssociatedActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgBack = null;
        target.tablayout = null;
        target.vpPlan = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
