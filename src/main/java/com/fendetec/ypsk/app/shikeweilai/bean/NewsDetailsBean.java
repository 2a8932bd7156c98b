/*
 * Holds one article under data: name, short name, image, creation time and content. All are
 * Strings with only getters, so each stays null until written.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET article/view: one article, its content being HTML.
 */
public class NewsDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String short_name;
        private String img;
        private String created_at;
        /**
         * Not escaped or stripped here; whatever shows it gets the raw text.
         */
        private String content;

        public String getName() {
            return name;
        }

        public String getShort_name() {
            return short_name;
        }

        public String getImg() {
            return img;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }
    }
}
