/*
 * Presenter for the nickname change screen. It keeps the view it was built with and its own
 * UserModel, and hands each rename request, together with that view and the context, straight to
 * the model.
 */
package com.fendetec.ypsk.ui.mine.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.user.UserModel;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;

public class ChangeUserNamePresenter implements IMineContract.IMineChangeNamePresenter {

    IMineContract.IMineChangeNameView view = null;
    UserModel userModel = null;

    public ChangeUserNamePresenter(IMineContract.IMineChangeNameView view) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void changeUserName(String username, Context context) {
        userModel.postUserNickName(view, username, context);
    }
}
