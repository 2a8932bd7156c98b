/*
 * Callbacks for error correction: a token and a key as two Strings, exam type entries, and a
 * confirmation with no payload after uploading.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ExamTypeBean;

import java.util.List;

public interface IErrorCorrectionActivityM2P {
    /**
     * 获取qiniu token值回调
     */
    void onM2PGetQiNiuToken(String uptoken,String key);

    /**
     * 获取考试类型列表数据
     */
    void onM2PGetExamTypeList(List<ExamTypeBean.DataBean> typeList);

    /**
     * 上传纠错信息回调
     */
    void onM2PAddExamData();
}
