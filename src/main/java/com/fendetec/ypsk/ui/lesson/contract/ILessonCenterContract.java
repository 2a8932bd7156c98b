/*
 * Declares the presenter and view pairs for the lesson center: presenters take a load request, and
 * views receive the resulting list to show.
 */
package com.fendetec.ypsk.ui.lesson.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.SubjectBean;

import java.util.List;

public interface ILessonCenterContract {

    interface ILessonCenterPresenter {
        void getLessonss(Context context, int page, int type, String subId);
    }

    interface ILessonCenterView {
        /**
         * Views use isEndPage to stop further paging, as YCourseCenterFrament does by calling
         * loadMoreEnd.
         */
        void renderLesson(List<CurriculumBean.DataBean.ListBean> list, boolean isEndPage);
    }

    interface ILessonCenterSubjectPresenter{

        void getLessonsSubject(Context context);
    }

    interface ILessonCenterSubjectView{
        void renderLessonSubjectData(List<SubjectBean.DataBean.ListBeanX> list);
    }
}
