/*
 * Declares the question bank details fragment's model: one request filtered by category type, type
 * id, subject and section.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsFragmentM2P;

public interface IQuestionBankDetailsFragmentModel {

    void onRequestData(IQuestionBankDetailsFragmentM2P m2P, int category_type, String type_id,String subject_id,String section_id, Context context);

}
