package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The adverts of one place in the app (banners).
 */
public class AdvertiseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String url;
            private String img;
            private String name;
            /**
             * Text shown when the advert is tapped; an empty one opens nothing.
             */
            private String content;

            public void setUrl(String url) {
                this.url = url;
            }

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
