/*
 * The menu request and the question-type request each take only a Context, and onDestroy comes
 * from IBaseV2P.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IHelpFeedbackActivityV2P extends IBaseV2P {

    /**
     * 获取菜单列表
     */
    void onGetMenuData(Context context);

    /**
     * 获取菜单下面的问题列表
     */
    void onGetQuestionTypeData(Context context);
}
