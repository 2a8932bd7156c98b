/*
 * Serves a course screen with two model requests: a keyword-filtered page of course entries, and
 * the chapter list for one course identified by a course product id and an id. The presenter
 * passes itself as the model's callback. Course pages, chapter lists and no-more-data signals come
 * back through the onM2P methods and reach the listener only until onDestroy clears it.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMineCourseActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMineCourseActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MineCourseActivityModel;

import java.util.ArrayList;
import java.util.List;

public class MineCourseActivityPresenter implements IMineCourseActivityV2P, IMineCourseActivityM2P {

    private IMineCourseActivityDataCallBackListener mListener;
    private IMineCourseActivityModel mModel;

    public MineCourseActivityPresenter(IMineCourseActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new MineCourseActivityModel();
    }


    @Override
    public void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> listBeans) {
        if (mListener != null) {
            mListener.onDataCallBack(listBeans);
        }
    }

    /**
     * Takes an ArrayList rather than a List, so the model must supply that concrete type, and the
     * same list object is handed to the listener.
     */
    @Override
    public void onM2PChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterBeans) {
        if (mListener != null) {
            mListener.onChapterDataCallBack(chapterBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(int page, String keyword, Context context) {
        mModel.onRequestData(this, page, keyword, context);
    }

    @Override
    public void onChapterData(int course_product_id, int id, Context context) {
        mModel.onChapterData(this, course_product_id, id, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }


}
