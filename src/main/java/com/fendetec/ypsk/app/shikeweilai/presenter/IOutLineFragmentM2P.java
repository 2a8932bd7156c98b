/*
 * Callbacks for an outline load with no payload, an end-of-data signal, and a live play URL data
 * bean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;

public interface IOutLineFragmentM2P {
    void onM2PDataCallBack();
    void onM2PNotMoreData();
    void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean body);
}
