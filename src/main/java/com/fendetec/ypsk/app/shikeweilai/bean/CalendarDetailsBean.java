/*
 * Reads an exam calendar reply as a list of entries, each holding an infoList of exams with a
 * name, content text and a url. Every field is read-only through getters.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The exam calendar of a subject: dated entries, each with its exams.
 */
public class CalendarDetailsBean {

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

            /**
             * Each entry exposes only its infoList; this class keeps no other field of it.
             */
            private List<InfoListBean> infoList;

            public List<InfoListBean> getInfoList() {
                return infoList;
            }

            public static class InfoListBean {

                private String name;
                private String content;
                private String url;

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
