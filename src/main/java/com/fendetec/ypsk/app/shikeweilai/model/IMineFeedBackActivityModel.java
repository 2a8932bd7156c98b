/*
 * Declares one void call taking only an IMineFeedBackActivityM2P, with no Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFeedBackActivityM2P;

public interface IMineFeedBackActivityModel {
    void onRequestData(IMineFeedBackActivityM2P iMineFeedBackActivityM2P);
}
