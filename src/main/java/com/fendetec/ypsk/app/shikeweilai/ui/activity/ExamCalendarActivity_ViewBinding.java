/*
 * Binds ExamCalendarActivity's back button, list and title fields from its layout, and routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears the fields and
 * detaches that listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class ExamCalendarActivity_ViewBinding implements Unbinder {
  private ExamCalendarActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public ExamCalendarActivity_ViewBinding(ExamCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamCalendarActivity_ViewBinding(final ExamCalendarActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_Back is absent; the text names the field and method.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvExam = Utils.findRequiredViewAsType(source, R.id.rv_Calendar_Exam, "field 'rvExam'", RecyclerView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Calendar_Name, "field 'tvSubjectName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamCalendarActivity target = this.target;
    // Guards against a second unbind, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvExam = null;
    target.tvSubjectName = null;

    // imgBackView is stored only so this listener can be removed here.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
