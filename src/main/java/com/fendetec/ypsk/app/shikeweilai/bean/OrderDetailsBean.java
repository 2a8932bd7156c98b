/*
 * Holds one order as read from the reply's JSON. The outer data object wraps the order, the order
 * lists its goods, and each goods item lists its gifts. Fields are filled by name from the JSON
 * keys and are only read back through getters, since no setters exist. A key missing from the
 * reply leaves its String or List field null and its int field 0. Amounts and status values stay
 * as the server's text, so any sum or comparison has to parse them first.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET order for one order: the receiver, the address text, the amounts and the goods with
 * their gifts. The models copy it into an OrderBean.DataBean.
 */
public class OrderDetailsBean {

    /**
     * Null when the reply carries no data object, so callers chaining getData().getX() must check
     * it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String user_id;
        private String name;
        private String mobile;
        private String address;
        private String status;
        private String paid_status;
        private String created_at;
        private String out_trade_no;
        private String paid_at;
        /**
         * The four amounts are kept exactly as sent and none is worked out from the goods list
         * here, so a total can differ from the sum of the goods' prices without this class
         * noticing.
         */
        private String total_fee;
        private String total_price;
        private String total_now_price;
        private String total_agio;
        /**
         * Null rather than empty when the reply omits goods_list, so check it before iterating.
         */
        private List<GoodsListBean> goods_list;

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_now_price() {
            return total_now_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {

            private String name;
            private String img;
            private String price;
            private String valid_day;
            private String class_hour;
            /**
             * This goods item's gifts; null when the key is absent, the same as goods_list.
             */
            private List<GiftListBean> gift_list;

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

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            public static class GiftListBean {

                /**
                 * Numeric ids, unlike the String ids of the order and goods. A missing value reads
                 * as 0, which cannot be told apart from a real 0.
                 */
                private int classroom_id;
                private int gift_id;
                private String package_type;
                /**
                 * An ordering key for the gifts that this class does not apply, so a caller that
                 * wants that order must sort the list itself.
                 */
                private int sort;
                private String gift_name;

                public int getClassroom_id() {
                    return classroom_id;
                }

                public int getGift_id() {
                    return gift_id;
                }

                public String getPackage_type() {
                    return package_type;
                }

                public int getSort() {
                    return sort;
                }

                public String getGift_name() {
                    return gift_name;
                }
            }
        }
    }
}
