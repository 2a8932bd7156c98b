/*
 * Holds the parsed teacher profile: data gives the name, picture address, introduction, fan count
 * and a list of subjects, each only a name. Values come from parsing alone since there are no
 * setters, and a missing subjectList stays null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET teacher/new-view: a teacher's profile and the subjects the teacher teaches.
 */
public class TeacherDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String desc;
        /**
         * Fan count as an int; 0 if absent.
         */
        private int fans_num;
        private List<SubjectBean> subjectList;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public int getFans_num() {
            return fans_num;
        }

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public static class SubjectBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
