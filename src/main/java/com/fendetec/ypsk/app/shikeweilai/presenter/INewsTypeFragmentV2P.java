/*
 * Requests one page of news by type id, page size and user id, plus a second int named type.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface INewsTypeFragmentV2P extends IBaseV2P {
    void onRequestData(int typeId,int pageNum,String userId,int pageSize,int type, Context context);

}
