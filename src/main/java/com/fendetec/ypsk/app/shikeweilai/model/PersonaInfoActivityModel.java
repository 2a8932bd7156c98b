/*
 * Sends the personal-info screen's network calls through OkGo and hands the results to the
 * presenter passed in as m2P. Each method builds one GET or POST, tags it with the caller's class
 * name, and runs it with a JsonDataCallBack. Where the reply is parsed, Gson does the parsing in
 * onDataSuccess, which then calls one presenter method. No state is kept between calls. The only
 * side effect beyond the presenter is that fetching user info saves the phone number with
 * Tools.SPUtilsSave.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UploadingHeadBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPersonaInfoActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;

/**
 * 功能描述  修改个人信息Model
 */

public class PersonaInfoActivityModel implements IPersonaInfoActivityModel {
    @Override
    public void onRequestData(IPersonaInfoActivityM2P m2P,String realname, String nickname, String sex, String email, String subjectId, String signature, String introduce, String avatar,Context context) {
        // The tag is the simple class name of the caller's context, so all requests from one
        // screen share a tag that OkGo can cancel as a group.
        PostRequest stringRequest = OkGo.<String>post("https://api.course-portal.example/mv1/user/info").tag(context.getClass().getSimpleName());
        // Each field is added only when it is neither null nor empty, so the request carries just
        // the fields the caller filled in. For example, nickname "abc" with every other field null
        // or "" posts only nickname=abc.
        if (realname != null && !realname.equals("")){
            stringRequest.params("realname",realname);
        }
        if (nickname != null && !nickname.equals("")){
            stringRequest.params("nickname",nickname);
        }
        if (sex != null && !sex.equals("")){
            stringRequest.params("sex",sex);
        }
        if (email != null && ! email.equals("")){
            stringRequest.params("email",email);
        }
        if (subjectId != null && !subjectId.equals("")){
            stringRequest.params("subject_id",subjectId);
        }
        if (signature != null && !signature.equals("")){
            stringRequest.params("signature",signature);
        }
        if (introduce != null && !introduce.equals("")){
            stringRequest.params("introduce",introduce);
        }
        // The avatar goes out as a plain string field; the image file itself is sent by
        // onUpLoadingHeadImg.
        if (avatar != null && !avatar.equals("")) {
            stringRequest.params("avatar",avatar);
        }
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          // The whole UserBean is passed on, unlike
                                          // onGetUserInfoData, which passes only getData(). A
                                          // reply that fails to parse is caught, and the presenter
                                          // gets no call.
                                          UserBean userBean = gson.fromJson(jsonData, UserBean.class);
                                          m2P.onM2PDataCallBack(userBean);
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
    public void onUpLoadingHeadImg(IPersonaInfoActivityM2P m2P, File file, Context context) {
        // Passing a File to params makes OkGo send a multipart body, with the file in the part
        // named "file".
        PostRequest stringRequest = (PostRequest) OkGo.<String>post("https://api.course-portal.example/mv1/user/avatar").tag(context.getClass().getSimpleName()).params("file", file);
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          UploadingHeadBean uploadingHeadBean = gson.fromJson(jsonData, UploadingHeadBean.class);
                                          // Only data.image is forwarded. If data is null, the
                                          // getter chain throws into the catch and onM2PHeadData
                                          // is not called.
                                          m2P.onM2PHeadData(uploadingHeadBean.getData().getImage());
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
    public void onGetUserInfoData(IPersonaInfoActivityM2P m2P, Context context) {
        // Posts to the same user/info path as onRequestData, but with no fields added, and reads
        // the user record from the reply.
        PostRequest stringRequest = (PostRequest) OkGo.<String>post("https://api.course-portal.example/mv1/user/info").tag(context.getClass().getSimpleName());
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {

                                      try {
                                          Gson gson = new Gson();
                                          UserBean userBean = gson.fromJson(jsonData, UserBean.class);
                                          // The presenter is called first and the phone is saved
                                          // after, under the key "userPhone". If data is null, the
                                          // presenter still receives null, then getPhone throws
                                          // into the catch and nothing is saved.
                                          m2P.onM2PUserInfoDataCallBack(userBean.getData());
                                          Tools.SPUtilsSave("userPhone",userBean.getData().getPhone());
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
    public void onGetSubjectList(IPersonaInfoActivityM2P m2P, Context context) {
        // A plain GET with no parameters; the same subject request appears in the other screen
        // models.
        GetRequest stringRequest = OkGo.<String>get("https://api.course-portal.example/mv1/subject").tag(context.getClass().getSimpleName());
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          SubjectBean subjectBean = gson.fromJson(jsonData, SubjectBean.class);
                                          m2P.onM2PSubjectDataCallBack(subjectBean.getData());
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
    public void onBindCancelData(IPersonaInfoActivityM2P m2P, String bindType, Context context) {
        PostRequest stringRequest = OkGo.<String>post("https://api.course-portal.example/mv1/authorize/bind-cancel").tag(context.getClass().getSimpleName());
        // bind_type is added without the null or empty check that onRequestData uses.
        stringRequest.params("bind_type",bindType);
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      // The reply body is not parsed, so any reply that reaches
                                      // onDataSuccess calls the presenter, with no data.
                                      m2P.onM2PonBindCancelDataCallBack();
                                  }

                                  @Override
                                  public void onDataError(String errorMsg) {

                                  }
                              }
        );
    }
}
