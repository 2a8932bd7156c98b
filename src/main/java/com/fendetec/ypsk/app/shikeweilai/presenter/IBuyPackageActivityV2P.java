/*
 * Unlike the book store goods request, this list request takes the page as an int and the subject
 * id as a String.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IBuyPackageActivityV2P extends IBaseV2P {
    /**
     * 获取科目列表
     */
    void onGetSubjectData(Context context);

    /**
     * 获取套餐列表
     */
    void onRequestData(int page, String subjectId, Context context);
}
