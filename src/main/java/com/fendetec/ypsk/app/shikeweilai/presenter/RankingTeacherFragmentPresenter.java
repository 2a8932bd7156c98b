/*
 * Drives the teacher ranking fragment. Paged ranking requests and attention changes are forwarded
 * to a model created in the constructor, with this presenter as the callback. Results return as a
 * ranking page or a no-more-data signal, and they reach the view listener until onDestroy clears
 * it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.RankingTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IRankingTeacherFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IRankingTeacherFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.RankingTeacherFragmentModel;

import java.util.List;

public class RankingTeacherFragmentPresenter implements IRankingTeacherFragmentV2P,IRankingTeacherFragmentM2P {

    private IRankingTeacherFragmentModel mModel;
    private IRankingTeacherFragmentDataCallBackListener mListener;

    public RankingTeacherFragmentPresenter(IRankingTeacherFragmentDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new RankingTeacherFragmentModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(int page, int kind,Context context) {
        mModel.onRequestData(this,page,kind,context);
    }

    @Override
    public void onAttentionTeacherData(int teacherId, int attention, Context context) {
        // No callback in this presenter reports the outcome of this change; only the ranking list
        // and no-more-data callbacks exist. The result of an attention change is therefore not
        // relayed to the view here.
        mModel.onAttentionTeacherData(this,teacherId,attention,context);
    }

    @Override
    public void onM2PDataCallBack(List<RankingTeacherBean.DataBean.ListBean> listBeans) {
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
