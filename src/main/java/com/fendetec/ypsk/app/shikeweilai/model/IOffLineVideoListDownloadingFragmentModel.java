/*
 * Declares the model for the offline video list downloading fragment: a paged request by course,
 * chapter and type, and a call for video download data.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOffLineVideoListDownloadingFragmentM2P;

public interface IOffLineVideoListDownloadingFragmentModel {
    void onRequestData(IOffLineVideoListDownloadingFragmentM2P m2P,int course_id, int chapter_id, int page, int type, Context context);
    /**
     * Takes one chapter list entry directly, with no ids and no Context, unlike the paged request
     * above.
     */
    void onDownVideoData(IOffLineVideoListDownloadingFragmentM2P m2P, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean link);
}
