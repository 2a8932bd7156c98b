/*
 * Callbacks delivering lists of integral entries to a view, plus an argument-free no-more-data
 * signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.IntegralBean;

import java.util.List;

public interface IIntegralActivityDataCallBackListener {
    void onDataCallBack(List<IntegralBean.DataBean.ListBean> beans);
    void onNotMoreData();
}
