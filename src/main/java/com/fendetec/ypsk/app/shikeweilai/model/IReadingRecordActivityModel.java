/*
 * Declares the reading record model: one request taking the M2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IReadingRecordActivityM2P;

public interface IReadingRecordActivityModel {
    void onRequestData(IReadingRecordActivityM2P m2P, Context context);
}
