package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on ChangePasswordActivity's send-code button to its onViewClicked, which tells
 * the views apart by id.
 */
class SendCodeClickListener extends DebouncingOnClickListener {
    private final ChangePasswordActivity activity;

    SendCodeClickListener(ChangePasswordActivity_ViewBinding binding,
            ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
