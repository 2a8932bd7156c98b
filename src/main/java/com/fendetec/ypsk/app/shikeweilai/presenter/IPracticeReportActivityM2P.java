/*
 * Single callback that delivers the practice report data bean.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;

public interface IPracticeReportActivityM2P {
    void onM2PDataCallBack(PracticeReportBean.DataBean testDetailsBeanDataBean);
}
