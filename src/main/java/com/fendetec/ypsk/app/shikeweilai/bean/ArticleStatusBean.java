package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The likes and dislikes an article has received.
 */
public class ArticleStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The users who liked the article; only the count is shown.
         */
        private List<String> up;
        private List<String> down;

        public List<String> getUp() {
            return up;
        }

        public List<String> getDown() {
            return down;
        }
    }
}
