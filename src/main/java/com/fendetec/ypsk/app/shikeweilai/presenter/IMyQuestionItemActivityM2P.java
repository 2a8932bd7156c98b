/*
 * Callback contract that hands back one page of wrong-topic, collected or note list items, an
 * answer id pair as strings, or a signal that no further page exists.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;

import java.util.List;

public interface IMyQuestionItemActivityM2P {
    void onM2PWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> mOrderList);
    void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> mOrderList);
    void onM2PTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> mOrderList);
    void onM2PAnswerIdDataCallBack(String answerId, String preAnswerId);
    /**
     * Takes no list, so an implementer learns that the data has ended only through this call.
     */
    void onM2PNotMoreData();

}
