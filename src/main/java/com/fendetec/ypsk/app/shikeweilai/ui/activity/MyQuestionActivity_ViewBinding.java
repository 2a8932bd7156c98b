package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  /**
   * One stored view for each clickable id, so that unbind can detach all four listeners.
   */
  private View view7f090100;

  private View view7f090393;

  private View view7f0903b4;

  private View view7f0903f4;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    view7f090100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_Record, tv_Wrong_Topic and tv_Off_Line have no fields on the activity. They are found
    // only to attach clicks, and findRequiredView throws if any of them is missing.
    view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
    view7f0903f4 = view;
    // Debouncing stops a quick double tap from starting the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
    view7f090393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQuestionActivity target = this.target;
    // unbind may run only once. A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;

    // Only imgBack is a field on the activity, so the other three views are released here by
    // clearing their listeners and references.
    view7f090100.setOnClickListener(null);
    view7f090100 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
    view7f090393.setOnClickListener(null);
    view7f090393 = null;
  }
}
