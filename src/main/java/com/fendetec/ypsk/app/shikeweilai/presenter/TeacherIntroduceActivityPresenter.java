/*
 * Backs a teacher detail screen with four independent requests to TeacherIntroduceActivityModel:
 * details, follow status, follow or unfollow, and live status. Each request passes this presenter
 * as the callback, and each has one matching reply that is forwarded to mListener only while it is
 * non-null. No state is shared between the requests beyond the listener, which onDestroy clears.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.TeacherDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ITeacherIntroduceActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ITeacherIntroduceActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.TeacherIntroduceActivityModel;

public class TeacherIntroduceActivityPresenter implements ITeacherIntroduceActivityV2P,ITeacherIntroduceActivityM2P{
    private ITeacherIntroduceActivityDataCallBackListener mListener;
    private ITeacherIntroduceActivityModel mModel;


    public TeacherIntroduceActivityPresenter(ITeacherIntroduceActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new TeacherIntroduceActivityModel();
    }

    @Override
    public void onM2PDataCallBack(TeacherDetailsBean.DataBean resultBean) {
        if(mListener != null){
            mListener.onDataCallBack(resultBean);
        }
    }

    @Override
    public void onM2PFollowStatusDataCallBack(boolean isFollow) {
        if(mListener != null){
            mListener.onFollowStatusDataCallBack(isFollow);
        }
    }

    @Override
    public void onM2PFollowTeacherDataCallBack() {
        if(mListener != null){
            mListener.onFollowTeacherDataCallBack();
        }
    }

    @Override
    public void onM2PGetTeacherLiveStatusData(boolean isLive) {
        if(mListener != null){
            mListener.onGetTeacherLiveStatusData(isLive);
        }
    }

    @Override
    public void onRequestData(String count, Context context) {
        mModel.onRequestData(this,count,context);
    }

    @Override
    public void onFollowStatusData(String authorId, Context context) {
        mModel.onFollowStatusData(this,authorId,context);
    }

    @Override
    public void onFollowTeacherData(String authorId, int status, Context context) {
        mModel.onFollowTeacherData(this,authorId,status,context);
    }

    @Override
    public void onGetTeacherLiveStatusData(String teacherId, Context context) {
        mModel.onGetTeacherLiveStatusData(this,teacherId,context);
    }


    @Override
    public void onDestroy() {
        mListener = null;
    }
}
