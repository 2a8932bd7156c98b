/*
 * Carries one page of favourite papers: getData() gives a DataBean with the page's ListBean items
 * and a PaginationBean whose pageCount gives the number of pages. There are no setters, so values
 * arrive only by reflection, and objects that are not filled stay null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the exam papers in which the user has favourite questions.
 */
public class CollectingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        /**
         * Null when not filled, so read pageCount only after a null check.
         */
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class ListBean {

            private String exam_id;
            private String exam_name;
            private String type_name;
            /**
             * A String, so "3" must be parsed to 3 before it is compared or summed.
             */
            private String favorite_total;
            private String created_at;

            public String getExam_id() {
                return exam_id;
            }

            public String getExam_name() {
                return exam_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getFavorite_total() {
                return favorite_total;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        public static class PaginationBean {

            /**
             * 0 when not filled, which a paging loop would read as no pages at all.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
