/*
 * Callback contract for an article screen: details and like state arrive as nested data beans,
 * while the status callback carries no payload and acts as a signal.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import com.fendetec.ypsk.app.shikeweilai.bean.ArticleStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;

public interface INewDetailsActivityM2P {
    void onM2PArticleDetailsDataCallBack(NewsDetailsBean.DataBean body);
    void onM2PArticleLikeDataCallBack(ArticleStatusBean.DataBean body);
    void onM2PArticleStatusDataCallBack();

}
