/*
 * Declares the practice test model: one request taking only the M2P object.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeTestActivityM2P;

public interface IPracticeTestActivityModel {
    void onRequestData(IPracticeTestActivityM2P m2P);
}
