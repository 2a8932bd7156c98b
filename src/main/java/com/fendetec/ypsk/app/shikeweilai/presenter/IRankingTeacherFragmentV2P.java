/*
 * Loads a page of ranked teachers, or sets attention on one teacher with an int status.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IRankingTeacherFragmentV2P extends IBaseV2P {
    void onRequestData(int pageNum,int pageSize,Context context);
    void onAttentionTeacherData(int teacherId,int status,Context context);
}
