/*
 * Binds YBindPhoneActivity's fields to the views in its layout and sends clicks on the back image,
 * the code button and the confirm button to onViewClicked. All ids are resolved under the root
 * view in the constructor, so the layout must be inflated first. unbind clears the fields and the
 * listeners and may run only once.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YBindPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards.
     */
    private YBindPhoneActivity target;
    /**
     * Clickable views are kept so unbind can remove their listeners.
     */
    private View imgBackView;
    private View tvCodeView;
    private View tvAffirmView;

    public YBindPhoneActivity_ViewBinding(YBindPhoneActivity target) {
        // The decor view is the root of the window and contains every inflated view.
        this(target, target.getWindow().getDecorView());
    }

    public YBindPhoneActivity_ViewBinding(final YBindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws at once, and the message names the field
        // involved.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_Tip, "field 'tvTip'", TextView.class);
        // tvCode is the view whose text and enabled state the activity's countdown changes.
        view = Utils.findRequiredView(source, R.id.tv_Code, "field 'tvCode' and method 'onViewClicked'");
        target.tvCode = Utils.castView(view, R.id.tv_Code, "field 'tvCode'", TextView.class);
        tvCodeView = view;
        // Each debounced listener forwards to the same onViewClicked, which switches on the view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Affirm, "field 'tvAffirm' and method 'onViewClicked'");
        target.tvAffirm = Utils.castView(view, R.id.tv_Affirm, "field 'tvAffirm'", TextView.class);
        tvAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
    }

    @Override
    public void unbind() {
        YBindPhoneActivity target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.tvTip = null;
        target.tvCode = null;
        target.tvAffirm = null;
        target.etCode = null;

        // Removing the listeners frees the anonymous listeners, which hold target, so views that
        // outlive the binding no longer reach the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvAffirmView.setOnClickListener(null);
        tvAffirmView = null;
    }
}
