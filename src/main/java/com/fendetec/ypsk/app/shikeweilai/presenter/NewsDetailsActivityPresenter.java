/*
 * Loads one news article by integer id through a NewsDetailsActivityModel and hands the resulting
 * detail bean to the listener, unless onDestroy has already cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.INewsDetailsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.NewsDetailsActivityModel;

public class NewsDetailsActivityPresenter implements INewsDetailsActivityV2P, INewsDetailsActivityM2P {

    private INewsDetailsActivityDataCallBackListener mListener;
    private INewsDetailsActivityModel mModel;

    public NewsDetailsActivityPresenter(INewsDetailsActivityDataCallBackListener mListener){
        this.mListener = mListener;
        this.mModel = new NewsDetailsActivityModel();
    }

    @Override
    public void onRequestData(int id, Context context) {
        // Unlike NewDetailsActivityPresenter, which takes string ids, this request takes the
        // article id as an int.
        mModel.onRequestData(this, id, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(NewsDetailsBean.DataBean dataBean) {
        // Drops the detail bean when the view is gone.
        if(mListener != null){
            mListener.onDataCallBack(dataBean);
        }
    }
}
