/*
 * Connects ChangePasswordActivity to its views by id in the way ButterKnife does: the constructor
 * finds each required view, assigns the activity's fields, and gives each clickable view its own
 * listener class built with this binding and the activity. The five clickable views are also held
 * here so unbind can detach their listeners. unbind clears the activity's fields and these
 * references and may run only once per binding.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private ChangePasswordActivity target;
    /**
     * Kept only so unbind can remove the listeners; the back view has no activity field, so this
     * is its only reference.
     */
    private View sendCodeView;
    private View passwordVisibleView;
    private View password2VisibleView;
    private View confirmView;
    private View backView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity activity, View view) {
        this.target = activity;
        // Fails if the id is missing or the view has another type, and the description string
        // names the field in that error.
        activity.etCode = Utils.findRequiredViewAsType(view, R.id.et_Code, "field 'etCode'", EditText.class);
        // Found and cast in two steps because the same view is both a field and a click source,
        // and the description mentions both.
        View sendCodeButton = Utils.findRequiredView(view, R.id.tv_Send_Code, "field 'tvSendCode' and method 'onViewClicked'");
        activity.tvSendCode = Utils.castView(sendCodeButton, R.id.tv_Send_Code, "field 'tvSendCode'", TextView.class);
        this.sendCodeView = sendCodeButton;
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this, activity));

        View passwordVisibleButton = Utils.findRequiredView(view, R.id.img_Password_Visible, "field 'imgPasswordVisible' and method 'onViewClicked'");
        activity.imgPasswordVisible = Utils.castView(passwordVisibleButton, R.id.img_Password_Visible, "field 'imgPasswordVisible'", ImageView.class);
        this.passwordVisibleView = passwordVisibleButton;
        passwordVisibleButton.setOnClickListener(new PasswordVisibleClickListener(this, activity));

        View password2VisibleButton = Utils.findRequiredView(view, R.id.img_Password2_Visible, "field 'imgPassword2Visible' and method 'onViewClicked'");
        activity.imgPassword2Visible = Utils.castView(password2VisibleButton, R.id.img_Password2_Visible, "field 'imgPassword2Visible'", ImageView.class);
        this.password2VisibleView = password2VisibleButton;
        password2VisibleButton.setOnClickListener(new Password2VisibleClickListener(this, activity));

        View confirmButton = Utils.findRequiredView(view, R.id.tv_Confirm, "field 'tvConfirm' and method 'onViewClicked'");
        activity.tvConfirm = Utils.castView(confirmButton, R.id.tv_Confirm, "field 'tvConfirm'", TextView.class);
        this.confirmView = confirmButton;
        confirmButton.setOnClickListener(new ConfirmClickListener(this, activity));

        activity.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_Tip, "field 'tvTip'", TextView.class);
        activity.etEdtPasswordA = Utils.findRequiredViewAsType(view, R.id.et_edtPasswordA, "field 'etEdtPasswordA'", EditText.class);
        activity.etEdtPasswordB = Utils.findRequiredViewAsType(view, R.id.et_edtPasswordB, "field 'etEdtPasswordB'", EditText.class);

        // Looked up only for its click listener; the activity has no field for the back button.
        View back = Utils.findRequiredView(view, R.id.img_Back, "method 'onViewClicked'");
        this.backView = back;
        back.setOnClickListener(new BackClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity activity = this.target;
        if (activity == null) {
            // A second unbind fails here instead of dereferencing views that are already null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        activity.etCode = null;
        activity.tvSendCode = null;
        activity.imgPasswordVisible = null;
        activity.imgPassword2Visible = null;
        activity.tvConfirm = null;
        activity.tvTip = null;
        activity.etEdtPasswordA = null;
        activity.etEdtPasswordB = null;
        // Removing the listeners drops their references to the activity held by the views.
        this.sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;
        this.passwordVisibleView.setOnClickListener(null);
        this.passwordVisibleView = null;
        this.password2VisibleView.setOnClickListener(null);
        this.password2VisibleView = null;
        this.confirmView.setOnClickListener(null);
        this.confirmView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
