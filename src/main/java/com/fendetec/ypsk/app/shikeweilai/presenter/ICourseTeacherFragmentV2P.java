/*
 * Teacher ids travel as Strings in all three requests, and following also takes an int type next
 * to the id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICourseTeacherFragmentV2P extends IBaseV2P {
    /**
     * 获取老师列表
     */
    void onRequestData(String id,Context context);

    /**
     * 关注或取关老师数据
     */
    void onFollowTeacherData(String id, int type,Context context);

    /**
     * 是否有老师信息数据
     */
    void onFollowStatusData(String id,Context context);
}
