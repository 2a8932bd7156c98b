/*
 * Holds one page of invitation entries under data.list and data.pagination. Each entry nests the
 * invited user's nickname and avatar in its own object. All members have only getters, so each
 * String or object stays null and pageCount stays 0 until the private fields are written directly.
 * Reading a nickname goes through getData().getList().get(i).getInviteeUser().getNickname(), and
 * any step can be null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * One page of the users the user has invited.
 */
public class InvitationBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;
        private PaginationBean pagination;

        public List<ListBean> getList() {
            return list;
        }

        public PaginationBean getPagination() {
            return pagination;
        }

        public static class ListBean {

            /**
             * A nested object rather than flat fields, so a missing user leaves this null while
             * invite_type and created_at may still be set.
             */
            private InviteeUserBean inviteeUser;
            /**
             * "0" for a registration, anything else for a purchase.
             */
            private String invite_type;
            private String created_at;

            public InviteeUserBean getInviteeUser() {
                return inviteeUser;
            }

            public String getInvite_type() {
                return invite_type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public static class InviteeUserBean {

                private String nickname;
                private String avatar;

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }

        public static class PaginationBean {

            private int pageCount;

            public int getPageCount() {
                return pageCount;
            }
        }
    }
}
