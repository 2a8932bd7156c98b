package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET class-room/exam-detail: a question bank package with its number of papers and its
 * prices.
 */
public class QuestionBankDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private int exam_num;
        private String price;
        private String now_price;

        public String getName() {
            return name;
        }

        public int getExam_num() {
            return exam_num;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }
    }
}
