/*
 * Lesson-center presenter: keeps the view it was built with and a new ClassRoomModel, and forwards
 * each lesson-list request to that model, which reports results back to the same view.
 */
package com.fendetec.ypsk.ui.lesson.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.class_room.ClassRoomModel;
import com.fendetec.ypsk.ui.lesson.contract.ILessonCenterContract;

public class LessonCenterPresenter implements ILessonCenterContract.ILessonCenterPresenter {
    ILessonCenterContract.ILessonCenterView view = null;
    ClassRoomModel model=null;



    public LessonCenterPresenter(ILessonCenterContract.ILessonCenterView view) {
        this.view=view;
        this.model=new ClassRoomModel();
    }

    @Override
    public void getLessonss(Context context, int page, int subject_id, String sort) {

        model.getClassRoomList(view,page,sort,context);
    }
}
