package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;

import java.util.List;

/**
 * Declares callbacks that deliver one page of curriculum list items and signal that no further
 * page exists.
 */
public interface ITeacherIntroduceCurriculumFragmentM2P {
    void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
}
