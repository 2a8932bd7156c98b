/*
 * Loads a teacher's live session list page by page through TeacherIntroduceLiveFragmentModel and
 * relays the results to the view. The model receives this presenter, the page and the authorId. It
 * replies with LiveListBean.DataBean.ListBean items or the end-of-data signal, forwarded while the
 * listener is non-null.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceLiveFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.TeacherIntroduceLiveFragmentModel;

import java.util.List;

public class TeacherIntroduceLiveFragmentPresenter implements ITeacherIntroduceLiveFragmentV2P,ITeacherIntroduceLiveFragmentM2P{
    private ITeacherIntroduceLiveFragmentDataCallBackListener mListener;
    /**
     * Held as the concrete model class rather than an interface, so the type of this field names
     * that class directly.
     */
    private TeacherIntroduceLiveFragmentModel mModel;


    public TeacherIntroduceLiveFragmentPresenter(ITeacherIntroduceLiveFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new TeacherIntroduceLiveFragmentModel();

    }

    @Override
    public void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> data) {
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
