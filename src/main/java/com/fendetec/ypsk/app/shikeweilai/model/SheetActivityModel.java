/*
 * Submits a finished exam sheet and notifies the presenter through ISheetActivityM2P once the
 * reply parses. onRequestData posts the exam id, log_exam_id and the elapsed cost_time as form
 * parameters.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.SubmitAnswerSheetBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.ISheetActivityM2P;

public class SheetActivityModel implements ISheetActivityModel {
    @Override
    public void onRequestData(ISheetActivityM2P m2P, String examId, String log_exam_id, String cost_time, Context context) {
        OkGo.<String>post("https://api.service.example/mv1/exam/submit")
                .tag(context.getClass().getSimpleName())
                .params("exam_id", examId)
                .params("log_exam_id", log_exam_id)
                .params("cost_time", cost_time)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            // Parsing acts as the success check: onM2PDataCallBack runs only when
                            // fromJson does not throw, and a failing parse produces no callback.
                            SubmitAnswerSheetBean submitAnswerSheetBean = new Gson().fromJson(s, SubmitAnswerSheetBean.class);
                            m2P.onM2PDataCallBack();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
