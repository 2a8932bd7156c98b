/*
 * Declares the outline fragment's model: a data request with no filters, and a live play URL
 * lookup by section_id and uuid.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.IOutLineFragmentM2P;

public interface IOutLineFragmentModel {
    void onRequestData(IOutLineFragmentM2P m2P, Context context);

    void onGetLivePlayUrlData(IOutLineFragmentM2P m2P, String section_id, String uuid, Context context);
}
