/*
 * Binds YTopicRecordActivity's record list and three filter labels to its fields, and routes
 * clicks on the labels and the back button to onViewClicked. The view7f... fields keep the clicked
 * views so unbind can remove those listeners.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YTopicRecordActivity_ViewBinding implements Unbinder {
  private YTopicRecordActivity target;

  private View tvChildSubjectNameTopicRecordView;

  private View tvTopicTypeTopicRecordView;

  private View tvSubjectTopicRecordView;

  private View imgBackView;

  public YTopicRecordActivity_ViewBinding(YTopicRecordActivity target) {
    // Searches the window's decor view, so the activity's content must already be set; a missing
    // id or a wrong view type makes Utils throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public YTopicRecordActivity_ViewBinding(final YTopicRecordActivity target, View source) {
    this.target = target;

    View view;
    // rvList gets no listener, so unbind only nulls it.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List_topic_record, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_child_subject_name_topic_record, "field 'tvChildName' and method 'onViewClicked'");
    target.tvChildName = Utils.castView(view, R.id.tv_child_subject_name_topic_record, "field 'tvChildName'", TextView.class);
    tvChildSubjectNameTopicRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Topic_Type_topic_record, "field 'tvTopicType' and method 'onViewClicked'");
    target.tvTopicType = Utils.castView(view, R.id.tv_Topic_Type_topic_record, "field 'tvTopicType'", TextView.class);
    tvTopicTypeTopicRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject_topic_record, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_subject_topic_record, "field 'tvSubjectName'", TextView.class);
    tvSubjectTopicRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_Back has no field on the activity; it is bound only to forward clicks, and onViewClicked
    // finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YTopicRecordActivity target = this.target;
    // A second unbind throws, because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvChildName = null;
    target.tvTopicType = null;
    target.tvSubjectName = null;

    // Clearing each listener drops the captured target, so the views stop referencing the
    // activity.
    tvChildSubjectNameTopicRecordView.setOnClickListener(null);
    tvChildSubjectNameTopicRecordView = null;
    tvTopicTypeTopicRecordView.setOnClickListener(null);
    tvTopicTypeTopicRecordView = null;
    tvSubjectTopicRecordView.setOnClickListener(null);
    tvSubjectTopicRecordView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
