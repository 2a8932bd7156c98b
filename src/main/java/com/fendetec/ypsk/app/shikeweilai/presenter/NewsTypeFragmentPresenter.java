/*
 * Forwards paged news-list requests from the view to a model and passes the model's answers back
 * to the view. onRequestData hands the model this presenter as the receiver, and the model answers
 * through onM2PDataCallBack, onM2PNotMoreData or onM2PDataError. Each answer reaches the listener
 * only while it is non-null, so once onDestroy has run, later answers are dropped.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;
import com.fendetec.ypsk.app.shikeweilai.iview.INewsTypeFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.INewsTypeFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.NewsTypeFragmentModel;

import java.util.List;

/**
 * 描述：NewsTypeFragment界面的Presenter类
 */
public class NewsTypeFragmentPresenter implements INewsTypeFragmentV2P, INewsTypeFragmentM2P {
    private INewsTypeFragmentModel mModel;//Model层变量声明
    private INewsTypeFragmentDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public NewsTypeFragmentPresenter(INewsTypeFragmentDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的接口对象赋值给mListener变量
        mModel = new NewsTypeFragmentModel();//在创建Presenter时，同时创建对应的Model对象
    }

    /**
     * All six arguments go to the model unchanged, with this added first so the model knows where
     * to send its answer.
     */
    @Override
    public void onRequestData(int categoryId, int start, String sort, int page, int rows, Context context) {
        mModel.onRequestData(this, categoryId, start, sort, page, rows, context);
    }

    @Override
    public void onM2PDataCallBack(List<NewsListBean.DataBean.ListBean> bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();//当没有更多数据时，调用mListener的onNotMoreData方法
        }
    }

    @Override
    public void onM2PDataError() {
        if (mListener != null) {
            mListener.onDataError();//数据出错时，调用mListener的onDataError方法
        }
    }

    /**
     * Only the listener is released; the model field keeps its object.
     */
    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
