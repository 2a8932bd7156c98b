package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET section: one page of sections (chapters) of a subject. The reply of section/view,
 * the papers of one section, is read as a ListBean, whose data then holds them; the screens keep
 * the papers on the section row they unfold (unfold is their own mark).
 */
public class SectionBean {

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

            private int id;
            private String name;
            private boolean unfold;
            private List<ListDataBean> data;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public boolean isUnfold() {
                return unfold;
            }

            public void setUnfold(boolean unfold) {
                this.unfold = unfold;
            }

            public List<ListDataBean> getData() {
                return data;
            }

            public void setData(List<ListDataBean> data) {
                this.data = data;
            }

            /**
             * One paper of the section. finalScore and totalScore are filled in from the user's
             * latest attempt (user/recent-log-exam).
             */
            public static class ListDataBean {

                private int id;
                private String name;
                private String count_questions;
                private String finalScore;
                private String totalScore;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getCount_questions() {
                    return count_questions;
                }

                public String getFinalScore() {
                    return finalScore;
                }

                public void setFinalScore(String finalScore) {
                    this.finalScore = finalScore;
                }

                public String getTotalScore() {
                    return totalScore;
                }

                public void setTotalScore(String totalScore) {
                    this.totalScore = totalScore;
                }
            }
        }
    }
}
