/*
 * Presenter for the user's own lessons: it stores the view and a new ClassRoomModel, and each call
 * passes the view, context and page to the model, which delivers the results.
 */
package com.fendetec.ypsk.ui.lesson.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.class_room.ClassRoomModel;
import com.fendetec.ypsk.ui.lesson.contract.IMyLessonContract;

public class MyLessonPresenter  implements IMyLessonContract.IMyLessonsPresenter{
    IMyLessonContract.IMyLessonsView view = null;
    ClassRoomModel model=null;



    public MyLessonPresenter(IMyLessonContract.IMyLessonsView view) {
        this.view=view;
        this.model=new ClassRoomModel();
    }

    @Override
    public void getMineLessons(Context context, int page) {
        model.getMyLessons(view,context,page);
    }
}
