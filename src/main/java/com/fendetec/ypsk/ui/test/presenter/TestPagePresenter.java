/*
 * Forwards the test page's two data requests to a subject model and an exam model, handing each
 * the page view held since construction.
 */
package com.fendetec.ypsk.ui.test.presenter;

import android.content.Context;

import com.fendetec.ypsk.data.exam.ExamModel;
import com.fendetec.ypsk.data.subject.SubjectModel;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

public class TestPagePresenter implements ITestContract.ITestPagePresenter {

    private ITestContract.ITestPageView view;
    private final SubjectModel subjectModel;
    private final ExamModel model;

    public TestPagePresenter(ITestContract.ITestPageView view) {
        this.view = view;
        subjectModel = new SubjectModel();
        model = new ExamModel();
    }

    @Override
    public void getSubjectData(Context context) {
        subjectModel.getSubjectData(view, context);
    }

    @Override
    public void getExamType(int id, Context context) {
        // Argument order differs from this method's own: the model takes the view first and the id
        // last.
        model.getExamType(view, context, id);
    }
}
