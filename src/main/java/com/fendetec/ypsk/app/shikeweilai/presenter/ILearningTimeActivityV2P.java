/*
 * Requests for class-time data: one for paged records and one for totals, each taking a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ILearningTimeActivityV2P extends IBaseV2P {
    //上课时间记录数据
    void onRequestData(int page, Context context);

    //上课时间统计数据
    void onLearningTotalData(Context context);
}
