/*
 * Implements the live play model with a request method that does nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.ILivePlayActivityM2P;

public class LivePlayActivityModel implements ILivePlayActivityModel {
    @Override
    public void onRequestData(ILivePlayActivityM2P m2P) {
    }
}
