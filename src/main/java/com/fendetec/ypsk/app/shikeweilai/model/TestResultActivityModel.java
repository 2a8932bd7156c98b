/*
 * Implements ITestResultActivityModel with an onRequestData that makes no request and never calls
 * the presenter back.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITestResultActivityM2P;

public class TestResultActivityModel implements ITestResultActivityModel {
    @Override
    public void onRequestData(ITestResultActivityM2P m2P) {

    }
}
