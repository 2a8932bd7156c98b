/*
 * Callbacks for an error report screen: the exam type list, a confirmation that a report was
 * added, and an upload token with its image key.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ExamTypeBean;

import java.util.List;

public interface IErrorCorrectionActivityDataCallBackListener {
    void onGetExamTypeList(List<ExamTypeBean.DataBean> examTypeList);

    void onAddExamData();

    /**
     * 回调token
     *
     * @param token
     * @param imageKey 七牛云返回的图片名称
     */
    void onGetQiNiuToken(String token, String imageKey);
}
