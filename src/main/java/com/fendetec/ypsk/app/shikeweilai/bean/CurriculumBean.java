/*
 * Holds one page of classes: getData() gives the page's ListBean items and a PaginationBean with
 * the page count. Each item nests a SubjectBean, a TagBean list and a TeacherBean list; these give
 * only names, plus an image for each teacher. No class has setters, so values arrive only by
 * reflection, and any object or list that is not filled is null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of classes (the course centre).
 */
public class CurriculumBean {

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
             * class_hour, number and both prices are Strings, so "120" has to be parsed before it
             * is counted or compared.
             */
            private String class_hour;
            private String number;
            private String now_price;
            private String price;
            /**
             * A single object, not a list, and null when not filled, so getSubject().getName()
             * needs a check first.
             */
            private SubjectBean subject;
            private List<TagBean> tag;
            /**
             * Null or empty when a class lists no teacher, so reading get(0) needs a size check
             * first.
             */
            private List<TeacherBean> teacher;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getNumber() {
                return number;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getPrice() {
                return price;
            }

            public SubjectBean getSubject() {
                return subject;
            }

            public List<TagBean> getTag() {
                return tag;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            /**
             * These nested classes are separate types from the classes of the same name in other
             * beans, so one cannot be passed where another is expected.
             */
            public static class SubjectBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class TagBean {

                private String tag_name;

                public String getTag_name() {
                    return tag_name;
                }
            }

            public static class TeacherBean {

                private String name;
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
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
