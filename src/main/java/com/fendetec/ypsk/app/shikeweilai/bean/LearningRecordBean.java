/*
 * Holds one page of studied classes under data.list, each with a name, an image and a time kept as
 * Strings, plus data.pagination with the page count. Only getters exist, so nothing here parses
 * time or fills defaults: a missing field reads null and pageCount reads 0.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the classes the user has studied.
 */
public class LearningRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class ListBean {

            private String name;
            private String img;
            /**
             * Kept as the raw String; any formatting is left to the reader.
             */
            private String time;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }
        }

        public static class PaginationBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
