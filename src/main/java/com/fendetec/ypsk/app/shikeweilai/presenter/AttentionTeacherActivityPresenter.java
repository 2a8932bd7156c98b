/*
 * Loads subject data for an attention-teacher screen. onRequestData asks the model and passes this
 * presenter so the model can answer, and onM2PDataCallBack forwards the returned subject list to
 * the listener. Clearing the listener in onDestroy drops any answer that arrives afterwards.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAttentionTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.AttentionTeacherActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IAttentionTeacherActivityModel;

import java.util.List;

public class AttentionTeacherActivityPresenter implements IAttentionTeacherActivityV2P, IAttentionTeacherActivityM2P {

    private IAttentionTeacherActivityModel mModel;
    private IAttentionTeacherActivityDataCallBackListener mListener;

    public AttentionTeacherActivityPresenter(IAttentionTeacherActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new AttentionTeacherActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBeanList);
        }
    }

    /**
     * Only the context is sent; the model chooses which subjects come back.
     */
    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
