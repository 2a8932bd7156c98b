/*
 * Pairs a presenter that requests a numbered page of lesson records with a view that receives that
 * page and an end-of-pages flag.
 */
package com.fendetec.ypsk.ui.lesson.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.studyrecord.LessonsRecordBean;

import java.util.List;

public interface IMyLessonContract {

    interface IMyLessonsPresenter {
        void getMineLessons(Context context, int page);
    }

    interface IMyLessonsView {
        void renderLessonData(List<LessonsRecordBean.DataBean.ListBean> playRecordBean, boolean isEndPage);
    }
}
