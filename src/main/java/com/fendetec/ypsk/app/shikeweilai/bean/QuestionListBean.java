/*
 * Holds one page of help questions read by field name. The data object wraps the questions and the
 * page count, and each question is a name with its answer content.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET problem/frequently-asked-question: one page of help questions with their answers.
 */
public class QuestionListBean {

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
             * Total pages; reads as 0 when the reply omits it.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String problem_name;
            /**
             * The answer is kept as the raw string from the reply.
             */
            private String content;

            public String getProblem_name() {
                return problem_name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
