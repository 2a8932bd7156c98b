/*
 * Declares one request method for the news-type fragment, taking the M2P object, filter ids, a
 * page number and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.INewsTypeFragmentM2P;

public interface INewsTypeFragmentModel {
    void onRequestData(INewsTypeFragmentM2P m2P, int type_id, int category_type, String subject_id, int page, int item_id, Context context);

}
