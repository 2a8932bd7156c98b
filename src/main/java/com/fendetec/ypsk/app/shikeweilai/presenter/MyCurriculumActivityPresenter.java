/*
 * Connects a curriculum screen to a MyCurriculumActivityModel built in the constructor. Each
 * request is forwarded with the presenter passed as the receiver of results, and each M2P method
 * relays its list or the no-more-data signal to the listener. After onDestroy clears the listener,
 * later results are dropped instead of reaching a torn-down view.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyCurriculumActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyCurriculumActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyCurriculumActivityModel;

import java.util.List;

public class MyCurriculumActivityPresenter implements IMyCurriculumActivityV2P, IMyCurriculumActivityM2P {

    private IMyCurriculumActivityDataCallBackListener mListener;
    /**
     * Created once per presenter, so every request from this instance goes to the same model
     * object.
     */
    private IMyCurriculumActivityModel mModel;

    public MyCurriculumActivityPresenter(IMyCurriculumActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyCurriculumActivityModel();
    }

    @Override
    public void onMyCurriculumData(int page, String startDate, String endDate, Context context) {
        // Passing this lets the model answer through onM2PMyCurriculumDataCallBack or
        // onM2PNotMoreData. The page and date range are forwarded unchanged.
        mModel.onMyCurriculumData(this, page, startDate, endDate, context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
        // The listener is null after onDestroy, and this check keeps a late result from reaching a
        // released view.
        if (mListener != null) {
            mListener.onMyCurriculumDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
