/*
 * Requests course years for one int subject id; onDestroy comes from IBaseV2P.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICourseListActivityV2P extends IBaseV2P {
    /**
     * 获取课程年份列表
     */
    void onGetYearData(int subjectId, Context context);
}
