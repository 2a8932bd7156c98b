/*
 * Acts as a thin presenter for the home page: getSubjectData hands the view and context to
 * SubjectModel so the model can report subjects to the view. It keeps no state beyond these two
 * references.
 */
package com.fendetec.ypsk.ui.home.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.subject.SubjectModel;
import com.fendetec.ypsk.ui.home.presenter.contract.IHomePageContract;

public class HomePagePresenter implements IHomePageContract.IHomePagePresenter {

    private IHomePageContract.IHomedPageView view;

    private final SubjectModel subjectModel;

    /**
     * Each fragment view creation builds a new presenter and with it a new SubjectModel.
     */
    public HomePagePresenter(IHomePageContract.IHomedPageView view) {
        this.view = view;
        this.subjectModel = new SubjectModel();
    }


    @Override
    public void getSubjectData(Context context) {
        subjectModel.getSubjectData(view, context);
    }

}
