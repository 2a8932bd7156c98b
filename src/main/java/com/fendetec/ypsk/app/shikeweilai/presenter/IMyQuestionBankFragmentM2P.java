/*
 * Callbacks for the question bank tab: TypeListBean.DataBean entries, an ad given as an image URL
 * and a link URL, featured items that reuse InformationBean's ListBean, and error and end-of-list
 * signals that carry no data.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface IMyQuestionBankFragmentM2P {

    void onM2PDataCallBack(List<TypeListBean.DataBean> bean);

    //中部广告
    void onM2PAdvertiseDataDataCallBack(String imgUrl, String linkUrl);

    //热门
    void onM2PHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> bean);

    //错误回调
    void onM2PDataError();

    //条目加载完毕
    void onM2PNotMoreData();


}
