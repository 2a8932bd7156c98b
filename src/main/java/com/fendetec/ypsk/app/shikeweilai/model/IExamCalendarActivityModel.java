/*
 * Declares one void call that passes a time as a String, with no format fixed by the signature,
 * along with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IExamCalendarActivityM2P;

public interface IExamCalendarActivityModel {
    void onCalendarDetails(IExamCalendarActivityM2P iExamCalendarActivityM2P, String time, Context context);
}
