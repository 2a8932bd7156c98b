/*
 * Declares the sheet screen's model: one request by answer_id, with total_time and type passed as
 * strings.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ISheetActivityM2P;

public interface ISheetActivityModel {
    void onRequestData(ISheetActivityM2P m2P, String answer_id, String total_time, String type, Context context);
}
