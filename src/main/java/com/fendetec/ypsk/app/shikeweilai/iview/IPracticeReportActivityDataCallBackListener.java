/*
 * A single callback that hands a practice report data bean to the view.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;

public interface IPracticeReportActivityDataCallBackListener {
    void onDataCallBack(PracticeReportBean.DataBean bean);
}
