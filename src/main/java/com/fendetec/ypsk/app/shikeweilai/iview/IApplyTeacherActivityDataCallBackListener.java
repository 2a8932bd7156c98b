/*
 * Callbacks for a teacher application screen: a string result after saving the application and the
 * list of subjects to choose from.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IApplyTeacherActivityDataCallBackListener {
    /**
     * 保存申请数据成功回调
     *
     * @param data
     */
    void onDataCallBack(String data);

    /**
     * 获取科目数据回调
     *
     * @param list
     */
    void onSubjectDataCallBack(List<SubjectBean.DataBean> list);


}
