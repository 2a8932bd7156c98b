/*
 * Holds the view given to its constructor and a DeleteUserModel it makes at that point. Each
 * deleteUser call passes that view and the caller's context to deleteAccount, so the model, not
 * the presenter, talks back to the view.
 */
package com.fendetec.ypsk.ui.mine.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.user.DeleteUserModel;
import com.fendetec.ypsk.ui.mine.contract.IDeleteUserContract;

/**
 * Forwards the deletion request to DeleteUserModel, which reports the result to the view.
 */
public class DeleteUserPresenter implements IDeleteUserContract.IDeleteUserPresenter {

    IDeleteUserContract.IDeleteUserView view = null;
    DeleteUserModel model = null;

    public DeleteUserPresenter(IDeleteUserContract.IDeleteUserView view) {
        this.view = view;
        this.model = new DeleteUserModel();
    }

    @Override
    public void deleteUser(Context context) {
        model.deleteAccount(view, context);
    }
}
