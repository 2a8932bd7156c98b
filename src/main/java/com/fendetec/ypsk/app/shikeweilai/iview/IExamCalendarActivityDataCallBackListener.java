/*
 * Single callback delivering one calendar details object for an exam calendar screen.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;

public interface IExamCalendarActivityDataCallBackListener {

    void onCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean dataBean);


}
