/*
 * Binds ExamTopicsActivity's header, pager, page counters and action controls from its layout.
 * Five controls are both stored in fields and wired for clicks, while back, previous and next are
 * wired for clicks only and have no field, so their views are held only here. All eight debouncing
 * listeners call the single onViewClicked, which must tell the controls apart by view id. unbind
 * nulls the ten fields and detaches all eight listeners.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.fendetec.ypsk.R;

public class ExamTopicsActivity_ViewBinding implements Unbinder {
  private ExamTopicsActivity target;

  /**
   * Each of these eight view references is kept only so its click listener can be removed in
   * unbind.
   */
  private View collectView;

  private View answerSheetTimeView;

  private View analysisView;

  private View sheetView;

  private View submitAnswerView;

  private View imgBackView;

  private View lastView;

  private View nextView;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's
   * content.
   */
  public ExamTopicsActivity_ViewBinding(ExamTopicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamTopicsActivity_ViewBinding(final ExamTopicsActivity target, View source) {
    this.target = target;

    View view;
    // Header, pager, title and the two page counters are display-only, so they get fields but no
    // listener.
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_HeadName, "field 'tvHeadName'", TextView.class);
    target.rvViewPager = Utils.findRequiredViewAsType(source, R.id.rv_ViewPager, "field 'rvViewPager'", RecyclerViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    // Collect view: stored in tvCollect and also sent to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The answer-sheet-time view is a TextView that also takes clicks.
    view = Utils.findRequiredView(source, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime' and method 'onViewClicked'");
    target.tvAnswerSheetTime = Utils.castView(view, R.id.tv_AnswerSheetTime, "field 'tvAnswerSheetTime'", TextView.class);
    answerSheetTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_Page, "field 'tvPage'", TextView.class);
    target.tvSumPage = Utils.findRequiredViewAsType(source, R.id.tv_SumPage, "field 'tvSumPage'", TextView.class);
    // The analysis checkbox gets a click listener, not a checked-change listener, so onViewClicked
    // sees taps but not setChecked calls made from code.
    view = Utils.findRequiredView(source, R.id.ck_Analysis, "field 'ckAnalysis' and method 'onViewClicked'");
    target.ckAnalysis = Utils.castView(view, R.id.ck_Analysis, "field 'ckAnalysis'", CheckBox.class);
    analysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sheet, "field 'tvSheet' and method 'onViewClicked'");
    target.tvSheet = Utils.castView(view, R.id.tv_Sheet, "field 'tvSheet'", TextView.class);
    sheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit-answer view follows the same field-plus-click pattern as the views above.
    view = Utils.findRequiredView(source, R.id.tv_SubmitAnswer, "field 'tvSubmitAnswer' and method 'onViewClicked'");
    target.tvSubmitAnswer = Utils.castView(view, R.id.tv_SubmitAnswer, "field 'tvSubmitAnswer'", TextView.class);
    submitAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, because back has no field in the activity.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id Img_Last is used as written, with a capital I; like next, it is click-only.
    view = Utils.findRequiredView(source, R.id.Img_Last, "method 'onViewClicked'");
    lastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the fields and listeners, leaving the activity without bound views.
   */
  @Override
  public void unbind() {
    ExamTopicsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the ten views that have fields are nulled on the activity.
    target.tvHeadName = null;
    target.rvViewPager = null;
    target.tvTitle = null;
    target.tvCollect = null;
    target.tvAnswerSheetTime = null;
    target.tvPage = null;
    target.tvSumPage = null;
    target.ckAnalysis = null;
    target.tvSheet = null;
    target.tvSubmitAnswer = null;

    // Removing each listener drops its reference to the activity before the stored view is
    // forgotten.
    collectView.setOnClickListener(null);
    collectView = null;
    answerSheetTimeView.setOnClickListener(null);
    answerSheetTimeView = null;
    analysisView.setOnClickListener(null);
    analysisView = null;
    sheetView.setOnClickListener(null);
    sheetView = null;
    submitAnswerView.setOnClickListener(null);
    submitAnswerView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    lastView.setOnClickListener(null);
    lastView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
