/*
 * Loads a teacher's audition course list page by page through TeacherIntroduceListenFragmentModel
 * and relays each page to the view. The model receives this presenter together with page and
 * authorId. It answers with a list of AuditionCourseBean.DataBean.ListBeanX or with the
 * end-of-data signal. Forwarding stops once onDestroy nulls the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AuditionCourseBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceListenFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITeacherIntroduceListenFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.TeacherIntroduceListenFragmentModel;

import java.util.List;

public class TeacherIntroduceListenFragmentPresenter implements ITeacherIntroduceListenFragmentV2P,ITeacherIntroduceListenFragmentM2P{
    private ITeacherIntroduceListenFragmentDataCallBackListener mListener;
    private ITeacherIntroduceListenFragmentModel mModel;


    public TeacherIntroduceListenFragmentPresenter(ITeacherIntroduceListenFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new TeacherIntroduceListenFragmentModel();

    }

    @Override
    public void onM2PDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> data) {
        if(mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, String authorId, Context context) {
        mModel.onRequestData(this,page,authorId,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
