/*
 * Feeds a package-buying screen from a BuyPackageActivityModel. One request loads the subject list
 * and another loads a page of question-bank packages for a subject, and each gives the model this
 * presenter for its answer. The package list, the subject list and the end-of-data signal go to
 * the listener through the onM2P methods, until onDestroy nulls it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IBuyPackageActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.BuyPackageActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IBuyPackageActivityModel;

import java.util.List;

public class BuyPackageActivityPresenter implements IBuyPackageActivityV2P, IBuyPackageActivityM2P {

    private IBuyPackageActivityModel mModel;
    private IBuyPackageActivityDataCallBackListener mListener;

    public BuyPackageActivityPresenter(IBuyPackageActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new BuyPackageActivityModel();
    }


    @Override
    public void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    /**
     * Here the page comes before subjectId, the reverse of
     * BookStoreActivityPresenter.onGoodsPackageData, and it reaches the model in that same order.
     */
    @Override
    public void onRequestData(int page, String subjectId, Context context) {
        mModel.onRequestData(this, page, subjectId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
