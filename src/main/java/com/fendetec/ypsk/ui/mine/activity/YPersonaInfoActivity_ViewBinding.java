/*
 * Connects YPersonaInfoActivity to its layout by looking up six views into the activity's fields
 * and attaching a click listener to nine views, each forwarding the clicked view to onViewClicked.
 * The constructor must run after setContentView, because every lookup is required and throws when
 * the id is absent. unbind reverses this work once, clearing the fields and the listeners.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YPersonaInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private YPersonaInfoActivity target;

    /**
     * Clickable views kept so unbind can detach their listeners; views without an activity field
     * are held only here.
     */
    private View imgBackView;
    private View ivAvatarView;
    private View flDefaultView;
    private View tvLogOutAccountView;
    private View llChangeNameView;
    private View tvSaveView;
    private View llChangePwdView;
    private View llChangePhoneView;
    private View llMyAddressView;

    /**
     * Binds against the window's decor view, which contains the whole content layout.
     */
    public YPersonaInfoActivity_ViewBinding(YPersonaInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YPersonaInfoActivity_ViewBinding(final YPersonaInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception message when the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is
        // reset on the next main-loop pass, so a fast double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_personal_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = Utils.castView(view, R.id.iv_personal_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one step.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_person_default, "field 'flDefault' and method 'onViewClicked'");
        target.flDefault = Utils.castView(view, R.id.fl_person_default, "field 'flDefault'", FrameLayout.class);
        flDefaultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_person_info = Utils.findRequiredViewAsType(source, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
        // Click-only views are not stored on the activity, only in this class for unbind.
        view = Utils.findRequiredView(source, R.id.tv_log_out_account, "method 'onViewClicked'");
        tvLogOutAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_name, "method 'onViewClicked'");
        llChangeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "method 'onViewClicked'");
        llChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_change_phone, "method 'onViewClicked'");
        llChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_address, "method 'onViewClicked'");
        llMyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YPersonaInfoActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.ivAvatar = null;
        target.llRoot = null;
        target.tvNickName = null;
        target.flDefault = null;
        target.ll_person_info = null;

        // Removing the listeners drops the anonymous classes' references to the activity along
        // with the views.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        flDefaultView.setOnClickListener(null);
        flDefaultView = null;
        tvLogOutAccountView.setOnClickListener(null);
        tvLogOutAccountView = null;
        llChangeNameView.setOnClickListener(null);
        llChangeNameView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        llChangePwdView.setOnClickListener(null);
        llChangePwdView = null;
        llChangePhoneView.setOnClickListener(null);
        llChangePhoneView = null;
        llMyAddressView.setOnClickListener(null);
        llMyAddressView = null;
    }

}
