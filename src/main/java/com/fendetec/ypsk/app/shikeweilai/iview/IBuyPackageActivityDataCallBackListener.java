/*
 * Callbacks for a package purchase screen delivering question bank entries and subject lists on
 * separate methods, plus a separate no-argument no-more-data signal.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * 回调
 */

public interface IBuyPackageActivityDataCallBackListener {
    /**
     * 获取题库数据回调
     *
     * @param list
     */
    void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list);

    /**
     * 获取学科数据回调
     */
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    void onNotMoreData();
}
