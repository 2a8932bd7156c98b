package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * Declares one callback that delivers the whole subject list, with no paging signal beside it.
 */
public interface ITopRankingTeacherActivityM2P {
    void onM2PDataCallBack(List<SubjectBean.DataBean> list);

}
