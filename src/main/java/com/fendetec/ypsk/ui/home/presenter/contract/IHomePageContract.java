/*
 * Declares a presenter that fetches the subject list through a Context, and a view that receives
 * the grouped ListBeanX subjects to render.
 */
package com.fendetec.ypsk.ui.home.presenter.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface IHomePageContract {

    interface IHomePagePresenter {
        void getSubjectData(Context context);
    }

    interface IHomedPageView {
        void renderSubjectData(List<SubjectBean.DataBean.ListBeanX> list);
    }

}
