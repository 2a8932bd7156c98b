package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of default/qiniu-token: the object key and the upload token for one Qiniu upload.
 */
public class QiNiuTokenBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String key;
        private String upload_token;

        public String getKey() {
            return key;
        }

        public String getUpload_token() {
            return upload_token;
        }
    }
}
