/*
 * Single callback that delivers course years as plain Strings.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import java.util.List;

public interface ICourseListActivityM2P {
    /**
     * 获取课程年份列表回调
     */
    void onM2PYearDataCallBack(List<String> items);
}
