package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Every request is keyed by the same course id. Each one answers through the matching callback in
 * ICourseDetailsActivityM2P.
 */
public interface ICourseDetailsActivityV2P extends IBaseV2P {
    /**
     * 课程详情接口
     *
     * @param id
     */
    void onRequestData(int id ,Context context);

    /**
     * 加入购物车接口
     *
     * @param id
     */
    void onAddCartData(int id,Context context);

    /**
     * 是否有上次观看数据
     *
     * @param id
     */
    void onLastWatchVideoData(int id,Context context);

    /**
     * 标记该课程是否已购买接口
     *
     * @param id
     */
    void onQueryBuyStatus(int id,Context context);

}
