package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * 回调
 */

public interface IBookStoreActivityDataCallBackListener {
    /**
     * 获取学科数据回调
     *
     * @param list
     */
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    /**
     * 获取套餐数据回调
     *
     * @param list
     */
    void onGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> list);

    /**
     * 获取到的是最后一页数据
     */
    void onNotMoreData();
}
