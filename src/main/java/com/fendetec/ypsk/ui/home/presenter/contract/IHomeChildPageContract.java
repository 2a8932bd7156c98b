/*
 * Pairs a presenter that requests the home banner, public lessons and sync lessons with a view
 * that renders each result list. Both lesson requests carry a page number and a subject id passed
 * as a string.
 */
package com.fendetec.ypsk.ui.home.presenter.contract;

import android.content.Context;

import com.fendetec.ypsk.app.shikeweilai.bean.AdvertiseBean;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.data.bean.TryLessonBean;

import java.util.List;

public interface IHomeChildPageContract {

    interface IHomePagePresenter {
        void getHomeBanner(Context context);

        void getPublicLessons(Context context, int currentPage, String subjectId);

        void getSyncLessons(Context context, int currentPage, String subjectId);
    }

    interface IHomeChildPageView {
        void renderHomeBannerData(List<AdvertiseBean.DataBean.ListBean> bannerBeans);
        /**
         * 渲染公益课
         */
        void renderPublicLessonData(List<TryLessonBean.DataBean.ListBean> list);

        /**
         * hasNextPage tells the view whether more sync lesson pages can be requested; the public
         * lesson callback gets no such flag.
         */
        void renderSyncLessonData(List<LessonBean.DataBean.ListBean> list, boolean hasNextPage);

    }

}
