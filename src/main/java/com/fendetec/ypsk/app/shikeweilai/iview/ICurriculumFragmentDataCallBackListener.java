/*
 * Callbacks for a curriculum list: one banner as image and link strings, batches of course
 * entries, a no-more-data signal and an error signal without details.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

/**
 * 回调
 */

public interface ICurriculumFragmentDataCallBackListener {

    void onSingleBannerDataCallBack(String image, String link);

    /**
     * 获取数据回调
     * @param list
     */
    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    void onNotMoreData();

    void onDataError();

}
