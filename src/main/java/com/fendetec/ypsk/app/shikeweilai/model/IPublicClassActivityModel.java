/*
 * Declares the public class screen's model: a paged class list filtered by subject_id, and a fetch
 * of the subject list itself.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPublicClassActivityM2P;

public interface IPublicClassActivityModel {
    void onGetPublicClassData(IPublicClassActivityM2P m2P, int page, String subject_id, Context context);

    void onGetSubjectData(IPublicClassActivityM2P m2P, Context context);
}
