/*
 * Model contract for the package purchase screen: a paged, subject-filtered package request and a
 * subject list request. Both answer through IBuyPackageActivityM2P.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IBuyPackageActivityM2P;

public interface IBuyPackageActivityModel {
    void onRequestData(IBuyPackageActivityM2P presenter, int page, String subjectId, Context context);
    void onGetSubjectData(IBuyPackageActivityM2P presenter, Context context);
}
