/*
 * Subject presenter for the lesson center: it keeps the given view and its own SubjectModel, and
 * passes each subject request to the model together with that view, so results go straight to the
 * view.
 */
package com.fendetec.ypsk.ui.lesson.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.subject.SubjectModel;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;

public class LessonCenterSubjectPresenter implements ILessonCenterContract.ILessonCenterSubjectPresenter {
    ILessonCenterContract.ILessonCenterSubjectView view = null;
    SubjectModel model=null;



    public LessonCenterSubjectPresenter(ILessonCenterContract.ILessonCenterSubjectView view) {
        this.view=view;
        this.model=new SubjectModel();
    }




    @Override
    public void getLessonsSubject(Context context) {
        model.getSubjectData(view,context);
    }
}
