/*
 * Carries home-page requests from a fragment to a HomePageFragmentModel: course lists, public
 * classes, banners, the live list, user info, purchase status and live play URLs. It then relays
 * the model's results back to the fragment's listener. Each request hands the model this
 * presenter, and the model answers through onM2P methods that each call the listener method with
 * the same name minus the onM2P prefix. Every callback checks the listener for null, and onDestroy
 * clears it so later results are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IHomePageFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.HomePageFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.IHomePageFragmentModel;

import java.util.List;

/**
 * 描述：HomePageFragment逻辑类
 */
public class HomePageFragmentPresenter implements IHomePageFragmentV2P, IHomePageFragmentM2P {
    /**
     * Null after onDestroy; all twelve callbacks test it first.
     */
    private IHomePageFragmentDataCallBackListener mListener;
    private IHomePageFragmentModel mModel;

    public HomePageFragmentPresenter(IHomePageFragmentDataCallBackListener dataCallBackListener) {
        this.mListener = dataCallBackListener;
        mModel = new HomePageFragmentModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    /**
     * mPage is the page number supplied by the caller; the presenter keeps no paging state of its
     * own.
     */
    @Override
    public void onCurriculumData(int mPage, int type, String course_type, Context context) {
        mModel.onCurriculumData(this, mPage, type, course_type, context);
    }

    @Override
    public void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {
        if (mListener != null)
            mListener.onCurriculumDataCallBack(data);
    }

    @Override
    public void onPublicClassData(int mPage, String course_type, int course_id, Context context) {
        mModel.onPublicClassData(this, mPage, course_type, course_id, context);
    }

    @Override
    public void onM2PPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> data) {
        if (mListener != null)
            mListener.onPublicClassDataCallBack(data);
    }

    @Override
    public void onAdvertiseData(String type, String course_type, Context context) {
        mModel.onAdvertiseData(this, type, course_type, context);
    }

    @Override
    public void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> data) {
        if (mListener != null)
            mListener.onAdvertiseDataDataCallBack(data);
    }

    @Override
    public void onSingleBannerData(int banner_id, Context context) {
        mModel.onSingleBannerData(this, banner_id, context);
    }

    /**
     * The two strings, data and link, are forwarded in that order.
     */
    @Override
    public void onM2PSingleBannerDataCallBack(String data, String link) {
        if (mListener != null)
            mListener.onSingleBannerDataCallBack(data, link);
    }

    /**
     * The subject arrives as a SubjectBean nested inside UserBean's data bean and is forwarded
     * unchanged.
     */
    @Override
    public void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean data) {
        if (mListener != null)
            mListener.onSubjectDataCallBack(data);
    }

    /**
     * This is one of three no-data signals, along with those for public classes and courses, and
     * each goes to its own listener method.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null)
            mListener.onNotMoreData();
    }

    @Override
    public void onM2PNotPublicClassDataCallBack() {
        if (mListener != null)
            mListener.onNotPublicClassDataCallBack();
    }

    @Override
    public void onM2PNotCurriculumDataCallBack() {
        if (mListener != null)
            mListener.onNotCurriculumDataCallBack();
    }

    @Override
    public void onGetLiveListData(String course_type, Context context) {
        mModel.onGetLiveListData(this, course_type, context);
    }

    @Override
    public void onM2PGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> data) {
        if (mListener != null)
            mListener.onGetLiveListDataCallBack(data);
    }

    /**
     * Carries no detail about the failure; only the fact that an error occurred reaches the
     * listener.
     */
    @Override
    public void onM2PDataError() {
        if (mListener != null)
            mListener.onDataError();
    }

    /**
     * The purchase status arrives as a plain int and is passed through without interpretation.
     */
    @Override
    public void onM2PBuyStatusDataCallBack(int data) {
        if (mListener != null)
            mListener.onBuyStatusDataCallBack(data);
    }

    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data) {
        if (mListener != null)
            mListener.onGetLivePlayUrlDataCallBack(data);
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    @Override
    public void onQueryBuyStatus(int course_id, Context context) {
        mModel.onQueryBuyStatus(this, course_id, context);
    }

    /**
     * course_id is a String here, while onQueryBuyStatus takes it as an int, so callers must
     * supply whichever form each request expects.
     */
    @Override
    public void onGetLivePlayUrlData(String course_id, String course_type, Context context) {
        mModel.onGetLivePlayUrlData(this, course_id, course_type, context);
    }
}
