/*
 * A single callback that hands a news details data bean to the view.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;

public interface INewsDetailsActivityDataCallBackListener {
    void onDataCallBack(NewsDetailsBean.DataBean bean);
}
