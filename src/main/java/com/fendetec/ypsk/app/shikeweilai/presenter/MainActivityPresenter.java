/*
 * Routes the main screen's requests to one model instance: the subject list, a version check, an
 * APK download, fetching and updating user info, and a phone lookup. The presenter passes itself
 * into every model call, so each result returns through a matching onM2P method. Each result is
 * forwarded to the listener only while it is non-null. Because onDestroy clears the listener,
 * results arriving after that are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMainActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMainActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MainActivityModel;

import java.util.List;

public class MainActivityPresenter implements IMainActivityV2P, IMainActivityM2P {

    private IMainActivityDataCallBackListener mListener;
    private IMainActivityModel mModel;

    public MainActivityPresenter(IMainActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new MainActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> beans) {
        if (mListener != null) {
            mListener.onDataCallBack(beans);
        }
    }

    @Override
    public void onM2PVersionDataCallBack(VersionBean.DataBean dataBean) {
        // Forwards to the listener's onUpdateVersionDataCallBack; this carries the version-check
        // result, not a user-subject update.
        if (mListener != null) {
            mListener.onUpdateVersionDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean dataBean) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PUpdateSubjectDataCallBack(UserBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onUpdateSubjectDataCallBack(dataBean);
        }
    }

    /**
     * The progress value is forwarded with no range check, so whatever scale the model reports is
     * what the listener receives.
     */
    @Override
    public void onM2PDownloadAPKProgressDataCallBack(int progress) {
        if (mListener != null) {
            mListener.onDownloadAPKProgressDataCallBack(progress);
        }
    }

    @Override
    public void onM2PDownloadAPKCompleteDataCallBack() {
        if (mListener != null) {
            mListener.onDownloadAPKCompleteDataCallBack();
        }
    }

    @Override
    public void onM2PGetPhoneDataCallBack(String data) {
        if (mListener != null) {
            mListener.onGetPhoneDataCallBack(data);
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onUpdateVersionData(Context context) {
        mModel.onUpdateVersionData(this, context);
    }

    /**
     * The download URL and save path go straight to the model. Progress and completion then come
     * back through the two download onM2P methods above.
     */
    @Override
    public void onDownloadAPK(String downloadUrl, String savePath, Context context) {
        mModel.onDownloadAPK(this, downloadUrl, savePath, context);
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    @Override
    public void onUpdateUserInfoData(String subject, Context context) {
        mModel.onUpdateUserInfoData(this, subject, context);
    }

    @Override
    public void onGetPhoneData(Context context) {
        mModel.onGetPhoneData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
