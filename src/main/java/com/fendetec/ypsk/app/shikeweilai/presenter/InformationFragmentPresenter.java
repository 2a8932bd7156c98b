/*
 * Connects an information screen's listener to InformationFragmentModel. Each request method
 * forwards to the model and passes this presenter along, so the model can answer through the
 * IInformationFragmentM2P callbacks. Each callback then hands its list, or the end-of-data signal,
 * to the listener. There are four request methods, four list callbacks and one shared
 * onM2PNotMoreData. Once onDestroy has cleared the listener, any callback that arrives later is
 * dropped instead of reaching a destroyed view.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IInformationFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IInformationFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.InformationFragmentModel;

import java.util.List;

public class InformationFragmentPresenter implements IInformationFragmentV2P, IInformationFragmentM2P {
    private IInformationFragmentModel mModel;
    /**
     * Set once in the constructor and nulled by onDestroy. All five callbacks check it before
     * forwarding.
     */
    private IInformationFragmentDataCallBackListener mListener;

    public InformationFragmentPresenter(IInformationFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new InformationFragmentModel();
    }

    @Override
    public void onRequestData(String type,int page, Context context) {
        mModel.onRequestData(this,type,page, context);
    }

    @Override
    public void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onTestPaperData(int page, String type, String id, Context context) {
        // Page comes before type here, unlike onRequestData and onSectionData, and the model call
        // keeps the same order as this method's parameters.
        mModel.onTestPaperData(this,page,type,id,context);
    }

    @Override
    public void onM2PonTestPaperDataCallBack(List<ExaminationPaperBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onTestPaperDataCallBack(list);
        }
    }

    @Override
    public void onSectionData(String type, int page, Context context) {
        mModel.onSectionData(this,type,page,context);
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (null != mListener) {
            mListener.onSectionDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (null != mListener) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        // Only the listener is released and the model reference stays, so any later model callback
        // is absorbed by the null checks.
        mListener = null;
    }

    @Override
    public void onSectionListData(int page,Context context) {
        mModel.onSectionListData(this,page,context);
    }

    @Override
    public void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        if (null != mListener) {
            mListener.onSectionListDataCallBack(list);
        }
    }
}
