package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

/**
 * Declares one paged curriculum request filtered by an int type and a teacher id.
 */
public interface ITeacherIntroduceCurriculumFragmentV2P extends IBaseV2P {
    void onRequestData(int page, int type,String teacherId, Context context);
}
