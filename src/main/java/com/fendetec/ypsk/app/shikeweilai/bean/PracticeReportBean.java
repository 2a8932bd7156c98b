/*
 * Holds the report of one attempt, read by field name. The data object gives the exam, the final
 * score, the time spent and the end time, plus a list with one line of counts per question type.
 * The counts are plain ints, so a rate per type is a division; for example, 8 right of 10
 * questions gives 80 percent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET exam/total: the report of one exam attempt, with a line per question type
 * (title_type "1" single choice, "2" multiple choice, "3" judgement) counting its questions and
 * the answered, right and wrong ones.
 */
public class PracticeReportBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * exam_id arrives as an int, while log_exam_id arrives as text.
         */
        private int exam_id;
        private String log_exam_id;
        private String exam_name;
        private String final_score;
        /**
         * Seconds.
         */
        private int cost_time;
        private String end_time;
        private List<ListBean> list;

        public int getExam_id() {
            return exam_id;
        }

        public String getLog_exam_id() {
            return log_exam_id;
        }

        public String getExam_name() {
            return exam_name;
        }

        public String getFinal_score() {
            return final_score;
        }

        /**
         * Seconds, so 125 shows as 2 min 5 s after dividing by 60 and taking the remainder.
         */
        public int getCost_time() {
            return cost_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String title_type;
            private int question_count;
            /**
             * Nothing here checks that answer_count equals right plus wrong. With 10 questions, 7
             * answered, 5 right and 2 wrong, the unanswered count is 10 - 7 = 3.
             */
            private int answer_count;
            private int right_answer_count;
            private int wrong_answer_count;

            public String getTitle_type() {
                return title_type;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public int getRight_answer_count() {
                return right_answer_count;
            }

            public int getWrong_answer_count() {
                return wrong_answer_count;
            }
        }
    }
}
