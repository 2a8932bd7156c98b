/*
 * Requests for invitations: one for a paged list and one for totals, each taking a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IInvitationActivityV2P extends IBaseV2P {
    //邀请码
    void onRequestData(int page, Context context);

    //邀请统计数据
    void onGetInviteTotalData(Context context);


}
