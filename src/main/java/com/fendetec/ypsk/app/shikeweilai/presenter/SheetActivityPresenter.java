/*
 * Forwards a sheet screen's request, with its count, card and classType strings, to
 * SheetActivityModel. It relays the model's payload-free completion callback to the view until
 * onDestroy clears the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.iview.ISheetActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ISheetActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.SheetActivityModel;

public class SheetActivityPresenter implements ISheetActivityV2P, ISheetActivityM2P {
    private ISheetActivityDataCallBackListener mListener;
    private ISheetActivityModel mModel;

    public SheetActivityPresenter(ISheetActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new SheetActivityModel();

    }

    @Override
    public void onM2PDataCallBack() {
        if(mListener != null){
            mListener.onDataCallBack();
        }
    }

    @Override
    public void onRequestData(String count, String card, String classType, Context context) {
        mModel.onRequestData(this,count,card,classType,context);
    }


    @Override
    public void onDestroy() {
        mListener = null;

    }
}
