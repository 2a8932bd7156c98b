/*
 * Collects one feedback message for sending. It has setters only, so its values can be read back
 * only by reflection, as a serializer does.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * User feedback with a phone number, a text and uploaded images, sent as JSON.
 */
public class FeedbackImgBean {

    private String phone;
    private String feedback_content;
    /**
     * Each entry is an object with an img field, so the images go out as [{"img":...}] and not as
     * a list of plain strings.
     */
    private List<FeedbackImgUrlBean> feedback_img_url;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setFeedback_content(String feedback_content) {
        this.feedback_content = feedback_content;
    }

    public void setFeedback_img_url(List<FeedbackImgUrlBean> feedback_img_url) {
        this.feedback_img_url = feedback_img_url;
    }

    public static class FeedbackImgUrlBean {

        private String img;

        public void setImg(String img) {
            this.img = img;
        }
    }
}
