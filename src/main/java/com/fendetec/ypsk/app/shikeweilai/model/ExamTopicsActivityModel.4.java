package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IExamTopicsActivityM2P;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Model behind the exam-topics screen. It fetches one wrong-answer exam from the server and
 * flattens it into an AllPaperTitleBean the presenter can page through.
 */
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {

    /**
     * Requests the wrong-answer list for one exam and one exam log. The result goes to the
     * presenter only through onM2PWrongExamListDataCallBack. Both examId and logExamId are sent as
     * given, with no check for null or empty values. mContext must not be null, because its class
     * name is read for the tag before the request starts.
     */
    @Override
    public void onGetWrongExamListData(final IExamTopicsActivityM2P iExamTopicsActivityM2P
                                     , String examId
                                     , String logExamId, Context mContext) {

        // The request is tagged with the simple class name of mContext, so everything started from
        // one screen shares one tag. Cancelling by that tag, for example through OkGo.cancelTag
        // when the screen closes, drops this request and its callback together.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/wrong-exam-list")
                .tag(mContext.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", logExamId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String result) {
                        // Everything from parsing to the presenter callback sits in one try block.
                        // Any exception stops the whole conversion, and the presenter callback is
                        // then not reached. That includes malformed JSON, a missing "data" object
                        // making getData() return null, or a null list element. The presenter
                        // either gets the complete bean or nothing at all.
                        try {
                            // The whole response is parsed into PaperTitleBean. Field names in
                            // that bean must match the JSON keys for Gson to fill them. A key the
                            // bean does not declare is ignored, and a declared key that is absent
                            // stays null or zero.
                            PaperTitleBean wrongExamListBean = new Gson().fromJson(result, PaperTitleBean.class);

                            // The flat bean is built fresh on every response, so a repeated call
                            // never mixes topics from two requests.
                            AllPaperTitleBean allPaperTitleBean = new AllPaperTitleBean();
                            allPaperTitleBean.setId(wrongExamListBean.getData().getId());
                            allPaperTitleBean.setName(wrongExamListBean.getData().getName());
                            allPaperTitleBean.setTime(wrongExamListBean.getData().getTime());
                            allPaperTitleBean.setYear(wrongExamListBean.getData().getYear());

                            // Holds every top-level question in display order. Groups are appended
                            // in a fixed sequence: single choice, multiple choice, judge, fill-in,
                            // material, then short answer. Within each group the server's list
                            // order is kept. Code that maps a position back to a question depends
                            // on this sequence, so reordering the blocks below changes what each
                            // index means.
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
                                    if (wrongExamListBean.getData().getSingle().get(i).getOption_a() != null) {
                                        // Option text loses only the exact literal tags "<p>",
                                        // "<br/>" and "</p>", each replace removing every
                                        // occurrence. For example, "<p>Beijing<br/></p>" becomes
                                        // "Beijing". Variants such as "<br>", "<br />" or "<p
                                        // class=...>" pass through unchanged. The same cleaned
                                        // string is stored on the topic field and in the letter
                                        // map, so both views show identical text.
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
                                    // The map is attached even when it is empty, which happens
                                    // when all nine options are null. Readers get an empty map
                                    // rather than null.
                                    topic.setMap(map);
                                    // Item type 0 marks a single-choice entry. The top-level types
                                    // used here are 0 single choice, 1 multiple choice, 2 judge, 3
                                    // fill-in, 4 short answer and 5 material. Anything that
                                    // switches on itemType depends on these values.
                                    topic.setItemType(0);
                                    topicList.add(topic);
                                }
                            }
                            //做多选择题
                            if (wrongExamListBean.getData().getMultiple() != null && wrongExamListBean.getData().getMultiple().size() > 0) {
                                for (int i = 0; i < wrongExamListBean.getData().getMultiple().size(); i++) {
                                    // Multiple-choice options are collected the same way as single
                                    // choice, into a new ordered map per question. The only
                                    // difference is item type 1.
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
                                    // Item type 1 tells the view this question allows more than
                                    // one selected option.
                                    topicTwo.setItemType(1);
                                    topicList.add(topicTwo);
                                }
                            }
                            //做判断题
                            if (wrongExamListBean.getData().getJudge() != null && wrongExamListBean.getData().getJudge().size() > 0) {
                                // Judge questions carry no option fields, so no option map is
                                // built here, and getMap() on these topics is whatever Topic
                                // defaults to.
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
                                    // Item type 2 marks a judge entry.
                                    topicThree.setItemType(2);
                                    topicList.add(topicThree);
                                }
                            }
                            //做填空题
                            if (wrongExamListBean.getData().getFillin() != null && wrongExamListBean.getData().getFillin().size() > 0) {
                                // Fill-in questions have no options. Only the common fields and
                                // item type 3 are copied.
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
                                // Each material is one top-level Topic wrapping a Material object.
                                // Its sub-questions live inside that Material, not in topicList,
                                // so one material adds exactly one entry to topicList however many
                                // sub-questions it holds.
                                for(int i = 0;i<wrongExamListBean.getData().getMaterial().size();i++){
                                    AllPaperTitleBean.Topic topicFive = new AllPaperTitleBean.Topic();
                                    // The Material holds the shared stem (id, title, description,
                                    // difficulty, score, sort). The sub-questions that refer to it
                                    // are attached below.
                                    AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                                    material.setId(wrongExamListBean.getData().getMaterial().get(i).getId());
                                    material.setTitle(wrongExamListBean.getData().getMaterial().get(i).getTitle());
                                    material.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getTitle_desc());
                                    material.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getDifficulty());
                                    material.setScore(wrongExamListBean.getData().getMaterial().get(i).getScore());
                                    material.setSort(wrongExamListBean.getData().getMaterial().get(i).getSort());
                                    // Sub-questions of this material are appended in the order
                                    // single choice, multiple choice, judge, fill-in, short
                                    // answer. A new list is created for every material, so
                                    // sub-questions never leak between materials.
                                    ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> materialTopics = new ArrayList<>();
                                    // Item type 5 marks the wrapper. It is set before the children
                                    // are added, and their number does not affect it.
                                    topicFive.setItemType(5);
                                    if(wrongExamListBean.getData().getMaterial().get(i).getSingle() != null && wrongExamListBean.getData().getMaterial().get(i).getSingle().size()>0){
                                        for(int j = 0;j<wrongExamListBean.getData().getMaterial().get(i).getSingle().size();j++){
                                            // A new ordered map is created for each sub-question,
                                            // as at the top level. Reusing one map would make
                                            // every sub-question show the options of the last one.
                                            HashMap<String,String> map = new LinkedHashMap<>();
                                            AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                            // Sub-questions also copy question_id alongside their
                                            // own id, unlike the top-level choice, judge and
                                            // fill-in entries.
                                            materialTopic.setId(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getId());
                                            materialTopic.setQuestion_id(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getQuestion_id());
                                            materialTopic.setTitle(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getTitle());
                                            materialTopic.setTitle_desc(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getTitle_desc());
                                            materialTopic.setAnswer(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getAnswer());
                                            materialTopic.setAnalysis(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getAnalysis());
                                            materialTopic.setDifficulty(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getDifficulty());
                                            materialTopic.setSort(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getSort());
                                            if(wrongExamListBean.getData().getMaterial().get(i).getSingle().get(j).getOption_a() != null){
                                                // The same tag stripping as the top-level options
                                                // applies: only the literal "<p>", "<br/>" and
                                                // "</p>" are removed.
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
                                            // Inside a material, item types reuse the top-level
                                            // meaning: 0 single, 1 multiple, 2 judge, 3 fill-in, 4
                                            // short answer. Type 5 never appears at this level.
                                            materialTopic.setItemType(0);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    if(wrongExamListBean.getData().getMaterial().get(i).getMultiple() != null && wrongExamListBean.getData().getMaterial().get(i).getMultiple().size() >0){
                                        for(int k = 0;k<wrongExamListBean.getData().getMaterial().get(i).getMultiple().size();k++){
                                            // The map variable name is reused from the
                                            // single-choice loop, but each sub-question gets its
                                            // own new instance.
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
                                            // Item type 1 marks a multiple-choice sub-question
                                            // inside the material.
                                            materialTopic.setItemType(1);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    if(wrongExamListBean.getData().getMaterial().get(i).getJudge() != null && wrongExamListBean.getData().getMaterial().get(i).getJudge().size()>0) {
                                        // Judge sub-questions have no options, so no map is
                                        // attached.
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
                                    if(wrongExamListBean.getData().getMaterial().get(i).getFillin() != null && wrongExamListBean.getData().getMaterial().get(i).getFillin().size()>0){
                                        // Fill-in sub-questions take item type 3 and carry no
                                        // option map.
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
                                    // Short-answer sub-questions are read from getShortX() on the
                                    // material, the same accessor name used at the top level.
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
                                            // Item type 4 marks a short-answer sub-question.
                                            materialTopic.setItemType(4);
                                            materialTopics.add(materialTopic);
                                        }
                                    }
                                    // The sub-question list is attached even when empty, so a
                                    // material with no sub-questions still gives a non-null list.
                                    material.setMaterialTopicBean(materialTopics);
                                    // The wrapper holds no question fields of its own. Id, title
                                    // and the other question data are reached through
                                    // getMaterial().
                                    topicFive.setMaterial(material);
                                    // Exactly one entry is added per material. It comes after all
                                    // top-level fill-in entries and before any short-answer entry.
                                    topicList.add(topicFive);
                                }
                            }
                            //做问答题
                            if (wrongExamListBean.getData().getShortX() != null && wrongExamListBean.getData().getShortX().size() > 0) {
                                for (int i = 0; i < wrongExamListBean.getData().getShortX().size(); i++) {
                                    // The local name topicFive is reused here, but the item type
                                    // is 4, not the material wrapper's 5.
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
                            // The list is attached only after every group has been appended, so
                            // the presenter never sees a half-filled list.
                            allPaperTitleBean.setTopicBean(topicList);
                            // The presenter is called from inside the try block. If the presenter
                            // throws, that exception is caught below along with parsing errors.
                            iExamTopicsActivityM2P.onM2PWrongExamListDataCallBack(allPaperTitleBean);

                        } catch (Exception e) {

                        }
                    }

                    // A request failure passes only a message here, and nothing is forwarded to
                    // the presenter. Callers waiting on onM2PWrongExamListDataCallBack get no call
                    // in this case.
                    @Override
                    public void onDataError(String msg) {

                    }
                });
    }
}
