/*
 * The course request takes the teacher id as a String and the subject id as an int; the banner
 * request needs only the subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICurriculumFragmentV2P extends IBaseV2P {
    /**
     * 获取课程列表数据
     */
    void onRequestData(int page, int subjectId, String teacherId,Context context);

    /**
     * 范围大的广告页接口
     */
    void onSingleBannerData(int subjectId,Context context);
}
