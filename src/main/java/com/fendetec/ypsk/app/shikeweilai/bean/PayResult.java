package com.fendetec.ypsk.app.shikeweilai.bean;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 hands back, read by its keys resultStatus and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
