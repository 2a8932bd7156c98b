/*
 * Fetches pages of wrong-topic entries for a subject through WrongTopicActivityModel and relays
 * the resulting lists to the listener. A separate not-more-data signal is relayed apart from the
 * list data. Both relays are skipped once onDestroy has nulled the listener, so a reply arriving
 * after the screen exits goes nowhere.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IWrongTopicActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IWrongTopicActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.WrongTopicActivityModel;

import java.util.List;

public class WrongTopicActivityPresenter implements IWrongTopicActivityV2P, IWrongTopicActivityM2P {

    private IWrongTopicActivityDataCallBackListener mListener;
    private IWrongTopicActivityModel mModel;

    public WrongTopicActivityPresenter(IWrongTopicActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new WrongTopicActivityModel();
    }

    @Override
    public void onRequestData(int currentPage, String subjectId, Context context) {
        // currentPage chooses which page the model fetches; the presenter keeps no paging state of
        // its own.
        mModel.onRequestData(this, currentPage, subjectId, context);
    }

    @Override
    public void onDestroy() {//退出
        mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<WrongTopicBean.DataBean.ListBean> dataBeans) {
        if (mListener != null)
            mListener.onDataCallBack(dataBeans);
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null)
            mListener.onNotMoreData();
    }
}
