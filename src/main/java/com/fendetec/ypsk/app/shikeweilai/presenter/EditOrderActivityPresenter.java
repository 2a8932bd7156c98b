/*
 * Passes cart-list paging and delete requests from a view to an EditOrderActivityModel, and
 * forwards the model's list, delete-done and no-more-data signals back to the listener. Each
 * request passes this presenter to the model as the callback target. Callbacks reach the view only
 * while the listener field is non-null, and onDestroy clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CartListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IEditOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.EditOrderActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IEditOrderActivityModel;

import java.util.List;

/**
 * 描述：EditOrderActivity逻辑类
 */
public class EditOrderActivityPresenter implements IEditOrderActivityV2P, IEditOrderActivityM2P {
    /**
     * Cleared by onDestroy; each callback checks it before calling.
     */
    private IEditOrderActivityDataCallBackListener mLisenter;
    private IEditOrderActivityModel mModel;

    public EditOrderActivityPresenter(IEditOrderActivityDataCallBackListener lisenter) {
        mLisenter = lisenter;
        mModel = new EditOrderActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<CartListBean.DataBean.ListBean> data) {
        if (mLisenter != null)
            mLisenter.onDataCallBack(data);
    }

    @Override
    public void onM2PDeleteDataCallBack() {
        if (mLisenter != null)
            mLisenter.onDeleteDataCallBack();
    }

    /**
     * Carries no data; the page number is not echoed back, so the view must track which page it
     * asked for.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mLisenter != null)
            mLisenter.onNotMoreData();
    }

    @Override
    public void onDestroy() {
        mLisenter = null;
    }

    @Override
    public void onRequestData(int page, Context context) {
        mModel.onRequestData(this, page, context);
    }

    /**
     * ids is passed on as one string untouched; any splitting or format checks are left to the
     * model.
     */
    @Override
    public void onDeleteData(String ids, Context context) {
        mModel.onDeleteData(this, ids, context);
    }
}
