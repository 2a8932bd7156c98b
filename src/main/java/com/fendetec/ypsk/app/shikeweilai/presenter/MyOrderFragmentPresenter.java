/*
 * Pages through order lists for a fragment. Each request carries a page number and a type string
 * to a MyOrderFragmentModel, and the presenter relays the returned list or end-of-data signal to
 * its listener. The listener is nulled in onDestroy, after which replies are ignored.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyOrderFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyOrderFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyOrderFragmentModel;

import java.util.List;

public class MyOrderFragmentPresenter implements IMyOrderFragmentV2P, IMyOrderFragmentM2P {

    private IMyOrderFragmentDataCallBackListener mListener;
    private IMyOrderFragmentModel mModel;

    public MyOrderFragmentPresenter(IMyOrderFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyOrderFragmentModel();
    }

    @Override
    public void onRequestData(int page, String type, Context context) {
        // The type is forwarded as-is. The presenter keeps no page state, so the caller must track
        // which page to request next.
        mModel.onRequestData(this, page, type, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<OrderListBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // Tells the view to stop paging, and is dropped if the view has already been destroyed.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
