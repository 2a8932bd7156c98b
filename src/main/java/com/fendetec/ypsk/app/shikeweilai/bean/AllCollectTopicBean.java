package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Which of the asked questions are in the user's favourites.
 */
public class AllCollectTopicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The id of a favourite question.
         */
        private String item_id;

        public String getItem_id() {
            return item_id;
        }
    }
}
