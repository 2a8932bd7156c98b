/*
 * Implements IMineFeedBackActivityModel with an onRequestData that does nothing, so no callback
 * follows.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFeedBackActivityM2P;

public class MineFeedBackActivityModel implements IMineFeedBackActivityModel {
    @Override
    public void onRequestData(IMineFeedBackActivityM2P iM2P) {

    }
}
