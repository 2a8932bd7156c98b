/*
 * Holds one page of points entries as data.list plus data.pagination. Every member has only a
 * getter, so each field stays null (or 0 for pageCount) until something writes the private fields
 * directly. Reaching an entry takes getData().getList(), and each level can be null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the user's points record.
 */
public class IntegralBean {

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

            private String remark;
            /**
             * Points gained (positive) or spent.
             */
            private String num;
            private String created_at;

            public String getRemark() {
                return remark;
            }

            public String getNum() {
                return num;
            }

            public String getCreated_at() {
                return created_at;
            }
        }

        public static class PaginationBean {

            /**
             * An unset count reads as 0, not null.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
