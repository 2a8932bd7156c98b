/*
 * Requests for the question bank tab. The first two take an int keyWord, while the featured
 * request takes a String keyword and a page number.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyQuestionBankFragmentV2P extends IBaseV2P {
    void onRequestData(int keyWord, Context context);

    //  中部广告
    void onAdvertiseData(int keyWord, Context context);

    //热门
    void onHandpickQuestionBankData(String keyword, int page, Context context);
}
