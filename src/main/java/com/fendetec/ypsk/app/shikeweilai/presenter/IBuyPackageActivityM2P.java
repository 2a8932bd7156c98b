/*
 * Returns a subject list and question-bank entries typed as MyQuestionBankBean.DataBean.ListBean,
 * plus a callback with no payload for when no further entries exist.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IBuyPackageActivityM2P {
    /**
     * 获取科目列表回调
     */
    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    /**
     * 获取题库列表回调
     */
    void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> packageList);

    /**
     * 没有更多数据
     */
    void onM2PNotMoreData();
}
