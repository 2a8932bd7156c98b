/*
 * Posts to Api.user_delete with no parameters of its own and reports only success to the view,
 * through renderResult. The request carries the calling screen's simple class name as its OkGo
 * tag.
 */
package com.fendetec.ypsk.data.user;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.net.Api;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.ui.mine.contract.IDeleteUserContract;

/**
 * Deletes the signed-in user's account (the user is named by the token the request carries).
 */
public class DeleteUserModel {
    public void deleteAccount(final IDeleteUserContract.IDeleteUserView view, Context context) {
        OkGo.<String>post(Api.user_delete)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        // The view hears only this success call; nothing in the error handler
                        // reaches it.
                        view.renderResult();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
