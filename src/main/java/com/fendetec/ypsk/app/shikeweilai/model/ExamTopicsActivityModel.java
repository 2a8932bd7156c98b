package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityM2P;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

//试卷详情页的M层的具体实现类
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {
    //请求答案之前的试卷数据.
    @Override
    public void onRequestData(final IExamTopicsActivityM2P m2P, String exam_id, final Context context) {
        // Requests are tagged with the calling screen's class name, so they can be cancelled as a
        // group by that tag.
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", exam_id);

        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                // Any parse or mapping failure is swallowed, and the presenter then receives no
                // callback at all.
                try {
                    //将试卷数据解析送往P调度至V层
                    PaperTitleBean bean = gson.fromJson(s, PaperTitleBean.class);
                    // Only the paper half of the dataMapper pair is used here.
                    AllPaperTitleBean allPaperTitleBean = dataMapper(bean).first;
                    m2P.onM2PDataCallBack(allPaperTitleBean);
                } catch (Exception e) {

                }
            }

            // Network errors are not forwarded, so the presenter is never notified of a failure.
            @Override
            public void onDataError(String string) {

            }
        });
    }

    @Override
    public void onCreatePapersIdData(final IExamTopicsActivityM2P m2P, final String exam_id,String classroom_id, final boolean isSave, final int position, final Context context) {

        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName());
        // classroom_id is sent only when it is non-null and non-empty.
        if (classroom_id!=null&&!classroom_id.equals("")){
            getRequest.params("classroom_id",classroom_id);
        }
        getRequest.params("exam_id", exam_id)
                .params("enforce", isSave ? 0 : 1)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {//试卷ID
                            AnswerBean allPaperId = gson.fromJson(s, AnswerBean.class);
                            // A null body stops here. A missing data object throws on getData()
                            // and is swallowed by the catch.
                            if (allPaperId == null) return;
                            //把数据交由P调度于V层(新的试卷ID)
                            m2P.onM2PCreatePapersIdDataCallBack(allPaperId.getData().getId(), allPaperId.getData().getExam_id());
                            //根据新的试卷ID获取保存的答案
                            if (isSave) {
                                // Saved answers are fetched only for a kept attempt. The id
                                // returned here is passed on as log_exam_id.
                                onGetLogExamSaveData(m2P, exam_id, allPaperId.getData().getId(), context, isSave, position);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String string) {

                    }
                });

    }

    /**
     * This fetches the paper and then its saved answers for logo_exam_id, merges them, and
     * delivers the paper through onM2PDataCallBack.
     */
    public void onGetLogExamSaveData(final IExamTopicsActivityM2P m2P, final String exam_id, final String logo_exam_id, final Context context, final boolean isSave, final int position) {
        //联网获取数据(2.数据交由P调度于V)
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", exam_id);
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    //解析了试卷数据（1.将数据交由P调度于V层）
                    PaperTitleBean bean = gson.fromJson(s, PaperTitleBean.class);
                    // dataMapper returns the built paper together with a map of topics keyed by
                    // string.
                    Pair<AllPaperTitleBean, HashMap<String, AllPaperTitleBean.Topic>> dataMapper = dataMapper(bean);
                    final AllPaperTitleBean allPaperTitleBean = dataMapper.first;
                    final HashMap<String, AllPaperTitleBean.Topic> map = dataMapper.second;

                    //2.联网获取到保存的所有数据
                    GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question/history")
                            .tag(context.getClass().getSimpleName())
                            .params("exam_id", exam_id)
                            .params("log_exam_id", logo_exam_id);//新的试卷ID
                    getRequest.execute(new JsonDataCallBack(context) {
                        @Override
                        public void onDataSuccess(String s) {
                            try {
                                //解析数据（拿到的保存当前试卷数据的答案）
                                HistoryAnswerBean historyAnswerBean = new Gson().fromJson(s, HistoryAnswerBean.class);
                                List<HistoryAnswerBean.DataBean> data = historyAnswerBean.getData();
                                // If there is no saved history, the paper is delivered without any
                                // answers filled in.
                                if (data == null || data.isEmpty()) {
                                    m2P.onM2PDataCallBack(allPaperTitleBean);
                                } else {
                                    //匹配答案与题目
                                    historyDataMapper(m2P, allPaperTitleBean.getTopicBean(), data, context);
                                    m2P.onM2PDataCallBack(allPaperTitleBean);
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onDataError(String string) {

                        }
                    });

                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String string) {

            }
        });
    }

    //答案与试卷的匹配模块
    private void historyDataMapper(IExamTopicsActivityM2P mPresenter, List<AllPaperTitleBean.Topic> oData, List<HistoryAnswerBean.DataBean> nData, Context context) {


        //初始化数据
        StringBuilder itemIds = new StringBuilder();
        // This collects every top-level id followed by a comma for the favorites query. For
        // example, ids 5 and 7 give "5,7,". Sub-topic ids inside a material are not added.
        for (int i = 0; i < oData.size(); i++) {
            itemIds.append(oData.get(i).getId());
            itemIds.append(",");
            oData.get(i).setShowAnswer(false);
            // Item types 3 and 4 have the answer comparison turned off, and every other type has
            // it on. The answer is hidden for all items before the saved answers are applied.
            if (oData.get(i).getItemType() == 3 || oData.get(i).getItemType() == 4) {
                oData.get(i).setShowAnswerContrast(false);
            } else {
                oData.get(i).setShowAnswerContrast(true);
            }
            if (oData.get(i).getMaterial() != null) {
                // Material sub-topics get the same reset as top-level items, so that stale flags
                // from an earlier pass are not shown.
                for (int j = 0; j < oData.get(i).getMaterial().getMaterialTopicBean().size(); j++) {
                    oData.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswer(false);
                    if (oData.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 3 || oData.get(i).getMaterial().getMaterialTopicBean().get(j).getItemType() == 4) {
                        oData.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(false);
                    } else {
                        oData.get(i).getMaterial().getMaterialTopicBean().get(j).setShowAnswerContrast(true);
                    }

                }
            }

        }


        //答案与题目的实际匹配
        for (int i = 0; i < nData.size(); i++) {
            for (int j = 0; j < oData.size(); j++) {
                if (oData.get(j).getMaterial() != null) {//有材料题
                    // For material questions, question_id is matched against the material's id and
                    // sub_question_id against each sub-topic's id. Integer.parseInt throws on a
                    // non-numeric id, and the outer catch then ends the whole mapping with no
                    // callback to the presenter.
                    if (oData.get(j).getMaterial().getId() == Integer.parseInt(nData.get(i).getQuestion_id())) {//按材料id匹配，再按小题id匹配
                        for (int k = 0; k < oData.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                            if (oData.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(nData.get(i).getSub_question_id())) {
                                switch (nData.get(i).getSub_title_type()) {
                                    case "1":
                                    case "3":
                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case "2": {
                                        List<String> strings = new ArrayList<>();
                                        // A multiple-choice answer is split into single upper-case
                                        // letters and then sorted, so the walking order does not
                                        // matter. For example, "cab" gives [B, A, C] and then [A,
                                        // B, C].
                                        for (int m = nData.get(i).getUser_answer().length(); m > 0; m--) {
                                            strings.add(nData.get(i).getUser_answer().toUpperCase().subSequence(m - 1, m).toString());
                                        }
                                        //排序list
                                        Collections.sort(strings);

                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(strings);
                                        break;
                                    }
                                    case "4":
                                    case "6":
                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer());
                                        break;
                                }
                            }
                        }
                    }
                } else {//无材料题
                    if (oData.get(j).getId() == Integer.parseInt(nData.get(i).getQuestion_id())) {//按题目id匹配
                        // Top-level questions are keyed by title_type, while material sub-topics
                        // use sub_title_type. Types 1 and 3 are stored upper-cased, type 2 as a
                        // sorted letter list, and types 4 and 6 exactly as the user entered them.
                        switch (nData.get(i).getTitle_type()) {
                            case "1":
                            case "3":
                                oData.get(j).setSelectAnswer(nData.get(i).getUser_answer().toUpperCase());
                                break;
                            case "2": {
                                List<String> strings = new ArrayList<>();
                                // Same as the material branch: "bd" becomes [D, B], which sorts to
                                // [B, D].
                                for (int k = nData.get(i).getUser_answer().length(); k > 0; k--) {
                                    strings.add(nData.get(i).getUser_answer().toUpperCase().subSequence(k - 1, k).toString());
                                }
                                //排序list
                                Collections.sort(strings);

                                oData.get(j).setSelectAnswerList(strings);
                                break;
                            }
                            case "4":
                            case "6":
                                oData.get(j).setSelectAnswer(nData.get(i).getUser_answer());
                                break;
                            // Type 5 is a big question whose parts are matched by sub_question_id
                            // inside its material.
                            case "5"://大题
                                //无材料
                                for (int k = 0; k < oData.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                                    if (oData.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(nData.get(i).getSub_question_id())) {
                                        switch (nData.get(i).getSub_title_type()) {
                                            case "1":
                                            case "3":
                                                oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer().toUpperCase());
                                                break;
                                            case "2": {

                                                List<String> strings = new ArrayList<>();
                                                for (int m = 0; m < nData.get(i).getUser_answer().length(); m++) {
                                                    strings.add(nData.get(i).getUser_answer().toUpperCase().subSequence(m + 1, m).toString());
                                                }
                                                //排序list
                                                Collections.sort(strings);

                                                oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(strings);
                                                break;
                                            }
                                            case "4":
                                            case "6":
                                                oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer());
                                                break;
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }

        // This request runs asynchronously. Its favorites callback can reach the presenter after
        // onM2PDataCallBack has already been sent by the caller.
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_ids", itemIds.toString())
                .params("item_type", "1");
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                Gson gson = new Gson();
                try {
                    AllCollectTopicBean allCollectTopicBean = gson.fromJson(s, AllCollectTopicBean.class);
                    // The caller only gets here with a non-empty history list, so nData.size() - 1
                    // is at least 0.
                    mPresenter.onM2PAllCollectTopicDataCallBackHistory(allCollectTopicBean.getData(), nData.size() - 1);

                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String string) {

            }
        });

    }

    //获取已保存的答案数据
    @Override
    public void onGetHistoryAnswerData(final IExamTopicsActivityM2P m2P, String exam_id, String logExamId, final Context context) {
        //联网获取数据
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question/history")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", exam_id)
                .params("log_exam_id", logExamId);
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    //解析数据
                    HistoryAnswerBean historyAnswerBean = new Gson().fromJson(s, HistoryAnswerBean.class);
                    // The data list is passed on as parsed, so it may be null or empty.
                    m2P.onM2PHistoryAnswerDataCallBack(historyAnswerBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String string) {

            }
        });
    }
}
