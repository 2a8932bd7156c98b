package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerSheetTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityM2P;

/**
 * Sends exam and favourite requests to the server and passes the parsed results back to the presenter.
 */
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {
    @Override
    //POST收藏或取消收藏题目
    public void onCollectTopicData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, int exam_question_id, String exam_question_type, int handle, Context context) {
        OkGo.<String>post("https://exam-api.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_id", exam_question_id)
                .params("item_type", exam_question_type)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            // The parsed bean is never read; this parse only checks that the body
                            // is valid JSON for CollectTopicBean. Any parse failure reports 0
                            // instead of 1.
                            CollectTopicBean bean = new Gson().fromJson(body, CollectTopicBean.class);
                            // The callback passes 1 when the body parsed and 0 when it did not; it
                            // says nothing about whether the server changed the favourite.
                            iExamTopicsActivityM2P.onM2PCollectTopicDataCallBack(1);
                        } catch (Exception e) {
                            iExamTopicsActivityM2P.onM2PCollectTopicDataCallBack(0);
                        }
                    }

                    // Errors are ignored, so on failure the presenter is never called and any
                    // waiting state it holds is never released.
                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //获取收藏题目列表数据
    public void onGetCollectTopicData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, String exam_ids, String exam_type, Context context) {
        // Uses the same path as the favourite POST, but as a GET it returns the favourites for the
        // given IDs.
        OkGo.<String>get("https://exam-api.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_ids", exam_ids)
                .params("item_type", exam_type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            AllCollectTopicBean bean = new Gson().fromJson(body, AllCollectTopicBean.class);
                            // A null bean, which Gson returns for an empty body, skips the
                            // callback without notice.
                            if (null != bean) {
                                iExamTopicsActivityM2P.onM2PAllCollectTopicDataCallBack(bean.getData());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //GET获取答题卡答题耗时信息接口
    public void onGetAnswerSheetTimeData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, String paperId, Context context) {
        OkGo.<String>get("https://exam-api.example/mv1/exam/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", paperId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            AnswerSheetTimeBean bean = new Gson().fromJson(body, AnswerSheetTimeBean.class);
                            if (null != bean) {
                                // Assumes getData() is non-null; a null data field throws a
                                // NullPointerException here, which the empty catch swallows, so
                                // the presenter gets no callback at all.
                                iExamTopicsActivityM2P.onM2PGetAnswerSheetTimeDataCallBack(bean.getData().getStatus(), bean.getData().getCost_time());
                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //POST修改答题卡答题耗时信息
    public void onAlterCostTimeData(String paperId, String costTime, Context context) {
        // This request has no tag, so cancelling requests by the activity's tag leaves it running.
        OkGo.<String>post("https://exam-api.example/mv1/exam/log-exam")
                .params("log_exam_id", paperId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    // The response is discarded and failures are silent, so the caller is never
                    // told whether the cost time was stored.
                    @Override
                    public void onDataSuccess(String body) {
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //POST提交单个题目数据
    public void onSubmitAnswerData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, String myanswer, String paperId, String answerId, String question_id, String sub_question_id, Context context) {
        OkGo.<String>post("https://exam-api.example/mv1/exam/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", myanswer)
                .params("log_exam_id", paperId)
                .params("answer", answerId)
                .params("question_id", question_id)
                .params("sub_question_id", sub_question_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            // The response body is not parsed; any successful response counts as a
                            // saved answer. Exceptions thrown by the presenter are swallowed.
                            iExamTopicsActivityM2P.onM2PSubmitAnswerDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //POST提交试卷
    public void onSubmitSheetData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, String myanswer, String paperId, String costTime, Context context) {
        OkGo.<String>post("https://exam-api.example/mv1/exam/submit")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", myanswer)
                .params("log_exam_id", paperId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            iExamTopicsActivityM2P.onM2PSubmitSheetDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

}
