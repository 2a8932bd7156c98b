/*
 * Declares the teacher ranking fragment's model: a paged list selected by type, and an attention
 * call passing teacher_id and a status int.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IRankingTeacherFragmentM2P;

public interface IRankingTeacherFragmentModel {
    void onRequestData(IRankingTeacherFragmentM2P m2P, int page, int type, Context context);

    void onAttentionTeacherData(IRankingTeacherFragmentM2P m2P, int teacher_id, int status, Context context);
}
