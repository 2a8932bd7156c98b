/*
 * Holds one course's detail reply: its text, a pair of prices, study length, sign-up count and
 * tags, read by field name and exposed through getters only. Prices stay as text, so showing a
 * discount means parsing price and now_price; for example, "199.00" and "99.00" give 100.00 off.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET class-room/view for a single course, one whose course list is empty; a course
 * made of courses is read as a CourseDetailsBean instead.
 */
public class PartCourseDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private String intro;
        private String desc;
        private String class_hour;
        private String valid_day;
        /**
         * Sign-up count as an int, which reads as 0 when the key is absent.
         */
        private int number;
        private String price;
        private String now_price;
        /**
         * Each tag carries only a name. The list is null when the reply omits tag.
         */
        private List<TagBean> tag;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getIntro() {
            return intro;
        }

        public String getDesc() {
            return desc;
        }

        public String getClass_hour() {
            return class_hour;
        }

        public String getValid_day() {
            return valid_day;
        }

        public int getNumber() {
            return number;
        }

        public String getPrice() {
            return price;
        }

        public String getNow_price() {
            return now_price;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }
    }
}
