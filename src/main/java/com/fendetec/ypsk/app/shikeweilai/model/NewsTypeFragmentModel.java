/*
 * Loads one page of articles for a subject, optionally narrowed by category and status, and hands
 * the list to the INewsTypeFragmentM2P presenter. After delivering the list it compares page times
 * limit with the server total to signal the last page. Parse failures and request failures both
 * reach the presenter as onM2PDataError.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.INewsTypeFragmentM2P;

public class NewsTypeFragmentModel implements INewsTypeFragmentModel {

    @Override
    public void onRequestData(INewsTypeFragmentM2P presenter, int page, int limit,String subject_id, int category_id, int status, Context context) {
        GetRequest getRequest =  OkGo.<String>get("https://api.learnhub.example/mv1/article")
                .tag(context.getClass().getSimpleName());
        // A category_id of 0 is left out of the request, so 0 sends no category filter.
        if (category_id != 0){
            getRequest.params("category_id",category_id);
        }

        // status is added only when it equals 0; any other value is left out of the request.
        if (status == 0){
            getRequest.params("status",status);
        }

        getRequest.params("subject_id",subject_id)
                .params("page",page)
                .params("limit",limit)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {

                            NewsListBean newsListBean =  gson.fromJson(response,NewsListBean.class);

                            // The list is delivered first, then the end test compares page*limit
                            // with totalCount. With page 2, limit 10 and totalCount "15", 20 >=
                            // 15, so there are no more pages. A non-numeric totalCount string
                            // lands in the catch as onM2PDataError.
                            presenter.onM2PDataCallBack(newsListBean.getData().getList());

                            //判断是否还有更多数据
                            if ((page * limit) >= Integer.parseInt(newsListBean.getData().getPagination().getTotalCount())){
                                presenter.onM2PNotMoreData();
                            }

                        }catch (Exception e){
                            presenter.onM2PDataError();
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                        presenter.onM2PDataError();
                    }
                });
    }
}
