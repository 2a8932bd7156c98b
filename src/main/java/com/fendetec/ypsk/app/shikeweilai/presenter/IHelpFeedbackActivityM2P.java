/*
 * Callbacks that deliver menu entries from QuestionListBean and question types from
 * QuestionTypeBean; the menu callback is named onM2PonGetMenuDataCallBack as it stands.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionTypeBean;

import java.util.List;

public interface IHelpFeedbackActivityM2P {
    /**
     * 获取菜单列表回调
     */
    void onM2PonGetMenuDataCallBack(List<QuestionListBean.DataBean.ListBean> menuList);

    /**
     * 获取问题列表回调
     * */
    void onM2PGetQuestionTypeDataCallBack(List<QuestionTypeBean.DataBean> typeList);
}
