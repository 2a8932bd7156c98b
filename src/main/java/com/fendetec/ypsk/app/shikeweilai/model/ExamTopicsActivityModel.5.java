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
 * Model side of the exam-topics screen. It requests the favourite exam list for one exam and
 * flattens the typed question groups into a single AllPaperTitleBean for the presenter.
 */
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {

    // Fetches the favourite exam list and converts it into topic beans for the presenter.
    @Override
    public void onGetReviewTopicData(IExamTopicsActivityM2P iExamTopicsActivityM2P,
                                     String examId, Context context) {
        // The request tag is the calling screen's simple class name, so every request this screen
        // starts shares one tag. Work can then be grouped by that tag through OkGo's tag-based
        // calls.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/favorite-exam-list")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String data) {
                // If anything fails while parsing or mapping, the exception is caught and the
                // presenter callback is never reached. This includes a body Gson cannot read and a
                // null getData(). So the presenter only ever receives a fully built bean.
                try {
                    // The raw string is parsed into PaperTitleBean. From here on, every field
                    // access goes through getData(), which must be non-null.
                    PaperTitleBean examTopicBean=new Gson().fromJson(data,PaperTitleBean.class);
                    AllPaperTitleBean allPaperTitleBean=new AllPaperTitleBean();
                    // Paper-level fields are copied straight across: id, name, time and year.
                    allPaperTitleBean.setId(examTopicBean.getData().getId());
                    allPaperTitleBean.setName(examTopicBean.getData().getName());
                    allPaperTitleBean.setTime(examTopicBean.getData().getTime());
                    allPaperTitleBean.setYear(examTopicBean.getData().getYear());
                    // This single ordered list carries every question to the presenter. Questions
                    // are appended group by group in this order: single choice, multiple choice,
                    // judge, fill-in, then short answer. Within each group, the server's order is
                    // kept.
                    ArrayList<AllPaperTitleBean.Topic> topicBeans=new ArrayList<>();
                    // A null group and an empty group are both skipped. Either way, no entries of
                    // this type are added.
                    if (examTopicBean.getData().getSingle()!=null&&examTopicBean.getData().getSingle().size()>0){
                        int singleLength = examTopicBean.getData().getSingle().size();
                        for (int i = 0; i <singleLength ; i++) {
                            // A LinkedHashMap is used so that iterating the map gives option
                            // letters in insertion order, A through I. A plain HashMap would not
                            // guarantee that order.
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
                            // Only options the server actually sent get a letter. If option_c is
                            // null, the map has no "C" key and option_c stays unset on the bean. A
                            // question with four options therefore yields a map of exactly A to D.
                            if (examTopicBean.getData().getSingle().get(i).getOption_a()!=null){
                                // The <p>, <br/> and </p> tags are removed by literal replacement,
                                // not by HTML parsing. For example, "<p>Paris<br/></p>" becomes
                                // "Paris". Any other markup, or these tags with attributes, passes
                                // through unchanged.
                                topicBean.setOption_a(examTopicBean.getData().getSingle().get(i).getOption_a().replace("<p>","").replace("<br/>","").replace("</p>",""));
                                // The map value is stripped in the same way as the option field,
                                // so the two always hold identical text.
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
                            // The map is attached after all nine options are checked, so it holds
                            // only the options present for this question.
                            topicBean.setMap(answerHashMap);
                            // Item type 0 marks a single-choice entry. The types used here are: 0
                            // for single choice, 1 for multiple choice, 2 for judge, 3 for
                            // fill-in, 4 for short answer and 5 for material.
                            topicBean.setItemType(0);
                            topicBeans.add(topicBean);
                        }
                    }
                    // Multiple-choice questions are mapped the same way as single choice, with the
                    // same option stripping and the same letter map. Only the item type differs.
                    if (examTopicBean.getData().getMultiple()!=null&&examTopicBean.getData().getMultiple().size()>0){
                        int multipleLength = examTopicBean.getData().getMultiple().size();
                        for (int i = 0; i <multipleLength ; i++) {
                            // This is a fresh ordered map per question, so options never leak from
                            // one question into the next.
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
                            // Item type 1 marks a multiple-choice entry.
                            topicBean.setItemType(1);

                            topicBeans.add(topicBean);
                        }
                    }

                    // Judge questions carry no options, so no letter map is built. The map stays
                    // at whatever the Topic bean defaults to.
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

                            // Item type 2 marks a judge entry.
                            topicBean.setItemType(2);
                            topicBeans.add(topicBean);
                        }
                    }

                    // Fill-in questions also carry no options. Unlike the other groups, sort is
                    // not copied here.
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

                            // Item type 3 marks a fill-in entry.
                            topicBean.setItemType(3);
                            topicBeans.add(topicBean);
                        }
                    }

                    // Each material entry wraps a group of sub-questions. These are collected into
                    // a MaterialTopic list and attached to a Material object, which is then
                    // attached to a Topic of item type 5.
                    if (examTopicBean.getData().getMaterial()!=null&&examTopicBean.getData().getMaterial().size()>0){
                        int materialLength = examTopicBean.getData().getMaterial().size();
                        for (int i = 0; i <materialLength; i++) {
                            AllPaperTitleBean.Topic topicBean=new AllPaperTitleBean.Topic();
                            AllPaperTitleBean.Topic.Material materialTopicBean=new AllPaperTitleBean.Topic.Material();
                            // The Material header fields are read from index 0, not index i. The
                            // sub-question lists below are read from index i.
                            materialTopicBean.setId(examTopicBean.getData().getMaterial().get(0).getId());
                            materialTopicBean.setTitle(examTopicBean.getData().getMaterial().get(0).getTitle());
                            materialTopicBean.setTitle_desc(examTopicBean.getData().getMaterial().get(0).getTitle_desc());
                            materialTopicBean.setDifficulty(examTopicBean.getData().getMaterial().get(0).getDifficulty());
                            materialTopicBean.setScore(examTopicBean.getData().getMaterial().get(0).getScore());
                            materialTopicBean.setSort(examTopicBean.getData().getMaterial().get(0).getSort());

                            // Sub-questions of one material entry are kept in their own list.
                            // Their order is single, multiple, judge, fill-in, then short answer.
                            ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> materialTopicBeans=new ArrayList<>();
                            // Item type 5 marks a topic that holds material.
                            topicBean.setItemType(5);
                            // Material sub-questions reuse item types 0 to 4 with the same
                            // meanings as the top-level questions.
                            if (examTopicBean.getData().getMaterial().get(i).getSingle()!=null&&examTopicBean.getData().getMaterial().get(i).getSingle().size()>0) {

                                for (int j = 0; j < examTopicBean.getData().getMaterial().get(i).getSingle().size(); j++) {
                                    // This ordered option map is built per sub-question, exactly
                                    // as for top-level choice questions.
                                    HashMap<String,String> answerHashMap=new LinkedHashMap<>();
                                    AllPaperTitleBean.Topic.Material.MaterialTopic materialTopic=new AllPaperTitleBean.Topic.Material.MaterialTopic();
                                    materialTopic.setId(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getId());
                                    materialTopic.setTitle(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getTitle());
                                    materialTopic.setTitle_desc(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getTitle_desc());
                                    materialTopic.setAnswer(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getAnswer());
                                    materialTopic.setAnalysis(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getAnalysis());
                                    materialTopic.setDifficulty(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getDifficulty());
                                    materialTopic.setSort(examTopicBean.getData().getMaterial().get(i).getSingle().get(j).getSort());
                                    // Same rule as above: a missing option gets no letter, and any
                                    // present option is stripped of <p>, <br/> and </p>.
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
                                    // Item type 0 marks a single-choice sub-question.
                                    materialTopic.setItemType(0);
                                    materialTopicBeans.add(materialTopic);

                                }

                            }

                            // Multiple-choice sub-questions also copy question_id, which
                            // single-choice sub-questions do not.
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
                                    // Item type 1 marks a multiple-choice sub-question.
                                    materialTopic.setItemType(1);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Judge sub-questions have no options and no letter map, but they do
                            // copy question_id.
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
                                    // Item type 2 marks a judge sub-question.
                                    materialTopic.setItemType(2);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Fill-in sub-questions copy sort, unlike top-level fill-in questions.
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
                                    // Item type 3 marks a fill-in sub-question.
                                    materialTopic.setItemType(3);
                                    materialTopicBeans.add(materialTopic);

                                }
                            }

                            // Short-answer sub-questions do not copy sort.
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
                                    // Item type 4 marks a short-answer sub-question.
                                    materialTopic.setItemType(4);
                                    materialTopicBeans.add(materialTopic);

                                }

                            }

                            // The sub-question list is attached to the Material object only after
                            // all five groups have been appended.
                            materialTopicBean.setMaterialTopicBean(materialTopicBeans);
                            topicBean.setMaterial(materialTopicBean);
                        }
                    }

                    // Short-answer questions are appended after the material block, so they always
                    // come last in the list.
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
                            // Item type 4 marks a short-answer entry.
                            topicBean.setItemType(4);
                            topicBeans.add(topicBean);
                        }
                    }

                    // The list is attached even when every group was null or empty. In that case
                    // the presenter receives a bean with an empty topic list.
                    allPaperTitleBean.setTopicBean(topicBeans);

                    // The presenter is notified only once, after the whole list is built. An
                    // exception at any earlier step skips this call.
                    iExamTopicsActivityM2P.onM2PGetReviewTopicDataCallBack(allPaperTitleBean);
                }catch (Exception e){

                }
            }

            // When a request fails, the presenter gets no callback, so it must not block while
            // waiting for one.
            @Override
            public void onDataError(String msg) {

            }
        });


    }

}
