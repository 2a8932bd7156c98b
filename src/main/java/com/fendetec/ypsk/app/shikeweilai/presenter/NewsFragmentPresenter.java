/*
 * Feeds a news fragment from a NewsFragmentModel with three requests, each passing the presenter
 * as receiver: news types by id, a single banner by type, and advertisements by rec_id and
 * type_id. Replies reach the listener as a type list, a list of advertisement items, or a banner
 * given as a cover image and an article id. All replies are dropped after onDestroy nulls the
 * listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.INewsFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.NewsFragmentModel;

import java.util.List;

public class NewsFragmentPresenter implements INewsFragmentV2P, INewsFragmentM2P {

    private INewsFragmentDataCallBackListener mListener;
    private INewsFragmentModel mModel;

    public NewsFragmentPresenter(INewsFragmentDataCallBackListener mListener){
        this.mListener = mListener;
        this.mModel = new NewsFragmentModel();
    }

    @Override
    public void onRequestData(String id, Context context) {
        mModel.onRequestData(this, id, context);
    }

    @Override
    public void onSingleBannerData(int type, Context context) {
        // The type is an int here, while the other two requests take string ids.
        mModel.onSingleBannerData(this, type, context);
    }

    @Override
    public void onAdvertiseData(String rec_id, String type_id, Context context) {
        // Both string keys are passed through unchanged, and results come back as a list through
        // onM2PAdvertiseDataDataCallBack.
        mModel.onAdvertiseData(this, rec_id, type_id, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<NewTypeBean.DataBean> list) {
        if(mListener != null){
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> lists) {
        if(mListener != null){
            mListener.onAdvertiseDataDataCallBack(lists);
        }
    }

    @Override
    public void onM2PSingleBannerDataCallBack(String imagCover, String articleId) {
        // The banner arrives as two plain strings rather than a bean, and is forwarded only while
        // a listener is attached.
        if(mListener != null){
            mListener.onSingleBannerDataCallBack(imagCover, articleId);
        }
    }
}
