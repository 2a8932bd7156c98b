/*
 * Declares the steward screen's model: a paged list selected by a type string, and deletion of a
 * plan by plan_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IStewardActivityM2P;

public interface IStewardActivityModel {
    void onRequestData(IStewardActivityM2P m2P, int page, String type, Context context);

    void onDeletePlanData(IStewardActivityM2P m2P, String plan_id, Context context);
}
