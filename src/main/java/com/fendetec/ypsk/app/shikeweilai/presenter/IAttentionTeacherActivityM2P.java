/*
 * Declares one callback that hands a subject list to the implementer as SubjectBean.DataBean
 * elements.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IAttentionTeacherActivityM2P {
    /**
     * 获取科目列表回调
     */
    void onM2PDataCallBack(List<SubjectBean.DataBean> subjectList);
}
