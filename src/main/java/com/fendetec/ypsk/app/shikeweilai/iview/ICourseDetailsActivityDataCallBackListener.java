/*
 * Callbacks for a course details screen, each delivering one result: last watched video, part
 * details, course details, an int buy status and a cart-add confirmation.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;

public interface ICourseDetailsActivityDataCallBackListener {

    void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean lastWatchVideo);

    void onPartDataCallBack(PartCourseDetailsBean.DataBean part);

    void onDataCallBack(CourseDetailsBean.DataBean course);

    void onBuyStatusDataCallBack(int status);

    void onAddCartDataCallBack();

}
