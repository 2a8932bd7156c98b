/*
 * Loads the data for the help and feedback screen: the question-type list and the frequently asked
 * questions flagged for quick access. Each request is tagged with the calling Context's class
 * name. On success the body is parsed with Gson and the result is delivered to the
 * IHelpFeedbackActivityM2P presenter passed in. A parse failure, or a missing data object, skips
 * the callback silently.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionTypeBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IHelpFeedbackActivityM2P;

public class HelpFeedbackActivityModel implements IHelpFeedbackActivityModel {

    /**
     * Passes the whole data field of QuestionTypeBean with no emptiness check, so an empty list
     * reaches the presenter unchanged.
     */
    @Override
    public void onGetQuestionTypeData(IHelpFeedbackActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/problem/question-type")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            QuestionTypeBean questionTypeBean = new Gson().fromJson(response, QuestionTypeBean.class);
                            presenter.onM2PGetQuestionTypeDataCallBack(questionTypeBean.getData());
                        }catch (Exception e){
                        }
                    }
                    @Override
                    public void onDataError(String response) {
                    }
                });
    }

    /**
     * Sends is_quick_access=1 and no page or limit parameter. Only the list part of the returned
     * data is passed on, and the pagination is ignored.
     */
    @Override
    public void onGetMenuData(IHelpFeedbackActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/problem/frequently-asked-question")
                .tag(context.getClass().getSimpleName())
                .params("is_quick_access",1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            QuestionListBean questionListBean = new Gson().fromJson(response, QuestionListBean.class);
                            presenter.onM2PonGetMenuDataCallBack(questionListBean.getData().getList());
                        }catch (Exception e){}
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
