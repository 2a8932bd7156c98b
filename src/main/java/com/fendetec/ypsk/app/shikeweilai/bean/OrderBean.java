/*
 * Holds an order under data: an optional address object or site text, status and paid_status, time
 * and trade number Strings, four price totals, and a list of goods, each with its own gift list.
 * Unlike the read-only beans, most fields here have setters, so an order can be built field by
 * field. Several members work one way only: total_now_price and parts of the address, goods and
 * gifts can be written but not read, or read but not written. A copy made through setters alone
 * therefore loses the read-only ones.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * An order as the pay and order screens show it. Reply of order/submit-preview; the order
 * details replies are copied into its DataBean.
 */
public class OrderBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both address and site may be set; nothing here keeps them in step, so setting one does
         * not change the other.
         */
        private AddressBean address;
        /**
         * The address as one text; when absent the screens join the parts of address.
         */
        private String site;
        /**
         * "1" is a closed order; otherwise paid_status ("paid", "waitpay") tells the state.
         */
        private String status;
        private String paid_status;
        private String created_at;
        /**
         * The trade number and times are kept as raw Strings; nothing here parses or checks them.
         */
        private String out_trade_no;
        private String paid_at;
        /**
         * total_fee, total_price, total_now_price and total_agio are four separate Strings;
         * nothing here checks that they agree with each other or with the goods prices.
         */
        private String total_fee;
        private String total_price;
        private String total_now_price;
        private String total_agio;
        /**
         * Stored by reference in setGoods_list, so a later change to the passed list shows through
         * getGoods_list.
         */
        private List<GoodsListBean> goods_list;

        public AddressBean getAddress() {
            return address;
        }

        /**
         * Replaces the whole address object by reference; passing null clears it, after which any
         * reader of its parts must check for null.
         */
        public void setAddress(AddressBean address) {
            this.address = address;
        }

        public String getSite() {
            return site;
        }

        /**
         * Holds the joined text only; changing address afterwards does not update it.
         */
        public void setSite(String site) {
            this.site = site;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaid_status() {
            return paid_status;
        }

        public void setPaid_status(String paid_status) {
            this.paid_status = paid_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getPaid_at() {
            return paid_at;
        }

        public void setPaid_at(String paid_at) {
            this.paid_at = paid_at;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * Write-only: there is no getter, so a value set here cannot be read back through this
         * class.
         */
        public void setTotal_now_price(String total_now_price) {
            this.total_now_price = total_now_price;
        }

        public String getTotal_agio() {
            return total_agio;
        }

        public void setTotal_agio(String total_agio) {
            this.total_agio = total_agio;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Only id, user_id, receiver and mobile can be set; province_name, city_name, region_name
         * and name have getters only, so a copy made through setters loses them.
         */
        public static class AddressBean {

            private String id;
            private String user_id;
            private String receiver;
            private String mobile;
            private String province_name;
            private String city_name;
            private String region_name;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Has no getter, so user_id is never read back through this class.
             */
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getCity_name() {
                return city_name;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getName() {
                return name;
            }
        }

        public static class GoodsListBean {

            /**
             * classroom_id and num are ints with getters only, so a copy built through setters
             * leaves them at 0.
             */
            private int classroom_id;
            private String name;
            private String img;
            private String price;
            private int num;
            /**
             * valid_day and class_hour are Strings, unlike the int num; no unit or format is
             * enforced.
             */
            private String valid_day;
            private String class_hour;
            private List<GiftListBean> gift_list;

            public int getClassroom_id() {
                return classroom_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getNum() {
                return num;
            }

            public String getValid_day() {
                return valid_day;
            }

            public void setValid_day(String valid_day) {
                this.valid_day = valid_day;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public void setClass_hour(String class_hour) {
                this.class_hour = class_hour;
            }

            public List<GiftListBean> getGift_list() {
                return gift_list;
            }

            /**
             * Stores the given list by reference and accepts null, so a reader of getGift_list
             * must check for null before iterating.
             */
            public void setGift_list(List<GiftListBean> gift_list) {
                this.gift_list = gift_list;
            }

            /**
             * Setters cover all five fields, but only gift_name has a getter, so the ids,
             * package_type and sort can be written but not read back here.
             */
            public static class GiftListBean {

                private int classroom_id;
                private int gift_id;
                private String package_type;
                /**
                 * Stored as given; nothing here orders gift_list by it.
                 */
                private int sort;
                private String gift_name;

                public void setClassroom_id(int classroom_id) {
                    this.classroom_id = classroom_id;
                }

                public void setGift_id(int gift_id) {
                    this.gift_id = gift_id;
                }

                public void setPackage_type(String package_type) {
                    this.package_type = package_type;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public void setGift_name(String gift_name) {
                    this.gift_name = gift_name;
                }
            }
        }
    }
}
