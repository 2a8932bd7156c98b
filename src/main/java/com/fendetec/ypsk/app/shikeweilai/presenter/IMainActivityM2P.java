/*
 * Callbacks for the main screen: version info, the subject list, a phone number string, the user's
 * current subject, the updated user data, and APK download updates. Download progress arrives as
 * an int. An implementer should treat the completion callback as the end of a download attempt,
 * not as proof that the file was written.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VersionBean;

import java.util.List;

public interface IMainActivityM2P {
    //版本号
    void onM2PVersionDataCallBack(VersionBean.DataBean bean);

    //科目列表
    void onM2PDataCallBack(List<SubjectBean.DataBean> bean);

    //电话
    void onM2PGetPhoneDataCallBack(String data);

    //科目
    void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean bean);

    //更新科目
    void onM2PUpdateSubjectDataCallBack(UserBean.DataBean bean);

    //下载
    void onM2PDownloadAPKProgressDataCallBack(int bean);

    //下载结束，失败时也回调
    void onM2PDownloadAPKCompleteDataCallBack();
}
