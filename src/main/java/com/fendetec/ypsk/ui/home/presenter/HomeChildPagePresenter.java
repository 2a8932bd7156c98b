/*
 * Serves the home child page by forwarding its banner, public lesson and sync lesson requests to
 * ClassRoomModel. Each call passes the view so the model can report back, and adds fixed arguments
 * alongside the caller's page and subject.
 */
package com.fendetec.ypsk.ui.home.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.class_room.ClassRoomModel;
import com.fendetec.ypsk.data.subject.SubjectModel;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomeChildPageContract;

public class HomeChildPagePresenter implements IHomeChildPageContract.IHomePagePresenter {

    private IHomeChildPageContract.IHomeChildPageView view;
    private final ClassRoomModel model;
    private final SubjectModel subjectModel;

    public HomeChildPagePresenter(IHomeChildPageContract.IHomeChildPageView view) {
        this.view = view;
        this.model = new ClassRoomModel();
        this.subjectModel = new SubjectModel();

    }


    @Override
    public void getHomeBanner(Context context) {
        // Passes the literal arguments "3" and "1" as they stand.
        model.getAdvertiseData(context, view, "3", "1");
    }

    @Override
    public void getPublicLessons(Context context, int page, String subject) {
        // Forwards the page and subject, with a constant 1 between them.
        model.getClassRoomAuditionList(context, view, page, 1, subject);
    }

    @Override
    public void getSyncLessons(Context context, int page, String subject) {
        // Forwards the page and subject, with the constant "all" as the last argument.
        model.getClassRoomList(context, view, page, subject, "all");
    }

}
