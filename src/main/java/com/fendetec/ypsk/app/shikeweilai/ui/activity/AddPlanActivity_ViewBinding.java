/*
 * Wires AddPlanActivity's fields and click handling to its layout. The constructor looks up every
 * bound view under the given root and stores it in the activity's fields. Clicks on back, subject,
 * date, time and save go to onViewClicked through debouncing listeners. Clickable views are also
 * kept here, so unbind can detach their listeners and null every field; after that the binding
 * cannot be reused.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class AddPlanActivity_ViewBinding implements Unbinder {
  private AddPlanActivity target;

  /**
   * Clickable views are held separately because unbind must remove their listeners even after the
   * activity's fields are cleared.
   */
  private View llSubjectView;

  private View llDateView;

  private View imgBackView;

  private View llTimeView;

  private View imgSaveView;

  public AddPlanActivity_ViewBinding(AddPlanActivity target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddPlanActivity_ViewBinding(final AddPlanActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, and the text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only found and type-checked.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_Subject, "field 'tvSubject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_Subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_Date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Date, "field 'llDate' and method 'onViewClicked'");
    target.llDate = Utils.castView(view, R.id.ll_Date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_Time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_Remind, "field 'tvRemind'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_Remarks, "field 'etRemarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_Save, "field 'imgSave' and method 'onViewClicked'");
    target.imgSave = Utils.castView(view, R.id.img_Save, "field 'imgSave'", ImageView.class);
    imgSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPlanActivity target = this.target;
    // A second unbind fails fast instead of silently nulling state that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvSubject = null;
    target.llSubject = null;
    target.tvDate = null;
    target.llDate = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvRemind = null;
    target.etRemarks = null;
    target.imgSave = null;

    // Listeners are detached so the views no longer reference the activity through them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    imgSaveView.setOnClickListener(null);
    imgSaveView = null;
  }
}
