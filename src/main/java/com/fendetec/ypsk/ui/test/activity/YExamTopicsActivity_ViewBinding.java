/*
 * Binds the exam-question activity's views: a header, a title, page counters, a time label, a
 * RecyclerViewPager that holds the questions, and five clickable views. The constructor resolves
 * each view from the source tree. It stores the typed views in the activity's fields, and every
 * click goes through a debouncing listener to the activity's one onViewClicked method, which must
 * tell the views apart by id. unbind nulls the fields, then detaches all five listeners through
 * the references saved here, and throws if called twice.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fendetec.ypsk.R;

public class YExamTopicsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null first, so a repeat call is detected.
     */
    private YExamTopicsActivity target;
    /**
     * These five views are kept so unbind can remove their listeners; two of them, the back image
     * and the answer-sheet-time view, have no field on the activity.
     */
    private View tvCollectView;
    private View tvSheetView;
    private View tvOperationView;
    private View imgBackView;
    private View tvAnswerSheetTimeView;

    public YExamTopicsActivity_ViewBinding(YExamTopicsActivity target) {
        // The decor view is the lookup root, so this must run after the activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public YExamTopicsActivity_ViewBinding(final YExamTopicsActivity target, View source) {
        this.target = target;

        View view;
        target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_HeadName, "field 'tvHeadName'", TextView.class);
        // The pager must exist in the layout; a missing id or a view of another class makes the
        // lookup throw rather than leave the field null.
        target.rvViewPager = Utils.findRequiredViewAsType(source, R.id.rv_ViewPager, "field 'rvViewPager'", RecyclerViewPager.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        // One lookup serves both the field and the click listener, so the collect view is found
        // once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field named tvAnswerSheetTime is bound to tv_exam_limit_time, while the clickable
        // view further down uses the different id tv_AnswerSheetTime; changing one does not change
        // the other.
        target.tvAnswerSheetTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_limit_time, "field 'tvAnswerSheetTime'", TextView.class);
        target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_exam_page, "field 'tvPage'", TextView.class);
        target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_exam_SumPage, "field 'tvSumPage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_Sheet, "field 'tvSheet' and method 'onViewClicked'");
        target.tvSheet = Utils.castView(view, R.id.tv_Sheet, "field 'tvSheet'", TextView.class);
        tvSheetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTextLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tvTextLimit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_operation_exam, "field 'tvOperation' and method 'onViewClicked'");
        target.tvOperation = Utils.castView(view, R.id.tv_operation_exam, "field 'tvOperation'", TextView.class);
        tvOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back image is only a click target here, with no field, so it is not cast.
        view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is also a click-only target; its clicks reach the same onViewClicked as the
        // others.
        view = Utils.findRequiredView(source, R.id.tv_AnswerSheetTime, "method 'onViewClicked'");
        tvAnswerSheetTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YExamTopicsActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the saved views already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadName = null;
        target.rvViewPager = null;
        target.tvTitle = null;
        target.tvCollect = null;
        target.tvAnswerSheetTime = null;
        target.tvPage = null;
        target.tvSumPage = null;
        target.tvSheet = null;
        target.tvTextLimit = null;
        target.tvOperation = null;

        // Listener removal uses the saved views, not the activity fields cleared just above.
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
        tvSheetView.setOnClickListener(null);
        tvSheetView = null;
        tvOperationView.setOnClickListener(null);
        tvOperationView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvAnswerSheetTimeView.setOnClickListener(null);
        tvAnswerSheetTimeView = null;
    }
}
