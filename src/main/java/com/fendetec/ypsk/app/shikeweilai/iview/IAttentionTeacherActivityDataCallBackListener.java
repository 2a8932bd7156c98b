package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

/**
 * 回调
 */

public interface IAttentionTeacherActivityDataCallBackListener {
    /**
     * 获取学科数据回调
     *
     * @param list
     */
    void onDataCallBack(List<SubjectBean.DataBean> list);

}
