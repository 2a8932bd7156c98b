package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of file/upload: the address of the stored file.
 */
public class UploadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
