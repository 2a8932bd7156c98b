/*
 * Feeds a course-center screen from a CourseCenterActivityModel. Three requests go to the model,
 * each with this presenter as the reply target: the subject list, the year list for a type, and a
 * page of courses filtered by type, subject and year. Subjects, courses, years and the end-of-data
 * signal come back through four onM2P methods to the listener. After onDestroy nulls the listener,
 * those results are discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICourseCenterActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseCenterActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseCenterActivityModel;

import java.util.List;

public class CourseCenterActivityPresenter implements ICourseCenterActivityV2P, ICourseCenterActivityM2P {

    private ICourseCenterActivityModel mModel;
    private ICourseCenterActivityDataCallBackListener mListener;

    public CourseCenterActivityPresenter(ICourseCenterActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseCenterActivityModel();
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onCurriculumDataCallBack(dataBeanList);
        }
    }

    /**
     * The years arrive as strings, while onCurriculumData takes an int year, so the caller must
     * convert a chosen entry before it asks for courses.
     */
    @Override
    public void onM2PYearDataCallBack(List<String> stringList) {
        if (mListener != null) {
            mListener.onYearDataCallBack(stringList);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    /**
     * All four filters go to the model in the same order they arrive. This presenter checks none
     * of them and keeps no page state.
     */
    @Override
    public void onCurriculumData(int page, int type, String subjectId, int year, Context context) {
        mModel.onCurriculumData(this, page, type, subjectId, year, context);
    }

    /**
     * Only type and context are sent. Which years come back for a given type is decided by the
     * model.
     */
    @Override
    public void onGetYearData(int type, Context context) {
        mModel.onGetYearData(this, type, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }
}
