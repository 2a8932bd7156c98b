/*
 * Holds one page of classrooms: data wraps the item list and the pagination, and pageCount tells
 * how many pages there are. Each ListBean is one classroom with its name, hours, prices, subject
 * and teachers. Every getter returns its field as stored, with no parsing or null check, so a
 * field never filled reads as null, or 0 for pageCount.
 */
package com.fendetec.ypsk.data.bean;

import java.util.List;

/**
 * One page of the class-room list shown as sync lessons on the home page.
 */
public class LessonBean {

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
             * An int, so it reads 0 when never filled, as Java's default for the field.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {
            /**
             * Class-room id, passed on as the classroom_id extra.
             */
            private String id;
            private String name;
            private String class_hour;
            /**
             * Original price; now_price is what the lesson costs now.
             */
            private String price;
            /**
             * Both prices are kept as strings, so comparing or adding them needs parsing first.
             */
            private String now_price;
            private SubjectBean subject;
            /**
             * One entry per teacher, each keeping only the avatar image.
             */
            private List<TeacherBean> teacher;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public String getPrice() {
                return price;
            }

            public String getNow_price() {
                return now_price;
            }

            public SubjectBean getSubject() {
                return subject;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public static class SubjectBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class TeacherBean {
                /**
                 * Avatar image URL.
                 */
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
