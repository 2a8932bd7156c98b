/*
 * Relays two kinds of invitation data between a view listener and InvitationActivityModel. One is
 * a paged invitation list with its end-of-data signal; the other is a single invite total.
 * Requests go to the model with this presenter as the callback target. Callbacks reach the
 * listener only while it is set, and onDestroy unsets it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InviteTotalBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IInvitationActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IInvitationActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.InvitationActivityModel;

import java.util.List;

public class InvitationActivityPresenter implements IInvitationActivityV2P, IInvitationActivityM2P {
    private IInvitationActivityModel mModel;
    /**
     * Set once in the constructor and null after onDestroy. All three callbacks check it first.
     */
    private IInvitationActivityDataCallBackListener mListener;

    public InvitationActivityPresenter(IInvitationActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new InvitationActivityModel();
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this,page,context);
    }

    @Override
    public void onM2PDataCallBack(List<InvitationBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (null != mListener) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetInviteTotalData(Context context) {
        // Takes no page number, and its result arrives as one DataBean rather than a list.
        mModel.onGetInviteTotalData(this,context);
    }

    @Override
    public void onM2PInviteTotalDataCallBack(InviteTotalBean.DataBean bean) {
        if (null != mListener) {
            mListener.onInviteTotalDataCallBack(bean);
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
