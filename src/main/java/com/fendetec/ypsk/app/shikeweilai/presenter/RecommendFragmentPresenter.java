/*
 * Fetches paged course items for a recommendation fragment. onRequestData passes the user id, page
 * and tea_code to a model created in the constructor, with this presenter as the callback. The
 * model answers through onM2PDataCallBack with a page of items or through onM2PNotMoreData. Both
 * are relayed to the listener unless onDestroy has cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IRecommendFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IRecommendFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.RecommendFragmentModel;

import java.util.List;

public class RecommendFragmentPresenter implements IRecommendFragmentV2P, IRecommendFragmentM2P {

    private IRecommendFragmentModel mModel;
    private IRecommendFragmentDataCallBackListener mListener;

    public RecommendFragmentPresenter(IRecommendFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new RecommendFragmentModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(int user_id, int page, String tea_code, Context context) {
        mModel.onRequestData(this, user_id,page,tea_code, context);
    }

    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> listBeans) {
        // A null listener means the fragment has been torn down, so the page is dropped.
        if (mListener != null){
            mListener.onDataCallBack(listBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }
}
