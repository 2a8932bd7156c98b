package com.fendetec.ypsk.mvp.module.view;

/**
 * Screen side of the password change by SMS code.
 */
public interface ChangePasswordView {
    /**
     * The code has been sent; the screen starts its resend countdown.
     */
    void onCodeSent();

    /**
     * The password has been changed; the user logs in again with it.
     */
    void navigateToLogin();
}
