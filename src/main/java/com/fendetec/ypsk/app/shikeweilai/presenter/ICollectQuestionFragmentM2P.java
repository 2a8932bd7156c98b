/*
 * Delivers collected items as CollectingBean.DataBean.ListBean elements, and signals through a
 * separate callback with no payload when no more data exists.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;

import java.util.List;

public interface ICollectQuestionFragmentM2P {
    /**
     * 收藏列表回调
     */
    void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> collectList);

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();
}
