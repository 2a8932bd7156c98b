/*
 * Loads the book store screen's data with OkGo GET requests and reports the parsed results to the
 * presenter through IBookStoreActivityM2P instead of returning them. onGetSubjectData fetches the
 * subject list. onGoodsPackageData fetches one page of goods for a subject id and also decides
 * when paging ends. Both tag their request with the caller's class simple name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IBookStoreActivityM2P;

/**
 * 书城的页面，获取书城的Model
 */
public class BookStoreActivityModel implements IBookStoreActivityModel {
    @Override
    public void onGetSubjectData(final IBookStoreActivityM2P m2P, Context context) {
        //获取科目
        OkGo.<String>get("https://api.courses.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // If Gson cannot map the body, it throws here, and the empty catch
                            // ends the handler without any subject callback.
                            SubjectBean subjectBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                        } catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onGoodsPackageData(final IBookStoreActivityM2P m2P, String subjectId, final int page, Context context) {

        OkGo.<String>get("https://api.courses.example/mv1/class-room/goods")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            GoodsBean goodsBean = gson.fromJson(data, GoodsBean.class);
                            m2P.onM2PGoodsPackageDataCallBack(goodsBean.getData().getList());

                            // Paging stops once the requested page reaches the server's page
                            // count. Page 3 of pageCount 3 delivers its list and then signals no
                            // more data, and pageCount 0 stops paging even at page 1.
                            if (page >= goodsBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e){
                            // Parse errors and a null data or pagination object land here and stop
                            // paging. If only pagination is null, the list has already been
                            // delivered.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
