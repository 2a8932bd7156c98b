/*
 * Callbacks for an article view: the article details bean, an argument-free status notice, and a
 * like result carried as an article-status data bean.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.ArticleStatusBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsDetailsBean;

public interface INewDetailsActivityDataCallBackListener {
    void onArticleDetailsDataCallBack(NewsDetailsBean.DataBean bean);
    void onArticleStatusDataCallBack();
    void onArticleLikeDataCallBack(ArticleStatusBean.DataBean bean);
}
