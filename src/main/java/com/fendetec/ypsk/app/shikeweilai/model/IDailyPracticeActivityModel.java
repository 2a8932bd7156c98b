/*
 * Declares six void model calls, all given an IDailyPracticeActivityM2P object and a Context.
 * Every value they take is an int.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IDailyPracticeActivityM2P;

public interface IDailyPracticeActivityModel {
    /**
     * This is the only call here with paging arguments (page, pageSize), and it adds int type and
     * year filters.
     */
    void onRequestData(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int page, int pageSize, int type, int year, Context context);

    void onGetSubjectsData(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int id, Context context);

    void onGetAnswerIdData(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int id, Context context);

    void onGetYearList(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int id, Context context);

    void onSectionListData(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int id, Context context);

    /**
     * This is the only call that needs two ids, and it takes them in the order id, then id1.
     */
    void onSectionData(IDailyPracticeActivityM2P iDailyPracticeActivityM2P, int id, int id1, Context context);
}
