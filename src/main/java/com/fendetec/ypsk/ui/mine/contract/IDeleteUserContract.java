package com.fendetec.ypsk.ui.mine.contract;

import android.content.Context;

/**
 * Contract pairing the account deletion screen with its presenter; the model reports straight to
 * the view.
 */
public interface IDeleteUserContract {

    interface IDeleteUserView {
        /**
         * The account has been deleted.
         */
        void renderResult();
    }

    interface IDeleteUserPresenter {
        void deleteUser(Context context);
    }
}
