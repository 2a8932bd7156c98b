/*
 * Loads a teacher's course list page by page through TeacherIntroduceCurriculumFragmentModel and
 * relays each page to the view. Each request carries page, pageSize and authorId. The model
 * answers with a page of CurriculumBean.DataBean.ListBean items or with onM2PNotMoreData at the
 * end. Replies pass to the view only until onDestroy nulls the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceCurriculumFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITeacherIntroduceCurriculumFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.TeacherIntroduceCurriculumFragmentModel;

import java.util.List;

public class TeacherIntroduceCurriculumFragmentPresenter implements ITeacherIntroduceCurriculumFragmentV2P,ITeacherIntroduceCurriculumFragmentM2P{
    private ITeacherIntroduceCurriculumFragmentDataCallBackListener mListener;
    private ITeacherIntroduceCurriculumFragmentModel mModel;


    public TeacherIntroduceCurriculumFragmentPresenter(ITeacherIntroduceCurriculumFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new TeacherIntroduceCurriculumFragmentModel();
    }

    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {
        if(mListener != null){
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener!= null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(final int page, final int pageSize, String authorId, Context context) {
        mModel.onRequestData(this,page,pageSize,authorId,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
