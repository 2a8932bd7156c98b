/*
 * Forwards live-session list requests and play-URL lookups to a MyLiveActivityModel, passing
 * itself as the result receiver. Each reply is relayed to the listener: a page of live items, a
 * play-URL bean or the no-more-data signal. Clearing the listener in onDestroy makes later replies
 * no-ops.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyLiveBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyLiveActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyLiveActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyLiveActivityModel;

import java.util.List;

public class MyLiveActivityPresenter implements IMyLiveActivityV2P, IMyLiveActivityM2P {

    private IMyLiveActivityDataCallBackListener mListener;
    private IMyLiveActivityModel mModel;
    public MyLiveActivityPresenter(IMyLiveActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyLiveActivityModel();
    }

    @Override
    public void onRequestData(int page, String id, Context context) {
        // The page, id and context are passed through untouched, and no range check is made on
        // page here.
        mModel.onRequestData(this, page, id, context);
    }

    @Override
    public void onGetLivePlayUrlData(String id, String mac, Context context) {
        // This is separate from the list request. Its answer arrives through
        // onM2PGetLivePlayUrlDataCallBack, not through the list callback.
        mModel.onGetLivePlayUrlData(this, id, mac, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<MyLiveBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean liveUrlBean) {
        // Skipped once onDestroy has run, so a URL that resolves after the screen is released is
        // dropped.
        if (mListener != null) {
            mListener.onGetLivePlayUrlDataCallBack(liveUrlBean);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
