/*
 * Lists a class's teachers. Here data is a list at the top level, not an object holding a list as
 * in the page beans. Each DataBean pairs the filled fields with the subscibe flag, which starts
 * false and changes only through setSubscibe.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The teachers of a class.
 */
public class CourseTeacherBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, like FollowStatusBean's followed_id, so a teacher is found among those
         * followed with equals on the two ids.
         */
        private String id;
        private String name;
        private String social_title;
        private String img;
        private String desc;
        /**
         * Whether the user follows the teacher; set by the screen.
         */
        private boolean subscibe;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Has a getter but no setter, so code that rebuilds a teacher through the setters cannot
         * set it.
         */
        public String getSocial_title() {
            return social_title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public boolean isSubscibe() {
            return subscibe;
        }

        public void setSubscibe(boolean subscibe) {
            this.subscibe = subscibe;
        }
    }
}
