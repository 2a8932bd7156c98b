/*
 * Fetches exam papers, saved answers, favourites and answer-sheet timing over HTTP with OkGo,
 * parses each JSON body with Gson and reports the results to an IExamTopicsActivityM2P presenter
 * through its callback methods. Paper responses are flattened into one AllPaperTitleBean whose
 * topic list holds the question groups in a fixed order, with option text stripped of paragraph
 * and line-break tags. Resuming a saved paper chains requests: a new answer-log id, the question
 * list, then the saved history, which historyDataMapper writes into the topics before it starts a
 * favourites lookup. No error handler reports anything, and most success handlers swallow every
 * exception without calling the presenter.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.AnswerSheetTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.HistoryAnswerBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityM2P;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

//试卷详情页的M层的具体实现类
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {
    //请求答案之前的试卷数据.
    @Override
    public void onRequestData(final IExamTopicsActivityM2P m2P, String exam_id, final Context context) {
        // The request is tagged with the calling Context's simple class name, so OkGo's
        // cancel-by-tag can stop every request started from one screen class at once. Two live
        // instances of the same screen class share that tag, so cancelling for one also cancels
        // the other's requests.
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", exam_id);

        // execute is asynchronous: onRequestData returns at once, and the presenter hears back, if
        // at all, from onDataSuccess after the response arrives.
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                // A fresh Gson is created per response. The class has no fields, so concurrent
                // requests share no model state and cannot interfere with one another through it.
                Gson gson = new Gson();
                try {
                    //将试卷数据解析送往P调度至V层
                    PaperTitleBean bean = gson.fromJson(s, PaperTitleBean.class);
                    // Only the flattened paper is kept; the id-keyed topic map that dataMapper
                    // builds alongside it is dropped on this path. A response without a data
                    // object makes dataMapper throw a NullPointerException, which lands in the
                    // empty catch and leaves the presenter without a paper.
                    AllPaperTitleBean allPaperTitleBean = dataMapper(bean).first;
                    // The topics delivered here carry no user selections; saved answers are merged
                    // only on the onGetLogExamSaveData path, which reloads the same question list
                    // itself.
                    m2P.onM2PDataCallBack(allPaperTitleBean);
                } catch (Exception e) {

                }
            }

            // Failures routed here produce no presenter callback, so the caller gets no notice
            // that the paper failed to load and no error text reaches the screen.
            @Override
            public void onDataError(String string) {

            }
        });
    }

    /**
     * Asks the server for an answer-log record for exam_id and reports the new log id and exam id
     * to the presenter. When isSave is true the same success handler then chains
     * onGetLogExamSaveData with the new log id, so saved answers are requested only after that id
     * is known; when isSave is false the flow stops after the id callback.
     */
    @Override
    public void onCreatePapersIdData(final IExamTopicsActivityM2P m2P, final String exam_id,String classroom_id, final boolean isSave, final int position, final Context context) {

        // Parameters are added below in separate statements because the classroom id is
        // conditional; OkGo's params call adds to this same request object, so the later chained
        // params and execute see it.
        GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName());
        // The classroom id is sent only when it is neither null nor the empty string. A blank
        // value such as a single space passes this check and is sent unchanged.
        if (classroom_id!=null&&!classroom_id.equals("")){
            getRequest.params("classroom_id",classroom_id);
        }
        // enforce is the inverse of isSave: isSave true sends enforce 0, isSave false sends
        // enforce 1. No other value is ever sent.
        getRequest.params("exam_id", exam_id)
                .params("enforce", isSave ? 0 : 1)
                .execute(new JsonDataCallBack(context) {

                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {//试卷ID
                            // Gson returns null for an empty body instead of throwing, which the
                            // next check turns into a silent return. Malformed JSON throws instead
                            // and is swallowed by the empty catch, so both cases end without a
                            // presenter call.
                            AnswerBean allPaperId = gson.fromJson(s, AnswerBean.class);
                            // A missing data object is not checked: getData() returning null
                            // throws on the next call, and that exception is also swallowed.
                            if (allPaperId == null) return;
                            //把数据交由P调度于V层(新的试卷ID)
                            m2P.onM2PCreatePapersIdDataCallBack(allPaperId.getData().getId(), allPaperId.getData().getExam_id());
                            //根据新的试卷ID获取保存的答案
                            if (isSave) {
                                // The original exam_id argument is passed on, not the exam id the
                                // server returned, together with the freshly created log id.
                                // Because the presenter was already told the ids just above and
                                // the next requests are asynchronous, it always learns the new
                                // paper id before any saved answers arrive.
                                onGetLogExamSaveData(m2P, exam_id, allPaperId.getData().getId(), context, isSave, position);
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Any failure of the log-creation request ends the whole resume chain here
                    // with no callback, so neither the ids nor the saved answers are delivered.
                    @Override
                    public void onDataError(String string) {

                    }
                });

    }

    /**
     * Reloads the question list for exam_id and, once it has parsed, loads the answers saved under
     * logo_exam_id and writes them into the topics before sending the paper to the presenter. The
     * two requests run strictly in sequence, because the history request is only built inside the
     * first request's success handler.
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
                    // The pair is unpacked into final locals so that the anonymous history
                    // callback below can capture them; the merge itself walks the paper's topic
                    // list, not the map.
                    Pair<AllPaperTitleBean, HashMap<String, AllPaperTitleBean.Topic>> dataMapper = dataMapper(bean);
                    final AllPaperTitleBean allPaperTitleBean = dataMapper.first;
                    final HashMap<String, AllPaperTitleBean.Topic> map = dataMapper.second;

                    //2.联网获取到保存的所有数据
                    GetRequest getRequest = OkGo.<String>get("https://api.quizapp.example/mv1/question/history")
                            .tag(context.getClass().getSimpleName())
                            .params("exam_id", exam_id)
                            .params("log_exam_id", logo_exam_id);//新的试卷ID
                    // The history request is only issued after the question list parsed, so saved
                    // answers always have topics to land on. If the first parse fails, the history
                    // is never requested at all.
                    getRequest.execute(new JsonDataCallBack(context) {
                        @Override
                        public void onDataSuccess(String s) {
                            // Any exception in this block, including one thrown deep inside
                            // historyDataMapper, skips both presenter calls below, so the screen
                            // then receives neither the paper nor the answers.
                            try {
                                //解析数据（拿到的保存当前试卷数据的答案）
                                HistoryAnswerBean historyAnswerBean = new Gson().fromJson(s, HistoryAnswerBean.class);
                                List<HistoryAnswerBean.DataBean> data = historyAnswerBean.getData();
                                // A null or empty history means nothing was saved under this log
                                // id; the bare paper is still delivered so the exam can proceed
                                // without restored selections, and no favourites lookup is made.
                                if (data == null || data.isEmpty()) {
                                    m2P.onM2PDataCallBack(allPaperTitleBean);
                                } else {
                                    //匹配答案与题目
                                    historyDataMapper(m2P, allPaperTitleBean.getTopicBean(), data, context);
                                    // historyDataMapper changed the topics in place, so this same
                                    // paper object now carries the restored selections and reset
                                    // display flags. The favourites request that historyDataMapper
                                    // started is still running, so its result reaches the
                                    // presenter through a separate callback, not through this one.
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

            // A failure of the question-list request ends the chain here; the presenter gets no
            // paper and no error, and the history request is never sent.
            @Override
            public void onDataError(String string) {

            }
        });
    }

    //答案与试卷的匹配模块
    private void historyDataMapper(IExamTopicsActivityM2P mPresenter, List<AllPaperTitleBean.Topic> oData, List<HistoryAnswerBean.DataBean> nData, Context context) {


        //初始化数据
        StringBuilder itemIds = new StringBuilder();
        // This first pass resets every topic before saved answers are applied: it clears
        // showAnswer, sets showAnswerContrast by question kind, and collects each top-level topic
        // id for the favourites request at the end. Material sub-questions get the same reset, but
        // their ids are not added to the list.
        for (int i = 0; i < oData.size(); i++) {
            itemIds.append(oData.get(i).getId());
            // Each id is followed by a comma, so the finished list keeps a trailing one: top-level
            // ids 11, 12 and 15 produce "11,12,15,".
            itemIds.append(",");
            oData.get(i).setShowAnswer(false);
            // Item types 3 and 4 are the numbers dataMapper gives fill-in and short-answer
            // questions. These get showAnswerContrast false and every other type gets true, so the
            // flag is set explicitly on every topic and no value left over from an earlier load
            // survives.
            if (oData.get(i).getItemType() == 3 || oData.get(i).getItemType() == 4) {
                oData.get(i).setShowAnswerContrast(false);
            } else {
                oData.get(i).setShowAnswerContrast(true);
            }
            // Wrapper topics built from materials hold their questions in a Material; each
            // sub-question is reset with the same rule as the top-level topics.
            if (oData.get(i).getMaterial() != null) {
                // The inner loop relies on getMaterialTopicBean being non-null; dataMapper
                // attaches a list, possibly empty, to every Material it builds.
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
            // Each history row is compared with every topic, so the work grows as rows times
            // topics; 40 rows against 100 topics make 4,000 comparisons. The search does not stop
            // at the first match, so a row updates every topic whose id matches.
            for (int j = 0; j < oData.size(); j++) {
                // A topic with a material is a wrapper from dataMapper's material group. Its
                // answers are written to the matching sub-question only, so the wrapper itself
                // never receives a selection.
                if (oData.get(j).getMaterial() != null) {//有材料题
                    // Material questions match on two levels: the material's own id against the
                    // row's question_id, then each sub-question id against sub_question_id.
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric id,
                    // which aborts the whole merge; the caller's catch swallows it and no paper is
                    // delivered.
                    if (oData.get(j).getMaterial().getId() == Integer.parseInt(nData.get(i).getQuestion_id())) {//按材料id匹配，再按小题id匹配
                        for (int k = 0; k < oData.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
                            // sub_question_id is parsed again for every sub-question compared, so
                            // a non-numeric value fails on the first comparison inside a matching
                            // material.
                            if (oData.get(j).getMaterial().getMaterialTopicBean().get(k).getId() == Integer.parseInt(nData.get(i).getSub_question_id())) {
                                // sub_title_type is switched as a String, so a null value throws
                                // NullPointerException. A code other than 1, 2, 3, 4 or 6 matches
                                // no case and leaves the sub-question without a selection.
                                switch (nData.get(i).getSub_title_type()) {
                                    case "1":
                                    case "3":
                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer().toUpperCase());
                                        break;
                                    case "2": {
                                        List<String> strings = new ArrayList<>();
                                        // Code 2 splits the saved answer into one-letter strings.
                                        // The loop walks from the last character to the first, but
                                        // the sort below makes that order irrelevant: a saved
                                        // "dab" is collected as B, A, D and stored as [A, B, D].
                                        // Repeated letters are kept, so "aab" gives [A, A, B].
                                        for (int m = nData.get(i).getUser_answer().length(); m > 0; m--) {
                                            strings.add(nData.get(i).getUser_answer().toUpperCase().subSequence(m - 1, m).toString());
                                        }
                                        //排序list
                                        Collections.sort(strings);

                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswerList(strings);
                                        break;
                                    }
                                    // Codes 4 and 6 keep the saved answer exactly as stored, with
                                    // its case untouched, as the single selected value.
                                    case "4":
                                    case "6":
                                        oData.get(j).getMaterial().getMaterialTopicBean().get(k).setSelectAnswer(nData.get(i).getUser_answer());
                                        break;
                                }
                            }
                        }
                    }
                } else {//无材料题
                    // Plain questions match only their own id against question_id; sub_question_id
                    // is not consulted on this path.
                    if (oData.get(j).getId() == Integer.parseInt(nData.get(i).getQuestion_id())) {//按题目id匹配
                        // The plain branch switches on title_type rather than sub_title_type, with
                        // the same handling per code as the material branch; a null title_type
                        // throws NullPointerException here.
                        switch (nData.get(i).getTitle_type()) {
                            case "1":
                            case "3":
                                oData.get(j).setSelectAnswer(nData.get(i).getUser_answer().toUpperCase());
                                break;
                            // Same splitting as the material branch: a saved "ca" on a plain topic
                            // is collected as A, C and stored sorted as [A, C].
                            case "2": {
                                List<String> strings = new ArrayList<>();
                                for (int k = nData.get(i).getUser_answer().length(); k > 0; k--) {
                                    strings.add(nData.get(i).getUser_answer().toUpperCase().subSequence(k - 1, k).toString());
                                }
                                //排序list
                                Collections.sort(strings);

                                oData.get(j).setSelectAnswerList(strings);
                                break;
                            }
                            // Plain topics with codes 4 and 6 also keep the raw saved text as
                            // their single selection.
                            case "4":
                            case "6":
                                oData.get(j).setSelectAnswer(nData.get(i).getUser_answer());
                                break;
                            case "5"://大题
                                //无材料
                                for (int k = 0; oData.get(j).getMaterial() != null && k < oData.get(j).getMaterial().getMaterialTopicBean().size(); k++) {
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

        // After the merge, one request asks which of the collected top-level ids are favourites;
        // its answer arrives asynchronously and goes to the presenter on its own callback.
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
                    // The second argument is the index of the last history row, nData.size() - 1.
                    // historyDataMapper is private and its only call sits in the non-empty branch,
                    // so this is at least 0; 12 saved rows give 11.
                    mPresenter.onM2PAllCollectTopicDataCallBackHistory(allCollectTopicBean.getData(), nData.size() - 1);

                } catch (Exception e) {

                }
            }

            // A failed favourites lookup is ignored; the paper has already been delivered, only
            // without favourite marks.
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
        // Unlike the resume chain, this request hands the raw history rows to the presenter
        // without merging them into any paper.
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String s) {
                try {
                    //解析数据
                    HistoryAnswerBean historyAnswerBean = new Gson().fromJson(s, HistoryAnswerBean.class);
                    // If the response has no data field, Gson leaves it null and that null is
                    // passed to the presenter; an empty body parses to a null bean and the
                    // resulting exception is swallowed.
                    m2P.onM2PHistoryAnswerDataCallBack(historyAnswerBean.getData());
                } catch (Exception e) {

                }
            }

            // A failed history request leaves the presenter without any callback.
            @Override
            public void onDataError(String string) {

            }
        });
    }

    /**
     * Converts a paper-title response into the all-paper bean with its topic list, grouped by
     * question type, together with a map of the topics keyed by their id.
     */
    private Pair<AllPaperTitleBean, HashMap<String, AllPaperTitleBean.Topic>> dataMapper(PaperTitleBean baseBean) {
        // The paper header fields are copied first; a response without a data object throws
        // NullPointerException here, which each caller's catch swallows.
        AllPaperTitleBean bean = new AllPaperTitleBean();
        bean.setId(baseBean.getData().getId());
        bean.setName(baseBean.getData().getName());
        bean.setTime(baseBean.getData().getTime());
        bean.setYear(baseBean.getData().getYear());
        // Topics are appended group by group in this fixed order: single, multiple, judge,
        // fill-in, short answer, then material. Within a group the server's order is kept, so a
        // paper with 2 single and 3 judge questions fills indexes 0 and 1 with single and 2 to 4
        // with judge.
        ArrayList<AllPaperTitleBean.Topic> topicBean = new ArrayList<>();
        // The map indexes the same Topic objects by String.valueOf(id), so changes through either
        // structure are visible in both. A later topic with the same id replaces the earlier map
        // entry while both stay in the list.
        HashMap<String, AllPaperTitleBean.Topic> topicMap = new HashMap<>();

        // 单选
        if (baseBean.getData().getSingle() != null && baseBean.getData().getSingle().size() > 0) {
            for (int i = 0; i < baseBean.getData().getSingle().size(); i++) {
                // A LinkedHashMap keeps options in insertion order A through I, so code iterating
                // the map sees letters in order. Null options are skipped, which can leave gaps
                // such as A, B, D.
                HashMap<String, String> map = new LinkedHashMap<>();
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setId(baseBean.getData().getSingle().get(i).getId());
                topic.setTitle(baseBean.getData().getSingle().get(i).getTitle());
                topic.setTitle_desc(baseBean.getData().getSingle().get(i).getTitle_desc());
                topic.setScore(baseBean.getData().getSingle().get(i).getScore());
                topic.setAnswer(baseBean.getData().getSingle().get(i).getAnswer());
                topic.setAnalysis(baseBean.getData().getSingle().get(i).getAnalysis());
                topic.setDifficulty(baseBean.getData().getSingle().get(i).getDifficulty());
                topic.setSort(baseBean.getData().getSingle().get(i).getSort());
                // Only the exact tags <p>, <br/> and </p> are removed, every occurrence of each:
                // "<p>Paris<br/></p>" becomes "Paris", while "<br />" with a space, or any other
                // tag, passes through untouched.
                if (baseBean.getData().getSingle().get(i).getOption_a() != null) {
                    topic.setOption_a(baseBean.getData().getSingle().get(i).getOption_a()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//A 选项
                    // The map value is the same stripped text as the option field, so both forms
                    // of an option hold identical strings.
                    map.put(
                            "A",
                            baseBean.getData().getSingle().get(i).getOption_a()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", "")
                    );
                }
                if (baseBean.getData().getSingle().get(i).getOption_b() != null) {
                    topic.setOption_b(baseBean.getData().getSingle().get(i).getOption_b()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//B 选项
                    map.put(
                            "B",
                            baseBean.getData().getSingle().get(i).getOption_b()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", "")
                    );
                }
                if (baseBean.getData().getSingle().get(i).getOption_c() != null) {
                    topic.setOption_c(baseBean.getData().getSingle().get(i).getOption_c()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//C 选项
                    map.put(
                            "C",
                            baseBean.getData().getSingle().get(i).getOption_c()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", "")
                    );
                }
                if (baseBean.getData().getSingle().get(i).getOption_d() != null) {
                    topic.setOption_d(baseBean.getData().getSingle().get(i).getOption_d()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//D 选项
                    map.put(
                            "D",
                            baseBean.getData().getSingle().get(i).getOption_d()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getSingle().get(i).getOption_e() != null) {
                    topic.setOption_e(baseBean.getData().getSingle().get(i).getOption_e()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//E 选项
                    map.put(
                            "E",
                            baseBean.getData().getSingle().get(i).getOption_e()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getSingle().get(i).getOption_f() != null) {
                    topic.setOption_f(baseBean.getData().getSingle().get(i).getOption_f()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//F 选项
                    map.put(
                            "F",
                            baseBean.getData().getSingle().get(i).getOption_f()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getSingle().get(i).getOption_g() != null) {
                    topic.setOption_g(baseBean.getData().getSingle().get(i).getOption_g()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//G 选项
                    map.put(
                            "G",
                            baseBean.getData().getSingle().get(i).getOption_g()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getSingle().get(i).getOption_h() != null) {
                    topic.setOption_h(baseBean.getData().getSingle().get(i).getOption_h()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//H 选项
                    map.put(
                            "H",
                            baseBean.getData().getSingle().get(i).getOption_h()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getSingle().get(i).getOption_i() != null) {
                    topic.setOption_i(baseBean.getData().getSingle().get(i).getOption_i()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//I 选项
                    map.put(
                            "I",
                            baseBean.getData().getSingle().get(i).getOption_i()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                topic.setMap(map);
                // Item type 0 marks the single-choice group. This method assigns 0 single, 1
                // multiple, 2 judge, 3 fill-in, 4 short answer and 5 material; historyDataMapper
                // reads 3 and 4 when choosing the answer-contrast flag.
                topic.setItemType(0);
                topicBean.add(topic);
                // The key is the decimal form of the topic id, so a topic with id 42 is stored
                // under "42".
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 多选
        if (baseBean.getData().getMultiple() != null && baseBean.getData().getMultiple().size() > 0) {
            // Multiple-choice topics are built the same way as single-choice ones, options and
            // option map included; only the item type differs.
            for (int i = 0; i < baseBean.getData().getMultiple().size(); i++) {
                HashMap<String, String> map = new LinkedHashMap<>();
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setId(baseBean.getData().getMultiple().get(i).getId());
                topic.setTitle(baseBean.getData().getMultiple().get(i).getTitle());
                topic.setTitle_desc(baseBean.getData().getMultiple().get(i).getTitle_desc());
                topic.setScore(baseBean.getData().getMultiple().get(i).getScore());
                topic.setAnswer(baseBean.getData().getMultiple().get(i).getAnswer());
                topic.setAnalysis(baseBean.getData().getMultiple().get(i).getAnalysis());
                topic.setDifficulty(baseBean.getData().getMultiple().get(i).getDifficulty());
                topic.setSort(baseBean.getData().getMultiple().get(i).getSort());
                if (baseBean.getData().getMultiple().get(i).getOption_a() != null) {
                    topic.setOption_a(baseBean.getData().getMultiple().get(i).getOption_a()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//A 选项
                    map.put(
                            "A",
                            baseBean.getData().getMultiple().get(i).getOption_a()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_b() != null) {
                    topic.setOption_b(baseBean.getData().getMultiple().get(i).getOption_b()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//B 选项
                    map.put(
                            "B",
                            baseBean.getData().getMultiple().get(i).getOption_b()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_c() != null) {
                    topic.setOption_c(baseBean.getData().getMultiple().get(i).getOption_c()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//C 选项
                    map.put(
                            "C",
                            baseBean.getData().getMultiple().get(i).getOption_c()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_d() != null) {
                    topic.setOption_d(baseBean.getData().getMultiple().get(i).getOption_d()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//D 选项
                    map.put(
                            "D",
                            baseBean.getData().getMultiple().get(i).getOption_d()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_e() != null) {
                    topic.setOption_e(baseBean.getData().getMultiple().get(i).getOption_e()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//E 选项
                    map.put(
                            "E",
                            baseBean.getData().getMultiple().get(i).getOption_e()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_f() != null) {
                    topic.setOption_f(baseBean.getData().getMultiple().get(i).getOption_f()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//F 选项
                    map.put(
                            "F",
                            baseBean.getData().getMultiple().get(i).getOption_f()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_g() != null) {
                    topic.setOption_g(baseBean.getData().getMultiple().get(i).getOption_g()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//G 选项
                    map.put(
                            "G",
                            baseBean.getData().getMultiple().get(i).getOption_g()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_h() != null) {
                    topic.setOption_h(baseBean.getData().getMultiple().get(i).getOption_h()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//H 选项
                    map.put(
                            "H",
                            baseBean.getData().getMultiple().get(i).getOption_h()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                if (baseBean.getData().getMultiple().get(i).getOption_i() != null) {
                    topic.setOption_i(baseBean.getData().getMultiple().get(i).getOption_i()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//I 选项
                    map.put(
                            "I",
                            baseBean.getData().getMultiple().get(i).getOption_i()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));
                }
                topic.setMap(map);
                topic.setItemType(1);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 判断
        if (baseBean.getData().getJudge() != null && baseBean.getData().getJudge().size() > 0) {
            // Judge topics get no option fields and no setMap call, only the shared text, score,
            // answer, analysis, difficulty and sort.
            for (int i = 0; i < baseBean.getData().getJudge().size(); i++) {
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setId(baseBean.getData().getJudge().get(i).getId());
                topic.setTitle(baseBean.getData().getJudge().get(i).getTitle());
                topic.setTitle_desc(baseBean.getData().getJudge().get(i).getTitle_desc());
                topic.setScore(baseBean.getData().getJudge().get(i).getScore());
                topic.setAnswer(baseBean.getData().getJudge().get(i).getAnswer());
                topic.setAnalysis(baseBean.getData().getJudge().get(i).getAnalysis());
                topic.setDifficulty(baseBean.getData().getJudge().get(i).getDifficulty());
                topic.setSort(baseBean.getData().getJudge().get(i).getSort());
                topic.setItemType(2);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 填空
        if (baseBean.getData().getFillin() != null && baseBean.getData().getFillin().size() > 0) {
            // Fill-in topics also copy question_id, which single, multiple and judge topics do
            // not.
            for (int i = 0; i < baseBean.getData().getFillin().size(); i++) {
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setId(baseBean.getData().getFillin().get(i).getId());
                topic.setQuestion_id(baseBean.getData().getFillin().get(i).getQuestion_id());
                topic.setTitle(baseBean.getData().getFillin().get(i).getTitle());
                topic.setTitle_desc(baseBean.getData().getFillin().get(i).getTitle_desc());
                topic.setScore(baseBean.getData().getFillin().get(i).getScore());
                topic.setAnswer(baseBean.getData().getFillin().get(i).getAnswer());
                topic.setAnalysis(baseBean.getData().getFillin().get(i).getAnalysis());
                topic.setDifficulty(baseBean.getData().getFillin().get(i).getDifficulty());
                topic.setItemType(3);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 简答
        if (baseBean.getData().getShortX() != null && baseBean.getData().getShortX().size() > 0) {
            // Short-answer topics copy question_id and sort and take item type 4; in this method
            // they come before every material topic.
            for (int i = 0; i < baseBean.getData().getShortX().size(); i++) {
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                topic.setId(baseBean.getData().getShortX().get(i).getId());
                topic.setQuestion_id(baseBean.getData().getShortX().get(i).getQuestion_id());
                topic.setTitle(baseBean.getData().getShortX().get(i).getTitle());
                topic.setTitle_desc(baseBean.getData().getShortX().get(i).getTitle_desc());
                topic.setScore(baseBean.getData().getShortX().get(i).getScore());
                topic.setAnswer(baseBean.getData().getShortX().get(i).getAnswer());
                topic.setAnalysis(baseBean.getData().getShortX().get(i).getAnalysis());
                topic.setDifficulty(baseBean.getData().getShortX().get(i).getDifficulty());
                topic.setSort(baseBean.getData().getShortX().get(i).getSort());
                topic.setItemType(4);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 材料题
        if (baseBean.getData().getMaterial() != null && baseBean.getData().getMaterial().size() > 0) {
            // Each material becomes one wrapper Topic whose questions live in a nested Material
            // object instead of in the top-level list.
            for (int i = 0; i < baseBean.getData().getMaterial().size(); i++) {

                // The wrapper Topic gets only item type 5 and its Material; the material's id,
                // title, description, difficulty, score and sort are stored on the Material, not
                // on the wrapper.
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                material.setId(baseBean.getData().getMaterial().get(i).getId());
                material.setTitle(baseBean.getData().getMaterial().get(i).getTitle());
                material.setTitle_desc(baseBean.getData().getMaterial().get(i).getTitle_desc());
                material.setDifficulty(baseBean.getData().getMaterial().get(i).getDifficulty());
                material.setScore(baseBean.getData().getMaterial().get(i).getScore());
                material.setSort(baseBean.getData().getMaterial().get(i).getSort());

                ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> list = new ArrayList<>();

                // The wrapper is added to the list and the map before its material is attached.
                // This works because both hold the same object, which setMaterial completes after
                // the sub-question loops.
                topic.setItemType(5);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);

                //材料题内的单选
                if (baseBean.getData().getMaterial().get(i).getSingle() != null && baseBean.getData().getMaterial().get(i).getSingle().size() > 0) {
                    // Sub-questions are gathered into one list per material in type order: single,
                    // multiple, judge, fill-in, short answer, with item types 0 to 4 as at the top
                    // level.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getSingle().size(); i1++) {          //单选
                        HashMap<String, String> map = new LinkedHashMap<>();
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        // historyDataMapper matches these sub-question ids against a history row's
                        // sub_question_id, after matching the Material's id against question_id.
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getId());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getQuestion_id());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getTitle_desc());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getDifficulty());
                        topicTwo.setSort(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getSort());
                        // Sub-question options are stripped and mapped exactly as for top-level
                        // topics, each sub-question getting its own fresh LinkedHashMap.
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_a() != null) {
                            topicTwo.setOption_a(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_a()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//A 选项
                            map.put(
                                    "A",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_a()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_b() != null) {
                            topicTwo.setOption_b(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_b()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//B 选项
                            map.put(
                                    "B",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_b()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_c() != null) {
                            topicTwo.setOption_c(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_c()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//C 选项
                            map.put(
                                    "C",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_c()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_d() != null) {
                            topicTwo.setOption_d(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_d()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//D 选项
                            map.put(
                                    "D",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_d()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_e() != null) {
                            topicTwo.setOption_e(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_e()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//E 选项
                            map.put(
                                    "E",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_e()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_f() != null) {
                            topicTwo.setOption_f(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_f()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//F 选项
                            map.put(
                                    "F",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_f()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_g() != null) {
                            topicTwo.setOption_g(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_g()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//G 选项
                            map.put(
                                    "G",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_g()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_h() != null) {
                            topicTwo.setOption_h(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_h()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//H 选项
                            map.put(
                                    "H",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_h()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_i() != null) {
                            topicTwo.setOption_i(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_i()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//I 选项
                            map.put(
                                    "I",
                                    baseBean.getData().getMaterial().get(i).getSingle().get(i1).getOption_i()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        topicTwo.setMap(map);
                        topicTwo.setItemType(0);
                        list.add(topicTwo);
                    }
                }

                //材料题内的多选
                if (baseBean.getData().getMaterial().get(i).getMultiple() != null && baseBean.getData().getMaterial().get(i).getMultiple().size() > 0) {
                    // Multiple-choice sub-questions get their own option map and item type 1, so
                    // historyDataMapper's code-2 list restores into them as a sorted letter list.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getMultiple().size(); i1++) {        //多选
                        HashMap<String, String> map = new LinkedHashMap<>();
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getId());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getTitle_desc());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getQuestion_id());
                        topicTwo.setScore(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getScore());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getDifficulty());
                        topicTwo.setSort(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getSort());
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_a() != null) {
                            topicTwo.setOption_a(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_a()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//A 选项
                            map.put(
                                    "A",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_a()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_b() != null) {
                            topicTwo.setOption_b(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_b()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//B 选项
                            map.put(
                                    "B",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_b()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_c() != null) {
                            topicTwo.setOption_c(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_c()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//C 选项
                            map.put(
                                    "C",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_c()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_d() != null) {
                            topicTwo.setOption_d(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_d()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//D 选项
                            map.put(
                                    "D",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_d()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_e() != null) {
                            topicTwo.setOption_e(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_e()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//E 选项
                            map.put(
                                    "E",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_e()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_f() != null) {
                            topicTwo.setOption_f(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_f()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//F 选项
                            map.put(
                                    "F",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_f()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_g() != null) {
                            topicTwo.setOption_g(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_g()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//G 选项
                            map.put(
                                    "G",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_g()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_h() != null) {
                            topicTwo.setOption_h(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_h()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//H 选项
                            map.put(
                                    "H",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_h()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        if (baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_i() != null) {
                            topicTwo.setOption_i(baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_i()
                                    .replace("<p>", "")
                                    .replace("<br/>", "")
                                    .replace("</p>", ""));//I 选项
                            map.put(
                                    "I",
                                    baseBean.getData().getMaterial().get(i).getMultiple().get(i1).getOption_i()
                                            .replace("<p>", "")
                                            .replace("<br/>", "")
                                            .replace("</p>", ""));
                        }
                        topicTwo.setMap(map);
                        topicTwo.setItemType(1);
                        list.add(topicTwo);
                    }
                }

                //材料题内的判断
                if (baseBean.getData().getMaterial().get(i).getJudge() != null && baseBean.getData().getMaterial().get(i).getJudge().size() > 0) {
                    // Judge sub-questions carry no options and no map, like top-level judge
                    // topics.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getJudge().size(); i1++) {        //判断
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getId());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getTitle_desc());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getQuestion_id());
                        topicTwo.setScore(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getScore());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getDifficulty());
                        topicTwo.setSort(baseBean.getData().getMaterial().get(i).getJudge().get(i1).getSort());
                        topicTwo.setItemType(2);
                        list.add(topicTwo);
                    }
                }
                //材料题内的填空
                if (baseBean.getData().getMaterial().get(i).getFillin() != null && baseBean.getData().getMaterial().get(i).getFillin().size() > 0) {
                    // Fill-in sub-questions take item type 3, which makes historyDataMapper turn
                    // off their answer contrast.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getFillin().size(); i1++) {         //填空
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getId());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getTitle_desc());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getQuestion_id());
                        topicTwo.setScore(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getScore());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getDifficulty());
                        topicTwo.setSort(baseBean.getData().getMaterial().get(i).getFillin().get(i1).getSort());
                        topicTwo.setItemType(3);
                        list.add(topicTwo);
                    }
                }
                //材料题内的简答
                if (baseBean.getData().getMaterial().get(i).getShortX() != null && baseBean.getData().getMaterial().get(i).getShortX().size() > 0) {
                    // Short-answer sub-questions take item type 4 and are the last group appended
                    // within each material.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getShortX().size(); i1++) {       //简答
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getId());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getTitle_desc());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getQuestion_id());
                        topicTwo.setScore(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getScore());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getShortX().get(i1).getDifficulty());
                        topicTwo.setItemType(4);
                        list.add(topicTwo);
                    }
                }
                // The sub-question list is attached even when empty, so every Material built here
                // has a non-null list for historyDataMapper to iterate.
                material.setMaterialTopicBean(list);
                topic.setMaterial(material);
            }
        }
        bean.setTopicBean(topicBean);
        // Returns the paper and the id map together; material sub-questions are not in the map and
        // are reachable only through their wrapper topic.
        return new Pair<>(bean, topicMap);
    }

    /*
     * Sends exam and favourite requests to the server and passes the parsed results back to the presenter.
     */
    @Override
    //POST收藏或取消收藏题目
    public void onCollectTopicData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, int exam_question_id, String exam_question_type, int handle, Context context) {
        // handle selects the action sent to the server, and the same handle value is reported back
        // to the presenter when the response parses.
        OkGo.<String>post("https://exam-api.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_id", exam_question_id)
                .params("item_type", exam_question_type)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        // The value reported on success is the handle argument onCollectTopicData
                        // was called with; nothing from the response body is read, so an empty
                        // body, which Gson parses to null without throwing, also reports the
                        // requested handle.
                        try {
                            // The parsed bean is never read; this parse only checks that the body
                            // is valid JSON for CollectTopicBean. Any parse failure reports 0.
                            CollectTopicBean bean = new Gson().fromJson(body, CollectTopicBean.class);
                            // The callback passes the handle the server accepted: 1 kept as a
                            // favourite, 0 let go.
                            iExamTopicsActivityM2P.onM2PCollectTopicDataCallBack(handle);
                        } catch (Exception e) {
                            iExamTopicsActivityM2P.onM2PCollectTopicDataCallBack(0);
                        }
                    }

                    // Network or server failures produce no callback at all, unlike parse
                    // failures, which report 0.
                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    //获取收藏题目列表数据
    public void onGetCollectTopicData(final IExamTopicsActivityM2P iExamTopicsActivityM2P, String exam_ids, String exam_type, Context context) {
        // Asks which of the comma-separated ids in exam_ids are favourites for the item type
        // given; here the caller supplies both values, unlike the lookup historyDataMapper sends.
        OkGo.<String>get("https://exam-api.example/mv1/favorite")
                .tag(context.getClass().getSimpleName())
                .params("item_ids", exam_ids)
                .params("item_type", exam_type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            AllCollectTopicBean bean = new Gson().fromJson(body, AllCollectTopicBean.class);
                            // The null check covers an empty body, which Gson parses to null; the
                            // data list itself is not checked and may reach the presenter as null.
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
        // Reads the status and elapsed time recorded for one answer log; paperId is sent as
        // log_exam_id.
        OkGo.<String>get("https://exam-api.example/mv1/exam/log-exam")
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", paperId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            AnswerSheetTimeBean bean = new Gson().fromJson(body, AnswerSheetTimeBean.class);
                            if (null != bean) {
                                // Both values come from the nested data object; if it is absent
                                // the NullPointerException is swallowed and the presenter is not
                                // called.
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
        // This update sets no tag, so cancelling requests by the screen's class name does not stop
        // it. It also takes no presenter: its outcome never reaches the screen.
        OkGo.<String>post("https://exam-api.example/mv1/exam/log-exam")
                .params("log_exam_id", paperId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    // The response is ignored; success and failure look the same to the caller.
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
        // Posts one answer for one question, or for a sub-question when sub_question_id is set.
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
                            // The callback carries no data and fires for every response delivered
                            // to onDataSuccess, whatever its body says; only an exception thrown
                            // by the presenter itself is swallowed.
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
        // Submits the whole sheet together with its cost time for the answer log paperId.
        OkGo.<String>post("https://exam-api.example/mv1/exam/submit")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", myanswer)
                .params("log_exam_id", paperId)
                .params("cost_time", costTime)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            // As with the single-answer post, completion is signalled without
                            // reading the response body.
                            iExamTopicsActivityM2P.onM2PSubmitSheetDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void onGetWrongExamListData(final IExamTopicsActivityM2P iExamTopicsActivityM2P
                                     , String examId
                                     , String logExamId, Context mContext) {

        // Loads one attempt's wrong questions and builds the paper inline rather than through
        // dataMapper, so no id map is produced and the group order differs: material comes before
        // short answer here.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/wrong-exam-list")
                .tag(mContext.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            // An empty body parses to null and the header copy below then throws;
                            // every failure in this handler is swallowed and no paper is
                            // delivered.
                            PaperTitleBean wrongExamListBean = new Gson().fromJson(result, PaperTitleBean.class);

                            AllPaperTitleBean allPaperTitleBean = new AllPaperTitleBean();
                            allPaperTitleBean.setId(wrongExamListBean.getData().getId());
                            allPaperTitleBean.setName(wrongExamListBean.getData().getName());
                            allPaperTitleBean.setTime(wrongExamListBean.getData().getTime());
                            allPaperTitleBean.setYear(wrongExamListBean.getData().getYear());

                            // The list is filled in this order: single, multiple, judge, fill-in,
                            // material, then short answer, each group in the server's order.
                            ArrayList<AllPaperTitleBean.Topic> topicList = new ArrayList<>();

                            //做单选题
                            if (wrongExamListBean.getData().getSingle() != null && wrongExamListBean.getData().getSingle().size() > 0) {
                                for (int i = 0; i < wrongExamListBean.getData().getSingle().size(); i++) {
                                    HashMap<String, String> map = new LinkedHashMap<>();
                                    AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                                    topic.setId(wrongExamListBean.getData().getSingle().get(i).getId());
                                    topic.setTitle(wrongExamListBean.getData().getSingle().get(i).getTitle());
                                    topic.setTitle_desc(wrongExamListBean.getData().getSingle().get(i).getTitle_desc());
                                    topic.setScore(wrongExamListBean.getData().getSingle().get(i).getScore());
                                    topic.setAnswer(wrongExamListBean.getData().getSingle().get(i).getAnswer());
                                    topic.setAnalysis(wrongExamListBean.getData().getSingle().get(i).getAnalysis());
                                    topic.setDifficulty(wrongExamListBean.getData().getSingle().get(i).getDifficulty());
                                    topic.setSort(wrongExamListBean.getData().getSingle().get(i).getSort());
                                    // Each option is stripped of <p>, <br/> and </p> before it is
                                    // stored, once in its field and once under its letter in the
                                    // map, both holding the same text.
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_a() != null) {
                                        topic.setOption_a(wrongExamListBean.getData().getSingle().get(i).getOption_a().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("A", wrongExamListBean.getData().getSingle().get(i).getOption_a().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_b() != null) {
                                        topic.setOption_b(wrongExamListBean.getData().getSingle().get(i).getOption_b().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("B", wrongExamListBean.getData().getSingle().get(i).getOption_b().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_c() != null) {
                                        topic.setOption_c(wrongExamListBean.getData().getSingle().get(i).getOption_c().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("C", wrongExamListBean.getData().getSingle().get(i).getOption_c().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_d() != null) {
                                        topic.setOption_d(wrongExamListBean.getData().getSingle().get(i).getOption_d().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("D", wrongExamListBean.getData().getSingle().get(i).getOption_d().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_e() != null) {
                                        topic.setOption_e(wrongExamListBean.getData().getSingle().get(i).getOption_e().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("E", wrongExamListBean.getData().getSingle().get(i).getOption_e().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_f() != null) {
                                        topic.setOption_f(wrongExamListBean.getData().getSingle().get(i).getOption_f().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("F", wrongExamListBean.getData().getSingle().get(i).getOption_f().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_g() != null) {
                                        topic.setOption_g(wrongExamListBean.getData().getSingle().get(i).getOption_g().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("G", wrongExamListBean.getData().getSingle().get(i).getOption_g().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_h() != null) {
                                        topic.setOption_h(wrongExamListBean.getData().getSingle().get(i).getOption_h().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("H", wrongExamListBean.getData().getSingle().get(i).getOption_h().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_i() != null) {
                                        topic.setOption_i(wrongExamListBean.getData().getSingle().get(i).getOption_i().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        map.put("I", wrongExamListBean.getData().getSingle().get(i).getOption_i().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    // Single-choice topics take item type 0, matching dataMapper,
                                    // so views and historyDataMapper treat them alike.
                                    topic.setMap(map);
                                    topic.setItemType(0);
                                    topicList.add(topic);
                                }
                            }
                            //做多选择题
                            if (wrongExamListBean.getData().getMultiple() != null && wrongExamListBean.getData().getMultiple().size() > 0) {
                                for (int i = 0; i < wrongExamListBean.getData().getMultiple().size(); i++) {
                                    // A fresh LinkedHashMap per topic keeps each question's
                                    // options separate and in letter order.
                                    HashMap<String, String> mapTwo = new LinkedHashMap<>();
                                    AllPaperTitleBean.Topic topicTwo = new AllPaperTitleBean.Topic();
                                    topicTwo.setId(wrongExamListBean.getData().getMultiple().get(i).getId());
                                    topicTwo.setTitle(wrongExamListBean.getData().getMultiple().get(i).getTitle());
                                    topicTwo.setTitle_desc(wrongExamListBean.getData().getMultiple().get(i).getTitle_desc());
                                    topicTwo.setScore(wrongExamListBean.getData().getMultiple().get(i).getScore());
                                    topicTwo.setAnswer(wrongExamListBean.getData().getMultiple().get(i).getAnswer());
                                    topicTwo.setAnalysis(wrongExamListBean.getData().getMultiple().get(i).getAnalysis());
                                    topicTwo.setDifficulty(wrongExamListBean.getData().getMultiple().get(i).getDifficulty());
                                    topicTwo.setSort(wrongExamListBean.getData().getMultiple().get(i).getSort());
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_a() != null) {
                                        topicTwo.setOption_a(wrongExamListBean.getData().getMultiple().get(i).getOption_a().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("A", wrongExamListBean.getData().getMultiple().get(i).getOption_a().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_b() != null) {
                                        topicTwo.setOption_b(wrongExamListBean.getData().getMultiple().get(i).getOption_b().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("B", wrongExamListBean.getData().getMultiple().get(i).getOption_b().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_c() != null) {
                                        topicTwo.setOption_c(wrongExamListBean.getData().getMultiple().get(i).getOption_c().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("C", wrongExamListBean.getData().getMultiple().get(i).getOption_c().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_d() != null) {
                                        topicTwo.setOption_d(wrongExamListBean.getData().getMultiple().get(i).getOption_d().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("D", wrongExamListBean.getData().getMultiple().get(i).getOption_d().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_e() != null) {
                                        topicTwo.setOption_e(wrongExamListBean.getData().getMultiple().get(i).getOption_e().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("E", wrongExamListBean.getData().getMultiple().get(i).getOption_e().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_f() != null) {
                                        topicTwo.setOption_f(wrongExamListBean.getData().getMultiple().get(i).getOption_f().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("F", wrongExamListBean.getData().getMultiple().get(i).getOption_f().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_g() != null) {
                                        topicTwo.setOption_g(wrongExamListBean.getData().getMultiple().get(i).getOption_g().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("G", wrongExamListBean.getData().getMultiple().get(i).getOption_g().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_h() != null) {
                                        topicTwo.setOption_h(wrongExamListBean.getData().getMultiple().get(i).getOption_h().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("H", wrongExamListBean.getData().getMultiple().get(i).getOption_h().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    if (wrongExamListBean.getData().getMultiple().get(i).getOption_i() != null) {
                                        topicTwo.setOption_i(wrongExamListBean.getData().getMultiple().get(i).getOption_i().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                        mapTwo.put("I", wrongExamListBean.getData().getMultiple().get(i).getOption_i().replace("<p>", "").replace("<br/>", "").replace("</p>",""));
                                    }
                                    topicTwo.setMap(mapTwo);
                                    topicTwo.setItemType(1);
                                    topicList.add(topicTwo);
                                }
                            }
                            //做判断题
                            if (wrongExamListBean.getData().getJudge() != null && wrongExamListBean.getData().getJudge().size() > 0) {
                                // Judge topics get item type 2 and no options or map.
                                for (int i = 0; i < wrongExamListBean.getData().getJudge().size(); i++) {
                                    AllPaperTitleBean.Topic topicThree = new AllPaperTitleBean.Topic();
                                    topicThree.setId(wrongExamListBean.getData().getJudge().get(i).getId());
                                    topicThree.setTitle(wrongExamListBean.getData().getJudge().get(i).getTitle());
                                    topicThree.setTitle_desc(wrongExamListBean.getData().getJudge().get(i).getTitle_desc());
                                    topicThree.setScore(wrongExamListBean.getData().getJudge().get(i).getScore());
                                    topicThree.setAnswer(wrongExamListBean.getData().getJudge().get(i).getAnswer());
                                    topicThree.setAnalysis(wrongExamListBean.getData().getJudge().get(i).getAnalysis());
                                    topicThree.setDifficulty(wrongExamListBean.getData().getJudge().get(i).getDifficulty());
                                    topicThree.setSort(wrongExamListBean.getData().getJudge().get(i).getSort());
                                    topicThree.setItemType(2);
                                    topicList.add(topicThree);
                                }
                            }
                            //做填空题
                            if (wrongExamListBean.getData().getFillin() != null && wrongExamListBean.getData().getFillin().size() > 0) {
                                // Fill-in topics take item type 3, the same number dataMapper uses
                                // for that group.
                                for (int i = 0; i < wrongExamListBean.getData().getFillin().size(); i++) {
                                    AllPaperTitleBean.Topic topicFour = new AllPaperTitleBean.Topic();
                                    topicFour.setId(wrongExamListBean.getData().getFillin().get(i).getId());
                                    topicFour.setTitle(wrongExamListBean.getData().getFillin().get(i).getTitle());
                                    topicFour.setTitle_desc(wrongExamListBean.getData().getFillin().get(i).getTitle_desc());
                                    topicFour.setScore(wrongExamListBean.getData().getFillin().get(i).getScore());
                                    topicFour.setAnswer(wrongExamListBean.getData().getFillin().get(i).getAnswer());
                                    topicFour.setAnalysis(wrongExamListBean.getData().getFillin().get(i).getAnalysis());
                                    topicFour.setDifficulty(wrongExamListBean.getData().getFillin().get(i).getDifficulty());
                                    topicFour.setItemType(3);
                                    topicList.add(topicFour);
                                }
                            }
                            //做材料题
                            if(wrongExamListBean.getData().getMaterial() != null && wrongExamListBean.getData().getMaterial().size()>0){
                                // Each material becomes a wrapper topic with item type 5 holding a
                                // Material whose sub-questions are built below.
                                for(int i = 0;i<wrongExamListBean.getData().getMaterial().size();i++){
                                    AllPaperTitleBean.Topic topicFive = new AllPaperTitleBean.Topic();
                                    AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                                    material.setId(wrongExamListBean.getData().getMaterial().get(i).getId());
                                    material.setTitle(wrongExamListBean.getData().getMaterial().get(i).getTitle());
                                    material.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getTitle_desc());
                                    material.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getDifficulty());
                                    material.setScore(wrongExamListBean.getData().getMaterial().get(i).getScore());
                                    material.setSort(wrongExamListBean.getData().getMaterial().get(i).getSort());
                                    ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> materialTopics = new ArrayList<>();
                                    // The item type is set before the sub-questions are built; the
                                    // wrapper itself receives no id, title or answer.
                                    topicFive.setItemType(5);
                                    // Sub-questions are appended per material in the order single,
                                    // multiple, judge, fill-in, short answer, with item types 0 to
                                    // 4.
                                    if(wrongExamListBean.getData().getMaterial().get(i).getSingle() != null && wrongExamListBean.getData().getMaterial().get(i).getSingle().size()>0){
                                        for(int j = 0;j<wrongExamListBean.getData().getMaterial().get(i).getSingle().size();j++){
                                            HashMap<String,String> map = new LinkedHashMap<>();
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getId());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getQuestion_id());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getTitle_desc());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getDifficulty());
                                            materialTopic.setSort(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getSort());
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a() != null){
                                                materialTopic.setOption_a(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("A",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b() != null){
                                                materialTopic.setOption_b(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("B",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c() != null){
                                                materialTopic.setOption_c(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("C",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d() != null){
                                                materialTopic.setOption_d(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("D",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e() != null){
                                                materialTopic.setOption_e(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("E",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f() != null){
                                                materialTopic.setOption_f(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("F",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g() != null){
                                                materialTopic.setOption_g(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("G",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h() != null){
                                                materialTopic.setOption_h(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("H",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i() != null){
                                                materialTopic.setOption_i(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("I",wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            materialTopic.setMap(map);
                                            materialTopic.setItemType(0);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    // Multiple-choice sub-questions get their own option map and
                                    // item type 1.
                                    if(wrongExamListBean.getData().getMaterial().get(i).getMultiple() != null && wrongExamListBean.getData().getMaterial().get(i).getMultiple().size() >0){
                                        for(int k = 0;k<wrongExamListBean.getData().getMaterial().get(i).getMultiple().size();k++){
                                            HashMap<String,String> map = new LinkedHashMap<>();
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getId());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getQuestion_id());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getTitle_desc());
                                            materialTopic.setScore(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getScore());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getDifficulty());
                                            materialTopic.setSort(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getSort());
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_a() != null){
                                                materialTopic.setOption_a(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("A",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_b() != null){
                                                materialTopic.setOption_b(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("B",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_c() != null){
                                                materialTopic.setOption_c(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("C",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_d() != null){
                                                materialTopic.setOption_d(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("D",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_e() != null){
                                                materialTopic.setOption_e(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("E",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_f() != null){
                                                materialTopic.setOption_f(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("F",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_g() != null){
                                                materialTopic.setOption_g(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("G",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_h() != null){
                                                materialTopic.setOption_h(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("H",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            if(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_i() != null){
                                                materialTopic.setOption_i(wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                                map.put("I",wrongExamListBean.getData().getMaterial().get(i).getMultiple().get(k).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                            }
                                            materialTopic.setMap(map);
                                            materialTopic.setItemType(1);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    // Judge sub-questions carry no options and take item type 2.
                                    if(wrongExamListBean.getData().getMaterial().get(i).getJudge() != null && wrongExamListBean.getData().getMaterial().get(i).getJudge().size()>0) {
                                        for(int x = 0;x<wrongExamListBean.getData().getMaterial().get(i).getJudge().size();x++){
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getId());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getQuestion_id());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getTitle_desc());
                                            materialTopic.setScore(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getScore());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getDifficulty());
                                            materialTopic.setSort(wrongExamListBean.getData().getMaterial().get(i).getJudge().get(x).getSort());
                                            materialTopic.setItemType(2);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    // Fill-in sub-questions take item type 3.
                                    if(wrongExamListBean.getData().getMaterial().get(i).getFillin() != null && wrongExamListBean.getData().getMaterial().get(i).getFillin().size()>0){
                                        for(int m = 0;m<wrongExamListBean.getData().getMaterial().get(i).getFillin().size();m++){
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getId());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getTitle_desc());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getQuestion_id());
                                            materialTopic.setScore(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getScore());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getDifficulty());
                                            materialTopic.setSort(wrongExamListBean.getData().getMaterial().get(i).getFillin().get(m).getSort());
                                            materialTopic.setItemType(3);
                                            materialTopics.add(materialTopic);
                                        }

                                    }
                                    // Short-answer sub-questions take item type 4 and close each
                                    // material's list.
                                    if(wrongExamListBean.getData().getMaterial().get(i).getShortX() != null && wrongExamListBean.getData().getMaterial().get(i).getShortX().size()>0){
                                        for(int m = 0;m<wrongExamListBean.getData().getMaterial().get(i).getShortX().size();m++){
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getId());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getTitle_desc());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getQuestion_id());
                                            materialTopic.setScore(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getScore());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getShortX().get(m).getDifficulty());
                                            materialTopic.setItemType(4);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    // Here the wrapper is added to the list only after its
                                    // material is attached; either order gives the same list,
                                    // since the list holds the object itself.
                                    material.setMaterialTopicBean(materialTopics);
                                    topicFive.setMaterial(material);
                                    topicList.add(topicFive);
                                }
                            }
                            //做问答题
                            if (wrongExamListBean.getData().getShortX() != null && wrongExamListBean.getData().getShortX().size() > 0) {
                                // Short-answer topics come last in this response, after every
                                // material wrapper, and copy question_id.
                                for (int i = 0; i < wrongExamListBean.getData().getShortX().size(); i++) {
                                    AllPaperTitleBean.Topic topicFive = new AllPaperTitleBean.Topic();
                                    topicFive.setId(wrongExamListBean.getData().getShortX().get(i).getId());
                                    topicFive.setQuestion_id(wrongExamListBean.getData().getShortX().get(i).getQuestion_id());
                                    topicFive.setTitle(wrongExamListBean.getData().getShortX().get(i).getTitle());
                                    topicFive.setTitle_desc(wrongExamListBean.getData().getShortX().get(i).getTitle_desc());
                                    topicFive.setScore(wrongExamListBean.getData().getShortX().get(i).getScore());
                                    topicFive.setAnswer(wrongExamListBean.getData().getShortX().get(i).getAnswer());
                                    topicFive.setAnalysis(wrongExamListBean.getData().getShortX().get(i).getAnalysis());
                                    topicFive.setDifficulty(wrongExamListBean.getData().getShortX().get(i).getDifficulty());
                                    topicFive.setSort(wrongExamListBean.getData().getShortX().get(i).getSort());
                                    topicFive.setItemType(4);
                                    topicList.add(topicFive);
                                }
                            }
                            allPaperTitleBean.setTopicBean(topicList);
                            // The whole paper is delivered in one callback after every group is
                            // built; an exception anywhere above drops it entirely.
                            iExamTopicsActivityM2P.onM2PWrongExamListDataCallBack(allPaperTitleBean);

                        } catch (Exception e) {

                        }
                    }

                    // Failed requests produce no callback, so the wrong-question screen gets no
                    // paper and no error.
                    @Override
                    public void onDataError(String msg) {

                    }
                });
    }

    /*
     * Model side of the exam-topics screen. It requests the favourite exam list for one exam and
     * flattens the typed question groups into a single AllPaperTitleBean for the presenter.
     */
    // Fetches the favourite exam list and converts it into topic beans for the presenter.
    @Override
    public void onGetReviewTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,
                                     String examId, Context context) {
        // The favourite list comes back in the same shape as a paper, so it parses into
        // PaperTitleBean and is flattened inline like the wrong-question list, without an id map.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/favorite-exam-list")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                try {
                    // An empty body parses to null and the header copy below throws; the empty
                    // catch then drops the whole result.
                    PaperTitleBean examTopicBean=new Gson().fromJson(data,PaperTitleBean.class);
                    AllPaperTitleBean allPaperTitleBean=new AllPaperTitleBean();
                    allPaperTitleBean.setId(examTopicBean.getData().getId());
                    allPaperTitleBean.setName(examTopicBean.getData().getName());
                    allPaperTitleBean.setTime(examTopicBean.getData().getTime());
                    allPaperTitleBean.setYear(examTopicBean.getData().getYear());
                    // This single ordered list carries every question to the presenter. Questions
                    // are appended group by group in this order: single choice, multiple choice,
                    // judge, fill-in, material, then short answer. Within each group, the server's order is
                    // kept.
                    ArrayList<AllPaperTitleBean.Topic> topicBeans=new ArrayList<>();
                    if (examTopicBean.getData().getSingle()!=null&&examTopicBean.getData().getSingle().size()>0){
                        // The group size is read once into a local, while the loop body still
                        // reads each field through the getter chain.
                        int singleLength = examTopicBean.getData().getSingle().size();
                        for (int i = 0; i <singleLength ; i++) {
                            HashMap<String,String> answerHashMap=new LinkedHashMap<>();
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            topicBean.setId(examTopicBean.getData().getSingle().get(i).getId());
                            topicBean.setTitle(examTopicBean.getData().getSingle().get(i).getTitle());
                            topicBean.setTitle_desc(examTopicBean.getData().getSingle().get(i).getTitle_desc());
                            topicBean.setScore(examTopicBean.getData().getSingle().get(i).getScore());
                            topicBean.setAnswer(examTopicBean.getData().getSingle().get(i).getAnswer());
                            topicBean.setAnalysis(examTopicBean.getData().getSingle().get(i).getAnalysis());
                            topicBean.setDifficulty(examTopicBean.getData().getSingle().get(i).getDifficulty());
                            topicBean.setSort(examTopicBean.getData().getSingle().get(i).getSort());
                            // Option text is stripped of <p>, <br/> and </p> and stored twice, in
                            // the option field and under its letter in the map.
                            if (examTopicBean.getData().getSingle().get(i).getOption_a()!=null){
                                topicBean.setOption_a(examTopicBean.getData().getSingle().get(i).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("A",examTopicBean.getData().getSingle().get(i).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_b()!=null) {
                                topicBean.setOption_b(examTopicBean.getData().getSingle().get(i).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("B",examTopicBean.getData().getSingle().get(i).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_c()!=null) {
                                topicBean.setOption_c(examTopicBean.getData().getSingle().get(i).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("C",examTopicBean.getData().getSingle().get(i).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_d()!=null) {
                                topicBean.setOption_d(examTopicBean.getData().getSingle().get(i).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("D",examTopicBean.getData().getSingle().get(i).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_e()!=null) {
                                topicBean.setOption_e(examTopicBean.getData().getSingle().get(i).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("E",examTopicBean.getData().getSingle().get(i).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_f()!=null) {
                                topicBean.setOption_f(examTopicBean.getData().getSingle().get(i).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("F",examTopicBean.getData().getSingle().get(i).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_g()!=null) {
                                topicBean.setOption_g(examTopicBean.getData().getSingle().get(i).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("G",examTopicBean.getData().getSingle().get(i).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_h()!=null) {
                                topicBean.setOption_h(examTopicBean.getData().getSingle().get(i).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("H",examTopicBean.getData().getSingle().get(i).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getSingle().get(i).getOption_i()!=null) {
                                topicBean.setOption_i(examTopicBean.getData().getSingle().get(i).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("I",examTopicBean.getData().getSingle().get(i).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            // Single-choice topics take item type 0 and keep their options in
                            // letter order through the LinkedHashMap.
                            topicBean.setMap(answerHashMap);
                            topicBean.setItemType(0);
                            topicBeans.add(topicBean);
                        }
                    }
                    // Multiple-choice topics follow the same pattern with item type 1.
                    if (examTopicBean.getData().getMultiple()!=null&&examTopicBean.getData().getMultiple().size()>0){
                        int multipleLength = examTopicBean.getData().getMultiple().size();
                        for (int i = 0; i <multipleLength ; i++) {
                            HashMap<String,String> answerHashMap=new LinkedHashMap<>();
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            topicBean.setId(examTopicBean.getData().getMultiple().get(i).getId());
                            topicBean.setTitle(examTopicBean.getData().getMultiple().get(i).getTitle());
                            topicBean.setTitle_desc(examTopicBean.getData().getMultiple().get(i).getTitle_desc());
                            topicBean.setScore(examTopicBean.getData().getMultiple().get(i).getScore());
                            topicBean.setAnswer(examTopicBean.getData().getMultiple().get(i).getAnswer());
                            topicBean.setAnalysis(examTopicBean.getData().getMultiple().get(i).getAnalysis());
                            topicBean.setDifficulty(examTopicBean.getData().getMultiple().get(i).getDifficulty());
                            topicBean.setSort(examTopicBean.getData().getMultiple().get(i).getSort());
                            if (examTopicBean.getData().getMultiple().get(i).getOption_a()!=null){
                                topicBean.setOption_a(examTopicBean.getData().getMultiple().get(i).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("A",examTopicBean.getData().getMultiple().get(i).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_b()!=null) {
                                topicBean.setOption_b(examTopicBean.getData().getMultiple().get(i).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("B",examTopicBean.getData().getMultiple().get(i).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_c()!=null) {
                                topicBean.setOption_c(examTopicBean.getData().getMultiple().get(i).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("C",examTopicBean.getData().getMultiple().get(i).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_d()!=null) {
                                topicBean.setOption_d(examTopicBean.getData().getMultiple().get(i).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("D",examTopicBean.getData().getMultiple().get(i).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_e()!=null) {
                                topicBean.setOption_e(examTopicBean.getData().getMultiple().get(i).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("E",examTopicBean.getData().getMultiple().get(i).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_f()!=null) {
                                topicBean.setOption_f(examTopicBean.getData().getMultiple().get(i).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("F",examTopicBean.getData().getMultiple().get(i).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_g()!=null) {
                                topicBean.setOption_g(examTopicBean.getData().getMultiple().get(i).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("G",examTopicBean.getData().getMultiple().get(i).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_h()!=null) {
                                topicBean.setOption_h(examTopicBean.getData().getMultiple().get(i).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("H",examTopicBean.getData().getMultiple().get(i).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }
                            if (examTopicBean.getData().getMultiple().get(i).getOption_i()!=null) {
                                topicBean.setOption_i(examTopicBean.getData().getMultiple().get(i).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                answerHashMap.put("I",examTopicBean.getData().getMultiple().get(i).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                            }

                            topicBean.setMap(answerHashMap);
                            topicBean.setItemType(1);

                            topicBeans.add(topicBean);
                        }
                    }

                    // Judge topics take item type 2 and no options.
                    if (examTopicBean.getData().getJudge()!=null&&examTopicBean.getData().getJudge().size()>0){
                        int judgeLength = examTopicBean.getData().getJudge().size();
                        for (int i = 0; i <judgeLength ; i++) {
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            topicBean.setId(examTopicBean.getData().getJudge().get(i).getId());
                            topicBean.setTitle(examTopicBean.getData().getJudge().get(i).getTitle());
                            topicBean.setTitle_desc(examTopicBean.getData().getJudge().get(i).getTitle_desc());
                            topicBean.setScore(examTopicBean.getData().getJudge().get(i).getScore());
                            topicBean.setAnswer(examTopicBean.getData().getJudge().get(i).getAnswer());
                            topicBean.setAnalysis(examTopicBean.getData().getJudge().get(i).getAnalysis());
                            topicBean.setDifficulty(examTopicBean.getData().getJudge().get(i).getDifficulty());
                            topicBean.setSort(examTopicBean.getData().getJudge().get(i).getSort());

                            topicBean.setItemType(2);
                            topicBeans.add(topicBean);
                        }
                    }

                    // Fill-in topics take item type 3.
                    if (examTopicBean.getData().getFillin()!=null&&examTopicBean.getData().getFillin().size()>0){
                        int fillinLength = examTopicBean.getData().getFillin().size();
                        for (int i = 0; i <fillinLength ; i++) {
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            topicBean.setId(examTopicBean.getData().getFillin().get(i).getId());
                            topicBean.setTitle(examTopicBean.getData().getFillin().get(i).getTitle());
                            topicBean.setTitle_desc(examTopicBean.getData().getFillin().get(i).getTitle_desc());
                            topicBean.setScore(examTopicBean.getData().getFillin().get(i).getScore());
                            topicBean.setAnswer(examTopicBean.getData().getFillin().get(i).getAnswer());
                            topicBean.setAnalysis(examTopicBean.getData().getFillin().get(i).getAnalysis());
                            topicBean.setDifficulty(examTopicBean.getData().getFillin().get(i).getDifficulty());

                            topicBean.setItemType(3);
                            topicBeans.add(topicBean);
                        }
                    }

                    // Each material becomes a wrapper topic built from index i of the material
                    // list.
                    if (examTopicBean.getData().getMaterial()!=null&&examTopicBean.getData().getMaterial().size()>0){
                        int materialLength = examTopicBean.getData().getMaterial().size();
                        for (int i = 0; i <materialLength; i++) {
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            AllPaperTitleBean.Topic.Material materialTopicBean=new AllPaperTitleBean.Topic.Material();
                            // The Material header fields are read from index i, as are the
                            // sub-question lists below.
                            materialTopicBean.setId(examTopicBean.getData().getMaterial().get(i).getId());
                            materialTopicBean.setTitle(examTopicBean.getData().getMaterial().get(i).getTitle());
                            materialTopicBean.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getTitle_desc());
                            materialTopicBean.setDifficulty(examTopicBean.getData().getMaterial().get(i).getDifficulty());
                            materialTopicBean.setScore(examTopicBean.getData().getMaterial().get(i).getScore());
                            materialTopicBean.setSort(examTopicBean.getData().getMaterial().get(i).getSort());

                            ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> materialTopicBeans=new ArrayList<>();
                            // The wrapper gets item type 5 before its sub-questions are built.
                            topicBean.setItemType(5);
                            // Sub-questions are appended per material in the order single,
                            // multiple, judge, fill-in, short answer, with item types 0 to 4.
                            if (examTopicBean.getData().getMaterial().get(i).getSingle()!=null&&examTopicBean.getData().getMaterial().get(i).getSingle().size()>0) {

                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getSingle().size(); j++) {
                                    HashMap<String,String> answerHashMap=new LinkedHashMap<>();
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getTitle_desc());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getDifficulty());
                                    materialTopic.setSort(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getSort());
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a()!=null){
                                        materialTopic.setOption_a(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("A",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b()!=null) {
                                        materialTopic.setOption_b(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("B",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c()!=null) {
                                        materialTopic.setOption_c(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("C",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d()!=null) {
                                        materialTopic.setOption_d(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("D",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e()!=null) {
                                        materialTopic.setOption_e(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("E",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f()!=null) {
                                        materialTopic.setOption_f(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("F",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g()!=null) {
                                        materialTopic.setOption_g(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("G",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h()!=null) {
                                        materialTopic.setOption_h(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("H",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i()!=null) {
                                        materialTopic.setOption_i(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("I",examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    materialTopic.setMap(answerHashMap);
                                    materialTopic.setItemType(0);
                                    materialTopicBeans.add(materialTopic);

                                }

                            }

                            // Multiple-choice sub-questions get their own option map and item type
                            // 1.
                            if (examTopicBean.getData().getMaterial().get(i).getMultiple()!=null&&examTopicBean.getData().getMaterial().get(i).getMultiple().size()>0) {
                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getMultiple().size(); j++) {
                                    HashMap<String,String> answerHashMap=new LinkedHashMap<>();
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getTitle_desc());
                                    materialTopic.setQuestion_id(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getQuestion_id());
                                    materialTopic.setScore(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getScore());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getDifficulty());
                                    materialTopic.setSort(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getSort());
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_a()!=null){
                                        materialTopic.setOption_a(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("A",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_b()!=null) {
                                        materialTopic.setOption_b(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("B",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_b().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_c()!=null) {
                                        materialTopic.setOption_c(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("C",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_c().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_d()!=null) {
                                        materialTopic.setOption_d(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("D",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_d().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_e()!=null) {
                                        materialTopic.setOption_e(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("E",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_e().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_f()!=null) {
                                        materialTopic.setOption_f(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("F",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_f().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_g()!=null) {
                                        materialTopic.setOption_g(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("G",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_g().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_h()!=null) {
                                        materialTopic.setOption_h(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("H",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_h().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    if (examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_i()!=null) {
                                        materialTopic.setOption_i(examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                        answerHashMap.put("I",examTopicBean.getData().getMaterial().get(i).getMultiple().get(j).getOption_i().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                    }
                                    materialTopic.setMap(answerHashMap);
                                    materialTopic.setItemType(1);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Judge sub-questions take item type 2 and no options.
                            if (examTopicBean.getData().getMaterial().get(i).getJudge()!=null&&examTopicBean.getData().getMaterial().get(i).getJudge().size()>0) {
                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getJudge().size(); j++) {
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getTitle_desc());
                                    materialTopic.setQuestion_id(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getQuestion_id());
                                    materialTopic.setScore(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getScore());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getDifficulty());
                                    materialTopic.setSort(examTopicBean.getData().getMaterial().get(i).getJudge().get(j).getSort());
                                    materialTopic.setItemType(2);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Fill-in sub-questions take item type 3.
                            if (examTopicBean.getData().getMaterial().get(i).getFillin()!=null&&examTopicBean.getData().getMaterial().get(i).getFillin().size()>0) {
                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getFillin().size(); j++) {
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getTitle_desc());
                                    materialTopic.setQuestion_id(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getQuestion_id());
                                    materialTopic.setScore(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getScore());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getDifficulty());
                                    materialTopic.setSort(examTopicBean.getData().getMaterial().get(i).getFillin().get(j).getSort());
                                    materialTopic.setItemType(3);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Short-answer sub-questions take item type 4 and are appended last
                            // within the material.
                            if (examTopicBean.getData().getMaterial().get(i).getShortX()!=null&&examTopicBean.getData().getMaterial().get(i).getShortX().size()>0) {
                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getShortX().size(); j++) {
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getTitle_desc());
                                    materialTopic.setQuestion_id(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getQuestion_id());
                                    materialTopic.setScore(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getScore());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getShortX().get(j).getDifficulty());
                                    materialTopic.setItemType(4);
                                    materialTopicBeans.add(materialTopic);

                                }

                            }

                            // The sub-question list is attached even when empty, so every wrapper
                            // holds a Material with a non-null list.
                            materialTopicBean.setMaterialTopicBean(materialTopicBeans);
                            topicBean.setMaterial(materialTopicBean);
                            // The wrapper has no key of its own; the review screens read its answer.
                            topicBean.setAnswer("");
                            // Wrappers enter the list after all fill-in topics and before every
                            // short-answer topic, in the server's material order.
                            topicBeans.add(topicBean);
                        }
                    }

                    // Short-answer topics are appended last, with item type 4.
                    if (examTopicBean.getData().getShortX()!=null&&examTopicBean.getData().getShortX().size()>0) {
                        int shortLength = examTopicBean.getData().getShortX().size();
                        for (int i = 0; i <shortLength; i++) {
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            topicBean.setId(examTopicBean.getData().getShortX().get(i).getId());
                            topicBean.setTitle(examTopicBean.getData().getShortX().get(i).getTitle());
                            topicBean.setTitle_desc(examTopicBean.getData().getShortX().get(i).getTitle_desc());
                            topicBean.setScore(examTopicBean.getData().getShortX().get(i).getScore());
                            topicBean.setAnswer(examTopicBean.getData().getShortX().get(i).getAnswer());
                            topicBean.setAnalysis(examTopicBean.getData().getShortX().get(i).getAnalysis());
                            topicBean.setDifficulty(examTopicBean.getData().getShortX().get(i).getDifficulty());
                            topicBean.setSort(examTopicBean.getData().getShortX().get(i).getSort());
                            topicBean.setItemType(4);
                            topicBeans.add(topicBean);
                        }
                    }

                    // The finished list is attached once, after every group, so the presenter
                    // never sees a partly built paper.
                    allPaperTitleBean.setTopicBean(topicBeans);

                    // Delivered through the review-specific callback, kept apart from the
                    // callbacks used for normal papers and wrong-question lists.
                    iExamTopicsActivityM2P.onM2PGetReviewTopicDataCallBack(allPaperTitleBean);
                }catch (Exception e){

                }
            }

            // A failed request produces no callback, so the review screen gets no data and no
            // error.
            @Override
            public void onDataError(String msg) {

            }
        });


    }
}
