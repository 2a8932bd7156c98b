package com.fendetec.ypsk.app.shikeweilai.model;
import android.util.Pair;
import com.fendetec.ypsk.app.shikeweilai.bean.AllPaperTitleBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PaperTitleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Builds the exam-topic data from a paper-title response. All work is in memory; the only method
 * here is the private mapper.
 */
public class ExamTopicsActivityModel implements IExamTopicsActivityModel {
    /**
     * Converts a paper-title response into the all-paper bean with its topic list, grouped by
     * question type, together with a map of the topics keyed by their id.
     */
    private Pair<AllPaperTitleBean, HashMap<String, AllPaperTitleBean.Topic>> dataMapper(PaperTitleBean baseBean) {
        AllPaperTitleBean bean = new AllPaperTitleBean();
        bean.setId(baseBean.getData().getId());
        bean.setName(baseBean.getData().getName());
        bean.setTime(baseBean.getData().getTime());
        bean.setYear(baseBean.getData().getYear());
        // topicBean keeps every topic in order, duplicates included. topicMap is keyed by the
        // topic id as a string, so a later topic with the same id replaces the earlier one in the
        // map but not in the list.
        ArrayList<AllPaperTitleBean.Topic> topicBean = new ArrayList<>();
        HashMap<String, AllPaperTitleBean.Topic> topicMap = new HashMap<>();

        // 单选
        if (baseBean.getData().getSingle() != null && baseBean.getData().getSingle().size() > 0) {
            for (int i = 0; i < baseBean.getData().getSingle().size(); i++) {
                // LinkedHashMap keeps the options in insertion order, A through I. Absent options
                // are simply left out, so keys can skip letters, for example A, B, D when C is
                // null.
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
                // Only the exact tags "<p>", "<br/>" and "</p>" are removed; other markup stays.
                // For example, "<p>x<br/>y</p>" becomes "xy". The same stripped text goes to both
                // the option field and the map.
                if (baseBean.getData().getSingle().get(i).getOption_a() != null) {
                    topic.setOption_a(baseBean.getData().getSingle().get(i).getOption_a()
                            .replace("<p>", "")
                            .replace("<br/>", "")
                            .replace("</p>", ""));//A 选项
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
                // The option map is set even when empty, so readers get an empty map rather than
                // null for single topics.
                topic.setMap(map);
                topic.setItemType(0);
                topicBean.add(topic);
                // String.valueOf on the id gives the map key. Ids from different question types
                // share one key space.
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 多选
        if (baseBean.getData().getMultiple() != null && baseBean.getData().getMultiple().size() > 0) {
            // itemType 1 marks multiple-choice topics. Their options are built the same way as
            // single choice.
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
                // An empty map is set when no options are present, the same as for single choice.
                topic.setMap(map);
                topic.setItemType(1);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);
            }
        }

        // 判断
        if (baseBean.getData().getJudge() != null && baseBean.getData().getJudge().size() > 0) {
            // Judge topics carry no options and get no option map. itemType is 2.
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
            // Fill-in topics copy question_id but are not given a sort value here. itemType is 3.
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
            // Short-answer topics copy both question_id and sort. itemType is 4.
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
            // Each material becomes one list entry with itemType 5. Its sub-questions live inside
            // the material object rather than in topicBean or topicMap.
            for (int i = 0; i < baseBean.getData().getMaterial().size(); i++) {

                // The outer topic gets no id from the response; only the nested material object
                // does. Its map key therefore comes from whatever id a fresh Topic holds.
                AllPaperTitleBean.Topic topic = new AllPaperTitleBean.Topic();
                AllPaperTitleBean.Topic.Material material = new AllPaperTitleBean.Topic.Material();
                material.setId(baseBean.getData().getMaterial().get(i).getId());
                material.setTitle(baseBean.getData().getMaterial().get(i).getTitle());
                material.setTitle_desc(baseBean.getData().getMaterial().get(i).getTitle_desc());
                material.setDifficulty(baseBean.getData().getMaterial().get(i).getDifficulty());
                material.setScore(baseBean.getData().getMaterial().get(i).getScore());
                material.setSort(baseBean.getData().getMaterial().get(i).getSort());

                ArrayList<AllPaperTitleBean.Topic.Material.MaterialTopic> list = new ArrayList<>();

                // The topic is added to the list and map before its material is attached. Both
                // hold the same object reference, so the material set at the end of this iteration
                // is still visible through both.
                topic.setItemType(5);
                topicBean.add(topic);
                topicMap.put(String.valueOf(topic.getId()), topic);

                //材料题内的单选
                if (baseBean.getData().getMaterial().get(i).getSingle() != null && baseBean.getData().getMaterial().get(i).getSingle().size() > 0) {
                    // Sub-questions reuse itemType codes 0 to 4, with the same meaning as the
                    // top-level codes. Single-choice sub-questions are not given a score here.
                    for (int i1 = 0; i1 < baseBean.getData().getMaterial().get(i).getSingle().size(); i1++) {          //单选
                        // A fresh ordered option map is created per sub-question, so options never
                        // carry over between questions.
                        HashMap<String, String> map = new LinkedHashMap<>();
                        AllPaperTitleBean.Topic.Material.MaterialTopic topicTwo = new AllPaperTitleBean.Topic.Material.MaterialTopic();
                        topicTwo.setId(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getId());
                        topicTwo.setQuestion_id(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getQuestion_id());
                        topicTwo.setTitle(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getTitle());
                        topicTwo.setTitle_desc(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getTitle_desc());
                        topicTwo.setAnswer(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getAnswer());
                        topicTwo.setAnalysis(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getAnalysis());
                        topicTwo.setDifficulty(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getDifficulty());
                        topicTwo.setSort(baseBean.getData().getMaterial().get(i).getSingle().get(i1).getSort());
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
                    // Multiple-choice sub-questions copy score as well as question_id and sort.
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
                    // Judge sub-questions have no options and no option map.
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
                    // Fill-in sub-questions copy sort, unlike top-level fill-in topics.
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
                    // Short-answer sub-questions are not given a sort value here.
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
                // The list holds sub-questions grouped by type in the order single, multiple,
                // judge, fill-in, short answer, not by their sort field. A material with no
                // sub-questions gets an empty list, not null.
                material.setMaterialTopicBean(list);
                topic.setMaterial(material);
            }
        }
        // The returned pair shares topic objects between the bean's list and the map, so changing
        // a topic through one is seen through the other.
        bean.setTopicBean(topicBean);
        return new Pair<>(bean, topicMap);
    }
}
