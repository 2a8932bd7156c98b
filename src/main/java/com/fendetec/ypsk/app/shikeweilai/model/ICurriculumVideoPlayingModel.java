/*
 * Declares void model calls for a curriculum's video page. Each is keyed by either one int id or
 * four, and each is given the same ICurriculumVideoPlayingM2P object and a Context, so results
 * come back through that object rather than through return values.
 */
package com.fendetec.ypsk.app.shikeweilai.model;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumVideoPlayingM2P;

public interface ICurriculumVideoPlayingModel {
    void onGetCurriculumDetailsData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, Context context);

    void onGetVideoRecordData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, Context context);

    void onAddCartData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, Context context);

    void onQueryBuyStatusData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, Context context);

    /**
     * The four ints id, id1, id2 and id3 appear in this same order in onRequestData,
     * onUpLoadingVideoProgressData and onGetVideoProgressData. Callers must keep the order
     * consistent across all three, because swapping two ints still compiles.
     */
    void onRequestData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, int id1, int id2, int id3, Context context);

    /**
     * minutes is a double, so a partial amount such as 2.5 can be sent. It comes after the four
     * ids.
     */
    void onUpLoadingVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, int id1, int id2, int id3, double minutes, Context context);

    void onGetVideoProgressData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, int id1, int id2, int id3, Context context);

    void onLastWatchVideoData(ICurriculumVideoPlayingM2P iCurriculumVideoPlayingM2P, int id, Context context);
}
