/*
 * Holds one page of live classes under data.list, each with an id, a name, an image, a time range,
 * a number and its own tag list, plus data.pagination. Only getters exist, so an unset String or
 * list reads null. The pagination here carries totalCount rather than a page count, so paging
 * logic built for the other beans' pageCount does not fit it.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of live classes.
 */
public class LiveListBean {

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
            /**
             * min_time and max_time are raw Strings; nothing here parses or orders them.
             */
            private String min_time;
            private String max_time;
            private String number;
            /**
             * TagBean here is a separate nested class from LiveDetailBean's, with the same single
             * field, so one cannot be passed where the other is expected.
             */
            private List<TagBean> tag;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public String getNumber() {
                return number;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public static class TagBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }
        }

        public static class PaginationBean {

            private int totalCount;

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
