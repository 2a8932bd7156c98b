/*
 * Requests one page of the user's wrong exam questions, optionally filtered by keyword, and passes
 * the list to the presenter. A last-page check tells the presenter when paging should stop, and
 * any parse failure sends the same signal. The request is tagged with the context's simple class
 * name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IWrongTopicActivityM2P;

public class WrongTopicActivityModel implements IWrongTopicActivityModel {
    @Override
    public void onRequestData(final IWrongTopicActivityM2P presenter, final int page, String keyWord, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.edu.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
        // key_word is added only for a non-null, non-empty keyword, so a blank search requests the
        // unfiltered list.
        if (keyWord != null && !keyWord.equals("")) {
            getRequest.params("key_word", keyWord);
        }
        getRequest.params("page", page).
                execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            WrongTopicBean wrongTopicBean = gson.fromJson(data, WrongTopicBean.class);

                            presenter.onM2PDataCallBack(wrongTopicBean.getData().getList());

                            // For example, with 5 pages, page 5 delivers its list and then signals
                            // that no more data exists. Page 4 only delivers the list.
                            if (page >= wrongTopicBean.getData().getPagination().getPageCount()) {
                                presenter.onM2PNotMoreData();

                            }
                        } catch (Exception c) {
                            // A parse failure or a missing data or pagination object also stops
                            // paging. If only pagination is missing, the list has already been
                            // delivered.
                            presenter.onM2PNotMoreData();
                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
