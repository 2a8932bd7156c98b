package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one paged request filtered by a type string.
 */
public interface IWrongTopicActivityV2P extends IBaseV2P {
    void onRequestData(int page, String type,Context context);
}
