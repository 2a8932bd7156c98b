/*
 * Fetches the user's favorite questions page by page with an OkGo GET, optionally filtered by a
 * keyword, and feeds the parsed list and an end-of-paging signal to ICollectQuestionFragmentM2P.
 * The request is built in steps on a GetRequest so that the keyword parameter can be left out.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICollectQuestionFragmentM2P;

public class CollectQuestionFragmentModel implements ICollectQuestionFragmentModel {
    @Override
    public void onCollectingData(final ICollectQuestionFragmentM2P m2P, final int page, String keyWord, Context context) {
        //请求收藏的网络数据
        GetRequest<String> getRequest = OkGo.<String>get("https://api.courses.example/mv1/user/favorite-exam")
                .tag(context.getClass().getSimpleName());
        // A null or empty keyword leaves key_word off the request, so only page is sent. A string
        // of spaces is not empty and is still sent.
        if (keyWord != null && !keyWord.equals("")) {
            getRequest.params("key_word", keyWord);
        }
        getRequest.params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            //收藏实体类
                            CollectingBean collectingBean = gson.fromJson(data, CollectingBean.class);
                            //回调数据处理
                            m2P.onM2PCollectingDataCallBack(collectingBean.getData().getList());
                            //没有更多数据时回调
                            if (page >= collectingBean.getData().getPagination().getPageCount()) {
                                // For example, page 1 with pageCount 1 delivers the first page and
                                // at once turns further loading off.
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // Reached on a parse error or on a null data or pagination field;
                            // paging is stopped in that case too.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

}
