/*
 * Backs the question error-report screen. It fetches the list of report categories, requests an
 * image upload key and token, and posts the finished report as a JSON body. All three calls go
 * through OkGo, tagged with the caller's class name, and hand their results to the
 * IErrorCorrectionActivityM2P presenter passed in. The upload key and token are only forwarded to
 * the presenter. The report JSON is built by the caller and sent unchanged.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.ExamTypeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QiNiuTokenBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IErrorCorrectionActivityM2P;

import java.util.ArrayList;
import java.util.List;

public class ErrorCorrectionActivityModel implements IErrorCorrectionActivityModel {

    /**
     * When the server returns a null or empty category list, a built-in list is used instead. The
     * presenter therefore gets a non-empty list unless the body is empty or fails to parse. In
     * that case the exception is printed and no callback is made.
     */
    @Override
    public void onGetExamTypeList(IErrorCorrectionActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/feed-back/exam-type")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            ExamTypeBean examTypeBean = new Gson().fromJson(response, ExamTypeBean.class);
                            if (examTypeBean.getData() == null || examTypeBean.getData().size() == 0){
                                // Holds the five fallback category names in display order; each
                                // name's array position becomes its id.
                                String[] str = new String[]{"答案有问题","答案与解析不符","错别字", "选项有问题","其他"};
                                List<ExamTypeBean.DataBean> list = new ArrayList<>();
                                for (int i = 0; i <str.length; i++) {
                                    ExamTypeBean.DataBean dataBean = new ExamTypeBean.DataBean();
                                    // Ids are the string indexes, so the first name gets id "0"
                                    // and the fifth gets id "4".
                                    dataBean.setId(i + "");
                                    dataBean.setName(str[i]);
                                    list.add(dataBean);
                                }
                                // Replaces the missing data in place, so the single presenter call
                                // below serves both the server list and the fallback list.
                                examTypeBean.setData(list);
                            }
                            presenter.onM2PGetExamTypeList(examTypeBean.getData());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Requests an upload credential with upload_type img. The key and upload token from the data
     * object go to the presenter together. A malformed body or missing data object produces no
     * callback.
     */
    @Override
    public void onGetQiNiuToken(IErrorCorrectionActivityM2P presenter, Context context) {
        OkGo.<String>get("https://api.study-app.example/mv1/default/qiniu-token")
                .tag(context.getClass().getSimpleName())
                .params("upload_type","img")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            QiNiuTokenBean qiNiuTokenBean = new Gson().fromJson(response, QiNiuTokenBean.class);
                            presenter.onM2PGetQiNiuToken(qiNiuTokenBean.getData().getKey(),qiNiuTokenBean.getData().getUpload_token());
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Posts examJson as the raw JSON request body through upJson, not as form fields. Success
     * carries no data back to the presenter.
     */
    @Override
    public void onAddExamData(IErrorCorrectionActivityM2P presenter, String examJson, Context context) {
        OkGo.<String>post("https://api.study-app.example/mv1/feed-back/add-exam")
                .tag(context.getClass().getSimpleName())
                .upJson(examJson)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        presenter.onM2PAddExamData();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
