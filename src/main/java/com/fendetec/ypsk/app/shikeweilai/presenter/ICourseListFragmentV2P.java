/*
 * Single paged request taking page, subject id, year id and sort, all as ints.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICourseListFragmentV2P extends IBaseV2P {
    /**
     * 获取课程列表数据
     */
    void onRequestData(int page, int subjectId, int yearId, int sort,Context context);
}
