/*
 * Connects a teacher-application screen to an ApplyTeacherActivityModel. onGetSubjectList loads
 * the subject choices and onRequestData submits the form, and both pass this presenter to the
 * model as the reply target. The model's string result and subject list come back through the two
 * onM2P methods to the listener, unless onDestroy has already cleared it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IApplyTeacherActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ApplyTeacherActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IApplyTeacherActivityModel;

import java.util.List;

public class ApplyTeacherActivityPresenter implements IApplyTeacherActivityV2P, IApplyTeacherActivityM2P {

    private IApplyTeacherActivityModel mModel;

    private IApplyTeacherActivityDataCallBackListener mListener;

    public ApplyTeacherActivityPresenter(IApplyTeacherActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new ApplyTeacherActivityModel();
    }

    @Override
    public void onM2PDataCallBack(String s) {
        if (mListener != null) {
            mListener.onDataCallBack(s);
        }
    }

    @Override
    public void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(dataBeanList);
        }
    }

    /**
     * Name, phone, subject_id and the four image strings are passed through without checks, so
     * empty or missing images must be handled before this call or inside the model.
     */
    @Override
    public void onRequestData(String name, String phone, int subject_id, String imgUrl_1, String imgUrl_2, String imgUrl_3, String imgUrl_4, Context context) {
        mModel.onRequestData(this, name, phone, subject_id, imgUrl_1, imgUrl_2, imgUrl_3, imgUrl_4,context);
    }

    @Override
    public void onGetSubjectList(Context context) {
        mModel.onGetSubjectList( this,context);
    }


    @Override
    public void onDestroy() {
        this.mListener = null;
    }

}
