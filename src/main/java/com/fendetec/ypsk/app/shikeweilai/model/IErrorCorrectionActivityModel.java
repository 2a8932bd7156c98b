/*
 * Declares three void calls that share an IErrorCorrectionActivityM2P object and a Context. Only
 * onAddExamData carries data of its own, a String content; the other two pass nothing else.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IErrorCorrectionActivityM2P;

public interface IErrorCorrectionActivityModel {
    void onGetExamTypeList(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P, Context context);

    void onAddExamData(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P, String content, Context context);

    void onGetQiNiuToken(IErrorCorrectionActivityM2P iErrorCorrectionActivityM2P, Context context);
}
