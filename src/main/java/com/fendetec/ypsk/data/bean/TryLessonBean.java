/*
 * Holds the list of audition lessons, each with its classroom id, name, hours and teachers. Unlike
 * the paged lesson beans, DataBean carries only the list and has no pagination. Getters return the
 * fields as stored, with no null checks.
 */
package com.fendetec.ypsk.data.bean;

import java.util.List;

/**
 * Audition (free public) lessons for the home page.
 */
public class TryLessonBean {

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
             * Class-room id, passed on as the classroom_id extra.
             */
            private String id;
            private String name;
            private String class_hour;
            /**
             * Each teacher keeps both a name and an avatar here, while LessonBean keeps only the
             * avatar.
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

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public static class TeacherBean {
                private String name;
                /**
                 * Avatar image URL.
                 */
                private String img;

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
