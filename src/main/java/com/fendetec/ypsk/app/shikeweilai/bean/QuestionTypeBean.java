/*
 * Holds the list of help question kinds, read by field name; each kind is an id and a name.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET problem/question-type: the kinds of help question.
 */
public class QuestionTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id is text, so pass it on exactly as sent.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
