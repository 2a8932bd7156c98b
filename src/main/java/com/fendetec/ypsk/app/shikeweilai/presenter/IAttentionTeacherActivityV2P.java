/*
 * Adds one subject-list request to the onDestroy contract inherited from IBaseV2P.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IAttentionTeacherActivityV2P extends IBaseV2P {
    /**
     * 获取科目列表
     */
    void onRequestData(Context context);
}
