/*
 * Holds one page of the cart as read from a reply: each entry pairs its cart_id with the classRoom
 * it refers to, and pagination gives the page count. Every field has a getter only.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the shopping cart.
 */
public class CartListBean {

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
             * The id of the cart entry itself, a String; the class it holds has no id field here.
             */
            private String cart_id;
            private ClassRoomBean classRoom;

            public String getCart_id() {
                return cart_id;
            }

            public ClassRoomBean getClassRoom() {
                return classRoom;
            }

            public static class ClassRoomBean {

                private String name;
                private String img;
                /**
                 * Validity, class hours and both prices are Strings, so they are shown as sent,
                 * and nothing here does arithmetic on them.
                 */
                private String valid_day;
                private String class_hour;
                /**
                 * now_price and price are two separate amounts; this class neither compares them
                 * nor derives one from the other.
                 */
                private String now_price;
                private String price;
                /**
                 * True when the class can no longer be bought.
                 */
                private boolean disabled;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getValid_day() {
                    return valid_day;
                }

                public String getClass_hour() {
                    return class_hour;
                }

                public String getNow_price() {
                    return now_price;
                }

                public String getPrice() {
                    return price;
                }

                public boolean isDisabled() {
                    return disabled;
                }
            }
        }

        public static class PaginationBean {

            /**
             * Total page count; 0 until filled.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
