/*
 * Request contract for an article screen that loads details by id, sends a like or a tread for an
 * article and a user, and queries status, each with a Context.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface INewDetailsActivityV2P extends IBaseV2P {
    void onArticleDetailsData(String id, Context context);
    void onArticleLikeData(String articleId,String userId, Context context);
    void onArticleTreadData(String articleId,String userId, Context context);
    void onArticleStatusData(String articleId, Context context);

}
