/*
 * Fetches the list of exam types with an is_vip filter and hands the parsed list to a screen's
 * view. The two overloads send the identical GET and differ only in the view type and in which
 * render method they call. The request runs asynchronously through OkGo, so the view is called
 * later from the callback, not from inside getExamType. If the body cannot be parsed into
 * TypeListBean, or any step in the try block throws, the exception is caught and the view gets no
 * call; onDataError does nothing.
 */
package com.fendetec.ypsk.data.exam;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.ui.mine.contract.IMineTopicRecordContract;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

public class ExamModel {
    public void getExamType(final ITestContract.ITestPageView view, Context context, int isVip) {
        // The tag is the calling context's simple class name, which groups this request with the
        // same screen's other requests under one OkGo tag, for example for cancelling by tag.
        OkGo.<String>get("https://api.quizapp.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip", isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(jsonResult, TypeListBean.class);
                            view.renderExamType(typeListBean.getData());
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    public void getExamType(final IMineTopicRecordContract.ITopicRecordView view, Context context, int isVip) {
        OkGo.<String>get("https://api.quizapp.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip", isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(jsonResult, TypeListBean.class);
                            view.renderTopicTypes(typeListBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
