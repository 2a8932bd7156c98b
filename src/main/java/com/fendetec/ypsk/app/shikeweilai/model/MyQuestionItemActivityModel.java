/*
 * Loads three per-user question lists (notes, wrong answers and favourites) page by page with an
 * optional keyword filter, and looks up the answer record for one exam. The three list methods
 * share one shape. Each builds a GET request, adds key_word only when a keyword is present, then
 * adds page. On success it parses the body with Gson, delivers the list to the
 * IMyQuestionItemActivityM2P presenter, and signals the end of paging once page reaches pageCount.
 * In each list method, a body that fails to parse also signals the end of paging.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TakeNotesBean;
import com.fendetec.ypsk.app.shikeweilai.bean.WrongTopicBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionItemActivityM2P;

public class MyQuestionItemActivityModel implements IMyQuestionItemActivityModel {
    @Override
    public void onTakeNotesData(IMyQuestionItemActivityM2P presenter, int page, String keyword, Context context) {
        // The builder is kept in a local variable so key_word can be added conditionally. OkGo's
        // params adds to this same request object, so its return value need not be reassigned.
        GetRequest getRequest =  OkGo.<String>get("https://api.learnhub.example/mv1/user/log-exam")
                .tag(context.getClass().getSimpleName());
        // Null and empty keywords are both left out, so an empty search term requests the
        // unfiltered list.
        if (keyword != null && !keyword.equals("")){
            getRequest.params("key_word",keyword);
        }
        // page is added after the optional keyword, and the chain then starts the request.
        getRequest.params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            TakeNotesBean takeNotesBean = gson.fromJson(response,TakeNotesBean.class);
                            presenter.onM2PTakeNotesDataCallBack(takeNotesBean.getData().getList());

                            // Page at or past pageCount marks the end; a failure while parsing
                            // sends the end signal from the catch.
                            if (page >= takeNotesBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }

                        }catch (Exception e){
                            presenter.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onWrongTopicData(IMyQuestionItemActivityM2P presenter, int page, String keyword, Context context) {
        // Same flow as the notes request, against the wrong-answer list endpoint; only the bean
        // type and the presenter callback differ.
        GetRequest getRequest =  OkGo.<String>get("https://api.learnhub.example/mv1/user/wrong-exam")
                .tag(context.getClass().getSimpleName());
        if (keyword != null && !keyword.equals("")){
            getRequest.params("key_word",keyword);
        }
        getRequest.params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            WrongTopicBean wrongTopicBean = gson.fromJson(response,WrongTopicBean.class);
                            presenter.onM2PWrongTopicDataCallBack(wrongTopicBean.getData().getList());

                            // With pageCount 5, page 5 ends paging and page 4 leaves further
                            // loading possible.
                            if (page >= wrongTopicBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }

                        }catch (Exception e){
                            // As with notes, a body that fails to parse ends paging.
                            presenter.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onCollectingData(IMyQuestionItemActivityM2P presenter, int page, String keyword, Context context) {
        // Same flow again for favourited questions, parsed as CollectingBean.
        GetRequest getRequest =  OkGo.<String>get("https://api.learnhub.example/mv1/user/favorite-exam")
                .tag(context.getClass().getSimpleName());
        if (keyword != null && !keyword.equals("")){
            getRequest.params("key_word",keyword);
        }
        getRequest.params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();

                        try {
                            CollectingBean collectingBean = gson.fromJson(response,CollectingBean.class);

                            // The list is delivered before the end check. If a pagination getter
                            // then throws, the page stays delivered and the catch ends paging.
                            presenter.onM2PCollectingDataCallBack(collectingBean.getData().getList());

                            if (page >= collectingBean.getData().getPagination().getPageCount()){
                                presenter.onM2PNotMoreData();
                            }

                        }catch (Exception e){
                            presenter.onM2PNotMoreData();
                        }

                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onGetAnswerIdData(IMyQuestionItemActivityM2P presenter, int exam_id, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName())
                .params("exam_id",exam_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        Gson gson = new Gson();
                        try {
                            AnswerBean answerBean = gson.fromJson(response,AnswerBean.class);
                            // Sends the answer record's id and its exam_id as two separate values.
                            // This single lookup has no paging, and a parse failure produces no
                            // presenter call.
                            presenter.onM2PAnswerIdDataCallBack(answerBean.getData().getId(),answerBean.getData().getExam_id());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }


}
