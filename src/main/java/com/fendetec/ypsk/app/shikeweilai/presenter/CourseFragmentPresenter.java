/*
 * Stores a listener and builds its own model in the constructor, which is the only method defined,
 * so the two fields are set once and not used further in this class.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.iview.ICourseFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.CourseFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.ICourseFragmentModel;

/**
 * 名师课程甄选Fragment
 */
public class CourseFragmentPresenter implements ICourseFragmentV2P, ICourseFragmentM2P {

    /**
     * 接口
     */
    private ICourseFragmentDataCallBackListener mListener;

    /**
     * 名师课程甄选M
     */
    private ICourseFragmentModel mModel;

    public CourseFragmentPresenter(ICourseFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new CourseFragmentModel();
    }

}
