/*
 * Model contract with a single request for the attention-teacher screen, answering through the
 * IAttentionTeacherActivityM2P presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IAttentionTeacherActivityM2P;

public interface IAttentionTeacherActivityModel {
    void onRequestData(IAttentionTeacherActivityM2P presenter, Context context);
}
