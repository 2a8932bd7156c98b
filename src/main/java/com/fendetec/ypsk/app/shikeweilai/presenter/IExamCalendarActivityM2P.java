/*
 * Single callback carrying one CalendarDetailsBean.DataBean object rather than a list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;

public interface IExamCalendarActivityM2P {
    /**
     * 获取当天日历数据回调
     */
    void onM2PCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean detailsBeans);
}
