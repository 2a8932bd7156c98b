/*
 * Backs a news detail screen. Requests for an article's status, like, tread and details go to a
 * NewDetailsActivityModel with the presenter as receiver. Reply methods pass results to the
 * listener until onDestroy clears it. The like reply carries an ArticleStatusBean.DataBean, the
 * details reply a NewsDetailsBean.DataBean, and the status reply nothing.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.ArticleStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.INewDetailsActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.NewDetailsActivityModel;

public class NewDetailsActivityPresenter implements INewDetailsActivityV2P, INewDetailsActivityM2P {

    private INewDetailsActivityDataCallBackListener mListener;
    private INewDetailsActivityModel mModel;

    public NewDetailsActivityPresenter(INewDetailsActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        this.mModel = new NewDetailsActivityModel();
    }

    @Override
    public void onArticleStatusData(String id, Context context) {
        mModel.onArticleStatusData(this, id, context);
    }

    @Override
    public void onArticleLikeData(String id, String status, Context context) {
        // The status string is forwarded verbatim. The presenter neither toggles nor validates it.
        mModel.onArticleLikeData(this, id, status, context);
    }

    @Override
    public void onArticleTreadData(String id, String status, Context context) {
        mModel.onArticleTreadData(this, id, status, context);
    }

    @Override
    public void onArticleDetailsData(String id, Context context) {
        mModel.onArticleDetailsData(this, id, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PArticleStatusDataCallBack() {
        // A bare notice: the view learns only that the status call came back, with no data
        // attached.
        if (mListener != null) {
            mListener.onArticleStatusDataCallBack();
        }
    }

    @Override
    public void onM2PArticleLikeDataCallBack(ArticleStatusBean.DataBean dataBean) {
        // Hands the ArticleStatusBean.DataBean from the model to the view unchanged.
        if (mListener != null) {
            mListener.onArticleLikeDataCallBack(dataBean);
        }
    }

    @Override
    public void onM2PArticleDetailsDataCallBack(NewsDetailsBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onArticleDetailsDataCallBack(dataBean);
        }
    }
}
