/*
 * Supplies the network data for the home page fragment: promoted courses, advertisements, public
 * or trial classes, a single banner, user info, today's live courses, purchase status and live
 * play URLs. Every method issues one OkGo GET tagged with the caller's class name. On success it
 * parses the body with Gson and reports to the IHomePageFragmentM2P presenter passed in.
 * onCurriculumData, onPublicClassData and onGetLiveListData also report transport errors through
 * onM2PDataError. The user info call additionally saves the phone number under the key userPhone
 * through Tools.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.BuyStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SingleBannerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IHomePageFragmentM2P;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

public class HomePageFragmentModel implements IHomePageFragmentModel {
    /**
     * Requests promoted courses (is_promote=1) for one page, classroom type and subject. After the
     * list is delivered, a page at or past the page count, such as page 2 of 2, also triggers
     * onM2PNotMoreData. A parse failure or a missing data object goes to
     * onM2PNotCurriculumDataCallBack instead.
     */
    @Override
    public void onCurriculumData(IHomePageFragmentM2P presenter, int page, int classroomType, String subjectId, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .params("is_promote", 1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(response, CurriculumBean.class);
                            presenter.onM2PCurriculumDataCallBack(curriculumBean.getData().getList());
                            if (page >= curriculumBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                            presenter.onM2PNotCurriculumDataCallBack();
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                        presenter.onM2PDataError();
                    }
                });
    }

    /**
     * Always asks for the first page of at most 10 advertisements, filtered by category_id (the
     * termId argument) and advertise_type (the code argument). The list goes straight to the
     * presenter. Parse failures are dropped without any callback.
     */
    @Override
    public void onAdvertiseData(IHomePageFragmentM2P presenter, String termId, String code, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/advertise")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit", 10)
                .params("category_id", termId)
                .params("advertise_type",code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            AdvertiseBean advertiseBean = gson.fromJson(response, AdvertiseBean.class);
                            presenter.onM2PAdvertiseDataDataCallBack(advertiseBean.getData().getList());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Sends page, subject_id and the type argument unchanged as is_public. A non-empty list goes
     * to onM2PPublicClassDataCallBack. An empty list, or any parse failure, goes to
     * onM2PNotPublicClassDataCallBack.
     */
    @Override
    public void onPublicClassData(IHomePageFragmentM2P presenter, int page,String subjectId, int type, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("is_public", type)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            TrialVideoBean trialVideoBean = gson.fromJson(response, TrialVideoBean.class);
                            // A null data object or list throws here and lands in the catch, so it
                            // is treated the same way as an empty list.
                            if (trialVideoBean.getData().getList().size() > 0){
                                presenter.onM2PPublicClassDataCallBack(trialVideoBean.getData().getList());
                            }else {
                                presenter.onM2PNotPublicClassDataCallBack();
                            }
                        }catch (Exception e){
                            presenter.onM2PNotPublicClassDataCallBack();
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                        presenter.onM2PDataError();
                    }
                });
    }

    /**
     * Looks up advertisements by advertise_ids and passes on only the first entry's image and
     * content. An empty or null data list makes get(0) throw, and then no callback is made.
     */
    @Override
    public void onSingleBannerData(IHomePageFragmentM2P presenter, int advertise_ids, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids",advertise_ids)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            SingleBannerBean singleBannerBean = new Gson().fromJson(response, SingleBannerBean.class);
                            presenter.onM2PSingleBannerDataCallBack(singleBannerBean.getData().get(0).getImg(),singleBannerBean.getData().get(0).getContent());
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * The presenter receives the subject first. The phone number is saved under userPhone only if
     * that call returns normally. A missing data object skips both steps.
     */
    @Override
    public void onGetUserInfoData(IHomePageFragmentM2P presenter, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            UserBean userBean = new Gson().fromJson(response, UserBean.class);
                            presenter.onM2PSubjectDataCallBack(userBean.getData().getSubject());
                            Tools.SPUtilsSave("userPhone",userBean.getData().getPhone());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Asks for at most five of today's live courses for the subject, always from page 1. The
     * parsed list is passed on directly, and transport errors go to onM2PDataError.
     */
    @Override
    public void onGetLiveListData(IHomePageFragmentM2P presenter, String subjectId,Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/live-course")
                .tag(context.getClass().getSimpleName())
                .params("page",1)
                .params("limit",5)
                .params("date_type","today")
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        ToDayLiveBean toDayLiveBean = new Gson().fromJson(response, ToDayLiveBean.class);
                        presenter.onM2PGetLiveListDataCallBack(toDayLiveBean.getData().getList());
                    }
                    @Override
                    public void onDataError(String response) {
                        presenter.onM2PDataError();
                    }
                });
    }

    /**
     * Sends package_type as the fixed string "3" together with classroom_id. Only the buy_status
     * value is handed on, and parse failures produce no callback.
     */
    @Override
    public void onQueryBuyStatus(IHomePageFragmentM2P presenter, int classRoomId, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id",classRoomId)
                .params("package_type","3")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gson.fromJson(response, BuyStatusBean.class);
                            presenter.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Resolves a play URL for one live session within a classroom, sending both ids as strings.
     * The parsed data object is passed through unchanged, and a malformed body produces no
     * callback.
     */
    @Override
    public void onGetLivePlayUrlData(IHomePageFragmentM2P presenter, String liveId,
                                     String classroomId, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id", liveId)
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            LiveUrlBean liveUrlBean = new Gson().fromJson(response, LiveUrlBean.class);
                            presenter.onM2PGetLivePlayUrlDataCallBack(liveUrlBean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
