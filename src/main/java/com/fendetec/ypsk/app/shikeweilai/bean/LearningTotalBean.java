package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * The user's total study time in courses and in exams, in seconds.
 */
public class LearningTotalBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String course_total;
        private String exam_total;

        public String getCourse_total() {
            return course_total;
        }

        public String getExam_total() {
            return exam_total;
        }
    }
}
