/*
 * The token and exam-type requests need only a Context, while uploading also passes the question
 * id as a String.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IErrorCorrectionActivityV2P extends IBaseV2P {
    /**
     * 获取qiniu token值
     */
    void onGetQiNiuToken(Context context);

    /**
     * 获取考试类型列表数据
     */
    void onGetExamTypeList(Context context);

    /**
     * 上传纠错信息
     */
    void onAddExamData(String questionId, Context context);
}
