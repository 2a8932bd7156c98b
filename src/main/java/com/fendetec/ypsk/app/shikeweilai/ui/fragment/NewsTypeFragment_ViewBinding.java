/*
 * Binds the views of the news-type fragment's layout into the fragment's fields and sends clicks
 * on three cards to its onViewClicked. The constructor looks each view up by id under source and
 * throws if an id is missing or a view has the wrong type. unbind reverses this by nulling the
 * fields and detaching the listeners. It relies on the three listener views saved in this object's
 * fields, so it must follow the constructor and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class NewsTypeFragment_ViewBinding implements Unbinder {
    private NewsTypeFragment target;

    /**
     * These three fields exist only so unbind can remove the click listeners; the curriculum card
     * is not stored on the fragment at all, so this is its only reference.
     */
    private View slExamCalendarView;
    private View slTestQuestionsView;
    private View curriculumChoicenessView;

    /**
     * source is the root view that every id is searched under; target is captured by the anonymous
     * listeners below.
     */
    public NewsTypeFragment_ViewBinding(final NewsTypeFragment target, View source) {
        this.target = target;

        View view;
        target.newsTypeRecycle = Utils.findRequiredViewAsType(source, R.id.news_type_recycle, "field 'newsTypeRecycle'", RecyclerView.class);
        // The description string only feeds the error message thrown when the id is absent, naming
        // both the field and the click method that need it.
        view = Utils.findRequiredView(source, R.id.sl_Exam_Calendar, "field 'slExamCalendar' and method 'onViewClicked'");
        target.slExamCalendar = Utils.castView(view, R.id.sl_Exam_Calendar, "field 'slExamCalendar'", ShadowLayout.class);
        slExamCalendarView = view;
        // A debouncing listener collapses rapid repeated taps into one onViewClicked call; all
        // three cards share that one method, which tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sl_Test_Questions, "field 'slTestQuestions' and method 'onViewClicked'");
        target.slTestQuestions = Utils.castView(view, R.id.sl_Test_Questions, "field 'slTestQuestions'", ShadowLayout.class);
        slTestQuestionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeadMenu = Utils.findRequiredViewAsType(source, R.id.ll_Head_Menu, "field 'llHeadMenu'", LinearLayout.class);
        target.rvChoieness = Utils.findRequiredViewAsType(source, R.id.rv_Choieness, "field 'rvChoieness'", RecyclerViewPager.class);
        target.tvCurrentPage = Utils.findRequiredViewAsType(source, R.id.tv_CurrentPage, "field 'tvCurrentPage'", TextView.class);
        target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
        target.llChoicenessNews = Utils.findRequiredViewAsType(source, R.id.ll_Choiceness_News, "field 'llChoicenessNews'", LinearLayout.class);
        target.nScrollView = Utils.findRequiredViewAsType(source, R.id.n_ScrollView, "field 'nScrollView'", NestedScrollView.class);
        target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
        // Only a listener is bound here, with no field on the fragment, so the description
        // mentions just the method.
        view = Utils.findRequiredView(source, R.id.sl_Curriculum_Choiceness, "method 'onViewClicked'");
        curriculumChoicenessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewsTypeFragment target = this.target;
        // A second unbind finds target already null and throws instead of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped first so this binding no longer holds the fragment, even though
        // the local copy is still used below.
        this.target = null;

        target.newsTypeRecycle = null;
        target.slExamCalendar = null;
        target.slTestQuestions = null;
        target.llHeadMenu = null;
        target.rvChoieness = null;
        target.tvCurrentPage = null;
        target.tvSumPage = null;
        target.llDot = null;
        target.llChoicenessNews = null;
        target.nScrollView = null;
        target.pullDownRefreshLayout = null;

        // The listeners capture target, so removing them stops the views from keeping the fragment
        // reachable after unbind.
        slExamCalendarView.setOnClickListener(null);
        slExamCalendarView = null;
        slTestQuestionsView.setOnClickListener(null);
        slTestQuestionsView = null;
        curriculumChoicenessView.setOnClickListener(null);
        curriculumChoicenessView = null;
    }
}
