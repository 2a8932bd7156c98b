/*
 * Requests a view makes to send plan content with start and end times, or to load one plan's
 * details by id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * 描述： AddPlanActivity触发接口
 */
public interface IAddPlanActivityV2P extends IBaseV2P {

    void onRequestData(String content, String start_time, String end_time, String plan_id, String access_token, Context context);

    void onPlanDetailsData(String plan_id, Context context);
}
