/*
 * Lists the ids of followed teachers. With only getters, the list is filled by reflection and is
 * null when absent.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * The teachers the user follows.
 */
public class FollowStatusBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String followed_id;

        public String getFollowed_id() {
            return followed_id;
        }
    }
}
