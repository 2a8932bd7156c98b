/*
 * Holds the recommended courses read by field name. The data object wraps a single unpaged list,
 * and each entry is a cover image, a name, a current price and a sign-up count.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Recommended courses as RecomCourseAdapter shows them: cover, name, current price and sign-ups.
 */
public class RecommendedSubjectBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String img;
            private String name;
            private String now_price;
            /**
             * Sign-ups as an int, which is 0 when absent; the price beside it stays text.
             */
            private int number;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
