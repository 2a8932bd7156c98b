/*
 * Holds one page of study-time entries under data.list, each a name and a last_time String, with
 * data.pagination giving the page count. Only getters exist, so missing values read null, an unset
 * pageCount reads 0, and last_time is never parsed here.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the user's study times.
 */
public class LearningTimeBean {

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
            private String last_time;

            public String getName() {
                return name;
            }

            public String getLast_time() {
                return last_time;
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
