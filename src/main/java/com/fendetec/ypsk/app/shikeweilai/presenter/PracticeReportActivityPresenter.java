/*
 * Requests a practice report for a String of ids from a model and passes the resulting
 * PracticeReportBean.DataBean to a view. onRequestData gives the model this presenter as the
 * receiver, and the model answers through onM2PDataCallBack. The answer reaches the listener only
 * while onDestroy has not cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IPracticeReportActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IPracticeReportActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.PracticeReportActivityModel;

/**
 * 描述：PracticeReportActivity界面的Presenter类
 */
public class PracticeReportActivityPresenter implements IPracticeReportActivityV2P, IPracticeReportActivityM2P {
    private IPracticeReportActivityModel mModel;//Model层变量声明
    private IPracticeReportActivityDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public PracticeReportActivityPresenter(IPracticeReportActivityDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new PracticeReportActivityModel();//在创建Presenter时，同时创建对应的Model对象
    }

    /**
     * The ids String is handed over as one value; this presenter does not split it or check its
     * format.
     */
    @Override
    public void onRequestData(String ids, Context context) {
        mModel.onRequestData(this, ids, context);
    }

    @Override
    public void onM2PDataCallBack(PracticeReportBean.DataBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
