/*
 * A single callback that hands a whole VideoBean to the downloading fragment.
 */
package com.fendetec.ypsk.app.shikeweilai.iview;

import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;

public interface IOffLineVideoListDownloadingFragmentDataCallBackListener {
    void onDataCallBack(VideoBean bean);
}
