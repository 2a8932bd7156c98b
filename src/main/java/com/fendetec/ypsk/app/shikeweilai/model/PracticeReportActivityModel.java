/*
 * Fetches the exam/total result for one exam log with a GET and hands the parsed data object to
 * the presenter. A failed parse or a request error ends without any presenter call.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.PracticeReportBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPracticeReportActivityM2P;

public class PracticeReportActivityModel implements IPracticeReportActivityModel {
    @Override
    public void onRequestData(IPracticeReportActivityM2P m2P,String examId,Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/exam/total")
                .tag(context.getClass().getSimpleName());
        // The examId argument is sent under the key log_exam_id.
        getRequest.params("log_exam_id",examId);
        getRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String jsonData) {
                try {
                    PracticeReportBean practiceReportBean = new Gson().fromJson(jsonData, PracticeReportBean.class);

                    // Only getData() is forwarded. If Gson returns null or throws, the catch takes
                    // it and the presenter is not called.
                    m2P.onM2PDataCallBack(practiceReportBean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }
}
