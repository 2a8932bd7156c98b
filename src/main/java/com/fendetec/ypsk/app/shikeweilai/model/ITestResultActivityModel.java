/*
 * Declares the test result model: one request taking only the M2P object.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import com.fendetec.ypsk.app.shikeweilai.presenter.ITestResultActivityM2P;

public interface ITestResultActivityModel {
    void onRequestData(ITestResultActivityM2P m2P);
}
