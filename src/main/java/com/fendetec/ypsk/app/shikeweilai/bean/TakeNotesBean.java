/*
 * Holds one parsed page of practice records: data carries the list of attempts and pagination the
 * page count. Each attempt gives its own id, the paper's id and, in exam, the paper's name, kind
 * and question count, so a row can be drawn from this object alone. The classes have only getters,
 * so values come from parsing by matching field names to JSON keys; missing keys leave objects
 * null and numbers 0.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user/log-exam: one page of the user's exam attempts (practice records), each with
 * the paper it was made on.
 */
public class TakeNotesBean {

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

            /**
             * The attempt's id, which the analysis screens take as log_exam_id.
             */
            private String id;
            /**
             * Paper id parsed as an int, unlike the text ids beside it.
             */
            private int exam_id;
            private String classroom_id;
            private String start_time;
            /**
             * Questions answered in the attempt; set against exam.count_questions it gives
             * progress, such as 12 of "40", but that count is text and must be parsed before any
             * comparison.
             */
            private int answered_count;
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public int getExam_id() {
                return exam_id;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public int getAnswered_count() {
                return answered_count;
            }

            public ExamBean getExam() {
                return exam;
            }

            public static class ExamBean {

                private int id;
                private String name;
                private String type_name;
                /**
                 * Number of questions in the paper, sent as text.
                 */
                private String count_questions;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getCount_questions() {
                    return count_questions;
                }
            }
        }
    }
}
