/*
 * Holds one page of test volumes: a list of items with id, name and join count, plus the
 * pagination whose pageCount tells how many pages exist. Getters return the fields as stored.
 */
package com.fendetec.ypsk.data.bean;

import java.util.List;

/**
 * One page of sync test volumes of a subject.
 */
public class SyncTestBean {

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

        public static class PaginationBean {
            /**
             * An int, so it reads 0 when never filled.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            /**
             * Unlike the classroom ids in the other beans, this id is an int.
             */
            private int id;
            private String name;
            /**
             * How many people have done the test.
             */
            private String join_num;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getJoin_num() {
                return join_num;
            }
        }
    }
}
