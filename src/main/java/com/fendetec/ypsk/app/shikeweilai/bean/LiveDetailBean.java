/*
 * Holds one live class under data: its text, price and time range, plus lists of tags, sessions
 * (LiveBean) and teachers (TeacherLiveBean). Class-level values are read-only. Inside each
 * session, current_time and liveStatus also have setters, so a caller can overwrite the server
 * time and store a status it works out from start_time, end_time and current_time. Prices, counts
 * and times are all Strings, so any arithmetic or comparison needs parsing first, and every unset
 * field reads null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * A live class with its sessions and teachers.
 */
public class LiveDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        private String desc;
        /**
         * "1" when the class is free.
         */
        private String is_free;
        /**
         * Start of the first session, "yyyy-MM-dd HH:mm:ss".
         */
        private String min_time;
        /**
         * Kept as an unparsed String like min_time, so comparing the two needs parsing first.
         */
        private String max_time;
        private String number;
        /**
         * now_price and price are separate Strings; nothing here relates them or checks that
         * either is numeric.
         */
        private String now_price;
        private String price;
        private List<TagBean> tag;
        /**
         * Sessions in whatever order they were written; nothing here sorts them by start_time.
         */
        private List<LiveBean> live;
        /**
         * A list separate from live; a session names its teacher through teacher_id and
         * teacher_name, and nothing here checks that a matching TeacherLiveBean exists.
         */
        private List<TeacherLiveBean> teacherLive;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getDesc() {
            return desc;
        }

        public String getIs_free() {
            return is_free;
        }

        public String getMin_time() {
            return min_time;
        }

        public String getMax_time() {
            return max_time;
        }

        public String getNumber() {
            return number;
        }

        public String getNow_price() {
            return now_price;
        }

        public String getPrice() {
            return price;
        }

        public List<TagBean> getTag() {
            return tag;
        }

        public List<LiveBean> getLive() {
            return live;
        }

        public List<TeacherLiveBean> getTeacherLive() {
            return teacherLive;
        }

        public static class TagBean {

            private String tag_name;

            public String getTag_name() {
                return tag_name;
            }
        }

        public static class LiveBean {

            private String live_id;
            private String live_name;
            private String teach_num;
            private String teacher_id;
            private String teacher_name;
            /**
             * start_time and end_time are unparsed Strings; a status derived from them has to
             * parse them together with current_time.
             */
            private String start_time;
            private String end_time;
            /**
             * The server's time when the list was sent.
             */
            private String current_time;
            /**
             * "0" when the session has no replay.
             */
            private String is_playback;
            /**
             * Set by the screen from the times: not started, on air or ended.
             */
            private String liveStatus;

            public String getLive_id() {
                return live_id;
            }

            public String getLive_name() {
                return live_name;
            }

            public String getTeach_num() {
                return teach_num;
            }

            public String getTeacher_id() {
                return teacher_id;
            }

            public String getTeacher_name() {
                return teacher_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCurrent_time() {
                return current_time;
            }

            /**
             * Overwrites the server time with any String, unchecked; a status computed afterwards
             * uses the new value.
             */
            public void setCurrent_time(String current_time) {
                this.current_time = current_time;
            }

            public String getIs_playback() {
                return is_playback;
            }

            public String getLiveStatus() {
                return liveStatus;
            }

            /**
             * Stores whatever status String the caller computed; nothing here checks it against
             * the times, so it goes stale if current_time changes later.
             */
            public void setLiveStatus(String liveStatus) {
                this.liveStatus = liveStatus;
            }
        }

        public static class TeacherLiveBean {

            private String id;
            private String name;
            private String img;
            private String desc;
            /**
             * The chat channel of the teacher's live room.
             */
            private String frequency_no;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getDesc() {
                return desc;
            }

            public String getFrequency_no() {
                return frequency_no;
            }
        }
    }
}
