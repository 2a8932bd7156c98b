/*
 * Routes section list, section detail and recent score requests from the sync test view to a
 * section model and a user model, passing the view held since construction along with each
 * request.
 */
package com.fendetec.ypsk.ui.test.presenter;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.data.section.SectionModel;
import com.fendetec.ypsk.data.user.UserModel;
import com.fendetec.ypsk.ui.test.contract.ITestContract;

import java.util.List;

public class TestSyncPresenter implements ITestContract.ITestSyncPresenter {
    private ITestContract.ITestSyncView view;
    private final SectionModel model;
    private final UserModel userModel;

    public TestSyncPresenter(ITestContract.ITestSyncView view) {
        this.view = view;
        model = new SectionModel();
        userModel = new UserModel();
    }

    @Override
    public void getTestSyncData(Context context, String courseId, String typeId, int levelId) {
        // Context moves from first to last place when forwarded; the other three arguments keep
        // their order.
        model.getSectionData(view, courseId, typeId, levelId, context);
    }

    @Override
    public void getTestSyncDataDetail(int sectionId, Context context) {
        model.getSectionDetail(view, sectionId, context);
    }

    @Override
    public void getScoreInfo(Context context, List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        // Score lookup goes to the user model, not the section model that served the section data.
        userModel.getUserRecentLogExam(view, context, list);
    }
}
