/*
 * Holds one parsed page of the user's course records, reached through data, then list and
 * pagination. Each course row gives its id and name, the last watch time, total_time, the watched
 * count log_num as an int and the lesson total total_num as text, plus the subject name and the
 * teachers' pictures. No setters exist, so values come only from parsing by field name; missing
 * keys leave null objects and numbers of 0.
 */
package com.fendetec.ypsk.app.shikeweilai.bean.studyrecord;

import java.util.List;

/**
 * Reply of GET user/class-room as the study record and "my lessons" read it: each course with how
 * many of its lessons the user has watched (log_num of total_num), the time spent in seconds and
 * when it was last watched.
 */
public class LessonsRecordBean {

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
             * Total pages of records; 0 if missing.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String classroom_id;
            private String classroom_name;
            private String last_time;
            /**
             * Seconds spent, held as a double so a fractional value parses; for example 5430 is 90
             * minutes 30 seconds.
             */
            private double total_time;
            private int log_num;
            /**
             * Sent as text, unlike log_num, so a share such as 3 of "12" (25%) needs total_num
             * parsed first, and zero or non-numeric text has to be handled before dividing.
             */
            private String total_num;
            private SubjectBean subject;
            private List<TeacherBean> teacher;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getLast_time() {
                return last_time;
            }

            public double getTotal_time() {
                return total_time;
            }

            public int getLog_num() {
                return log_num;
            }

            public String getTotal_num() {
                return total_num;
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
                 * Only each teacher's picture address is read.
                 */
                private String img;

                public String getImg() {
                    return img;
                }
            }
        }
    }
}
