/*
 * One paged request for collected questions, taking an int page and a String subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface ICollectQuestionFragmentV2P extends IBaseV2P {
    /**
     * 获取收藏列表
     */
    void onCollectingData(int page, String subjectId, Context context);
}
