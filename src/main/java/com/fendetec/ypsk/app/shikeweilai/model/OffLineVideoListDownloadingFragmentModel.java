/*
 * Fetches a chapter's video data for the offline-download screen and starts the file download for
 * one chapter item. onRequestData sends a GET with four ids and hands the parsed VideoBean to the
 * presenter. onDownVideoData builds an OkDownload task, stores the item and a user record with it,
 * and starts it. Both methods report only through the presenter object passed in, and neither
 * keeps any state of its own.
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
import com.fendetec.ypsk.app.shikeweilai.presenter.IOffLineVideoListDownloadingFragmentM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.LogDownloadListener;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import java.io.File;

public class OffLineVideoListDownloadingFragmentModel implements IOffLineVideoListDownloadingFragmentModel {
    @Override
    public void onRequestData(final IOffLineVideoListDownloadingFragmentM2P m2P,
                              int classroom_id,
                              int course_id,
                              int chapter_id,
                              int item_id,
                              Context context) {
        // Tagging with the caller's simple class name lets OkGo cancel this request by that tag. A
        // reply that Gson cannot parse ends in the catch below, and the presenter is never called.
        OkGo.<String>get("https://api.school.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("course_id", course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            VideoBean videoBean = gson.fromJson(s, VideoBean.class);
                            m2P.onM2PDataCallBack(videoBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    @Override
    public void onDownVideoData(IOffLineVideoListDownloadingFragmentM2P m2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        //开始下载
        GetRequest<File> request = OkGo.<File>get(listBean.getUrl());
        // Only the user id is copied into a new UserBean.DataBean, so the task's second extra
        // holds no other user field. Tools.userBean must already be set when this runs, or the
        // call throws here before any task is made.
        UserBean.DataBean user = new UserBean.DataBean();
        user.setUser_id(Tools.userBean.getUser_id());
        // One string, built from the classroom id, the item id and the name, serves as the task
        // tag and as the base of the saved file name, which adds .mp4. save() stores the task
        // before the listener is registered and the download is started.
        OkDownload
                .request(
                        listBean.getClassroom_id() + listBean.getId() + listBean.getName(), request)
                .fileName(listBean.getClassroom_id() + listBean.getId() + listBean.getName()+".mp4")//下载的文件重命名
                .extra1(listBean)//保存几章
                .extra2(user)//用户数据
                .save()
                .register(new LogDownloadListener())
                .start();
    }
}
