/*
 * Holds a course's chapters, each with its list of lessons: ChaptersBean wraps a DataBean, which
 * holds the ChapterBean list, and each chapter holds its ListBean lessons. No class here has a
 * setter or a constructor, so the private fields can get values only by reflection. Any field that
 * is not filled stays null, 0 or false.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The chapters and lessons of one course of a class.
 */
public class ChaptersBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when not filled, so callers that walk from chapter to getList() need a null check
         * at each level.
         */
        private List<ChapterBean> chapter;

        public List<ChapterBean> getChapter() {
            return chapter;
        }

        public static class ChapterBean {

            private int id;
            /**
             * A String here, while the lesson's course_id below is an int, so comparing the two
             * needs a conversion, e.g. "12" parsed to 12.
             */
            private String course_id;
            private String course_img;
            private String course_name;
            private String created_at;
            private String name;
            /**
             * A String, while the lesson's parent_id below is an int, so the two levels give this
             * field different types.
             */
            private String parent_id;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public String getCourse_id() {
                return course_id;
            }

            public String getCourse_img() {
                return course_img;
            }

            public String getCourse_name() {
                return course_name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getName() {
                return name;
            }

            public String getParent_id() {
                return parent_id;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                private int course_id;
                private String course_img;
                private String course_name;
                private String created_at;
                /**
                 * An int here, while the lesson's is_free in CourseDetailsBean is a String, so a
                 * test there against "1" becomes a test against 1 here.
                 */
                private int is_free;
                private String name;
                /**
                 * An int, while the chapter's id is also an int, so the two can be compared with
                 * == without any parsing.
                 */
                private int parent_id;

                public int getId() {
                    return id;
                }

                public int getCourse_id() {
                    return course_id;
                }

                public String getCourse_img() {
                    return course_img;
                }

                public String getCourse_name() {
                    return course_name;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getIs_free() {
                    return is_free;
                }

                public String getName() {
                    return name;
                }

                public int getParent_id() {
                    return parent_id;
                }
            }
        }
    }
}
