/*
 * Holds one parsed page of wrong-answer records, reached through data, then list and pagination.
 * Each record carries its own id, the paper id and the start time, while exam gives the paper's
 * name, kind and wrong-question count. Values come only from parsing into fields named as the JSON
 * keys; missing keys leave null objects and numbers of 0.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user/wrong-exam: one page of the papers in which the user has wrong answers, with
 * how many.
 */
public class WrongTopicBean {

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

            private String id;
            /**
             * Paper id as an int, next to the record id kept as text.
             */
            private int exam_id;
            private String start_time;
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public int getExam_id() {
                return exam_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public ExamBean getExam() {
                return exam;
            }

            public static class ExamBean {

                private String name;
                private String type_name;
                /**
                 * Number of wrongly answered questions in the paper; 0 if the key is missing.
                 */
                private int wrong_questions;

                public String getName() {
                    return name;
                }

                public String getType_name() {
                    return type_name;
                }

                public int getWrong_questions() {
                    return wrong_questions;
                }
            }
        }
    }
}
