/*
 * Presenter for the personal area screen. It creates one ClassRoomModel and one UserModel when it
 * is constructed and relays each request to one of them, always passing the same view.
 */
package com.fendetec.ypsk.ui.mine.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.class_room.ClassRoomModel;
import com.fendetec.ypsk.data.user.UserModel;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;

public class MyPresenter implements IMineContract.IMinePresenter {

    IMineContract.IMineView view = null;
    ClassRoomModel model = null;
    UserModel userModel = null;

    public MyPresenter(IMineContract.IMineView view) {
        this.view = view;
        this.model = new ClassRoomModel();
        this.userModel = new UserModel();
    }

    @Override
    public void getMineLesson(Context context) {
        model.getMyLesson(view, context);
    }

    @Override
    public void getUserData(Context context) {
        // getUserData adds no logic of its own and delegates to UserModel.getUserInfo.
        userModel.getUserInfo(view, context);
    }
}
