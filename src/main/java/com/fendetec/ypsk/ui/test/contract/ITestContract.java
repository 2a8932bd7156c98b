/*
 * Declares the view and presenter contracts for two test screens: one lists subjects and exam
 * types, and the other lists sections with their papers and scores. Each presenter method takes a
 * Context and request values, and each view method receives the bean lists to display.
 */
package com.fendetec.ypsk.ui.test.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.SectionBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public interface ITestContract {

    interface ITestPageView {
        void renderSubjects(List<SubjectBean.DataBean.ListBeanX> subjectBeanArrayList);

        void renderExamType(List<TypeListBean.DataBean> typeList );
    }

    interface ITestPagePresenter {
        void getSubjectData(Context context);

        void getExamType(int subjectId, Context context);
    }

    interface ITestSyncView {
        void renderSyncData(List<SectionBean.DataBean.ListBean> datas, boolean needRefresh);

        /**
         * The papers of the section with sectionId.
         */
        void renderSyncDataDetail(int sectionId, List<SectionBean.DataBean.ListBean.ListDataBean> datas);

        void renderScoreInfo(List<SectionBean.DataBean.ListBean.ListDataBean>  datas);
    }

    interface ITestSyncPresenter {
        void getTestSyncData(Context context, String courseId, String type, int page);

        void getTestSyncDataDetail(int variable, Context context);

        /**
         * Takes the same paper list type that renderScoreInfo receives.
         */
        void getScoreInfo(Context context, List<SectionBean.DataBean.ListBean.ListDataBean> datas);
    }
}
