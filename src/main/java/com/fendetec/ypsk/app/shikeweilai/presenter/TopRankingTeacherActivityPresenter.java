/*
 * Requests a list of subjects from TopRankingTeacherActivityModel for a top-ranking teacher screen
 * and hands the returned List of SubjectBean.DataBean to the view listener. The model receives
 * this presenter as its callback. onDestroy nulls the listener so that a late reply is dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITopRankingTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITopRankingTeacherActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.TopRankingTeacherActivityModel;

import java.util.List;

public class TopRankingTeacherActivityPresenter implements ITopRankingTeacherActivityV2P,ITopRankingTeacherActivityM2P{
    private ITopRankingTeacherActivityDataCallBackListener mListener;
    private ITopRankingTeacherActivityModel mModel;


    public TopRankingTeacherActivityPresenter(ITopRankingTeacherActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new TopRankingTeacherActivityModel();

    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
