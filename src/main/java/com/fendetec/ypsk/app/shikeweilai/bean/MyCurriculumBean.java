/*
 * Holds one page of courses under data.list, with the page count under data.pagination. Server
 * values have only getters; select alone can be read and written and defaults to false, so rows
 * can be marked without touching the rest. Each course carries both first_course_id and a
 * logCourse list of course_id entries, and nothing here chooses between them.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user/class-room: one page of the courses the user has bought. select is the plan
 * screen's own choice mark.
 */
public class MyCurriculumBean {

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

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String classroom_id;
            private String classroom_name;
            private String subject_id;
            private String img;
            private String class_hour;
            /**
             * number and remaining_days are ints, so unset they read 0, which for remaining_days
             * looks the same as a course that has run out.
             */
            private int number;
            /**
             * 0 once the course has run out.
             */
            private int remaining_days;
            /**
             * A String id, unlike the int counts above; null when unset.
             */
            private String first_course_id;
            /**
             * The user's last course in this class room, if any.
             */
            private List<LogCourseBean> logCourse;
            private boolean select;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getImg() {
                return img;
            }

            public String getClass_hour() {
                return class_hour;
            }

            public int getNumber() {
                return number;
            }

            public int getRemaining_days() {
                return remaining_days;
            }

            public String getFirst_course_id() {
                return first_course_id;
            }

            /**
             * May be null or empty, and a caller reading the first entry must check both, since
             * get(0) on an empty list throws.
             */
            public List<LogCourseBean> getLogCourse() {
                return logCourse;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * Changes only this object; selecting one row does not clear select on the others, so
             * a single choice has to be kept by the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class LogCourseBean {

                private String course_id;

                public String getCourse_id() {
                    return course_id;
                }
            }
        }
    }
}
