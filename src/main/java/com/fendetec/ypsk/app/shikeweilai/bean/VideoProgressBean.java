package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET course/record: how far into the chapter the user last watched.
 */
public class VideoProgressBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String chapter_time;

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
