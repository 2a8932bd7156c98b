/*
 * Callbacks for an outline fragment: an argument-free data signal, a live play-URL data bean, and
 * a no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;

public interface IOutLineFragmentDataCallBackListener {
    void onDataCallBack();

    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean);

    void onNotMoreData();
}
