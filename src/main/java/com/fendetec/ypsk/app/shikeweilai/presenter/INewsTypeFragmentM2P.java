/*
 * Callback contract for a paged news list that reports a page of items, a load error, or the end
 * of the data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;

import java.util.List;

public interface INewsTypeFragmentM2P {
    void onM2PDataCallBack(List<NewsListBean.DataBean.ListBean> mOrderList);
    void onM2PDataError();
    void onM2PNotMoreData();

}
