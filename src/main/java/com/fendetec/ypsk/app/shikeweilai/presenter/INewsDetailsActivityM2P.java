/*
 * Single callback that delivers the data bean for one news item's details.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;

public interface INewsDetailsActivityM2P {
    void onM2PDataCallBack(NewsDetailsBean.DataBean body);

}
