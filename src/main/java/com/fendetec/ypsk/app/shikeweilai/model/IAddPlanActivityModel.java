/*
 * Model contract for the add-plan screen. onRequestData takes a plan's subject, content,
 * completion time, status and plan id, all as strings. onPlanDetailsData takes only a plan id.
 * Both answer through the IAddPlanActivityM2P presenter passed in.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IAddPlanActivityM2P;

public interface IAddPlanActivityModel {
    void onRequestData(IAddPlanActivityM2P presenter, String subId,String content,String completeTime,String status,String planId,Context context);
    void onPlanDetailsData(IAddPlanActivityM2P presenter, String planId, Context context);
}
