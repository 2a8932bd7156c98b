/*
 * Links a view that lists videos for download with its model. A chapter request from the view
 * (onRequestData) or a download request for one chapter item (onDownVideoData) goes to the model
 * together with this presenter. The model's VideoBean answer returns through onM2PDataCallBack to
 * the listener. The listener is checked for null on the way back, so answers that arrive after
 * onDestroy are discarded.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOffLineVideoListDownloadingFragmentDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.IOffLineVideoListDownloadingFragmentModel;
import com.fendetec.ypsk.app.shikeweilai.model.OffLineVideoListDownloadingFragmentModel;

/**
 * 描述：OffLineVideoListDownloadingFragment界面的Presenter类
 */
public class OffLineVideoListDownloadingFragmentPresenter implements IOffLineVideoListDownloadingFragmentV2P, IOffLineVideoListDownloadingFragmentM2P {
    private IOffLineVideoListDownloadingFragmentModel mModel;//Model层变量声明
    private IOffLineVideoListDownloadingFragmentDataCallBackListener mListener;//View层变量声明

    //定义构造方法，在创建Presenter对象时，可以传递一个IView接口对象，用于与View层进行交互
    public OffLineVideoListDownloadingFragmentPresenter(IOffLineVideoListDownloadingFragmentDataCallBackListener listener) {
        this.mListener = listener;//将传递进来的IOffLineVideoListDownloadingFragmentDataCallBackListener接口对象赋值给mListener变量
        mModel = new OffLineVideoListDownloadingFragmentModel();//在创建Presenter时，同时创建对应的Model对象
    }

    @Override
    public void onRequestData(int courseId, int chapterId, int page, int rows, Context context) {
        mModel.onRequestData(this, courseId, chapterId, page, rows, context);
    }

    @Override
    public void onM2PDataCallBack(VideoBean bean) {
        if (mListener != null) {
            mListener.onDataCallBack(bean);//调用mListener的onDataCallBack方法
        }
    }

    /**
     * Unlike onRequestData this takes no Context; only the chapter list item is given to the
     * model, with this as the receiver.
     */
    @Override
    public void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean) {
        mModel.onDownVideoData(this, bean);
    }

    @Override
    public void onDestroy() {
        //释放资源
        mListener = null;
    }
}
