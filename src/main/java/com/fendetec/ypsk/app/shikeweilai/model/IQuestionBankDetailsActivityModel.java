/*
 * Declares the question bank details screen's model: section data, the subject list, paged buy
 * status, exam type, and collect status reads and changes. The collect calls identify the item by
 * an id plus a type string, and the change call adds an int action.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsActivityM2P;

public interface IQuestionBankDetailsActivityModel {

    void onRequestData(IQuestionBankDetailsActivityM2P m2P, String section_id, Context context);

    void onSubjectListData(IQuestionBankDetailsActivityM2P m2P, Context context);

    void onGetBuyStatusData(IQuestionBankDetailsActivityM2P m2P, String section_id, int page, Context context);

    void onGetCollectStatusData(IQuestionBankDetailsActivityM2P m2P, String id, String type, Context context);

    void onChangeCollectStatusData(IQuestionBankDetailsActivityM2P m2P, String id, String type, int action, Context context);

    void onGetExamTypeData(IQuestionBankDetailsActivityM2P m2P, String section_id, Context context);

}
