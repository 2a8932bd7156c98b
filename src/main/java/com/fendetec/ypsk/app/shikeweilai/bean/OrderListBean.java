/*
 * Holds one page of the order list read from the reply's JSON. The data object wraps the orders
 * and the pagination, and each order lists its goods. Beside the values from the reply, each order
 * records the moment it was built, so a screen can combine that with remaining_time to count down
 * the pay window later. Only getters exist, so nothing changes after parsing.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of the order list: one page of orders, each with the goods it holds.
 */
public class OrderListBean {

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
             * Total number of pages; reads as 0 when the key is absent.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String id;
            private String out_trade_no;
            /**
             * "1" is a closed order; otherwise paid_status ("paid", "waitpay") tells the state.
             */
            private String status;
            private String paid_status;
            /**
             * Read as an int flag, which is 0 both when the server sends 0 and when the key is
             * missing.
             */
            private int is_renew;
            private String total_fee;
            private String created_at;
            /**
             * Seconds left to pay an unpaid order.
             */
            private long remaining_time;
            /**
             * Named goodList, not goods_list as in the details reply, so the two goods shapes are
             * not interchangeable.
             */
            private List<GoodListBean> goodList;
            /**
             * When the reply holding this order was read; Gson leaves transient fields alone.
             */
            private transient long loadedAt = System.currentTimeMillis();

            public String getId() {
                return id;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public String getStatus() {
                return status;
            }

            public String getPaid_status() {
                return paid_status;
            }

            public int getIs_renew() {
                return is_renew;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public String getCreated_at() {
                return created_at;
            }

            public long getRemaining_time() {
                return remaining_time;
            }

            public List<GoodListBean> getGoodList() {
                return goodList;
            }

            /**
             * Milliseconds, while remaining_time is in seconds. For example, 900 s left and
             * loadedAt 60 000 ms before now gives 900 - 60000 / 1000 = 840 s still to pay.
             */
            public long getLoadedAt() {
                return loadedAt;
            }

            public static class GoodListBean {

                /**
                 * Kept as a String here, while the details reply's gifts carry classroom_id as an
                 * int.
                 */
                private String classroom_id;
                private String name;
                private String img;
                private String price;
                private String valid_day;
                private String class_hour;
                /**
                 * Only checked for presence.
                 */
                private List<Object> gift_list;

                public String getClassroom_id() {
                    return classroom_id;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getPrice() {
                    return price;
                }

                public String getValid_day() {
                    return valid_day;
                }

                public String getClass_hour() {
                    return class_hour;
                }

                public List<Object> getGift_list() {
                    return gift_list;
                }
            }
        }
    }
}
