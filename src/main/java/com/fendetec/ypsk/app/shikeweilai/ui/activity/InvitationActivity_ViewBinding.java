/*
 * Binds InvitationActivity's five view fields from a source view. Clicks on the back image and the
 * invite text are routed to onViewClicked. unbind clears the fields and removes both listeners.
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

public class InvitationActivity_ViewBinding implements Unbinder {
    private InvitationActivity target;

    /**
     * These two are the clickable views, held so unbind can detach their listeners.
     */
    private View imgBackView;
    private View tvInvitationView;

    /**
     * Uses the window's decor view as the search root, so the activity's layout must be in place
     * first.
     */
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // Looks up and casts in two steps so the same View fills the field and receives the
        // debounced listener. A missing id or wrong type throws with the field named.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The totals and list views are display-only, so each is found and cast in one call.
        target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_Integral_Number, "field 'tvIntegralNumber'", TextView.class);
        target.tvEnrollment = Utils.findRequiredViewAsType(source, R.id.tv_Enrollment, "field 'tvEnrollment'", TextView.class);
        target.rvEnrollment = Utils.findRequiredViewAsType(source, R.id.rv_Enrollment, "field 'rvEnrollment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Invitation, "field 'tvInvitation' and method 'onViewClicked'");
        target.tvInvitation = Utils.castView(view, R.id.tv_Invitation, "field 'tvInvitation'", TextView.class);
        tvInvitationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // Throws if unbind runs again, since target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvIntegralNumber = null;
        target.tvEnrollment = null;
        target.rvEnrollment = null;
        target.tvInvitation = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvInvitationView.setOnClickListener(null);
        tvInvitationView = null;
    }
}
