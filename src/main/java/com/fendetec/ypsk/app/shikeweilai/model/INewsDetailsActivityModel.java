/*
 * Declares one void call taking an int id, an INewsDetailsActivityM2P object and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.INewsDetailsActivityM2P;

public interface INewsDetailsActivityModel {
    void onRequestData(INewsDetailsActivityM2P iNewsDetailsActivityM2P, int id, Context context);
}
