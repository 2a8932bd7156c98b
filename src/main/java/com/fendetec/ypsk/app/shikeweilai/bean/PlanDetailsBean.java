/*
 * Holds a single study plan's reply: the run date and time, a remark and the linked classroom's
 * name, all read by field name and exposed through getters only.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET user-plan/{id}: one study plan, with the course or bank it is tied to.
 */
public class PlanDetailsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Date and time arrive as two separate strings; nothing here joins or parses them.
         */
        private String exec_date;
        private String exec_time;
        private String remark;
        private ClassRoomBean classRoom;

        public String getExec_date() {
            return exec_date;
        }

        public String getExec_time() {
            return exec_time;
        }

        public String getRemark() {
            return remark;
        }

        public ClassRoomBean getClassRoom() {
            return classRoom;
        }

        public static class ClassRoomBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
