/*
 * Holds one page of goods: getData() gives the ListBean items and a PaginationBean with the number
 * of pages. Only getters exist, so fields come by reflection and stay null or 0 when absent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of goods (books and packages).
 */
public class GoodsBean {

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

            /**
             * Items have no id field, so nothing here identifies a single item for a later
             * request.
             */
            private String name;
            private String img;
            private String number;
            private String now_price;
            /**
             * Null or empty when an item has no tags.
             */
            private List<TagBean> tag;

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
