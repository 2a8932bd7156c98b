/*
 * Loads the user's classrooms a page at a time and the chapter tree of one course, passing both to
 * an IMineCourseActivityM2P presenter. The classroom request sends page and status. It signals the
 * end of the list when the page reaches the server's page count or the reply cannot be read. The
 * chapter request rebuilds the reply as CourseDetailsBean chapter objects, turning numeric ids
 * into strings, so the presenter receives that type instead of ChaptersBean.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ChaptersBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMineCourseActivityM2P;

import java.util.ArrayList;

public class MineCourseActivityModel implements IMineCourseActivityModel {
    @Override
    public void onRequestData(IMineCourseActivityM2P iM2P, int page, String status, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/user/class-room").tag(mContext.getClass().getSimpleName()).params("page", page).params("status", status).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    MyCurriculumBean bean = gson.fromJson(o, MyCurriculumBean.class);
                    iM2P.onM2PDataCallBack(bean.getData().getList());
                    // With page 3 and pageCount 3, the list is sent and then no-more is signalled.
                    // With page 2, only the list is sent.
                    if (page >= bean.getData().getPagination().getPageCount()) {
                        iM2P.onM2PNotMoreData();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse also signals no more data, so a bad page is
                    // treated as the end of the list.
                    iM2P.onM2PNotMoreData();
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onChapterData(IMineCourseActivityM2P iM2P, int courseId, int classId, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/course").tag(mContext.getClass().getSimpleName()).params("course_id", courseId).params("classroom_id", classId).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    ChaptersBean bean = gson.fromJson(o, ChaptersBean.class);
                    // The list is built in full before the callback. Any exception inside the
                    // loops drops the whole list, and no callback is made.
                    ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getChapter().size(); i++) {
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean cbean = new CourseDetailsBean.DataBean.CourseBean.ChapterBean();
                        ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> listBeans = new ArrayList<>();
                        cbean.setCourse_id(bean.getData().getChapter().get(i).getCourse_id());
                        cbean.setCourse_img(bean.getData().getChapter().get(i).getCourse_img());
                        cbean.setCourse_name(bean.getData().getChapter().get(i).getCourse_name());
                        cbean.setCreated_at(bean.getData().getChapter().get(i).getCreated_at());
                        // String.valueOf turns the numeric ids into strings for the ChapterBean
                        // setters. The lesson fields below are converted the same way.
                        cbean.setId(String.valueOf(bean.getData().getChapter().get(i).getId()));
                        cbean.setName(bean.getData().getChapter().get(i).getName());
                        cbean.setParent_id(bean.getData().getChapter().get(i).getParent_id());
                        // The null check runs on every pass, so a chapter whose list is null is
                        // kept with no children instead of throwing.
                        for (int a = 0; bean.getData().getChapter().get(i).getList() != null && a < bean.getData().getChapter().get(i).getList().size(); a++) {
                            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean lbean = new CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean();
                            lbean.setCourse_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(a).getCourse_id()));
                            lbean.setCourse_img(bean.getData().getChapter().get(i).getList().get(a).getCourse_img());
                            lbean.setCourse_name(bean.getData().getChapter().get(i).getList().get(a).getCourse_name());
                            lbean.setCreated_at(bean.getData().getChapter().get(i).getList().get(a).getCreated_at());
                            lbean.setId(String.valueOf(bean.getData().getChapter().get(i).getList().get(a).getId()));
                            lbean.setIs_free(String.valueOf(bean.getData().getChapter().get(i).getList().get(a).getIs_free()));
                            lbean.setName(bean.getData().getChapter().get(i).getList().get(a).getName());
                            lbean.setParent_id(String.valueOf(bean.getData().getChapter().get(i).getList().get(a).getParent_id()));
                            listBeans.add(lbean);
                            // setList is called inside the loop with the same list each time. It
                            // therefore runs only when a chapter has at least one entry, and a
                            // chapter with an empty or null list is never given a list here.
                            cbean.setList(listBeans);
                        }
                        list.add(cbean);
                    }
                    iM2P.onM2PChapterDataCallBack(list);
                } catch (Exception e) {
                }
            }
            @Override
            public void onDataError(String s) {

            }
        });
    }
}
