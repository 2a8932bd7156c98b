/*
 * Callbacks for course details: the full details, details limited to one part, the result of
 * adding to the cart, last-watched video data, and the purchase state.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;

/**
 * The purchase state arrives as a bare int named i, so its meaning is set only by the code that
 * calls it; the cart callback carries no data at all.
 */
public interface ICourseDetailsActivityM2P {
    /**
     * 课程详情接口回调
     */
    void onM2PDataCallBack(CourseDetailsBean.DataBean dataBean);

    /**
     * 分模块课程详情接口回调，用于包含本部分课程（可试看/已购买）
     *
     */
    void onM2PPartDataCallBack(PartCourseDetailsBean.DataBean dataBean);

    /**
     * 加入购物车接口
     */
    void onM2PAddCartDataCallBack();

    /**
     * 是否有上次观看数据
     */
    void onM2PLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean dataBean);

    /**
     * 标记该课程是否已购买接口
     */
    void onM2PBuyStatusDataCallBack(int i);
}
