package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to starting an answer sheet: the sheet id and the exam it belongs to.
 */
public class AnswerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String exam_id;

        public String getId() {
            return id;
        }

        public String getExam_id() {
            return exam_id;
        }
    }
}
