package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET exam/types: the kinds of exam paper. subjectDatas is not part of the reply; the
 * test page attaches the child subjects it shows under each kind.
 */
public class TypeListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String img;
        private List<SubjectBean.DataBean.ListBeanX.ListBean> subjectDatas;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public List<SubjectBean.DataBean.ListBeanX.ListBean> getSubjectDatas() {
            return subjectDatas;
        }

        public void setSubjectDatas(List<SubjectBean.DataBean.ListBeanX.ListBean> subjectDatas) {
            this.subjectDatas = subjectDatas;
        }
    }
}
