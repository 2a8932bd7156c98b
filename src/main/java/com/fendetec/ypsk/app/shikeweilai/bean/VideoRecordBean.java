package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET course/record-list: for each lesson (item_id) of a course, how far the user has
 * watched it.
 */
public class VideoRecordBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String item_id;
        private String chapter_time;

        public String getItem_id() {
            return item_id;
        }

        public String getChapter_time() {
            return chapter_time;
        }
    }
}
