/*
 * Serves a screen listing notes, wrong topics and collected items, plus an answer-id lookup. Each
 * of the four requests goes to a MyQuestionItemActivityModel with the presenter as receiver, and
 * each reply type has a matching listener method. The three list requests take the same page and
 * type arguments but return different bean lists. All replies stop once onDestroy clears the
 * listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IMyQuestionItemActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IMyQuestionItemActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.MyQuestionItemActivityModel;

import java.util.List;

public class MyQuestionItemActivityPresenter implements IMyQuestionItemActivityV2P, IMyQuestionItemActivityM2P {

    private IMyQuestionItemActivityDataCallBackListener mListener;
    private IMyQuestionItemActivityModel mModel;

    public MyQuestionItemActivityPresenter(IMyQuestionItemActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new MyQuestionItemActivityModel();
    }

    @Override
    public void onTakeNotesData(int page, String type, Context context) {
        // Same argument shape as the wrong-topic and collecting requests. Only the callback that
        // receives the reply differs.
        mModel.onTakeNotesData(this, page, type, context);
    }

    @Override
    public void onWrongTopicData(int page, String type, Context context) {
        mModel.onWrongTopicData(this, page, type, context);
    }

    @Override
    public void onCollectingData(int page, String type, Context context) {
        mModel.onCollectingData(this, page, type, context);
    }

    @Override
    public void onGetAnswerIdData(int page, Context context) {
        // Takes no type argument. Its reply is two strings, id and answer_ids, which are passed on
        // without parsing.
        mModel.onGetAnswerIdData(this, page, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PTakeNotesDataCallBack(List<TakeNotesBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onTakeNotesDataCallBack(list);
        }
    }

    @Override
    public void onM2PWrongTopicDataCallBack(List<WrongTopicBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onWrongTopicDataCallBack(list);
        }
    }

    @Override
    public void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onCollectingDataCallBack(list);
        }
    }

    @Override
    public void onM2PAnswerIdDataCallBack(String id, String answer_ids) {
        if (mListener != null) {
            mListener.onAnswerIdDataCallBack(id, answer_ids);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            // The signal is shared by all three list requests and carries no hint of which list
            // ran out, so the view must remember which list it last asked for.
            mListener.onNotMoreData();
        }
    }

}
