/*
 * Feeds the curriculum fragment from its model. onRequestData asks for one page of items for a
 * category and token, and onSingleBannerData asks for a banner for a category. The model answers
 * through four relays: a list of items, an image and link pair, a no-more-data signal and an error
 * signal. Each is passed to the listener only while it is set. onDestroy clears the listener,
 * after which replies are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICurriculumFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CurriculumFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICurriculumFragmentModel;

import java.util.List;

/**
 * 课程Fragment
 */
public class CurriculumFragmentPresenter implements ICurriculumFragmentV2P, ICurriculumFragmentM2P {

    /**
     * 接口
     */
    private ICurriculumFragmentDataCallBackListener mListener;

    /**
     * 课程M
     */
    private ICurriculumFragmentModel mModel;

    public CurriculumFragmentPresenter(ICurriculumFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new CurriculumFragmentModel();
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> listBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeanList);
        }
    }

    /**
     * M传回P
     */
    @Override
    public void onM2PSingleBannerDataCallBack(String imgUrl, String url) {
        // The image address and link are forwarded as a pair in this order; swapping them would
        // point the banner at the wrong string.
        if (mListener != null) {
            mListener.onSingleBannerDataCallBack(imgUrl, url);
        }
    }

    /**
     * P层接收Not More Data传递
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * P层接收Data Error传递
     */
    @Override
    public void onM2PDataError() {
        // The error relay carries no message, unlike onM2PDataError in the video playing
        // presenter, so the view can only react without details.
        if (mListener != null) {
            mListener.onDataError();
        }
    }

    /**
     * V层传递 Request Data
     */
    @Override
    public void onRequestData(int page, int catId, String token, Context context) {
        // page, catId and token reach the model in this order. Paging and any token handling are
        // done there, not in this class.
        mModel.onRequestData(this, page, catId, token, context);
    }

    /**
     * Single Banner Data V传递
     */
    @Override
    public void onSingleBannerData(int cateId, Context context) {
        mModel.onSingleBannerData(this, cateId, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
