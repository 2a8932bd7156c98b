/*
 * Callbacks for the my-courses screen: course items, subject choices as SubjectBean.DataBean
 * entries, and an end-of-list signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IMyCurriculumActivityM2P {
    //我的课程
    void onM2PMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> bean);

    //科目数据
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> bean);

    //条目加载完毕
    void onM2PNotMoreData();
}
