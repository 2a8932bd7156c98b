/*
 * Relays address save, province-list and delete requests from a view to an
 * EditAddressActivityModel, and relays the model's results back to the view's listener. Each
 * request method hands the model this presenter as its callback target, so results return through
 * the onM2P methods. Those methods forward to the listener only while it is non-null. Calling
 * onDestroy clears the listener, after which any later model result is dropped rather than
 * delivered.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ProvincesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SaveAddressBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IEditAddressActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.EditAddressActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IEditAddressActivityModel;

import java.util.ArrayList;

/**
 * 描述：EditAddressActivity逻辑类
 */
public class EditAddressActivityPresenter implements IEditAddressActivityV2P, IEditAddressActivityM2P {
    /**
     * Set in the constructor and cleared by onDestroy; every callback checks it for null before
     * use.
     */
    private IEditAddressActivityDataCallBackListener mListener;
    /**
     * Created once per presenter in the constructor, so each presenter talks to its own model
     * instance.
     */
    private IEditAddressActivityModel mModel;

    public EditAddressActivityPresenter(IEditAddressActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new EditAddressActivityModel();
    }

    @Override
    public void onM2PDataCallBack(SaveAddressBean.DataBean data) {
        if (mListener != null)
            mListener.onDataCallBack(data);
    }

    /**
     * Passes the flat, two-level and three-level option lists through in the same order the model
     * supplied them, untouched.
     */
    @Override
    public void onM2PAllProvincesDataCallBack(ProvincesBean data, ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items) {
        if (mListener != null)
            mListener.onAllProvincesDataCallBack(data, options1Items, options2Items, options3Items);
    }

    @Override
    public void onM2PDeleteSucceed() {
        if (mListener != null)
            mListener.onDeleteSucceed();
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    /**
     * All twelve arguments go to the model in the same order, with this presenter added first as
     * the callback target.
     */
    @Override
    public void onRequestData(int address_id, String name, String mobile, String addr, int area_id, String detail_addr, int is_default, String address_label, int address_type, String access_token, int type, Context context) {
        mModel.onRequestData(this, address_id, name, mobile, addr, area_id, detail_addr, is_default, address_label, address_type, access_token, type, context);
    }

    @Override
    public void onGetAddressData(Context context) {
        mModel.onGetAddressData(this, context);
    }

    @Override
    public void onDeleteAddress(int address_id, Context context) {
        mModel.onDeleteAddress(this, address_id, context);
    }
}
