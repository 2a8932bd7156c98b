/*
 * Models the subject tree as three nested holder types: DataBean for a top subject, ListBeanX for
 * its subjects, and ListBean for their child subjects, each level holding the next in its list
 * field. The tree is filled by parsing; the select flags on the top two levels start false after
 * parsing and only change through their setters. ListBean alone offers setters for id and name, so
 * a leaf can be built or altered in code as well as parsed.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET subject: the subject tree in three levels (top subjects, their subjects, and the
 * child subjects of each). select is the screens' own choice mark.
 */
public class SubjectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private boolean select;
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private int id;
            /**
             * The parent's id as the reply gives it; the nesting already places this row under its
             * parent.
             */
            private int parent_id;
            private String name;
            private boolean select;
            private List<ListBean> list;

            public int getId() {
                return id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private int id;
                /**
                 * Id of the subject this child sits under, as sent; nothing here checks it against
                 * the enclosing ListBeanX.
                 */
                private int parent_id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
