/*
 * Lists, for each exam asked about, its exam id with the final and total score, all kept as
 * strings.
 */
package com.fendetec.ypsk.data.bean;

import java.util.List;

/**
 * The user's latest score for each of the exams asked about.
 */
public class RecentLogExamData {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String exam_id;
        /**
         * Scores are strings, so showing them as a fraction or comparing them as numbers needs
         * parsing first.
         */
        private String final_score;
        private String total_score;

        public String getExam_id() {
            return exam_id;
        }

        public String getFinal_score() {
            return final_score;
        }

        public String getTotal_score() {
            return total_score;
        }
    }
}
