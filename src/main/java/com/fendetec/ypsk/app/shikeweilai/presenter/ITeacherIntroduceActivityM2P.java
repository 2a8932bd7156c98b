package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.TeacherDetailsBean;

/**
 * Declares callbacks that deliver teacher details and report that a follow action finished. Two
 * more return boolean results, one for follow status and one for live status.
 */
public interface ITeacherIntroduceActivityM2P {
    void onM2PDataCallBack(TeacherDetailsBean.DataBean bean);
    void onM2PFollowTeacherDataCallBack();
    void onM2PFollowStatusDataCallBack(boolean aBoolean);
    void onM2PGetTeacherLiveStatusData(boolean aBoolean);
}
