/*
 * Callbacks for a course plan tab: a list of course ListBean items and an end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;

import java.util.List;

public interface IMyCoursesPlanFragmentM2P {

    void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
