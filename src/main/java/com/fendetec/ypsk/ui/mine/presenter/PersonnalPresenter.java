/*
 * Presenter for the personal info screen. Each of its four calls (log out, load user info, upload
 * an avatar file, send an avatar URL) goes straight to a single UserModel created in the
 * constructor, with the stored view as the first argument.
 */
package com.fendetec.ypsk.ui.mine.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.user.UserModel;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;

import java.io.File;

public class PersonnalPresenter implements IMineContract.IMinePersonInfoPresenter {

    IMineContract.IMinePersonInfoView view = null;
    UserModel userModel = null;

    public PersonnalPresenter(IMineContract.IMinePersonInfoView view) {
        this.view = view;
        this.userModel = new UserModel();
    }

    @Override
    public void logOut(Context context) {
        userModel.logOut(view, context);
    }

    @Override
    public void getUserInfo(Context context) {
        userModel.getUserInfo(view, context);
    }

    @Override
    public void uploadUserAvatar(Context context, File file) {
        // The model's argument order differs from this method's: it takes the file before the
        // context.
        userModel.upLoadingHeadImg(view, file, context);
    }

    @Override
    public void uploadUserInfo(Context context, String ava_url) {
        // Despite its name, this only forwards the avatar URL, to the model's bindUserAvatar.
        userModel.bindUserAvatar(view, ava_url, context);
    }
}
