/*
 * Reads and updates the signed-in user's profile, logs out, uploads an avatar image, and fetches
 * recent exam scores to merge into a section list. Every call is an asynchronous OkGo request
 * tagged with the calling context's class name. Results reach the view only from onDataSuccess,
 * and parse exceptions are caught, so on failure the view simply gets no call. Profile reads are
 * GETs to the user info endpoint, and nickname and avatar changes are POSTs to that same endpoint,
 * each returning a user object that the view renders. Uploading an image file and setting the
 * avatar field are separate requests.
 */
package com.fendetec.ypsk.data.user;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UploadingHeadBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.data.bean.RecentLogExamData;
import com.fendetec.ypsk.ui.mine.contract.IMineContract;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

import java.io.File;
import java.util.List;

public class UserModel {
    /**
     * Both getUserInfo overloads send the same request. They differ only in whether the mine page
     * or the person info page receives the parsed UserBean.
     */
    public void getUserInfo(final IMineContract.IMineView view, Context ctx) {
        OkGo.<String>get("https://api.quizapp.example/mv1/user/info")
                .tag(ctx.getClass().getSimpleName())
                .execute(new JsonDataCallBack(ctx) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            UserBean userBean = gson.fromJson(jsonResult, UserBean.class);
                            // The whole parsed UserBean is passed on, not an inner data field.
                            view.renderUser(userBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    public void getUserInfo(final IMineContract.IMinePersonInfoView view, Context ctx) {
        OkGo.<String>get("https://api.quizapp.example/mv1/user/info")
                .tag(ctx.getClass().getSimpleName())
                .execute(new JsonDataCallBack(ctx) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            UserBean userBean = gson.fromJson(jsonResult, UserBean.class);
                            view.renderUser(userBean);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    public void postUserNickName(final IMineContract.IMineChangeNameView view, String nickName, Context context) {
        PostRequest postRequest = OkGo.<String>post("https://api.quizapp.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        // If the nickname is null or empty, the param is left out and the POST carries no nickname
        // field. A value of x sends nickname=x.
        if (nickName != null && !nickName.equals("")) {
            postRequest.params("nickname", nickName);
        }
        postRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String jsonResult) {
                Gson gson = new Gson();
                try {
                    UserBean userBean = gson.fromJson(jsonResult, UserBean.class);
                    // The change-name view gets the parsed response through renderResult.
                    // bindUserAvatar instead sends its response to renderUser on the person info
                    // view.
                    view.renderResult(userBean);
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    public void bindUserAvatar(final IMineContract.IMinePersonInfoView view, String avatar, Context context) {
        PostRequest postRequest = OkGo.<String>post("https://api.quizapp.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        // Same rule as the nickname: a null or empty avatar leaves the field out of the POST.
        if (avatar != null && !avatar.equals("")) {
            postRequest.params("avatar", avatar);
        }
        postRequest.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String jsonResult) {
                Gson gson = new Gson();
                try {
                    UserBean userBean = gson.fromJson(jsonResult, UserBean.class);
                    view.renderUser(userBean);
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String data) {

            }
        });
    }

    public void logOut(final IMineContract.IMinePersonInfoView view, Context context) {
        OkGo.<String>get("https://api.quizapp.example/mv1/user/logout")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        // The response body is not parsed; every success callback triggers
                        // renderResult.
                        view.renderResult();

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    public void upLoadingHeadImg(final IMineContract.IMinePersonInfoView view, File file, Context context) {
        // Passing a File to params makes OkGo send the request as multipart form data, with the
        // file under the field name file.
        OkGo.<String>post("https://api.quizapp.example/mv1/user/avatar")
                .tag(context.getClass().getSimpleName())
                .params("file", file)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            UploadingHeadBean uploadingHeadBean = gson.fromJson(jsonResult, UploadingHeadBean.class);
                            // The view receives only the image value inside the response's data.
                            view.renderUserAvatar(uploadingHeadBean.getData().getImage());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }


    /**
     * Asks the server for the latest scores of the given exams and writes them into those same
     * list objects before handing the list back to the view. The caller's list is therefore
     * changed in place.
     */
    public void getUserRecentLogExam(final ITestContract.ITestSyncView view, Context context,List<SectionBean.DataBean.ListBean.ListDataBean> beanList) {
        // comma-separated list of exam ids
        StringBuilder stringBuilder = new StringBuilder();
        // Ids 12, 15 and 20 give "12,15,20", because the comma is skipped after the last id. A
        // null or empty list leaves the builder empty, so exam_ids is sent as an empty string.
        if (beanList != null && !beanList.isEmpty()) {
            for (int i = 0; i < beanList.size(); i++) {
                stringBuilder.append(beanList.get(i).getId() + "");
                if (i != beanList.size() - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        OkGo.<String>get("https://api.quizapp.example/mv1/user/recent-log-exam")
                .tag(context.getClass().getSimpleName())
                .params("exam_ids", stringBuilder.toString())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String jsonResult) {
                        Gson gson = new Gson();
                        try {
                            List<RecentLogExamData.DataBean> data=gson.fromJson(jsonResult,RecentLogExamData.class).getData();
                            // copy the scores onto the matching exams
                            for(SectionBean.DataBean.ListBean.ListDataBean dataBean:beanList){
                                // Each record's exam_id is matched against the exam id turned into
                                // text with +"". If several records share an exam id, the last one
                                // in the response wins. Exams with no record keep their previous
                                // scores.
                                for(RecentLogExamData.DataBean dataBean1:data){
                                    if(dataBean1.getExam_id().equals(dataBean.getId()+"")){
                                        dataBean.setFinalScore(dataBean1.getFinal_score());
                                        dataBean.setTotalScore(dataBean1.getTotal_score());
                                    }
                                }
                            }
                            // The same list instance that was passed in is rendered, now carrying
                            // the merged scores.
                            view.renderScoreInfo(beanList);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
