/*
 * Holds the parsed course search reply as nested read-only holders: data, then course_list, then
 * the page's list of courses and its pagination. No class here has a setter, so every value comes
 * from parsing, and each field name is the JSON key it is read from, so renaming a field stops it
 * being filled. A key missing from the reply leaves an object or list field null and an int field
 * 0, so a chain such as getData().getCourse_list().getList() can meet null at any step.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET default/search with type "course": one page of the courses found, with their
 * subject, tags and teachers.
 */
public class SearchCourseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CourseListBean course_list;

        public CourseListBean getCourse_list() {
            return course_list;
        }

        public static class CourseListBean {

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
                 * Total number of pages the search found; stays 0 when the reply lacks the key.
                 */
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {

                private String id;
                private String name;
                /**
                 * The current price as the reply sends it, kept as text and not parsed to a number
                 * here.
                 */
                private String now_price;
                private SubjectBean subject;
                /**
                 * Tag labels for the course; null when the reply has no tag key.
                 */
                private List<String> tag;
                /**
                 * Every teacher of the course, each with a name and a picture address; may be null
                 * or empty.
                 */
                private List<TeacherBean> teacher;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getNow_price() {
                    return now_price;
                }

                public SubjectBean getSubject() {
                    return subject;
                }

                public List<String> getTag() {
                    return tag;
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
        }
    }
}
