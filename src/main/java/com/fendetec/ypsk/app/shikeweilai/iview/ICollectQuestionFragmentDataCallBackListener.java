/*
 * Callbacks for a collected-questions list: each call delivers a batch of entries, and
 * onNotMoreData signals there are no more.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;

import java.util.List;

public interface ICollectQuestionFragmentDataCallBackListener {

    /**
     * 获取收藏数据
     * @param list
     */
    void onCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list);

    void onNotMoreData();

}
