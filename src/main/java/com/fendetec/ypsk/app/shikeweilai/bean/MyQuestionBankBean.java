/*
 * Holds one page of question bank packages under data.list, with the page count under
 * data.pagination. Each package has ids, a name and two int counts. All of these are read-only
 * except select, which has only a setter here.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user/class-room-exam: one page of the question bank packages the user has bought.
 * select is the plan screen's own choice mark.
 */
public class MyQuestionBankBean {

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

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String classroom_id;
            private String classroom_name;
            private String subject_id;
            private String first_exam_id;
            /**
             * exam_num and question_num are ints, so unset they read 0 and cannot be told apart
             * from a real zero.
             */
            private int exam_num;
            private int question_num;
            /**
             * Has a setter but no getter, so nothing in this class reads it back; it starts false.
             */
            private boolean select;

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getClassroom_name() {
                return classroom_name;
            }

            public String getSubject_id() {
                return subject_id;
            }

            public String getFirst_exam_id() {
                return first_exam_id;
            }

            public int getExam_num() {
                return exam_num;
            }

            public int getQuestion_num() {
                return question_num;
            }

            /**
             * Marks only this package; other packages keep their own select, so a single choice
             * has to be kept by the caller.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
