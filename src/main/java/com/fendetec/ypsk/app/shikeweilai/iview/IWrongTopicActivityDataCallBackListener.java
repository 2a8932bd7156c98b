/*
 * Callback for a wrong-topic list that delivers WrongTopicBean pages and signals when paging ends.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

public interface IWrongTopicActivityDataCallBackListener {

    void onDataCallBack(List<WrongTopicBean.DataBean.ListBean> data);

    void onNotMoreData();
}
