/*
 * Wires MyQuestionActivity's back button and its record, wrong-topic and off-line labels to
 * onViewClicked, storing only the back button in an activity field. Each view is also kept here so
 * unbind can remove its listener. unbind nulls the target first, so a repeat call throws.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyQuestionActivity_ViewBinding implements Unbinder {
  private MyQuestionActivity target;

  private View imgBackView;

  private View tvOffLineView;

  private View tvRecordView;

  private View tvWrongTopicView;

  public MyQuestionActivity_ViewBinding(MyQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionActivity_ViewBinding(final MyQuestionActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining three views are looked up only to attach listeners, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.tv_Record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Wrong_Topic, "method 'onViewClicked'");
    tvWrongTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Off_Line, "method 'onViewClicked'");
    tvOffLineView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only imgBack is a field on the activity; the other three views live only in this binding.
    target.imgBack = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvWrongTopicView.setOnClickListener(null);
    tvWrongTopicView = null;
    tvOffLineView.setOnClickListener(null);
    tvOffLineView = null;
  }
}
