/*
 * Declares the push screen's model: one request taking only the M2P object.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPushActivityM2P;

public interface IPushActivityModel {
    void onRequestData(IPushActivityM2P m2P);
}
