package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of GET default/android: the latest Android version, whether updating is forced, where to
 * download it and what changed.
 */
public class VersionBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String last_version;
        private String forced_update;
        private String download_url;
        private String update_detail;

        public String getLast_version() {
            return last_version;
        }

        public String getForced_update() {
            return forced_update;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getUpdate_detail() {
            return update_detail;
        }
    }
}
