/*
 * Drives an article detail screen. It fetches the article body and the user's like/dislike status,
 * and it posts like ("up") and tread ("down") actions with a handle value. GET responses are
 * parsed with Gson and passed to the INewDetailsActivityM2P presenter. The two POST actions parse
 * nothing and both report success through onM2PArticleStatusDataCallBack. The status fetch, by
 * contrast, reports through onM2PArticleLikeDataCallBack, so each callback has to be matched to
 * its request by what the request does rather than by its name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ArticleStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewDetailsActivityM2P;

public class NewDetailsActivityModel implements INewDetailsActivityModel {
    @Override
    public void onArticleStatusData(INewDetailsActivityM2P presenter, String article_id, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/article/status")
                .tag(context.getClass().getSimpleName())
                .params("article_id",article_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            ArticleStatusBean articleStatusBean = gson.fromJson(response,ArticleStatusBean.class);
                            // The parsed status object is passed to the presenter unchanged; a
                            // parse failure leads to no call.
                            presenter.onM2PArticleLikeDataCallBack(articleStatusBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onArticleLikeData(INewDetailsActivityM2P presenter, String article_id, String handle, Context context) {
        // handle is sent exactly as given, as a POST field next to article_id; the model does not
        // check its value.
        OkGo.<String>post("https://api.learnhub.example/mv1/article/up")
                .tag(context.getClass().getSimpleName())
                .params("article_id",article_id)
                .params("handle",handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        // Any successful reply counts here. The body is not read, so this call
                        // gives the presenter no new status data.
                        presenter.onM2PArticleStatusDataCallBack();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onArticleTreadData(INewDetailsActivityM2P presenter, String article_id, String handle, Context context) {
        // Mirrors the like request against the down endpoint, with the same two parameters.
        OkGo.<String>post("https://api.learnhub.example/mv1/article/down")
                .tag(context.getClass().getSimpleName())
                .params("article_id",article_id)
                .params("handle",handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        // Uses the same success callback as the like request, so the presenter
                        // cannot tell like from tread by the callback alone.
                        presenter.onM2PArticleStatusDataCallBack();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onArticleDetailsData(INewDetailsActivityM2P presenter, String id, Context context) {
        // Sends the same article view request as NewsDetailsActivityModel, but here the id is
        // passed as a String.
        OkGo.<String>get("https://api.learnhub.example/mv1/article/view")
                .tag(context.getClass().getSimpleName())
                .params("id",id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            NewsDetailsBean newsDetailsBean =  gson.fromJson(response,NewsDetailsBean.class);
                            // Passes the article data object unchanged; nothing is called if
                            // parsing fails.
                            presenter.onM2PArticleDetailsDataCallBack(newsDetailsBean.getData());


                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
