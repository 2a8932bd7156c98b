package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET course/chapter for one lesson: its name and the address of its video, to play or
 * download.
 */
public class VideoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String video;

        public String getName() {
            return name;
        }

        public String getVideo() {
            return video;
        }
    }
}
