/*
 * Holds one page of a subject's courses: getData() gives the page's ListBean items and a
 * PaginationBean with the number of pages. There are only getters, so fields are filled by
 * reflection and stay null or 0 when the values are absent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of a subject's courses.
 */
public class CourseListBean {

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
            private String img;
            private String number;
            /**
             * number and now_price are Strings, so a price like "49.9" must be parsed before any
             * sum.
             */
            private String now_price;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getNumber() {
                return number;
            }

            public String getNow_price() {
                return now_price;
            }
        }

        public static class PaginationBean {

            /**
             * 0 when not filled.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
