/*
 * Fetches lesson, trial-lesson and banner data over HTTP GET with OkGo, parses each JSON reply
 * with Gson, and hands the result to the view interface the caller passes in. Each method builds
 * one request, tags it with the caller's simple class name, and renders inside an asynchronous
 * success callback, so results reach the view after the method has returned. Paged lists also pass
 * the view a last-page flag computed from the reply's page count. The class keeps no state between
 * calls.
 */
package com.fendetec.ypsk.data.class_room;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.data.bean.TryLessonBean;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomeChildPageContract;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;
import com.fendetec.ypsk.ui.lesson.contract.IMyLessonContract;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：课堂管理（我的课程，课程列表，试听课程，广告）
 */
public class ClassRoomModel {

    public ClassRoomModel() {

    }

    //处理首页的学习课程列表
    public void getClassRoomList( final Context activity,final IHomeChildPageContract.IHomeChildPageView view,
                                  final int page, final String subjectId ,final String status) {
        // Tagging with the caller's simple class name groups this request under that name in OkGo,
        // for example so a screen's requests can be cancelled together.
        GetRequest request = OkGo.get("https://api.lessons.example/mv1/class-room").tag(activity.getClass().getSimpleName());
        // subject_id is only sent when given, so a null subjectId leaves the filter out of the
        // request.
        if (null != subjectId) {
            request.params("subject_id", subjectId);
        }
        // page and status are sent with every request, whatever subjectId is.
        request.params("page", page)
                .params("status", status)
                .execute(new JsonDataCallBack(activity) {
                    @Override
                    public void onDataError(String errorMsg) {

                    }

                    @Override
                    public void onDataSuccess(String result) {
                        LessonBean tradeListBean;

                        Gson gs = new Gson();
                        // Any parse or null-field failure renders an empty list flagged as the
                        // last page.
                        try {
                            tradeListBean = gs.fromJson(result, LessonBean.class);
                            if (null == tradeListBean) {
                            } else {
                                // The last-page flag is page >= pageCount: page 3 of 3 gives true,
                                // page 2 of 3 gives false, and a pageCount of 0 makes page 1 the
                                // last.
                                view.renderSyncLessonData(tradeListBean.getData().getList(), page >= tradeListBean.getData().getPagination().getPageCount());
                            }
                        } catch (Exception e) {
                            view.renderSyncLessonData(new ArrayList<>(), true);
                        }
                    }

                });
    }

    //处理课程中心的课程列表
    public void getClassRoomList(final ILessonCenterContract.ILessonCenterView view, final int page, String subjectId, final Context context) {
        //        课程分类id
        GetRequest getRequest = OkGo.get("https://api.lessons.example/mv1/class-room").tag(context.getClass().getSimpleName());
        // Unlike the home-page overload, subject_id is always added here, and the reply is parsed
        // as CurriculumBean for the lesson-center view.
        getRequest.params("page", page)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataError(String errorMsg) {
                    }

                    @Override
                    public void onDataSuccess(String result) {
                        CurriculumBean tradeListBean;
                        Gson gs = new Gson();
                        try {
                            tradeListBean = gs.fromJson(result, CurriculumBean.class);
                            if (null == tradeListBean) {
                            } else {
                                // Same last-page rule as the home list: true once page reaches or
                                // passes the reply's pageCount.
                                view.renderLesson(tradeListBean.getData().getList(), page >= tradeListBean.getData().getPagination().getPageCount());
                            }
                        } catch (Exception e) {
                            // Parse errors or missing data fields land here, giving the view an
                            // empty list marked as the last page so paging stops.
                            view.renderLesson(new ArrayList<>(), true);
                        }
                    }

                });
    }

    //处理我的课程列表
    public void getMyLessons(final IMyLessonContract.IMyLessonsView view, final Context activity, final int page) {
        // Lists the user's own lessons of all statuses, one page at a time.
        OkGo.get("https://api.lessons.example/mv1/user/class-room").tag(activity.getClass().getSimpleName())
                .params("status", "all")
                .params("page", page)
                .execute(new JsonDataCallBack(activity) {
                    @Override
                    public void onDataError(String errorMsg) {
                    }

                    @Override
                    public void onDataSuccess(String result) {
                        LessonsRecordBean tradeListBean;
                        Gson gs = new Gson();
                        try {
                            tradeListBean = gs.fromJson(result, LessonsRecordBean.class);
                            // A null parse result or missing data object throws here and lands in
                            // the catch, which renders an empty last page.
                            List<LessonsRecordBean.DataBean.ListBean> lessonsBean = tradeListBean.getData().getList();
                            // For example, page 1 with pageCount 1 ends paging, while page 1 with
                            // pageCount 4 lets the view request page 2.
                            view.renderLessonData(lessonsBean, page >= tradeListBean.getData().getPagination().getPageCount());
                        } catch (Exception e) {
                            List<LessonsRecordBean.DataBean.ListBean> lessonsBean = new ArrayList<>();
                            view.renderLessonData(lessonsBean, true);
                        }
                    }

                });

    }

    //    处理我的界面正在学习的课程
    public void getMyLesson(final IMineContract.IMineView view, final Context activity) {
        // Same endpoint and status as getMyLessons, but no page parameter is sent and only one
        // item from the reply is used.
        OkGo.get("https://api.lessons.example/mv1/user/class-room").tag(activity.getClass().getSimpleName())
                .params("status", "all")
                .execute(new JsonDataCallBack(activity) {
                    @Override
                    public void onDataError(String errorMsg) {
                    }

                    @Override
                    public void onDataSuccess(String result) {
                        LessonsRecordBean tradeListBean;
                        Gson gs = new Gson();
                        LessonsRecordBean.DataBean.ListBean lessonsBean;
                        try {
                            tradeListBean = gs.fromJson(result, LessonsRecordBean.class);
                            List<LessonsRecordBean.DataBean.ListBean> lesson = tradeListBean.getData().getList();
                            // The first list entry is shown as the current lesson; a null or empty
                            // list renders null instead.
                            if (lesson != null && !lesson.isEmpty()) {
                                lessonsBean = lesson.get(0);
                                view.renderMineLesson(lessonsBean);
                            } else {
                                view.renderMineLesson(null);
                            }
                        } catch (Exception e) {
                            // Parse failures and missing data also render null, so every path
                            // through this callback ends in a renderMineLesson call.
                            view.renderMineLesson(null);
                        }
                    }
                });
    }

    //处理首页的试听课程列表
    public void getClassRoomAuditionList(final Context activity,
                                         final IHomeChildPageContract.IHomeChildPageView view, final int page,
                                         final int isPublic, final String subjectId) {
        // Requests trial lessons filtered by is_public and subject; no last-page flag is passed to
        // the view for this list.
        OkGo.get("https://api.lessons.example/mv1/class-room/audition").tag(activity.getClass().getSimpleName())
                .params("page", page)
                .params("is_public", isPublic)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(activity) {
                    @Override
                    public void onDataError(String errorMsg) {

                    }

                    @Override
                    public void onDataSuccess(String result) {
                        TryLessonBean tradeListBean;

                        Gson gs = new Gson();
                        try {
                            tradeListBean = gs.fromJson(result, TryLessonBean.class);
                            if (null == tradeListBean) {
                            } else {
                                view.renderPublicLessonData(tradeListBean.getData().getList());
                            }
                        } catch (Exception e) {
                            // A parse error or missing data field renders an empty trial list.
                            view.renderPublicLessonData(new ArrayList<>());
                        }
                    }

                });
    }

    //处理首页的广告数据
    public void getAdvertiseData(Context activity, final IHomeChildPageContract.IHomeChildPageView view, String categoryId,
                                 String advertiseType) {
        // The banner request sends page 1 and limit 10 as fixed values, filtered by category and
        // advertise type.
        GetRequest request = OkGo.get("https://api.lessons.example/mv1/advertise").tag(activity.getClass().getSimpleName());
        request.params("page", 1)
                .params("limit", 10)
                .params("category_id", categoryId)
                .params("advertise_type", advertiseType)
                .execute(new JsonDataCallBack(activity) {

                    @Override
                    public void onDataSuccess(String result) {
                        AdvertiseBean tradeListBean;

                        Gson gs = new Gson();
                        try {
                            // Unlike the list methods, a parse failure here makes no render call,
                            // so the view gets no renderHomeBannerData call for this reply.
                            tradeListBean = gs.fromJson(result, AdvertiseBean.class);
                            if (null == tradeListBean) {
                            } else {
                                // Only the parsed list reaches the view; any pagination in the
                                // reply is not read.
                                view.renderHomeBannerData(tradeListBean.getData().getList());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String errorMsg) {

                    }
                });
    }
}
