/*
 * Callback that hands a reading-record screen its loaded list of NewTypeBean entries.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;

import java.util.List;

public interface IReadingRecordActivityDataCallBackListener {
    void onDataCallBack(List<NewTypeBean.DataBean> data);
}
