/*
 * Serves the invitation screen with two GETs: a paged list of invite records and a single invite
 * total, each parsed with Gson and passed to the same IInvitationActivityM2P presenter. The list
 * path ends paging when the requested page reaches the server's pageCount or when parsing fails.
 * The total path reports only when its reply parses. Both tag their request with the caller's
 * class name.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.InvitationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InviteTotalBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IInvitationActivityM2P;

/*1. 请求数据2. 回调数据*/
public class InvitationActivityModel implements IInvitationActivityModel {
    @Override
    public void onRequestData(final IInvitationActivityM2P m2P, final int page, final Context context) {
        // page must be final because the anonymous callback reads it later to decide whether this
        // was the last page.
        OkGo.<String>get("https://api.learning.example/mv1/user/invite-code")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            InvitationBean invitationBean = new Gson().fromJson(s, InvitationBean.class);
                            m2P.onM2PDataCallBack(invitationBean.getData().getList());
                            // With pageCount 4, page 4 delivers its list and then calls
                            // onM2PNotMoreData.
                            if (page>=invitationBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // A parse error or a null data object lands here, so the screen stops
                            // asking for more pages.
                            m2P.onM2PNotMoreData();
                        }

                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 获取邀请统计数据
     */
    @Override
    public void onGetInviteTotalData(final IInvitationActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning.example/mv1/user/invite-total")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            InviteTotalBean inviteTotalBean = new Gson().fromJson(s, InviteTotalBean.class);
                            // If parsing fails, the presenter gets no total callback.
                            m2P.onM2PInviteTotalDataCallBack(inviteTotalBean.getData());

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
