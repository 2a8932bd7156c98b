/*
 * Posts a new user plan and fetches one plan's details, each as an OkGo request whose results go
 * to the IAddPlanActivityM2P passed in. Each request is tagged with the calling context's simple
 * class name, so every request from one screen shares a tag. Both onDataError bodies are empty, so
 * the presenter gets a callback only from onDataSuccess. Any exception inside a success handler,
 * from parsing or from the presenter itself, is caught and dropped, leaving the presenter without
 * a callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.PlanDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IAddPlanActivityM2P;

public class AddPlanActivityModel implements IAddPlanActivityModel{

    @Override
    public void onRequestData(final IAddPlanActivityM2P m2P, String exec_date, String exec_time,
                              String remark, String extra_type, String extra_id, Context context) {
        // The five form fields are posted as given; the response body is never parsed, because
        // only the arrival of onDataSuccess matters.
        String url = "https://api.edu-app.example/mv1/user-plan";
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("exec_date", exec_date)
                .params("exec_time", exec_time)
                .params("remark", remark)
                .params("extra_type", extra_type)
                .params("extra_id", extra_id)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // An exception thrown by the presenter callback is caught and
                            // discarded here, so it never reaches the network callback.
                            m2P.onM2PDataCallBack();
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onPlanDetailsData(final IAddPlanActivityM2P m2P, String id , Context context) {
        // The plan id is appended directly to the path rather than sent as a parameter.
        String url = "https://api.edu-app.example/mv1/user-plan/"+id;
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            // A malformed body makes fromJson throw inside the try, which is
                            // swallowed, so the presenter hears nothing for that request.
                            PlanDetailsBean bean = gson.fromJson(data,PlanDetailsBean.class);
                            m2P.onM2PPlanDetailsDataCallBack(bean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
