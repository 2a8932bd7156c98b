/*
 * Backs the course-detail screen with six calls: the exam detail, the subject list, exam types for
 * a classroom, the favourite status, the favourite toggle, and the buy status. Each request is
 * tagged with the caller's class name, parsed with Gson in onDataSuccess, and routed to one
 * presenter method. Every onDataError here is empty. The favourite query and the favourite toggle
 * both report through onM2PGetCollectStatusDataCallBack, so the presenter sees one boolean
 * whichever call produced it.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.AllCollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.BuyStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectTopicBean;
import com.fendetec.ypsk.app.shikeweilai.bean.QuestionBankDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IQuestionBankDetailsActivityM2P;

/**
 * 功能描述：课程详情
 */

public class QuestionBankDetailsActivityModel implements IQuestionBankDetailsActivityModel {
    @Override
    public void onRequestData(IQuestionBankDetailsActivityM2P m2P, String id,Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/class-room/exam-detail")
                .tag(context.getClass().getSimpleName());
        // The id is sent under the key id. Only getData() is forwarded, and a failed parse leaves
        // the presenter uncalled.
        getRequest.params("id", id);
        getRequest.execute(new JsonDataCallBack(context) {
                               @Override
                               public void onDataSuccess(String jsonData) {
                                   try {
                                       QuestionBankDetailsBean questionBankDetailsBean = new Gson().fromJson(jsonData, QuestionBankDetailsBean.class);
                                       m2P.onM2PDataCallBack(questionBankDetailsBean.getData());
                                   } catch (Exception ignored) {

                                   }
                               }

                               @Override
                               public void onDataError(String errorMsg) {

                               }
                           }
        );
    }
    @Override
    public void onSubjectListData(IQuestionBankDetailsActivityM2P m2P, Context context) {
        // The same subject-list GET as in the other screen models, forwarded through
        // onM2PSubjectListDataCallBack.
        GetRequest stringRequest = OkGo.<String>get("https://api.course-portal.example/mv1/subject").tag(context.getClass().getSimpleName());
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          SubjectBean subjectBean = gson.fromJson(jsonData, SubjectBean.class);
                                          m2P.onM2PSubjectListDataCallBack(subjectBean.getData());
                                      } catch (Exception e) {

                                      }
                                  }

                                  @Override
                                  public void onDataError(String errorMsg) {

                                  }
                              }
        );
    }

    @Override
    public void onGetExamTypeData(IQuestionBankDetailsActivityM2P m2P, String id, Context context) {
        GetRequest stringRequest = OkGo.<String>get("https://api.course-portal.example/mv1/exam/types").tag(context.getClass().getSimpleName());
        // The id argument here is sent as classroom_id, and the presenter gets only getData() of
        // the parsed type list.
        stringRequest.params("classroom_id",id);
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          TypeListBean typeListBean = gson.fromJson(jsonData, TypeListBean.class);
                                          m2P.onM2PGetExamTypeDataCallBack(typeListBean.getData());
                                      } catch (Exception e) {

                                      }
                                  }

                                  @Override
                                  public void onDataError(String errorMsg) {

                                  }
                              }
        );
    }

    @Override
    public void onGetCollectStatusData(IQuestionBankDetailsActivityM2P m2P,String id,String type, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.course-portal.example/mv1/favorite")
                .tag(context.getClass().getSimpleName());
        // A single id is sent under the plural key item_ids, together with item_type. The item
        // counts as collected when the returned list is non-empty, so one match gives true and an
        // empty list gives false.
        getRequest.params("item_ids", id);
        getRequest.params("item_type", type);
        getRequest.execute(new JsonDataCallBack(context) {
                        @Override
                        public void onDataSuccess(String jsonData) {
                            try {
                                AllCollectTopicBean allCollectTopicBean = new Gson().fromJson(jsonData, AllCollectTopicBean.class);
                                // If data is null, getData().size() throws and the catch reports
                                // the item as not collected.
                                if (allCollectTopicBean.getData().size() > 0){
                                    m2P.onM2PGetCollectStatusDataCallBack(true);
                                }else {
                                    m2P.onM2PGetCollectStatusDataCallBack(false);
                                }
                            } catch (Exception ignored) {
                                // Unlike most methods here, a failed parse still calls back,
                                // reporting not collected.
                                m2P.onM2PGetCollectStatusDataCallBack(false);
                            }
                        }

                        @Override
                        public void onDataError(String errorMsg) {
                        }
                    }
        );
    }

    @Override
    public void onChangeCollectStatusData(IQuestionBankDetailsActivityM2P m2P, String problemId, String type, int isCollect, Context context) {
        // Posts to the same favorite path that onGetCollectStatusData reads with GET, passing the
        // id under the singular key item_id.
        PostRequest stringRequest = OkGo.<String>post("https://api.course-portal.example/mv1/favorite").tag(context.getClass().getSimpleName());
        stringRequest.params("item_id", problemId);
        stringRequest.params("item_type", type);
        // isCollect goes out as handle. The callback below maps 1 to true and any other value to
        // false, so a value of 2 would report not collected.
        stringRequest.params("handle", isCollect);
        stringRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String jsonData) {
                try {
                    // The parsed bean is not read; success means only that the reply parsed.
                    CollectTopicBean collectTopicBean = new Gson().fromJson(jsonData, CollectTopicBean.class);
                    // The same status callback is used for the query and the change: the new
                    // status is the one the server accepted, kept (1) or let go (0).
                    m2P.onM2PGetCollectStatusDataCallBack(isCollect == 1);
                } catch (Exception e) {
                    // A reply that fails to parse reports not collected, whatever isCollect was.
                    m2P.onM2PGetCollectStatusDataCallBack(false);
                }
            }

            @Override
            public void onDataError(String errorMsg) {

            }
        });
    }

    @Override
    public void onGetBuyStatusData(IQuestionBankDetailsActivityM2P m2P, String classroomId, int packageType, Context context) {
        // classroom_id and package_type are sent as the caller passes them, with no empty check.
        GetRequest stringRequest = OkGo.<String>get("https://api.course-portal.example/mv1/class-room/buy-status").tag(context.getClass().getSimpleName());
        stringRequest.params("classroom_id",classroomId);
        stringRequest.params("package_type",packageType);
        stringRequest.execute(new JsonDataCallBack(context) {
                                  @Override
                                  public void onDataSuccess(String jsonData) {
                                      Gson gson = new Gson();
                                      try {
                                          BuyStatusBean buyStatusBean = gson.fromJson(jsonData, BuyStatusBean.class);
                                          // Only buy_status is forwarded. If data is null or the
                                          // reply cannot be parsed, the catch takes it and nothing
                                          // is reported.
                                          m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                                      } catch (Exception e) {

                                      }
                                  }

                                  @Override
                                  public void onDataError(String errorMsg) {

                                  }
                              }
        );
    }
}
