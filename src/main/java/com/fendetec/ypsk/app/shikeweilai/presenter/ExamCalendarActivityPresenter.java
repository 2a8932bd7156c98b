/*
 * Forwards a calendar-details request for one date to an ExamCalendarActivityModel and sends the
 * model's single DataBean result back to the listener. The presenter passes itself to the model as
 * the callback target. Because onDestroy clears the listener, a result that arrives afterwards is
 * ignored.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IExamCalendarActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ExamCalendarActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IExamCalendarActivityModel;

/**
 * 描述： ExamCalendarActivity逻辑类
 */
public class ExamCalendarActivityPresenter implements IExamCalendarActivityV2P, IExamCalendarActivityM2P {
    private IExamCalendarActivityDataCallBackListener mListener;
    private IExamCalendarActivityModel mModel;

    public ExamCalendarActivityPresenter(IExamCalendarActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new ExamCalendarActivityModel();
    }

    @Override
    public void onM2PCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean data) {
        if (mListener != null)
            mListener.onCalendarDetailsDataCallBack(data);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    /**
     * date is passed on as given; this class does no parsing or checking of its format.
     */
    @Override
    public void onCalendarDetails(String date, Context context) {
        mModel.onCalendarDetails(this, date, context);
    }


}
