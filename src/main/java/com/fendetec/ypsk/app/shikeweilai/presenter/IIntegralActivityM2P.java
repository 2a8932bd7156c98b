/*
 * Callbacks for points records: one receives a paged list, the other signals the end of the list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;

import java.util.List;

public interface IIntegralActivityM2P {
    //积分
    void onM2PDataCallBack(List<IntegralBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onNotMoreData();
}
