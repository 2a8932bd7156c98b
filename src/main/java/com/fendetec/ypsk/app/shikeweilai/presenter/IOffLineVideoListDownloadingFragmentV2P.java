/*
 * Request contract that loads a list by user, course, ascription and status ints, and downloads
 * one chapter list entry taken from course details.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;

public interface IOffLineVideoListDownloadingFragmentV2P extends IBaseV2P {
    void onRequestData(int userId, int courseId,int ascription,int status, Context context);
    void onDownVideoData(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean videoBean);
}
