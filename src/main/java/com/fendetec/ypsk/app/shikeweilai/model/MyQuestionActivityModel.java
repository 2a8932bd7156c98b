/*
 * Requests the user's class-room exam list by page, passes each page's list to the
 * IMyQuestionActivityM2P presenter, then signals when no pages remain. The end test compares the
 * page with the server-reported pageCount rather than with a total item count.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMyQuestionActivityM2P;

public class MyQuestionActivityModel implements IMyQuestionActivityModel {
    @Override
    public void onRequestData(IMyQuestionActivityM2P presenter, int page, Context context) {
        OkGo.<String>get("https://api.learnhub.example/mv1/user/class-room-exam")
                .tag(context.getClass().getSimpleName())
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            MyQuestionBankBean myQuestionBankBean = gson.fromJson(response,MyQuestionBankBean.class);
                            // Delivery comes first. The end check below runs only if this callback
                            // returns without throwing.
                            presenter.onM2PDataCallBack(myQuestionBankBean.getData().getList());

                            //判断是否还有更多数据
                            if (page >= myQuestionBankBean.getData().getPagination().getPageCount()){
                                // With pageCount 4, requesting page 4 or higher triggers this
                                // call; page 3 does not.
                                presenter.onM2PNotMoreData();
                            }
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });

    }
}
