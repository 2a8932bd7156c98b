/*
 * Holds one page of audition classes as nested lists: each class has teachers and courses, each
 * course has chapters, and each chapter lists its lessons by id and name. Apart from the two
 * unfold flags every field has a getter only, so the reply's content is read as it arrived. unfold
 * is the one state a screen writes back, to expand or collapse a class or a chapter.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of classes with free audition lessons.
 */
public class AuditionCourseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * ListBeanX is the class entry; the X keeps it apart from ListBean, the lesson type nested
         * deeper in this file.
         */
        private List<ListBeanX> list;
        private PaginationBean pagination;

        public List<ListBeanX> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class ListBeanX {

            /**
             * The ids here are Strings, unlike the int ids of the address list, so compare them
             * with equals.
             */
            private String id;
            private String name;
            private List<TeacherBean> teacher;
            /**
             * course is a list, so one class can hold several courses, each with its own chapter
             * list.
             */
            private List<CourseBean> course;
            /**
             * Whether the class's chapters are shown; set by the screen.
             */
            private boolean unfold;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<TeacherBean> getTeacher() {
                return teacher;
            }

            public List<CourseBean> getCourse() {
                return course;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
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

            public static class CourseBean {

                private List<ChapterBean> chapter;

                public List<ChapterBean> getChapter() {
                    return chapter;
                }

                public static class ChapterBean {

                    private String id;
                    /**
                     * Each chapter carries its course_id, so a chapter can name its course without
                     * going back up the tree.
                     */
                    private String course_id;
                    private String name;
                    /**
                     * The lessons of the chapter; each comes with only an id and a name.
                     */
                    private List<ListBean> list;
                    /**
                     * Whether the chapter's lessons are shown; set by the screen.
                     */
                    private boolean unfold;

                    public String getId() {
                        return id;
                    }

                    public String getCourse_id() {
                        return course_id;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<ListBean> getList() {
                        return list;
                    }

                    public boolean isUnfold() {
                        return unfold;
                    }

                    public void setUnfold(boolean unfold) {
                        this.unfold = unfold;
                    }

                    public static class ListBean {

                        private String id;
                        private String name;

                        public String getId() {
                            return id;
                        }

                        public String getName() {
                            return name;
                        }
                    }
                }
            }
        }

        public static class PaginationBean {

            /**
             * The total number of pages; 0 until filled, as the int default.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
