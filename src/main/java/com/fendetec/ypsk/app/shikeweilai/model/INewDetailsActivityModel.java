/*
 * Declares four void calls keyed by a String id, each given an INewDetailsActivityM2P object and a
 * Context.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.INewDetailsActivityM2P;

public interface INewDetailsActivityModel {
    void onArticleDetailsData(INewDetailsActivityM2P iNewDetailsActivityM2P, String id, Context context);

    /**
     * onArticleLikeData and onArticleTreadData share one signature, id then type, both Strings.
     * The compiler therefore cannot catch one being called in place of the other.
     */
    void onArticleLikeData(INewDetailsActivityM2P iNewDetailsActivityM2P, String id, String type, Context context);

    void onArticleTreadData(INewDetailsActivityM2P iNewDetailsActivityM2P, String id, String type, Context context);

    void onArticleStatusData(INewDetailsActivityM2P iNewDetailsActivityM2P, String id, Context context);
}
