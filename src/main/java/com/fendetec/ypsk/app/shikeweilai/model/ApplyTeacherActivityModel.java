/*
 * Submits a teacher application form and fetches the subject list, each as an OkGo request tagged
 * with the caller's simple class name. Responses are parsed with Gson and handed to
 * IApplyTeacherActivityM2P. The subject request uses the same endpoint and bean as
 * AttentionTeacherActivityModel. Parse or presenter exceptions are swallowed and onDataError does
 * nothing, so a failure gives no callback.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ApplyTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IApplyTeacherActivityM2P;

public class ApplyTeacherActivityModel implements IApplyTeacherActivityModel{

    @Override
    public void onRequestData(final IApplyTeacherActivityM2P m2P, String phone, String name, int subject_id, String education, String graduate_school,
                              String graduation_major, String work_unit, Context context) {
        // All seven form fields are posted as given, with subject_id sent as an int.
        String url = "https://api.edu-app.example/mv1/teacher/apply";
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("name",name)
                .params("subject_id",subject_id)
                .params("education",education)
                .params("graduate_school",graduate_school)
                .params("graduation_major",graduation_major)
                .params("work_unit",work_unit)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // A parse failure is caught below, which leaves the presenter without
                            // any callback for this submission.
                            Gson gson = new Gson();
                            ApplyTeacherBean bean = gson.fromJson(data,ApplyTeacherBean.class);
                            // Only the response's msg string reaches the presenter, not a status
                            // flag, so the caller receives whatever text the server returned.
                            m2P.onM2PDataCallBack(bean.getMsg());
                        }catch (Exception e){

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetSubjectList(final IApplyTeacherActivityM2P m2P, Context context) {
        // Same endpoint and parsing as AttentionTeacherActivityModel.onRequestData; only the
        // presenter method that receives the list differs.
        String url = "https://api.edu-app.example/mv1/subject";
        OkGo.<String>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean bean = gson.fromJson(data,SubjectBean.class);
                            m2P.onM2PSubjectDataCallBack(bean.getData());
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
