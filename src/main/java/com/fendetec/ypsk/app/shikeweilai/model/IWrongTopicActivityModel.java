/*
 * Declares the wrong topic model: one request filtered by an int type and a section_id string.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IWrongTopicActivityM2P;

public interface IWrongTopicActivityModel {
    void onRequestData(IWrongTopicActivityM2P m2P, int type, String section_id, Context context);
}
