/*
 * Declares two void calls that share an IInvitationActivityM2P object and a Context. Only
 * onRequestData is paged, with an int page.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IInvitationActivityM2P;

public interface IInvitationActivityModel {
    void onRequestData(IInvitationActivityM2P iInvitationActivityM2P, int page, Context context);

    void onGetInviteTotalData(IInvitationActivityM2P iInvitationActivityM2P, Context context);
}
