/*
 * Fetches the article category columns in one request and passes the parsed NewTypeBean data to
 * the presenter. It asks for page 1 with a limit of 99 and never requests further pages; the
 * presenter gets a callback only when parsing succeeds.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IReadingRecordActivityM2P;

public class ReadingRecordActivityModel implements IReadingRecordActivityModel {

    @Override
    public void onRequestData(final IReadingRecordActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/article-category/column")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit",99)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            NewTypeBean bean = gson.fromJson(result, NewTypeBean.class);
                            m2P.onM2PDataCallBack(bean.getData());
                        }catch(Exception e){}
                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }

}
