/*
 * Fetches one article by its numeric id with an OkGo GET request, parses the body into
 * NewsDetailsBean with Gson, and passes the article data to the INewsDetailsActivityM2P presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsDetailsActivityM2P;

public class NewsDetailsActivityModel implements INewsDetailsActivityModel {
    @Override
    public void onRequestData(INewsDetailsActivityM2P presenter, int id, Context context) {
        // id is an int here and goes out as the id query parameter. The tag ties the request to
        // the calling screen's class name, so OkGo can cancel it by that tag.
        OkGo.<String>get("https://api.learnhub.example/mv1/article/view")
                .tag(context.getClass().getSimpleName())
                .params("id",id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            NewsDetailsBean newsDetailsBean =  gson.fromJson(response,NewsDetailsBean.class);
                            // Only the data field reaches the presenter, and nothing is called if
                            // parsing fails.
                            presenter.onM2PDataCallBack(newsDetailsBean.getData());


                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
