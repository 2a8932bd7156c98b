/*
 * Connects an address-list screen to an AddressActivityModel. Paged loading, setting an address
 * and deleting one are each passed to the model together with this presenter, which the model uses
 * to report back. The four onM2P methods forward the list, set-success, delete-success and
 * no-more-data signals to the listener. Once onDestroy nulls the listener, every later signal
 * becomes a silent no-op.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AddressListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IAddressActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.AddressActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IAddressActivityModel;

import java.util.List;

public class AddressActivityPresenter implements IAddressActivityV2P, IAddressActivityM2P {

    private IAddressActivityModel mModel;
    private IAddressActivityDataCallBackListener mListener;

    public AddressActivityPresenter(IAddressActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new AddressActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<AddressListBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PSetSucceed() {
        if (mListener != null) {
            mListener.onSetSucceed();
        }
    }

    @Override
    public void onM2PDeleteSucceed() {
        if (mListener != null) {
            mListener.onDeleteSucceed();
        }
    }

    /**
     * This signal carries no data. The view learns only that the model reported the end of the
     * list, and the model decides when that happens.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    /**
     * The page number reaches the model unchanged. This presenter keeps no paging state, so the
     * caller must know which page to ask for next.
     */
    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    @Override
    public void onSetAddress(int addressId, Context context) {
        mModel.onSetAddress(this, addressId, context);
    }

    @Override
    public void onDeleteAddress(int addressId, Context context) {
        mModel.onDeleteAddress(this, addressId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
