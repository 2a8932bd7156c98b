/*
 * Requests for the home page, extending IBaseV2P. Each method ends with an Android Context and
 * returns void, so a caller gets nothing back from the call itself. The public class and timetable
 * requests take a page number, and onCurriculumData also takes a page size.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IHomePageFragmentV2P extends IBaseV2P {

    //公开课
    void onPublicClassData(int page, String keyword, int type, Context context);

    //课表
    void onCurriculumData(int page, int pageSize, String keyword, Context context);

    //直播数据
    void onGetLiveListData(String date, Context context);

    //直播播放地址
    void onGetLivePlayUrlData(String courseId, String liveId, Context context);

    //用户信息
    void onGetUserInfoData(Context context);

    //中部广告
    void onAdvertiseData(String title, String keyword, Context context);

    //购买状态
    void onQueryBuyStatus(int data, Context context);

    //单个广告位
    void onSingleBannerData(int code, Context context);

}
