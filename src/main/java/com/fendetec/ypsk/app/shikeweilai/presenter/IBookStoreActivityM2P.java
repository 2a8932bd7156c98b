/*
 * Callbacks for the book store screen: a subject list, a goods list typed as
 * GoodsBean.DataBean.ListBean, and a separate callback with no payload for when no more data is
 * available.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IBookStoreActivityM2P {
    /**
     * 科目请求回调
     */
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    /**
     * 题库列表请求回调
     *
     */
    void onM2PGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> goodsList);

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();
}
