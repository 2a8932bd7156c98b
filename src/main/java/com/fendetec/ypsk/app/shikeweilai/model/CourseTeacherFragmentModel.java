/*
 * Handles a class room's teachers. It fetches the teacher list, checks the follow status of a
 * given teacher, and posts a follow or unfollow request, all through OkGo. The two GET requests
 * parse their bodies with Gson and forward the data to ICourseTeacherFragmentM2P. The POST ignores
 * its body and only signals completion, so any refresh of the follow status is left to the caller.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.FollowStatusBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseTeacherFragmentM2P;

/**
 * 课程中心老师数据获取
 */
public class CourseTeacherFragmentModel implements ICourseTeacherFragmentModel {
    @Override
    public void onRequestData(final ICourseTeacherFragmentM2P m2P, String classroomId, Context context) {
        //获取老师列表
        OkGo.<String>get("https://api.courses.example/mv1/class-room/teachers")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            CourseTeacherBean courseTeacherBean = new Gson().fromJson(data, CourseTeacherBean.class);
                            // The parsed data goes straight to the presenter. Exceptions from
                            // parsing or from the presenter are caught, and nothing is reported.
                            m2P.onM2PDataCallBack(courseTeacherBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * followedId is sent as given, and only the data field of the response is read.
     */
    @Override
    public void onFollowStatusData(final ICourseTeacherFragmentM2P m2P, String followedId, Context context) {
        //获取老师是否关注的状态
        OkGo.<String>get("https://api.courses.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", followedId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            FollowStatusBean followStatusBean = new Gson().fromJson(data, FollowStatusBean.class);
                            // The data is forwarded as parsed; this method neither interprets it
                            // nor stores it.
                            m2P.onM2PFollowStatusDataCallBack(followStatusBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * handle is posted unchanged next to followed_id. This method does not map it to follow or
     * unfollow, so the caller's value decides which action is requested.
     */
    @Override
    public void onFollowTeacherData(final ICourseTeacherFragmentM2P m2P, String followedId, int handle, Context context) {
        //取消关注和添加关注
        OkGo.<String>post("https://api.courses.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", followedId)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // No try wraps this call, so an exception from the presenter propagates
                        // out of onDataSuccess.
                        m2P.onM2PFollowTeacherDataCallBack();
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }
}
