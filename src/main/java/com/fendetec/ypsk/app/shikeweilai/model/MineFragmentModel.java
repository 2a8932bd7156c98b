/*
 * Gathers the data for the user's profile screen and passes each result to an IMineFragmentM2P
 * presenter. This covers the full user record, the sign-in status, the result of signing in, the
 * latest learning records and the learning totals. Each method is one independent OkGo request
 * tagged with the Context's simple class name, so replies can reach the presenter in any order. A
 * reply that cannot be parsed or lacks a field is caught and gives no callback, and onDataError
 * ignores failures.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTotalBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SignBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SignStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;
import com.fendetec.ypsk.app.shikeweilai.net.JsonDataCallBack;
import com.fendetec.ypsk.app.shikeweilai.presenter.IMineFragmentM2P;

public class MineFragmentModel implements IMineFragmentModel {
    @Override
    public void onRequestData(IMineFragmentM2P iM2P, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/user/info").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                Gson gson = new Gson();
                try {
                    UserBean bean = gson.fromJson(o, UserBean.class);
                    // The whole UserBean goes to the presenter, not just its data object or
                    // subject as in MainActivityModel.
                    iM2P.onM2PDataCallBack(bean);
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onGetSignInStatusData(IMineFragmentM2P iM2P, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/user-sign/status").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    SignStatusBean bean = new Gson().fromJson(o, SignStatusBean.class);
                    // Only the sign_status value is passed on, and its meaning is left to the
                    // presenter.
                    iM2P.onM2PGetSignInStatusDataCallBack(bean.getData().getSign_status());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onSignInData(IMineFragmentM2P iM2P, Context mContext) {
        // Sign-in is a POST with no parameters. Only the coin count from the reply reaches the
        // presenter.
        OkGo.<String>post("https://api.edu-app.example/mv1/user-sign").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    SignBean bean = new Gson().fromJson(o, SignBean.class);
                    iM2P.onM2PSignInDataCallBack(bean.getData().getCoin_num());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onLearningRecordData(IMineFragmentM2P iM2P, Context mContext) {
        // Always asks for page 1 with at most 10 records. This method never pages, so older
        // records are not loaded through it.
        OkGo.<String>get("https://api.edu-app.example/mv1/user/course-log").tag(mContext.getClass().getSimpleName()).params("page", 1).params("limit", 10).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    LearningRecordBean bean = new Gson().fromJson(o, LearningRecordBean.class);
                    iM2P.onM2PLearningRecordDataCallBack(bean.getData().getList());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }

    @Override
    public void onLearningTotalData(IMineFragmentM2P iM2P, Context mContext) {
        OkGo.<String>get("https://api.edu-app.example/mv1/user/learn-total").tag(mContext.getClass().getSimpleName()).execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String o) {
                try {
                    LearningTotalBean bean = new Gson().fromJson(o, LearningTotalBean.class);
                    // The data object goes to the presenter unchanged.
                    iM2P.onM2PLearningTotalDataCallBack(bean.getData());
                } catch (Exception e) {
                }
            }

            @Override
            public void onDataError(String s) {
            }
        });
    }
}
