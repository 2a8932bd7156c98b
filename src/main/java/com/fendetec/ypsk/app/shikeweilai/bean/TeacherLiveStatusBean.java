package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of class-room/live for one teacher: whether the teacher is live now.
 */
public class TeacherLiveStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean live_status;

        public boolean isLive_status() {
            return live_status;
        }
    }
}
