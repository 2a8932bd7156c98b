/*
 * Holds one page of found articles read by field name. The results sit one level deeper than in
 * the other list replies, under data.article_list, which holds both the list and the page count.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET default/search with type "article": one page of the articles found.
 */
public class SearchArticleListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArticleListBean article_list;

        /**
         * Null when the search reply has no article_list, so check it before reading the list or
         * the pagination.
         */
        public ArticleListBean getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {

            private List<ListBean> list;
            private PaginationBean pagination;

            public List<ListBean> getList() {
                return list;
            }

            public PaginationBean getPagination() {
                return pagination;
            }

            public static class PaginationBean {

                /**
                 * Total pages of results; reads as 0 when absent.
                 */
                private int pageCount;

                public int getPageCount() {
                    return pageCount;
                }
            }

            public static class ListBean {

                private String id;
                private String name;
                private String img;
                /**
                 * The creation time is the server's text; nothing here parses it.
                 */
                private String created_at;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getCreated_at() {
                    return created_at;
                }
            }
        }
    }
}
