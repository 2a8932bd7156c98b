/*
 * Holds one page of question-bank packages: getData() gives the ListBean items and a
 * PaginationBean with the page count. Each item carries its subject id, two prices, counts of
 * exams and questions, and tags. Only getters exist, so values arrive by reflection and stay null
 * or 0 when absent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of question-bank packages.
 */
public class InformationBean {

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

        public static class ListBean {

            private String id;
            /**
             * A String, unlike the int ids of CourseSubjectBean, so "7" has to be parsed to 7
             * before it is compared with a subject.
             */
            private String subject_id;
            private String name;
            private String now_price;
            /**
             * now_price and price are both Strings; "59.00" and "99.00" need parsing before a
             * difference such as 40.00 can be worked out.
             */
            private String price;
            private String exam_num;
            /**
             * exam_num and question_num are counts as text, so "30" must be parsed to 30 before
             * use.
             */
            private String question_num;
            private List<TagBean> tag;

            public String getId() {
                return id;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getName() {
                return name;
            }

            public String getNow_price() {
                return now_price;
            }

            public String getPrice() {
                return price;
            }

            public String getExam_num() {
                return exam_num;
            }

            public String getQuestion_num() {
                return question_num;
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

        public static class PaginationBean {

            /**
             * 0 when not filled.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
