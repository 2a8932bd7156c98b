/*
 * Loads the public-class screen's data: the subject list, and pages of audition courses for one
 * subject. Both methods send tagged GET requests, parse the replies with Gson, and call the
 * matching presenter method. The caller owns the page counter and passes it in on each call; this
 * class only signals when that page is the last one.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPublicClassActivityM2P;

/**
 * 功能描述  公开课界面Model
 */

public class PublicClassActivityModel implements IPublicClassActivityModel {
    @Override
    public void onGetSubjectData(IPublicClassActivityM2P m2P, Context context) {
        GetRequest stringRequest = OkGo.<String>get("https://api.course-portal.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          SubjectBean subjectBean = gson.fromJson(jsonData, SubjectBean.class);

                                          // Only the list inside data reaches the presenter. A
                                          // failed parse is caught and no callback follows.
                                          m2P.onM2PGetSubjectDataCallBack(subjectBean.getData());
                                      } catch (Exception e) {

                                      }
                                  }

                                  @Override
                                  public void onDataError(String errorMsg) {

                                  }
                              }
        );
    }

    @Override
    public void onGetPublicClassData(IPublicClassActivityM2P m2P, int page, String subjectId, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName());
        // page, subject_id and a fixed is_public of 1 go out as query parameters.
        getRequest.params("page", page);
        getRequest.params("subject_id", subjectId);
        getRequest.params("is_public", 1);
        getRequest.execute(new JsonDataCallBack(context) {
                               @Override
                               public void onDataSuccess(String jsonData) {
                                   Gson gson = new Gson();
                                   try {
                                       AuditionCourseBean auditionCourseBean = gson.fromJson(jsonData, AuditionCourseBean.class);
                                       // The list is delivered before the page check, so the last
                                       // page's items still appear. With page 3 and pageCount 3,
                                       // the list arrives and then onM2PNotMoreData fires; page 2
                                       // of 3 only delivers the list.
                                       m2P.onM2PGetPublicClassData(auditionCourseBean.getData().getList());
                                       if (page >= auditionCourseBean.getData().getPagination().getPageCount()) {
                                           m2P.onM2PNotMoreData();
                                       }
                                   } catch (Exception ignored) {
                                       // Any failure also ends paging, such as null data, or
                                       // missing pagination after the list was already sent, so
                                       // the caller stops asking for more pages.
                                       m2P.onM2PNotMoreData();
                                   }
                               }

                               @Override
                               public void onDataError(String errorMsg) {
                               }
                           }
        );
    }
}
