/*
 * Holds the categories as a top-level data list rather than a page wrapper, each an id and a name
 * String; there is no pagination object.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET article-category/column: the article categories.
 */
public class NewTypeBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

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
