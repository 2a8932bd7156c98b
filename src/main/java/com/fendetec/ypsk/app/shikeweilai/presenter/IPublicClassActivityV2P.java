/*
 * Loads public classes by int subject id and string outline type, or loads the subject list.
 */
package com.fendetec.ypsk.app.shikeweilai.presenter;

import android.content.Context;

public interface IPublicClassActivityV2P extends IBaseV2P {
    void onGetPublicClassData(int subjectId, String outlineType, Context context);
    void onGetSubjectData(Context context);
}
