/*
 * Single callback delivering a list of year strings.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import java.util.List;

public interface ICourseListActivityDataCallBackListener {
    /**
     * 获取年份
     * @param list
     */
    void onYearDataCallBack(List<String> list);

}
