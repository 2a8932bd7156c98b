/*
 * Callback contract that returns the news type list, the advertise list items, and a single banner
 * given as two strings, singleBannerUrl first and adUrl second.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;

import java.util.List;

public interface INewsFragmentM2P {
    void onM2PDataCallBack(List<NewTypeBean.DataBean> body);
    void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> body);
    void onM2PSingleBannerDataCallBack(String singleBannerUrl,String adUrl);
}
