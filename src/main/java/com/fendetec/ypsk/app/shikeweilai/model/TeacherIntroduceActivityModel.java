/*
 * Backs a teacher profile screen with four independent requests whose results go to
 * ITeacherIntroduceActivityM2P. They fetch the teacher's details, check whether the user follows
 * the teacher, send a follow or unfollow action, and check whether the teacher is live. None
 * shares state or depends on another's result, so the caller decides when each runs.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TeacherDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TeacherLiveStatusBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ITeacherIntroduceActivityM2P;

public class TeacherIntroduceActivityModel implements ITeacherIntroduceActivityModel {

    /**
     * Only the data part of TeacherDetailsBean is forwarded; a reply that fails to parse gives no
     * callback.
     */
    @Override
    public void onRequestData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/teacher/new-view")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id", teacher_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            TeacherDetailsBean teacherDetailsBean = new Gson().fromJson(s, TeacherDetailsBean.class);
                            m2P.onM2PDataCallBack(teacherDetailsBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onFollowStatusData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context) {
        OkGo.<String>get("https://api.service.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacher_id)
                .execute(new JsonDataCallBack(context) {


                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            FollowStatusBean followStatusBean = new Gson().fromJson(s, FollowStatusBean.class);
                            // Follow status comes from the size of the returned data list: one or
                            // more entries means followed, and an empty list means not followed.
                            if (followStatusBean.getData().size() > 0) {
                                m2P.onM2PFollowStatusDataCallBack(true);
                            } else {
                                m2P.onM2PFollowStatusDataCallBack(false);
                            }
                        } catch (Exception e) {
                            // A reply that cannot be parsed or has no data list reports not
                            // followed, so a successful response always yields a boolean.
                            m2P.onM2PFollowStatusDataCallBack(false);
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onFollowTeacherData(ITeacherIntroduceActivityM2P m2P, String teacher_id, int status, Context context) {
        OkGo.<String>post("https://api.service.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacher_id)
                .params("handle", status)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        m2P.onM2PFollowTeacherDataCallBack();
                    }
                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onGetTeacherLiveStatusData(ITeacherIntroduceActivityM2P m2P, String teacher_id, Context context) {
        // Uses the same live class-room path as TeacherIntroduceLiveFragmentModel, but without a
        // page, and reads only the live_status flag.
        OkGo.<String>get("https://api.service.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id", teacher_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            TeacherLiveStatusBean teacherLiveStatusBean = new Gson().fromJson(s, TeacherLiveStatusBean.class);
                            m2P.onM2PGetTeacherLiveStatusData(teacherLiveStatusBean.getData().isLive_status());
                        } catch (Exception e) {
                            // A parse failure or missing data object reports the teacher as not
                            // live.
                            m2P.onM2PGetTeacherLiveStatusData(false);
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
