/*
 * Holds one page of study plans read by field name. The data object wraps the plans and the page
 * count, and each plan carries its run date and time plus the linked classroom's name. The only
 * field written after parsing is select, through setSelect, so a list screen can mark rows while
 * the rest stays as read.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET user-plan: one page of the user's study plans, each tied to a course or question
 * bank (extra_type, extra_id). select is the steward screen's own choice mark.
 */
public class PlanBean {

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
             * Total pages; reads as 0 when the key is absent.
             */
            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }

        public static class ListBean {

            private String plan_id;
            private String exec_date;
            private String exec_time;
            private String extra_type;
            private String extra_id;
            /**
             * Only the name is kept from classRoom. It is null when the plan has none.
             */
            private ClassRoomBean classRoom;
            /**
             * Starts false unless the reply happens to send a select key. It lives only in memory
             * and is lost when the page is loaded again into new objects.
             */
            private boolean select;

            public String getPlan_id() {
                return plan_id;
            }

            public String getExec_date() {
                return exec_date;
            }

            public String getExec_time() {
                return exec_time;
            }

            public String getExtra_type() {
                return extra_type;
            }

            public String getExtra_id() {
                return extra_id;
            }

            public ClassRoomBean getClassRoom() {
                return classRoom;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * The one mutator in this reply; every other field keeps its parsed value.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }

            public static class ClassRoomBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
