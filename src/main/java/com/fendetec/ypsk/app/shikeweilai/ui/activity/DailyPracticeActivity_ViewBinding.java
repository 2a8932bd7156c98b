/*
 * Connects the activity's annotated view fields to views found by id under the given root view,
 * and sends clicks on both dropdown buttons to onViewClicked. The constructor must run before
 * those fields are used; unbind nulls every field and detaches both click listeners, and it may
 * run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class DailyPracticeActivity_ViewBinding implements Unbinder {
  private DailyPracticeActivity target;

  private View dropAView;
  private View dropBView;

  public DailyPracticeActivity_ViewBinding(DailyPracticeActivity activity) {
    // With only the activity given, views are looked up under its window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  public DailyPracticeActivity_ViewBinding(DailyPracticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type, naming the
    // field in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_drop_a, "field 'btnDropA' and method 'onViewClicked'");
    target.btnDropA = Utils.castView(view, R.id.btn_drop_a, "field 'btnDropA'", Button.class);
    // The button views are kept so unbind can remove their listeners.
    dropAView = view;
    // Debouncing drops a repeat click that comes before the first one's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drop_b, "field 'btnDropB' and method 'onViewClicked'");
    target.btnDropB = Utils.castView(view, R.id.btn_drop_b, "field 'btnDropB'", Button.class);
    dropBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    DailyPracticeActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.btnDropA = null;
    target.btnDropB = null;

    // Detaching the listeners stops the views from holding onto the activity after unbinding.
    dropAView.setOnClickListener(null);
    dropAView = null;
    dropBView.setOnClickListener(null);
    dropBView = null;
  }
}
