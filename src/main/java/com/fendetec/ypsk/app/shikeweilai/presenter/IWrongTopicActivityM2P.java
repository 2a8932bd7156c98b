package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

/**
 * Declares callbacks that deliver a page of wrong topic items and an end-of-data signal.
 */
public interface IWrongTopicActivityM2P {
    void onM2PDataCallBack(List<WrongTopicBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
}
