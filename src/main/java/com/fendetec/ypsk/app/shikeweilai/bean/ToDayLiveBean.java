/*
 * Holds today's live classes as parsed from the reply, reached through data then list. Every field
 * but current_time is read only; current_time alone has a setter, so the clock value can be
 * replaced in place as time passes without asking the server again. All times stay as text, so any
 * comparison between them must parse them first.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET live-course for today's live classes: each class with its start and end time and the
 * server's current time ("yyyy-MM-dd HH:mm:ss" texts), which the home page advances each minute.
 */
public class ToDayLiveBean {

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

            /**
             * Both ids are text, as the reply sends them.
             */
            private String live_id;
            private String classroom_id;
            private String live_name;
            private String teacher_name;
            /**
             * Start of the class, as text in the stated format.
             */
            private String min_time;
            private String max_time;
            /**
             * Starts as the server's time in the reply; once setCurrent_time replaces it, it no
             * longer reflects the server.
             */
            private String current_time;
            /**
             * "0" is a paid class.
             */
            private String is_free;
            private int number;

            public String getLive_id() {
                return live_id;
            }

            public String getClassroom_id() {
                return classroom_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getMin_time() {
                return min_time;
            }

            public String getMax_time() {
                return max_time;
            }

            public String getCurrent_time() {
                return current_time;
            }

            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getIs_free() {
                return is_free;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
