/*
 * Callbacks for a user's courses: a list of course ListBean items, a list of chapters, and an
 * end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

public interface IMineCourseActivityM2P {

    void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> bean);

    /**
     * The parameter is declared as ArrayList rather than List, so a caller must pass a concrete
     * ArrayList.
     */
    void onM2PChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
