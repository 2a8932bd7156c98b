/*
 * Connects SearchCriteriaActivity to its layout. The constructor finds each view by id in the
 * source view and assigns the six check boxes and the search field to the activity. It gives the
 * six boxes and tv_Cancel a debouncing click listener that calls onViewClicked. unbind clears
 * those fields and listeners, and throws if it is called again.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class SearchCriteriaActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as the sign of a repeated call.
   */
  private SearchCriteriaActivity target;

  /**
   * The seven clickable views are kept so unbind can detach their listeners; the search field has
   * no click listener and is not kept.
   */
  private View newsView;
  private View curriculumView;
  private View questionBankView;
  private View liveView;
  private View teacherView;
  private View textBookView;
  private View cancelView;

  public SearchCriteriaActivity_ViewBinding(SearchCriteriaActivity target) {
    // Uses the decor view of the activity's window, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCriteriaActivity_ViewBinding(final SearchCriteriaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // and castView throws when the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_News, "field 'cbNews' and method 'onViewClicked'");
    target.cbNews = Utils.castView(view, R.id.cb_News, "field 'cbNews'", CheckBox.class);
    newsView = view;
    // A click that arrives before clicks are re-enabled on the main thread is dropped, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Curriculum, "field 'cbCurriculum' and method 'onViewClicked'");
    target.cbCurriculum = Utils.castView(view, R.id.cb_Curriculum, "field 'cbCurriculum'", CheckBox.class);
    curriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Question_Bank, "field 'cbQuestionBank' and method 'onViewClicked'");
    target.cbQuestionBank = Utils.castView(view, R.id.cb_Question_Bank, "field 'cbQuestionBank'", CheckBox.class);
    questionBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Live, "field 'cbLive' and method 'onViewClicked'");
    target.cbLive = Utils.castView(view, R.id.cb_Live, "field 'cbLive'", CheckBox.class);
    liveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_Teacher, "field 'cbTeacher' and method 'onViewClicked'");
    target.cbTeacher = Utils.castView(view, R.id.cb_Teacher, "field 'cbTeacher'", CheckBox.class);
    teacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_TextBook, "field 'cbTextBook' and method 'onViewClicked'");
    target.cbTextBook = Utils.castView(view, R.id.cb_TextBook, "field 'cbTextBook'", CheckBox.class);
    textBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound without a listener; its editor action is set up in initView.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    // tv_Cancel is wired for its click only and has no field.
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so its fields can still be cleared after
    // this.target is set to null.
    SearchCriteriaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbNews = null;
    target.cbCurriculum = null;
    target.cbQuestionBank = null;
    target.cbLive = null;
    target.cbTeacher = null;
    target.cbTextBook = null;
    target.etSearchContent = null;

    // Detaching each listener removes the reference it holds to the activity.
    newsView.setOnClickListener(null);
    newsView = null;
    curriculumView.setOnClickListener(null);
    curriculumView = null;
    questionBankView.setOnClickListener(null);
    questionBankView = null;
    liveView.setOnClickListener(null);
    liveView = null;
    teacherView.setOnClickListener(null);
    teacherView = null;
    textBookView.setOnClickListener(null);
    textBookView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
