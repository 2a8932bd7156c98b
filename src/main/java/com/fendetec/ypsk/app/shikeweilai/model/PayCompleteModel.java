/*
 * A payment-complete model whose single request method has an empty body, so calling it does
 * nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IPayCompleteM2P;

public class PayCompleteModel implements IPayCompleteModel {
    @Override
    public void onRequestData(final IPayCompleteM2P m2P, String data, Context context) {
    }
}
