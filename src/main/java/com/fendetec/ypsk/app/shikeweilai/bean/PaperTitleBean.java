/*
 * Holds one paper as read from the JSON reply. Gson fills the fields by name, and the short-answer
 * lists are mapped through @SerializedName. Questions come in five type lists at paper level, and
 * the same five lists appear again inside each material. A reader walking every question therefore
 * visits the paper's five lists and then, for each material, that material's five lists. Any of
 * these lists is null when the reply leaves its key out, so each needs a null check before
 * iteration. There are no setters, so the data stays as parsed.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of GET question (a paper's questions), user/wrong-exam-list and
 * user/favorite-exam-list: the paper (time in minutes) and its questions grouped by type, single
 * choice, multiple choice, judgement, fill-in and short answer, plus materials, each a text with
 * its own questions of those types. The exam screens flatten it into an AllPaperTitleBean.
 */
public class PaperTitleBean {

    /**
     * Null when the reply carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        /**
         * Minutes, so a millisecond timer multiplies by 60 000; for example, 90 gives 5 400 000
         * ms.
         */
        private int time;
        /**
         * Kept as text, unlike the int id and time.
         */
        private String year;
        /**
         * Paper-level single-choice questions only. Questions tied to a material sit in that
         * material's own lists, not here.
         */
        private List<QuestionBean> single;
        private List<QuestionBean> multiple;
        private List<QuestionBean> judge;
        private List<QuestionBean> fillin;
        /**
         * "short" is a Java keyword, so the JSON field is mapped by name.
         */
        @SerializedName("short")
        private List<QuestionBean> shortX;
        /**
         * Each material repeats the five type lists for its own questions. It is null when the key
         * is absent.
         */
        private List<MaterialBean> material;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getTime() {
            return time;
        }

        public String getYear() {
            return year;
        }

        public List<QuestionBean> getSingle() {
            return single;
        }

        public List<QuestionBean> getMultiple() {
            return multiple;
        }

        public List<QuestionBean> getJudge() {
            return judge;
        }

        public List<QuestionBean> getFillin() {
            return fillin;
        }

        public List<QuestionBean> getShortX() {
            return shortX;
        }

        public List<MaterialBean> getMaterial() {
            return material;
        }

        /**
         * A material: a text (title) that several questions share.
         */
        public static class MaterialBean {

            private int id;
            private String title;
            private String title_desc;
            /**
             * Score and difficulty are text, so ranking by them needs parsing, and nothing here
             * adds a material's score to its questions' scores.
             */
            private String score;
            private String difficulty;
            /**
             * Also text, so comparing sort values as strings puts "10" before "2"; parse them
             * before ordering.
             */
            private String sort;
            private List<QuestionBean> single;
            private List<QuestionBean> multiple;
            private List<QuestionBean> judge;
            private List<QuestionBean> fillin;
            /**
             * "short" is a Java keyword, so the JSON field is mapped by name.
             */
            @SerializedName("short")
            private List<QuestionBean> shortX;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_desc() {
                return title_desc;
            }

            public String getScore() {
                return score;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public String getSort() {
                return sort;
            }

            public List<QuestionBean> getSingle() {
                return single;
            }

            public List<QuestionBean> getMultiple() {
                return multiple;
            }

            public List<QuestionBean> getJudge() {
                return judge;
            }

            public List<QuestionBean> getFillin() {
                return fillin;
            }

            public List<QuestionBean> getShortX() {
                return shortX;
            }
        }

        /**
         * One question. The options a to i of a choice question are HTML.
         */
        public static class QuestionBean {

            private int id;
            /**
             * Both id and question_id are read from the reply and can differ; neither is worked
             * out from the other here.
             */
            private int question_id;
            private String title;
            private String title_desc;
            private String score;
            /**
             * One String for every question type; this class neither splits nor normalises it.
             */
            private String answer;
            private String analysis;
            private String difficulty;
            /**
             * Text like the material's sort, so compare it as a number only after parsing.
             */
            private String sort;
            /**
             * Options a to i allow at most nine choices. An unused option is null when its key is
             * not sent, so count the choices by checking each of the nine.
             */
            private String option_a;
            private String option_b;
            private String option_c;
            private String option_d;
            private String option_e;
            private String option_f;
            private String option_g;
            private String option_h;
            private String option_i;

            public int getId() {
                return id;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_desc() {
                return title_desc;
            }

            public String getScore() {
                return score;
            }

            public String getAnswer() {
                return answer;
            }

            public String getAnalysis() {
                return analysis;
            }

            public String getDifficulty() {
                return difficulty;
            }

            public String getSort() {
                return sort;
            }

            public String getOption_a() {
                return option_a;
            }

            public String getOption_b() {
                return option_b;
            }

            public String getOption_c() {
                return option_c;
            }

            public String getOption_d() {
                return option_d;
            }

            public String getOption_e() {
                return option_e;
            }

            public String getOption_f() {
                return option_f;
            }

            public String getOption_g() {
                return option_g;
            }

            public String getOption_h() {
                return option_h;
            }

            public String getOption_i() {
                return option_i;
            }
        }
    }
}
