/*
 * One calendar request taking a String parameter named data and a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IExamCalendarActivityV2P extends IBaseV2P {
    /**
     * 获取当月日历数据
     */
    void onCalendarDetails(String data, Context context);
}
