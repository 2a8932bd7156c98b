/*
 * Connects YLoginPasswordCodeActivity to its layout. The constructor looks up each annotated view
 * in source, stores it in the activity's field, and attaches a DebouncingOnClickListener that
 * forwards taps to onViewClicked. It keeps its own reference to every view given a listener, so
 * unbind can detach those listeners and null every field. unbind may run once; a second call
 * throws.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * 密码登录页面
 */
public class YLoginPasswordCodeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that is how a repeated unbind is detected.
     */
    private YLoginPasswordCodeActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove them.
     */
    private View tvForgetPasswordView;
    private View tvUserAgreementView;
    private View tvPrivacyAgreementView;
    private View llPasswordLoginView;
    private View ivBackView;

    public YLoginPasswordCodeActivity_ViewBinding(YLoginPasswordCodeActivity target) {
        // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public YLoginPasswordCodeActivity_ViewBinding(final YLoginPasswordCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type, so the layout and the field declarations must match.
        target.edtUser = Utils.findRequiredViewAsType(source, R.id.edt_user, "field 'edtUser'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPwd'", EditText.class);
        target.txtButton = Utils.findRequiredViewAsType(source, R.id.txt_button, "field 'txtButton'", TextView.class);
        // tv_forget_password is both a field and a click target, so it is found once, then cast
        // for the field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget_password, "field 'tvForget'", TextView.class);
        tvForgetPasswordView = view;
        // Forwards the tapped view to onViewClicked, whose switch on the id picks the action; the
        // base class filters rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_login_check_agreement, "field 'cbAgreement'", CheckBox.class);
        // This id and the next three have no field, only a click handler, so just the view
        // reference is kept.
        view = Utils.findRequiredView(source, R.id.tv_UserAgreement, "method 'onViewClicked'");
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_PrivacyAgreement, "method 'onViewClicked'");
        tvPrivacyAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_Password_login, "method 'onViewClicked'");
        llPasswordLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YLoginPasswordCodeActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the views set to null
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it holds no references to the released layout.
        target.edtUser = null;
        target.edtPwd = null;
        target.txtButton = null;
        target.tvForget = null;
        target.cbAgreement = null;

        // Detaches each listener before dropping the reference, so these views no longer call into
        // the activity.
        tvForgetPasswordView.setOnClickListener(null);
        tvForgetPasswordView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyAgreementView.setOnClickListener(null);
        tvPrivacyAgreementView = null;
        llPasswordLoginView.setOnClickListener(null);
        llPasswordLoginView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
