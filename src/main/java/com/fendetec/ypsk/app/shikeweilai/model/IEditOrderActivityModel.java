/*
 * Declares two void calls that share an IEditOrderActivityM2P object. The request takes an int id,
 * while onDeleteData takes a String id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IEditOrderActivityM2P;

public interface IEditOrderActivityModel {
    void onRequestData(IEditOrderActivityM2P iEditOrderActivityM2P, int id, Context context);

    void onDeleteData(IEditOrderActivityM2P iEditOrderActivityM2P, String id, Context context);
}
