/*
 * Backs a question-bank fragment with three requests, all sent to one MyQuestionBankFragmentModel
 * with the presenter as receiver: a paged type list, an advertisement, and a handpicked list keyed
 * by title and id. Each request has its own listener method for its reply, and end-of-data and
 * error signals are relayed as well. Every relay checks that the listener is still attached, and
 * onDestroy detaches it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyQuestionBankFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyQuestionBankFragmentModel;

import java.util.List;

public class MyQuestionBankFragmentPresenter implements IMyQuestionBankFragmentV2P, IMyQuestionBankFragmentM2P {

    private IMyQuestionBankFragmentDataCallBackListener mListener;
    private IMyQuestionBankFragmentModel mModel;

    public MyQuestionBankFragmentPresenter(IMyQuestionBankFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyQuestionBankFragmentModel();
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onAdvertiseData(int page, Context context) {
        // The advertisement reply reaches this presenter as just two strings, an image URL and a
        // type id, rather than a bean.
        mModel.onAdvertiseData(this, page, context);
    }

    @Override
    public void onHandpickQuestionBankData(String title, int id, Context context) {
        // The title and id are passed through unchanged, and the reply comes through
        // onM2PHandpickQuestionBankDataCallBack.
        mModel.onHandpickQuestionBankData(this, title, id, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<TypeListBean.DataBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PAdvertiseDataDataCallBack(String imgUrl, String typeId) {
        if (mListener != null) {
            mListener.onAdvertiseDataDataCallBack(imgUrl, typeId);
        }
    }

    @Override
    public void onM2PHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onHandpickQuestionBankDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PDataError() {
        // The error signal has no parameters, so the view cannot tell from it which of the three
        // requests produced it.
        if (mListener != null) {
            mListener.onDataError();
        }
    }

}
