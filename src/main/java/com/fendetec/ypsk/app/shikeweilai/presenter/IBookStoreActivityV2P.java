/*
 * Requests the subject list and a goods list; the goods request passes its page as a String but
 * the subject id as an int.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IBookStoreActivityV2P extends IBaseV2P {
    /**
     * 获取科目数据
     */
    void onGetSubjectData(Context context);

    /**
     * 题库列表
     *
     */
    void onGoodsPackageData(String page, int subjectId, Context context);
}
