/*
 * Connects TopicRecordActivity to its layout. From the given root it finds the back icon, record
 * list, subject and type labels, title row and delete icon, and stores all but the delete icon in
 * the activity's fields. It sends the four clickable views to onViewClicked through debouncing
 * listeners that drop rapid repeats. The one-argument form uses the window's decor view. unbind
 * clears fields and listeners and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TopicRecordActivity_ViewBinding implements Unbinder {
  private TopicRecordActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View viewImgBack;

  private View viewSubjectName;

  private View viewType;

  /**
   * The activity has no field for the delete icon, so this is the binding's only reference to it.
   */
  private View viewImgDelete;

  /**
   * Binds against the whole window, so every id below must exist somewhere in the activity's
   * views.
   */
  public TopicRecordActivity_ViewBinding(TopicRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopicRecordActivity_ViewBinding(final TopicRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, naming the field or method in the message; castView
    // also throws if the view is not the expected class.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one call.
    target.rvTopicRecord = Utils.findRequiredViewAsType(source, R.id.rv_Topic_Record, "field 'rvTopicRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    viewSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    // Bound only for clicks, so the message names just the method.
    view = Utils.findRequiredView(source, R.id.img_Delete, "method 'onViewClicked'");
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicRecordActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvTopicRecord = null;
    target.tvSubjectName = null;
    target.tvType = null;
    target.llTitle = null;

    // Removing the listeners stops these views from calling into the released activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSubjectName.setOnClickListener(null);
    viewSubjectName = null;
    viewType.setOnClickListener(null);
    viewType = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
  }
}
