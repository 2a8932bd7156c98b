/*
 * Forwards a paged integral request to IntegralActivityModel, passing itself as the callback
 * target. Each returned page or end-of-data signal is relayed to the listener. After onDestroy
 * clears the listener, both callbacks do nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IIntegralActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IIntegralActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IntegralActivityModel;

import java.util.List;

public class IntegralActivityPresenter implements IIntegralActivityV2P, IIntegralActivityM2P {
    private IIntegralActivityModel mModel;
    private IIntegralActivityDataCallBackListener mListener;

    public IntegralActivityPresenter(IIntegralActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new IntegralActivityModel();
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this,page,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<IntegralBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onDataCallBack(list);
        }
    }

    /**
     * The end-of-data callback here is onNotMoreData, as IIntegralActivityM2P declares it, rather
     * than the onM2PNotMoreData name the other presenters use.
     */
    @Override
    public void onNotMoreData() {
        if (null != mListener) {
            mListener.onNotMoreData();
        }
    }
}
