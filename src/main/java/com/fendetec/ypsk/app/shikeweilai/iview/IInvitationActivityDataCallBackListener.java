/*
 * Callbacks that give the invitation view its list of invitation items, a single invite-total data
 * bean, and an argument-free signal that no more data remains.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InviteTotalBean;

import java.util.List;

public interface IInvitationActivityDataCallBackListener {
    void onDataCallBack(List<InvitationBean.DataBean.ListBean> beans);

    void onInviteTotalDataCallBack(InviteTotalBean.DataBean bean);
    void onNotMoreData();
}
