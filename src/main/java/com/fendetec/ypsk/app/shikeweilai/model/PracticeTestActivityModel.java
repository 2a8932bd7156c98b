/*
 * Implements the practice-test model interface with an onRequestData hook whose body makes no
 * request and calls back nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeTestActivityM2P;

public class PracticeTestActivityModel implements IPracticeTestActivityModel {
    @Override
    public void onRequestData(IPracticeTestActivityM2P m2P) {

    }
}
