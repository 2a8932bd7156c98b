/*
 * A single request for a course plan tab, paged by page number and filtered by a subject id.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyCoursesPlanFragmentV2P extends IBaseV2P {
    void onRequestData(int page, String subjectId, Context context);
}
