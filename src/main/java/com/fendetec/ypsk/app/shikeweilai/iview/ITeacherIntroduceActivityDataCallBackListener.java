/*
 * Callback for a teacher introduction screen that delivers details, follow status as a boolean,
 * completion of a follow action, and live status.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.TeacherDetailsBean;

public interface ITeacherIntroduceActivityDataCallBackListener {

    void onDataCallBack(TeacherDetailsBean.DataBean data);

    void onFollowStatusDataCallBack(boolean result);

    void onFollowTeacherDataCallBack();

    void onGetTeacherLiveStatusData(boolean result);
}
