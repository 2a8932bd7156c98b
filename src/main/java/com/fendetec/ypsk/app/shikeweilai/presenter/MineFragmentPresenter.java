/*
 * Backs a fragment with five model requests: user info, sign-in status, signing in, learning
 * records and a learning total. Every request passes this presenter to the model as the callback.
 * Each result arrives through the matching onM2P method, which forwards it to the listener unless
 * onDestroy has set it to null. The presenter holds no state shared between requests, so they can
 * be issued in any order.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMineFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMineFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.MineFragmentModel;

import java.util.List;

public class MineFragmentPresenter implements IMineFragmentV2P, IMineFragmentM2P {

    private IMineFragmentDataCallBackListener mListener;
    private IMineFragmentModel mModel;

    public MineFragmentPresenter(IMineFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new MineFragmentModel();
    }

    /**
     * Unlike the other results, the whole UserBean is forwarded here rather than only its data
     * part.
     */
    @Override
    public void onM2PDataCallBack(UserBean userBean) {
        if (mListener != null) {
            mListener.onDataCallBack(userBean);
        }
    }

    /**
     * The sign-in status and sign-in results arrive as bare integer codes and are passed on
     * unchanged, leaving their interpretation to the listener.
     */
    @Override
    public void onM2PGetSignInStatusDataCallBack(int code) {
        if (mListener != null) {
            mListener.onGetSignInStatusDataCallBack(code);
        }
    }

    @Override
    public void onM2PSignInDataCallBack(int code) {
        if (mListener != null) {
            mListener.onSignInDataCallBack(code);
        }
    }

    @Override
    public void onM2PLearningRecordDataCallBack(List<LearningRecordBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onLearningRecordDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PLearningTotalDataCallBack(LearningTotalBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onLearningTotalDataCallBack(dataBean);
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onGetSignInStatusData(Context context) {
        mModel.onGetSignInStatusData(this, context);
    }

    @Override
    public void onSignInData(Context context) {
        mModel.onSignInData(this, context);
    }

    @Override
    public void onLearningRecordData(Context context) {
        mModel.onLearningRecordData(this, context);
    }

    @Override
    public void onLearningTotalData(Context context) {
        mModel.onLearningTotalData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
