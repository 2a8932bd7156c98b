/*
 * Declares a paged request and a download call. Both are void and both take an
 * IDownloadVideoActivityM2P object.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.presenter.IDownloadVideoActivityM2P;

public interface IDownloadVideoActivityModel {
    void onRequestData(IDownloadVideoActivityM2P iDownloadVideoActivityM2P, int page, int pageSize, int id, int id1, Context context);

    /**
     * This call takes no Context. Instead of an id, it receives one nested ListBean entry from
     * CourseDetailsBean.
     */
    void onDownVideoData(IDownloadVideoActivityM2P iDownloadVideoActivityM2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
}
