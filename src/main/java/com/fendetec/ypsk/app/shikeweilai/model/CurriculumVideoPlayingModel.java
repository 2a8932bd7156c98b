/*
 * Performs the network calls behind the course video playback screen: loading a lesson item's
 * video, saving and reading watch progress, the study record list, course details, purchase
 * status, the last watched item, and adding the course to the cart. Each method builds one OkGo
 * request and parses the success body with Gson, or with org.json for course details, then
 * forwards one part of it to the ICurriculumVideoPlayingM2P callback. All requests except the
 * progress upload are tagged with the Context's simple class name. Most methods report nothing
 * when parsing fails or an error body arrives. onRequestData forwards error bodies, and
 * onLastWatchVideoData reports a parse failure through its own callback. The calls are
 * independent, and their results may arrive in any order.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.BuyStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoProgressBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumVideoPlayingM2P;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************************************************************
 @describe：  课程播放页面数据管理
 *************************************************************************/

public class CurriculumVideoPlayingModel implements ICurriculumVideoPlayingModel {

    //请求视频数据
    @Override
    public void onRequestData(final ICurriculumVideoPlayingM2P m2P, final int classroom_id, final int course_id, final int chapter_id, final int item_id, Context context){
        // Classroom, course, chapter and item ids together pick one lesson item. The whole parsed
        // VideoBean is handed to the presenter, and a parse failure produces no callback.
        OkGo.<String>get("https://api.exam-app.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("course_id",course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            VideoBean data = gson.fromJson(msg, VideoBean.class);
                            m2P.onM2PDataCallBack(data);
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String body) {
                        // This is the only method here that passes the server's error body on to
                        // the presenter.
                        m2P.onM2PDataError(body);
                    }
                });
    }

    //上传视频进度记录
    @Override
    public void onUpLoadingVideoProgressData(ICurriculumVideoPlayingM2P m2P, final int classroom_id, final int course_id, final int chapter_id, final int item_id, final double duration, Context context) {
        // This POST records the watched duration for the item. It carries no tag, so cancelling
        // the screen's tag does not stop it, and both of its callbacks do nothing.
        OkGo.<String>post("https://api.exam-app.example/mv1/course/record")
                .params("classroom_id", classroom_id)
                .params("course_id",course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .params("duration", duration)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {

                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取视频播放进度
    @Override
    public void onGetVideoProgressData(final ICurriculumVideoPlayingM2P m2P, final int classroom_id, final int course_id, final int chapter_id, final int item_id, Context context) {
        // The same four ids as the upload are sent as a GET to read the stored position back. Only
        // chapter_time from the parsed data reaches the presenter.
        OkGo.<String>get("https://api.exam-app.example/mv1/course/record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .params("course_id",course_id)
                .params("chapter_id", chapter_id)
                .params("item_id", item_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            VideoProgressBean data = gson.fromJson(msg, VideoProgressBean.class);
                            m2P.onM2PVideoProgressDataCallBack(data.getData().getChapter_time());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取学习记录
    @Override
    public void onGetVideoRecordData(final ICurriculumVideoPlayingM2P m2P, int classroom_id, Context context) {
        // Fetches the study records for the whole classroom and forwards the parsed data as it is.
        OkGo.<String>get("https://api.exam-app.example/mv1/course/record-list")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            VideoRecordBean data = gson.fromJson(msg, VideoRecordBean.class);
                            m2P.onM2PGetVideoRecordDataCallBack(data.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取课程详情
    @Override
    public void onGetCurriculumDetailsData(final ICurriculumVideoPlayingM2P m2P, int classroom_id, Context context) {
        // The classroom id is sent under the parameter name id.
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room/view")
                .tag(context.getClass().getSimpleName())
                .params("id", classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            // The body is first read with org.json to look at data.course before
                            // choosing the Gson bean, because the two response shapes map to
                            // different classes. An empty course array selects
                            // PartCourseDetailsBean and onM2PPartDataCallBack. A non-empty one
                            // selects CourseDetailsBean and onM2PDataCallBack. For example, course
                            // [] takes the partial path, while a course array with one entry takes
                            // the full path.
                            JSONObject student2Json = new JSONObject(msg);
                            String dataStr = student2Json.getString("data");
                            JSONObject dataJson = new JSONObject(dataStr);
                            String course = dataJson.getString("course");
                            // If data or course is missing, or course does not parse as an array,
                            // a JSONException is thrown and caught below, and neither callback
                            // fires. Only JSONException is caught here.
                            JSONArray jsonArray = new JSONArray(course);
                            if (jsonArray.length() == 0) {
                                PartCourseDetailsBean data = gson.fromJson(msg, PartCourseDetailsBean.class);
                                m2P.onM2PPartDataCallBack(data.getData());
                            } else {
                                CourseDetailsBean data = gson.fromJson(msg, CourseDetailsBean.class);
                                m2P.onM2PDataCallBack(data.getData());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //查询购买状态
    @Override
    public void onQueryBuyStatusData(final ICurriculumVideoPlayingM2P m2P, int classroom_id, Context context) {
        // Only the buy_status value of the parsed data is forwarded to the presenter.
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean data = gson.fromJson(msg, BuyStatusBean.class);
                            m2P.onM2PBuyStatusDataCallBack(data.getData().getBuy_status());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //获取上次学习记录
    @Override
    public void onLastWatchVideoData(final ICurriculumVideoPlayingM2P m2P, int classroom_id, Context context) {
        // On success, the parsed last-record data is passed to the presenter as it is.
        OkGo.<String>get("https://api.exam-app.example/mv1/class-room/last-record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        Gson gson = new Gson();
                        try {
                            LastWatchVideoBean data = gson.fromJson(msg, LastWatchVideoBean.class);
                            m2P.onM2PLastWatchVideoDataCallBack(data.getData());
                        }catch (Exception e){
                            // A body that cannot be mapped to LastWatchVideoBean is reported as
                            // "no previous progress" through onM2PNotVideoProgressData.
                            m2P.onM2PNotVideoProgressData();
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    //加入购物车
    @Override
    public void onAddCartData(final ICurriculumVideoPlayingM2P m2P, int classroom_id, Context context) {
        // This POST adds the classroom to the cart. Its success callback carries no data, and the
        // response body is not read.
        OkGo.<String>post("https://api.exam-app.example/mv1/cart/add-cart")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String msg) {
                        m2P.onM2PAddCartDataCallBack();
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }


}
