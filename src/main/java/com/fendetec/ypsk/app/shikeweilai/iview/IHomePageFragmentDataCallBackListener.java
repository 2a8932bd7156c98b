/*
 * Callbacks for a home page, each delivering one kind of result: a single banner, course lists,
 * live entries, a live session's play addresses, the user's subject, a buy status, public class
 * videos and advertisements. Several results have no-argument counterparts such as
 * onNotCurriculumDataCallBack, onNotPublicClassDataCallBack and onNotMoreData, and onDataError
 * carries no details.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IHomePageFragmentDataCallBackListener {

    void onSingleBannerDataCallBack(String image, String link);

    /**
     *  获取课程回调
     * @param list
     */
    void onCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    void onGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> list);

    /**
     * Receives only the payload of LiveUrlBean, not the whole response, so its code and message
     * are not passed here.
     */
    void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean);

    void onNotMoreData();

    void onNotCurriculumDataCallBack();

    /**
     * 获取科目回调
     * @param beanDataBean
     */
    void onSubjectDataCallBack(UserBean.DataBean.SubjectBean beanDataBean);

    void onBuyStatusDataCallBack(int buyStatus);

    /**
     * 获取公开课数据回调
     * @param list
     */
    void onPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> list);

    void onNotPublicClassDataCallBack();

    void onDataError();

    /**
     * 获取广告回调
     * @param list
     */
    void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> list);

}
