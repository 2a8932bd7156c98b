/*
 * Declares the top ranking teacher model: one request taking the M2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITopRankingTeacherActivityM2P;

public interface ITopRankingTeacherActivityModel {
    void onRequestData(ITopRankingTeacherActivityM2P m2P, Context context);
}
