package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.LiveListBean;

import java.util.List;

/**
 * Declares callbacks that deliver a page of live list items and an end-of-data signal.
 */
public interface ITeacherIntroduceLiveFragmentM2P {
    void onM2PDataCallBack(List<LiveListBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
}
