/*
 * Implements IMessageActivityModel with an onRequestData that does nothing, so no callback
 * follows.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMessageActivityM2P;

public class MessageActivityModel implements IMessageActivityModel {
    @Override
    public void onRequestData(IMessageActivityM2P iM2P) {

    }
}
