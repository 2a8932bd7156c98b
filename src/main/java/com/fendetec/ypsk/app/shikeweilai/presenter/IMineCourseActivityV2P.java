/*
 * Requests for a user's courses. onChapterData takes an int keyword before the page number, the
 * reverse of the order in onRequestData; both of its parameters are ints, so swapping them still
 * compiles.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMineCourseActivityV2P extends IBaseV2P {
    //课程表
    void onRequestData(int page,String  keyword , Context context);

    //章节
    void onChapterData(int keyword,int page , Context context);
}
