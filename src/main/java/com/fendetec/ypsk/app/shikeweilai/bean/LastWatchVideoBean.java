/*
 * Holds four String ids under data that together point at one lesson, from classroom to course to
 * chapter to item. There are only getters, so each id stays null until written, and getData() is
 * null until data is written.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * The lesson the user watched last in a class.
 */
public class LastWatchVideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String classroom_id;
        private String course_id;
        private String chapter_id;
        private String item_id;

        public String getClassroom_id() {
            return classroom_id;
        }

        public String getCourse_id() {
            return course_id;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getItem_id() {
            return item_id;
        }
    }
}
