/*
 * Callbacks for home page results, each receiving one kind of parsed payload: lists of nested
 * ListBean items, a single DataBean, an int status, or an image URL and link URL pair. The methods
 * without parameters stand for an empty timetable, no public classes, the end of paging, or an
 * error. Every method returns void, so an implementer reacts only through side effects.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveUrlBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ToDayLiveBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.UserBean;

import java.util.List;

public interface IHomePageFragmentM2P {
    //公开课
    void onM2PPublicClassDataCallBack(List<TrialVideoBean.DataBean.ListBean> bean);

    //课表
    void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> bean);

    //直播列表
    void onM2PGetLiveListDataCallBack(List<ToDayLiveBean.DataBean.ListBean> bean);

    //获取直播播放地址
    void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean bean);

    //课程科目
    void onM2PSubjectDataCallBack(UserBean.DataBean.SubjectBean bean);

    //中部广告
    void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> bean);

    //购买状态
    void onM2PBuyStatusDataCallBack(int data);

    //单个广告位
    void onM2PSingleBannerDataCallBack(String imgUrl, String linkUrl);

    //暂无课表
    void onM2PNotCurriculumDataCallBack();

    //暂无公开课
    void onM2PNotPublicClassDataCallBack();

    //条目加载完毕
    void onM2PNotMoreData();

    //错误回调
    void onM2PDataError();

}
