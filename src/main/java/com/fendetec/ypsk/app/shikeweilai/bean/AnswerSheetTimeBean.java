package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * The state of an answer sheet and the time already spent on it.
 */
public class AnswerSheetTimeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String cost_time;

        public String getStatus() {
            return status;
        }

        public String getCost_time() {
            return cost_time;
        }
    }
}
