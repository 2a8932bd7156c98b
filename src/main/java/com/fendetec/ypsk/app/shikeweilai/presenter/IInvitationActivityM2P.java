/*
 * Callbacks for invitations: a paged list of invitation entries, one DataBean of totals, and a
 * no-argument signal that no more entries remain.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InviteTotalBean;

import java.util.List;

public interface IInvitationActivityM2P {
    //邀请码
    void onM2PDataCallBack(List<InvitationBean.DataBean.ListBean> bean);

    //邀请统计数据
    void onM2PInviteTotalDataCallBack(InviteTotalBean.DataBean bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
