/*
 * Connects a settings screen to SettingActivityModel for four actions: loading the user, logging
 * out, checking the app version and downloading an APK. Each request method passes this presenter
 * plus its arguments to the matching model method. The model replies through the M2P callbacks,
 * which forward to mListener only while it is non-null. onDestroy clears the listener, so late
 * replies such as download progress are discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISettingActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ISettingActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.SettingActivityModel;

public class SettingActivityPresenter implements ISettingActivityV2P, ISettingActivityM2P {
    /**
     * Nulled by onDestroy; a download still reporting after that finds no receiver.
     */
    private ISettingActivityDataCallBackListener mListener;
    private ISettingActivityModel mModel;

    public SettingActivityPresenter(ISettingActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new SettingActivityModel();

    }

    @Override
    public void onM2PDataCallBack(UserBean mBean) {
        if(mListener != null){
            mListener.onDataCallBack(mBean);
        }
    }

    @Override
    public void onLogOutDataCallBack() {
        if(mListener != null){
            mListener.onLogOutDataCallBack();
        }
    }

    @Override
    public void onM2PVersionDataCallBack(VersionBean.DataBean data) {
        if(mListener != null){
            mListener.onVersionDataCallBack(data);
        }
    }

    @Override
    public void onM2PDownloadAPKProgressDataCallBack(int progress) {
        if(mListener != null){
            mListener.onDownloadAPKProgressDataCallBack(progress);
        }
    }

    @Override
    public void onM2PDownloadAPKCompleteDataCallBack() {
        if(mListener != null){
            mListener.onDownloadAPKCompleteDataCallBack();
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this,context);
    }

    @Override
    public void onLogOut(Context context) {
        mModel.onLogOut(this,context);
    }

    @Override
    public void onUpdateVersionData(Context context) {
        mModel.onUpdateVersionData(this,context);
    }

    @Override
    public void onDownloadAPK(String appUrl, String appName,  final Context context) {
        mModel.onDownloadAPK(this,appUrl,appName,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
