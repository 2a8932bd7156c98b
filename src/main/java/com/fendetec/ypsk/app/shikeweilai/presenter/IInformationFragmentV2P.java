/*
 * Requests for the information screen, extending IBaseV2P. onSectionListData takes an int where
 * the other requests take a String keyword, and every method ends with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IInformationFragmentV2P extends IBaseV2P {
    //资讯消息
    void onRequestData(String keyword, int page, Context context);

    //目录
    void onSectionData(String keyword, int page, Context context);

    //目录列表
    void onSectionListData(int keyword, Context context);

    //试卷
    void onTestPaperData(int page, String keyword, String keywords, Context context);
}
