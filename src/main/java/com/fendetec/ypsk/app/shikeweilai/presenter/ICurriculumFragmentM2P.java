/*
 * Besides course entries and a no-more-data signal, implementers receive a separate error callback
 * and a banner given as an image URL String and a link String.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

public interface ICurriculumFragmentM2P {
    /**
     * 获取课程列表数据回调
     */
    void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();

    /**
     * 请求数据填坑（空）
     */
    void onM2PDataError();
    /**
     * 范围大的广告页接口
     */
    void onM2PSingleBannerDataCallBack(String imageUrl, String link);

}
