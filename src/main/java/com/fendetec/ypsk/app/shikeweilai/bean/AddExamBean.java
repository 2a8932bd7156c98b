/*
 * Collects one error report on a question: the correction screen fills it through setters, and the
 * JSON is built from its fields, so the snake_case field names are the keys sent. Only
 * feedback_type can be read back; every other field has a setter only.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Error report on one exam question, built by the correction screen and sent as JSON.
 */
public class AddExamBean {

    private List<String> feedback_type;
    private String feedback_content;
    private String exam_id;
    private String question_id;
    private List<FeedbackImgUrlBean> feedback_img_url;

    public List<String> getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(List<String> feedback_type) {
        this.feedback_type = feedback_type;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setFeedback_img_url(List<FeedbackImgUrlBean> feedback_img_url) {
        this.feedback_img_url = feedback_img_url;
    }

    /**
     * One attached image, carried as an object with a single img field rather than as a bare
     * string.
     */
    public static class FeedbackImgUrlBean {

        private String img;

        public void setImg(String img) {
            this.img = img;
        }
    }
}
