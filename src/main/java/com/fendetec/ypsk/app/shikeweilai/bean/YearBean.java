package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.List;

/**
 * Reply of GET class-room/years and exam/years: the years there are courses or papers for.
 */
public class YearBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
