/*
 * A single callback that passes one string to the pay-complete view.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

public interface IPayCompleteDataCallBackListener {
    void onDataCallBack(String s);
}
