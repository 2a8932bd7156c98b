/*
 * Single callback that returns reading records as a list of NewTypeBean data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;

import java.util.List;

public interface IReadingRecordActivityM2P {
    void onM2PDataCallBack(List<NewTypeBean.DataBean> mRecordList);
}
