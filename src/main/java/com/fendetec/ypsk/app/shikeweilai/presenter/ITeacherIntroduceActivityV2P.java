package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares four requests keyed by a teacher id: load details, apply a follow action with an int
 * followStatus, look up follow status, and look up live status.
 */
public interface ITeacherIntroduceActivityV2P extends IBaseV2P {
    void onRequestData(String id, Context context);
    void onFollowTeacherData(String teacherId,int followStatus, Context context);
    void onFollowStatusData(String teacherId, Context context);
    void onGetTeacherLiveStatusData(String teacherId, Context context);
}
