/*
 * Loads paged promoted classroom courses and forwards each page's list to the presenter. It
 * signals the end of data when the requested page reaches the server's page count or when parsing
 * fails.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IRecommendFragmentM2P;

public class RecommendFragmentModel implements IRecommendFragmentModel {

    @Override
    public void onRequestData(final IRecommendFragmentM2P m2P, final int page, int subjectId, String categoryId, Context context) {
        // The categoryId argument is sent as the teacher_id parameter, and is_promote is fixed at
        // 1 for every request.
        OkGo.<String>get("https://api.learning.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("teacher_id",categoryId)
                .params("is_promote",1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean bean = gson.fromJson(result, CurriculumBean.class);
                            m2P.onM2PDataCallBack(bean.getData().getList());
                            // Example: page 2 with a page count of 2 delivers the list and then
                            // ends paging; page 1 of 2 delivers the list only.
                            if(page>=bean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        }catch(Exception e){
                            m2P.onM2PNotMoreData();
                        }

                    }

                    @Override
                    public void onDataError(String errormsg) {

                    }
                });
    }
}
