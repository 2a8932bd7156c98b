/*
 * Requests for the my-courses screen: a paged list filtered by keyword and subject id, and the
 * subject choices.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IMyCurriculumActivityV2P extends IBaseV2P {
    //我的课程
    void onMyCurriculumData(int page, String keyword, String subjectId, Context context);

    //科目数据
    void onGetSubjectData(Context context);

}
