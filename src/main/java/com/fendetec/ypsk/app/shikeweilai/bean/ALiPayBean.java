package com.fendetec.ypsk.app.shikeweilai.bean;

/**
 * Reply to a pay-data request for Alipay: data is the signed order string handed to the Alipay SDK.
 */
public class ALiPayBean {

    private String data;

    public String getData() {
        return data;
    }
}
