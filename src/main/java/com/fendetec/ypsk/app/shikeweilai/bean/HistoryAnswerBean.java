/*
 * Lists the answers saved on one sheet as DataBeans. With only getters, they are filled by
 * reflection, and fields that are not filled stay null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The answers saved on an answer sheet.
 */
public class HistoryAnswerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * For a material question the material's id.
         */
        private String question_id;
        /**
         * All ids and types are Strings, so matching an answer to a question takes equals on the
         * id text, e.g. "105", not a numeric comparison.
         */
        private String sub_question_id;
        private String title_type;
        private String sub_title_type;
        /**
         * Null when the field is not filled, so check it before reading the answer text.
         */
        private String user_answer;

        public String getQuestion_id() {
            return question_id;
        }

        public String getSub_question_id() {
            return sub_question_id;
        }

        public String getTitle_type() {
            return title_type;
        }

        public String getSub_title_type() {
            return sub_title_type;
        }

        public String getUser_answer() {
            return user_answer;
        }
    }
}
