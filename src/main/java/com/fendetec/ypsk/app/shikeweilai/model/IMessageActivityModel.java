/*
 * Declares one void call whose only argument is an IMessageActivityM2P, with no Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMessageActivityM2P;

public interface IMessageActivityModel {
    void onRequestData(IMessageActivityM2P iMessageActivityM2P);
}
