/*
 * Implements the push model interface with an onRequestData hook whose body makes no request and
 * calls back nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPushActivityM2P;

/**
 * 功能描述  推送Model
 */

public class PushActivityModel implements IPushActivityModel {

    @Override
    public void onRequestData(IPushActivityM2P m2P) {

    }
}
