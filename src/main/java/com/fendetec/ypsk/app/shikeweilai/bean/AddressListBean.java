/*
 * Holds one page of the address list as read from a reply: data wraps the entries and the
 * pagination. Every field has a getter only, so nothing here changes an entry once it is filled.
 * pageCount tells a caller how many pages the list has.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the user's delivery addresses.
 */
public class AddressListBean {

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
             * Province, city and region each come as an id and a name; the getters expose both,
             * and nothing here checks that an id and its name belong together.
             */
            private int id;
            private String receiver;
            private String mobile;
            private int province_id;
            private String province_name;
            private int city_id;
            private String city_name;
            private int region_id;
            private String region_name;
            /**
             * The street and house part of the address.
             */
            private String name;
            /**
             * 0 for an ordinary address, any other value marks the default one.
             */
            private int is_default;

            public int getId() {
                return id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public int getProvince_id() {
                return province_id;
            }

            public String getProvince_name() {
                return province_name;
            }

            public int getCity_id() {
                return city_id;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public String getName() {
                return name;
            }

            public int getIs_default() {
                return is_default;
            }
        }

        public static class PaginationBean {

            /**
             * The number of pages the list has; 0 until filled, as the int default.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
