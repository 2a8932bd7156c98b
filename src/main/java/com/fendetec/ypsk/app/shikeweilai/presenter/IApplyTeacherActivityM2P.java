/*
 * Callbacks delivering a message string and a list of SubjectBean entries from the model.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * 描述：ApplyTeacherActivity回调接口
 */
public interface IApplyTeacherActivityM2P {
    void onM2PDataCallBack(String msg);

    void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> data);
}
