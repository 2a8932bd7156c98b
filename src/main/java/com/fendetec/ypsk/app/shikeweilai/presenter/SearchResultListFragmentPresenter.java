/*
 * Relays a search-results list screen's page requests to SearchResultListFragmentModel and routes
 * the model's replies back to the view listener. The view calls onRequestData, and the model
 * receives this presenter as its callback. The model then answers through one of five typed list
 * callbacks (articles, courses, exams, teachers, goods) or through onM2PNotMoreData or
 * onM2PNotData. Each reply reaches the view only while mListener is non-null, so onDestroy ends
 * delivery.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.GoodsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchArticleListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchCourseListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchExamBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SearchTeacherBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ISearchResultListFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.ISearchResultListFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.SearchResultListFragmentModel;

import java.util.List;

public class SearchResultListFragmentPresenter implements ISearchResultListFragmentV2P,ISearchResultListFragmentM2P{
    /**
     * View-side receiver, set once by the constructor and nulled by onDestroy; every callback
     * checks it first, so replies after onDestroy are silently dropped.
     */
    private ISearchResultListFragmentDataCallBackListener mListener;
    private ISearchResultListFragmentModel mModel;


    /**
     * A null listener is accepted: requests still reach the model, but no reply is delivered
     * anywhere.
     */
    public SearchResultListFragmentPresenter(ISearchResultListFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new SearchResultListFragmentModel();
    }

    @Override
    public void onM2PArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> data) {
        // The list is handed over as received, with no copy, filter or null check, so an empty or
        // null list reaches the view unchanged.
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
    public void onRequestData(String type, String keywords, int page, String pageSize ,Context context) {
        mModel.onRequestData(this,type,keywords,page,pageSize,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
