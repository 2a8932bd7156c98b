/*
 * Loads one page of sections for a subject and parent id, and loads the detail of a single
 * section, then passes the parsed results to the sync view. Both are asynchronous OkGo GETs tagged
 * with the caller's class name. The view is called only from the success callback, and any
 * exception while parsing or reading nested fields is caught, so the view is left uncalled.
 */
package com.fendetec.ypsk.data.section;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

public class SectionModel {
    /**
     * page is final so the callback can compare it with the server's page count. With a pageCount
     * of 3, page 3 gives true and page 2 gives false. A pageCount of 0 makes any page from 0 up
     * count as the last.
     */
    public void getSectionData(final ITestContract.ITestSyncView view, String subjectId, String type, final int page, Context context) {
        OkGo.<String>get("https://api.quizapp.example/mv1/section/volume")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .params("parent_id", type)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            SectionBean sectionBean = gson.fromJson(jsonResult, SectionBean.class);
                            // second argument tells whether this is the last page
                            view.renderSyncData(sectionBean.getData().getList(),page>=sectionBean.getData().getPagination().getPageCount());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    public void getSectionDetail(final ITestContract.ITestSyncView view, int id, Context context) {
        OkGo.<String>get("https://api.quizapp.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            // The detail response is parsed with the list-item type itself. The id
                            // captured from the call goes back with its data so the view can tell
                            // which section the detail belongs to.
                            SectionBean.DataBean.ListBean sectionBean = gson.fromJson(jsonResult, SectionBean.DataBean.ListBean.class);
                            view.renderSyncDataDetail(id, sectionBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
