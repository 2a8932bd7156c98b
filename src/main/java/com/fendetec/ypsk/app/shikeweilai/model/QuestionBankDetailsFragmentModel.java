/*
 * Fetches one page of exam papers for a classroom, optionally narrowed by a type id, and passes
 * the list to the presenter. Like the other paged models, it signals the last page through
 * onM2PNotMoreData, and also does so after any parse failure.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsFragmentM2P;

/**
 * 功能描述：考试试卷
 */

public class QuestionBankDetailsFragmentModel implements IQuestionBankDetailsFragmentModel {
    @Override
    public void onRequestData(IQuestionBankDetailsFragmentM2P m2P, int page, String is_self, String classroomId,String typeId, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/exam")
                .tag(context.getClass().getSimpleName());
        // type_id is added only when it is non-null and non-empty, so an empty typeId leaves the
        // key out of the query.
        if (typeId != null && !typeId.equals("")) {
            getRequest.params("type_id", typeId);
        }
        getRequest.params("page", page);
        // The is_self argument is the value sent as subject_id.
        getRequest.params("subject_id", is_self);
        getRequest.params("classroom_id", classroomId);
        getRequest.execute(new JsonDataCallBack(context) {
                        @Override
                        public void onDataSuccess(String jsonData) {
                            Gson gson = new Gson();
                            try{
                                ExaminationPaperBean examinationPaperBean = gson.fromJson(jsonData, ExaminationPaperBean.class);
                                m2P.onM2PDataCallBack(examinationPaperBean.getData().getList());
                                // With page 1 and pageCount 1, the list is delivered and then
                                // paging ends. A pageCount of 0 also ends paging on page 1, since
                                // 1 >= 0.
                                if (page >= examinationPaperBean.getData().getPagination().getPageCount()) {
                                    m2P.onM2PNotMoreData();
                                }
                            } catch (Exception e) {
                                // Null data, a missing pagination block, or an unparsable reply
                                // all stop paging here.
                                m2P.onM2PNotMoreData();
                            }
                        }

            @Override
            public void onDataError(String errorMsg) {

            }
        }
        );
    }
}
