/*
 * Connects ReadingRecordActivity to its layout. The constructor looks each view up by id and
 * stores it in the activity's fields. It also routes clicks on tv_Type, tv_Date_Time, img_Back,
 * tv_Delete_Mode, tv_All_Select and tv_Delete to onViewClicked. unbind reverses this by nulling
 * the fields and detaching each listener, and it can succeed only once per instance.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class ReadingRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as the sign that bindings were already cleared.
   */
  private ReadingRecordActivity target;

  /**
   * These views are kept only so unbind can remove their click listeners; rvReadingRecord and
   * llEditor get no listener and are not kept here.
   */
  private View tvTypeView;
  private View tvDateTimeView;
  private View imgBackView;
  private View tvDeleteModeView;
  private View tvAllSelectView;
  private View tvDeleteView;

  public ReadingRecordActivity_ViewBinding(ReadingRecordActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingRecordActivity_ViewBinding(final ReadingRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has a different type.
    target.rvReadingRecord = Utils.findRequiredViewAsType(source, R.id.rv_Reading_Record, "field 'rvReadingRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_Type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Date_Time, "field 'tvDateTime' and method 'onViewClicked'");
    target.tvDateTime = Utils.castView(view, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
    tvDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    // img_Back is bound for its click only; no field receives it.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete_Mode, "method 'onViewClicked'");
    tvDeleteModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadingRecordActivity target = this.target;
    // A second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    this.target = null;

    target.rvReadingRecord = null;
    target.tvType = null;
    target.tvDateTime = null;
    target.llEditor = null;

    // Removing each listener drops its reference to the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvDateTimeView.setOnClickListener(null);
    tvDateTimeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvDeleteModeView.setOnClickListener(null);
    tvDeleteModeView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
