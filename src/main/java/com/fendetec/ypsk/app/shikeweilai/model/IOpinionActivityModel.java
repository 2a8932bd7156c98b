/*
 * Declares the opinion screen's model: one call sends text content, and another uploads a File,
 * each with the M2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IOpinionActivityM2P;

import java.io.File;

public interface IOpinionActivityModel {
    void onRequestData(IOpinionActivityM2P m2P, String content, Context context);

    void onUploadData(IOpinionActivityM2P m2P, File file, Context context);
}
