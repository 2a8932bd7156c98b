/*
 * Binds YChangeChangeBindingPhoneActivity's fields to its layout views and sends clicks on the
 * back image, the send-code text and the confirm text to onViewClicked. The constructor resolves
 * every id under the root view, so the content must be inflated beforehand. unbind nulls the
 * fields, detaches the listeners and may be called only once.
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

public class YChangeChangeBindingPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; being null signals that the bindings are gone.
     */
    private YChangeChangeBindingPhoneActivity target;
    /**
     * Kept so their listeners can be removed in unbind.
     */
    private View imgBackView;
    private View tvSendCodeView;
    private View tvAffirmView;

    public YChangeChangeBindingPhoneActivity_ViewBinding(YChangeChangeBindingPhoneActivity target) {
        // Looking under the decor view finds any view in the window's content.
        this(target, target.getWindow().getDecorView());
    }

    public YChangeChangeBindingPhoneActivity_ViewBinding(final YChangeChangeBindingPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Throws with a message that names the field if the id is absent, or if castView finds a
        // type other than ImageView.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSendCode is the view the activity's countdown relabels and disables.
        view = Utils.findRequiredView(source, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
        tvSendCodeView = view;
        // All three listeners call the same onViewClicked, which separates them by id; debouncing
        // drops a repeat click that arrives while one is being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_Code, "field 'etCode'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_Affirm, "field 'tvAffirm' and method 'onViewClicked'");
        target.tvAffirm = Utils.castView(view, R.id.tv_Affirm, "field 'tvAffirm'", TextView.class);
        tvAffirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_User_Phone, "field 'tvUserPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        YChangeChangeBindingPhoneActivity target = this.target;
        // A repeated unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvSendCode = null;
        target.etCode = null;
        target.etPhone = null;
        target.tvAffirm = null;
        target.tvUserPhone = null;

        // The listeners capture target, so removing them keeps views that outlive the binding from
        // holding the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        tvAffirmView.setOnClickListener(null);
        tvAffirmView = null;
    }
}
