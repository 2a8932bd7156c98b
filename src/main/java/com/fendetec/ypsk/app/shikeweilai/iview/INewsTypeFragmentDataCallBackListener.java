/*
 * Callbacks that deliver news list items, plus argument-free no-more-data and data-error signals.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;

import java.util.List;

public interface INewsTypeFragmentDataCallBackListener {
    void onDataCallBack(List<NewsListBean.DataBean.ListBean> beans);

    void onNotMoreData();

    void onDataError();
}
