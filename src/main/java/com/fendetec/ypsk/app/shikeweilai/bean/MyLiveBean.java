/*
 * Holds one page of booked live classes under data.list, each with an id, a name, an image, a
 * start time and a buy count, plus data.pagination. Only getters exist; unset Strings read null
 * and the int count reads 0.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of user/class-room-live: one page of the live courses the user has booked.
 */
public class MyLiveBean {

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
             * A String here, not an int as in LiveListBean, so it needs parsing before any
             * comparison and may be null.
             */
            private String totalCount;

            public String getTotalCount() {
                return totalCount;
            }
        }

        public static class ListBean {

            private String classroom_id;
            private String img;
            private String classroom_name;
            private String min_time;
            /**
             * An int, so an unset count reads 0.
             */
            private int virtual_buy_count;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getImg() {
                return img;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getMin_time() {
                return min_time;
            }

            public int getVirtual_buy_count() {
                return virtual_buy_count;
            }
        }
    }
}
