/*
 * Holds one page of exam papers: getData() gives the ListBean items and a PaginationBean with the
 * number of pages. Only getters exist, so values arrive by reflection and stay null or 0 when
 * absent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of exam papers.
 */
public class ExaminationPaperBean {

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

            private String id;
            private String name;
            /**
             * Time limit in minutes.
             */
            private String time;
            /**
             * A String, so "40" must be parsed to 40 before it is used as a count.
             */
            private String count_questions;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Minutes as text: "90" parses to 90, which is 5400 seconds for a countdown.
             */
            public String getTime() {
                return time;
            }

            public String getCount_questions() {
                return count_questions;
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
