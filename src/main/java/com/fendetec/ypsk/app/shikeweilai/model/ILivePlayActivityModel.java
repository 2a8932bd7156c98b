/*
 * Declares one void call whose only argument is an ILivePlayActivityM2P, with no Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILivePlayActivityM2P;

public interface ILivePlayActivityModel {
    void onRequestData(ILivePlayActivityM2P iLivePlayActivityM2P);
}
