/*
 * Callbacks for a news fragment: news type entries, advertisement list items, and a single banner
 * passed as link and cover strings.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;

import java.util.List;

public interface INewsFragmentDataCallBackListener {
    void onDataCallBack(List<NewTypeBean.DataBean> beans);

    void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> beans);

    void onSingleBannerDataCallBack(String link,String cover);
}
