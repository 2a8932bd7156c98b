package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply of user/avatar: the address of the new avatar.
 */
public class UploadingHeadBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}
