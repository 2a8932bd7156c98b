/*
 * Holds one page of teachers read by field name. The data object wraps the teachers and the page
 * count, and each teacher is an id, a name, a description and an image.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET teacher/new-list and user/favorite-teacher: one page of teachers.
 */
public class RankingTeacherBean {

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

        /**
         * Null when the reply has no pagination, so check it before reading pageCount.
         */
        public PaginationBean getPagination() {
            return pagination;
        }

        public static class PaginationBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            /**
             * The id is text, kept exactly as sent.
             */
            private String id;
            private String name;
            private String desc;
            private String img;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
