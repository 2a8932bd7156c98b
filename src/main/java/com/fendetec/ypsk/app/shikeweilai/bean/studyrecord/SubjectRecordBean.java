package com.fendetec.ypsk.app.shikeweilai.bean.studyrecord;

import java.util.List;

/**
 * Reply of GET user/log-exam as the study record reads it: each exam attempt with its paper, when
 * it began, the seconds it took and its status (the record shows no report for status "0").
 */
public class SubjectRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String start_time;
            private String cost_time;
            private String status;
            private ExamBean exam;

            public String getId() {
                return id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getCost_time() {
                return cost_time;
            }

            public String getStatus() {
                return status;
            }

            public ExamBean getExam() {
                return exam;
            }

            public static class ExamBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
