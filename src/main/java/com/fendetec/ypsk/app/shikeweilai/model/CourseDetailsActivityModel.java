/*
 * Gathers data for one class room through four OkGo requests: the detail view, the buy status,
 * adding the class room to the cart, and the last watched video. The detail view is parsed in two
 * passes. org.json first decides whether the course list is empty, then Gson builds one of two
 * bean types, and each type goes to its own ICourseDetailsActivityM2P callback. The other requests
 * either map their bodies or ignore them and report through their own callbacks.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.BuyStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICourseDetailsActivityM2P;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程详情页面，数据获取，和数据展示的业务Model
 */
public class CourseDetailsActivityModel implements ICourseDetailsActivityModel {
    @Override
    public void onRequestData(final ICourseDetailsActivityM2P m2P, final int id, Context context) {
        OkGo.<String>get("https://api.courses.example/mv1/class-room/view")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // One Gson instance serves either branch below. The three org.json holders
                        // start as null and are filled in order during parsing.
                        Gson gson = new Gson();
                        JSONObject jsonObject = null;
                        JSONArray array = null;
                        JSONObject object = null;
                        // The choice rests on data.course. An array of length 0, as in "course":
                        // [], selects PartCourseDetailsBean and onM2PPartDataCallBack; one or more
                        // entries select CourseDetailsBean and onM2PDataCallBack. A missing data
                        // or course key, or a course value that is not an array, throws
                        // JSONException before any bean is built.
                        try {
                            //解析第一层
                            jsonObject = new JSONObject(data);
                            //解析第二层
                            object = new JSONObject(jsonObject.getString("data"));
                            //解析第三层
                            array = new JSONArray(object.getString("course"));
                            //判断，如果解析第三层没有值，说明这个不是大课程，是小课程
                            if (array.length() == 0) {
                                //小课程
                                PartCourseDetailsBean partCourseDetailsBean = gson.fromJson(data, PartCourseDetailsBean.class);

                                //数据回调
                                m2P.onM2PPartDataCallBack(partCourseDetailsBean.getData());
                            } else {
                                //大课程
                                CourseDetailsBean courseDetailsBean = gson.fromJson(data, CourseDetailsBean.class);

                                //数据回调
                                m2P.onM2PDataCallBack(courseDetailsBean.getData());
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here. Gson's JsonSyntaxException is
                            // unchecked and passes out of onDataSuccess, and in neither case is a
                            // presenter callback made.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onQueryBuyStatus(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        //是否购买
        OkGo.<String>get("https://api.courses.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gson.fromJson(data, BuyStatusBean.class);
                            // Only the buy_status field is forwarded, unchanged. A null data
                            // object throws inside the try and produces no callback.
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    /**
     * Posts classroom_id as a form field, while the detail, status and last-record calls send it
     * as a query parameter on GET.
     */
    @Override
    public void onAddCartData(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        //添加购物车
        OkGo.<String>post("https://api.courses.example/mv1/cart/add-cart")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // The cart response body is ignored; reaching onDataSuccess is enough to
                        // trigger the presenter.
                        m2P.onM2PAddCartDataCallBack();
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

    @Override
    public void onLastWatchVideoData(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        //获取最后一次观看的视频
        OkGo.<String>get("https://api.courses.example/mv1/class-room/last-record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            LastWatchVideoBean lastWatchVideoBean = gson.fromJson(data, LastWatchVideoBean.class);
                            // The whole data object is passed on even when it is null, because it
                            // is not dereferenced here.
                            m2P.onM2PLastWatchVideoDataCallBack(lastWatchVideoBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                    }
                });
    }

}
