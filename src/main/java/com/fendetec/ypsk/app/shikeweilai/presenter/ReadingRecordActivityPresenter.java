/*
 * Loads the reading record screen's data in one unpaged request. onRequestData forwards the
 * context to a model built in the constructor, with this presenter as the callback, and the
 * resulting list comes back through onM2PDataCallBack. The list is handed to the view listener
 * only while it is set; once onDestroy nulls it, a late result is discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IReadingRecordActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IReadingRecordActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.ReadingRecordActivityModel;

import java.util.List;

public class ReadingRecordActivityPresenter implements IReadingRecordActivityV2P, IReadingRecordActivityM2P {

    private IReadingRecordActivityModel mModel;
    private IReadingRecordActivityDataCallBackListener mListener;

    public ReadingRecordActivityPresenter(IReadingRecordActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ReadingRecordActivityModel();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this,context);
    }

    @Override
    public void onM2PDataCallBack(List<NewTypeBean.DataBean> dataBeans) {
        if (mListener != null){
            mListener.onDataCallBack(dataBeans);
        }
    }
}
