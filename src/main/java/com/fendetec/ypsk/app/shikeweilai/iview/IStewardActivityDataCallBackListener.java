/*
 * Callback for a plan list that delivers paged plan entries, signals the end of paging and
 * confirms that a plan was deleted.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.PlanBean;

import java.util.List;

public interface IStewardActivityDataCallBackListener {
    void onDataCallBack(List<PlanBean.DataBean.ListBean> data);

    void onNotMoreData();

    void onDeletePlanDataCallBack();
}
