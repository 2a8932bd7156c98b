/*
 * Serves a single-category search results screen by forwarding keyword, type and paging requests
 * to SingleSearchResultActivityModel, with this presenter as the model's callback. The model
 * answers through one of five typed list callbacks or through the two empty-result signals. Each
 * reply is relayed to the view listener only while that listener is non-null. onDestroy nulls it,
 * so results that arrive later are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISingleSearchResultActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ISingleSearchResultActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.SingleSearchResultActivityModel;

import java.util.List;

public class SingleSearchResultActivityPresenter implements ISingleSearchResultActivityV2P,ISingleSearchResultActivityM2P{
    /**
     * Cleared by onDestroy; all seven callbacks test it before forwarding.
     */
    private ISingleSearchResultActivityDataCallBackListener mListener;
    private ISingleSearchResultActivityModel mModel;


    /**
     * A null listener is tolerated: requests still go out, but their results are discarded.
     */
    public SingleSearchResultActivityPresenter(ISingleSearchResultActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new SingleSearchResultActivityModel();
    }

    @Override
    public void onM2PArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        if(mListener != null){
            mListener.onArticleDataCallBack(data);
        }
    }

    @Override
    public void onM2PCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> data) {
        if(mListener != null){
            mListener.onCourseDataCallBack(data);
        }
    }

    @Override
    public void onM2PExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> data) {
        if(mListener != null){
            mListener.onExamDataCallBack(data);
        }
    }

    @Override
    public void onM2PTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> data) {
        if(mListener != null){
            mListener.onTeacherDataCallBack(data);
        }
    }

    @Override
    public void onM2PGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> data) {
        if(mListener != null){
            // Goods results use GoodsBean.DataBean.ListBean, a shallower bean path than the four
            // search beans.
            mListener.onGoodsDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PNotData() {
        if(mListener != null){
            mListener.onNotData();
        }
    }

    @Override
    public void onRequestData(String keywords, String type, int page, String pageSize, Context context) {
        mModel.onRequestData(this,keywords,type,page,pageSize, context);
    }


    @Override
    public void onDestroy() {
        mListener = null;
    }
}
