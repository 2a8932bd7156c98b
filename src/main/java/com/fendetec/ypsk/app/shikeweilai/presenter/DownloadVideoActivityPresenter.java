/*
 * Handles the downloaded video screen. onRequestData forwards four ints to the model to fetch a
 * VideoBean, which comes back through onM2PDataCallBack to the listener while it is set.
 * onDownVideoData hands one chapter list entry from the course details to the model. onDestroy
 * clears the listener.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IDownloadVideoActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.model.DownloadVideoActivityModel;
import com.fendetec.ypsk.app.shikeweilai.model.IDownloadVideoActivityModel;

/**
 * 查看下载视频页面
 */
public class DownloadVideoActivityPresenter implements IDownloadVideoActivityV2P, IDownloadVideoActivityM2P {

    /**
     * 接口
     */
    private IDownloadVideoActivityDataCallBackListener mListener;

    /**
     * 查看下载视频页面M
     */
    private IDownloadVideoActivityModel mModel;

    public DownloadVideoActivityPresenter(IDownloadVideoActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new DownloadVideoActivityModel();
    }

    /**
     * P层接收Data
     */
    @Override
    public void onM2PDataCallBack(VideoBean videoBean) {
        if (mListener != null) {
            mListener.onDataCallBack(videoBean);
        }
    }

    /**
     * V层接收Request Data
     */
    @Override
    public void onRequestData(int id, int sid, int iid, int continuity, Context context) {
        // id, sid, iid and continuity are all int and are passed in this order, so a swapped
        // argument would still compile.
        mModel.onRequestData(this, id, sid, iid, continuity, context);
    }

    /**
     * V层接收Down Video Data
     */
    @Override
    public void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
        // Unlike the other request, this one passes an item object rather than ids, and no reply
        // relay for it is defined in this class.
        mModel.onDownVideoData(this, listBean);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
