/*
 * Requests to send name, mobile, an int subject, education, school, info and image strings, and to
 * fetch the subject list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * 描述：ApplyTeacherActivity触发接口
 */
public interface IApplyTeacherActivityV2P extends IBaseV2P {
    void onRequestData(String name, String mobile, int subject, String highest_education, String graduated_school, String info, String image, Context context);

    void onGetSubjectList(Context context);
}
