/*
 * Supports the video download screen: it fetches the video data for a lesson item and starts a
 * background download of a lesson's video file through OkDownload. Each download task stores the
 * lesson bean and a small user object holding the current user id as extras, so both can be read
 * back from the task later. The two calls are independent of each other.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IDownloadVideoActivityM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.LogDownloadListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

/************************************************************************
 @describe：   下载视频界面数据管理
 *************************************************************************/

public class DownloadVideoActivityModel implements IDownloadVideoActivityModel {

    //请求视频数据
    @Override
    public void onRequestData(final IDownloadVideoActivityM2P m2P, int classroom_id, int course_id, int chapter_id, int item_id, Context context) {
        // This is the same lesson-item request as on the playback screen. The whole VideoBean goes
        // to the presenter, and failures report nothing.
        OkGo.<String>get("https://api.exam-app.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("course_id", course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            VideoBean data = gson.fromJson(msg, VideoBean.class);
                            m2P.onM2PDataCallBack(data);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //添加下载任务
    @Override
    public void onDownVideoData(IDownloadVideoActivityM2P m2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        // A plain GET on the lesson's video URL serves as the download request.
        GetRequest<String> request = OkGo.get(bean.getUrl());
        UserBean.DataBean dataBean = new UserBean.DataBean();
        // Tools.userBean must already be set here, otherwise this line throws before any task is
        // created.
        dataBean.setUser_id(Tools.userBean.getUser_id());    //将用户信息存入扩展字段方便获取
        //开始下载
        OkDownload.request(bean.getClassroom_id() + bean.getId() + bean.getName(), request)
                .fileName(bean.getClassroom_id() + bean.getId() + bean.getName() + ".mp4")
                .extra1(bean)
                .extra2(dataBean)
                .save()
                .register(new LogDownloadListener())
                .start();

    }


}
