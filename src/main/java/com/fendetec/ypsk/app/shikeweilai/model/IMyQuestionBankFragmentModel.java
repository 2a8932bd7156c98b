/*
 * Declares three void calls that share an IMyQuestionBankFragmentM2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionBankFragmentM2P;

public interface IMyQuestionBankFragmentModel {
    void onRequestData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P, int page, Context context);

    void onAdvertiseData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P, int id, Context context);

    /**
     * Here a String id comes before page. onRequestData takes page alone, and onAdvertiseData uses
     * an int id.
     */
    void onHandpickQuestionBankData(IMyQuestionBankFragmentM2P iMyQuestionBankFragmentM2P, String id, int page, Context context);
}
