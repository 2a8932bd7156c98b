/*
 * Carries a response made of an int code, a message and a data payload; the payload holds several
 * playback address strings and three int values for a live session. Both classes only store and
 * return fields through getters and setters, with no validation, so unset ints stay 0 and unset
 * strings stay null.
 */
package com.fendetec.ypsk.app.shikeweilai.bean;

public class LiveUrlBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload object; getData returns null until setData is called with one.
     */
    public static class DataBean {

        private String frequency_no;
        private String play_url;
        private String play_back_url;
        /**
         * The plain, m3u8 and flv play addresses are separate fields, so a caller picks the format
         * it needs; none is derived from another.
         */
        private String play_m3u8_url;
        private String play_flv_url;
        /**
         * These int fields default to 0 when never set, so a 0 cannot be told apart from an absent
         * value.
         */
        private int online_num;
        private int live_status;
        private int is_buy;

        public String getFrequency_no() {
            return frequency_no;
        }

        public void setFrequency_no(String frequency_no) {
            this.frequency_no = frequency_no;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public String getPlay_back_url() {
            return play_back_url;
        }

        public void setPlay_back_url(String play_back_url) {
            this.play_back_url = play_back_url;
        }

        public String getPlay_m3u8_url() {
            return play_m3u8_url;
        }

        public void setPlay_m3u8_url(String play_m3u8_url) {
            this.play_m3u8_url = play_m3u8_url;
        }

        public String getPlay_flv_url() {
            return play_flv_url;
        }

        public void setPlay_flv_url(String play_flv_url) {
            this.play_flv_url = play_flv_url;
        }

        public int getOnline_num() {
            return online_num;
        }

        public void setOnline_num(int online_num) {
            this.online_num = online_num;
        }

        public int getLive_status() {
            return live_status;
        }

        public void setLive_status(int live_status) {
            this.live_status = live_status;
        }

        public int getIs_buy() {
            return is_buy;
        }

        public void setIs_buy(int is_buy) {
            this.is_buy = is_buy;
        }
    }
}
