/*
 * Declares the practice report model: one request for the report identified by a String record_id.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeReportActivityM2P;

public interface IPracticeReportActivityModel {
    void onRequestData(IPracticeReportActivityM2P m2P, String record_id, Context context);
}
