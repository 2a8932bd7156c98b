/*
 * Holds the region tree read by field name. The data field is a list of provinces, each province
 * has a list of cities, and each city has a list of districts; every node is an id and a name. A
 * picker walks it by index, for example province 0, its city 2, then that city's district 1. It
 * must check each inner list for null, since a node without children may leave the key out.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user-address/region: the regions in three levels, provinces, their cities and the
 * cities' districts.
 */
public class ProvincesBean {

    /**
     * A bare list rather than an object, unlike the other replies here; null when data is missing.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private int id;
            private String name;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
