/*
 * Binds YEditOrderActivity's nine annotated view fields to views found by id and routes clicks on
 * the add and submit views to onViewClicked. Every view is required, so a missing id or a wrong
 * type fails during construction. unbind clears the fields and detaches the two listeners, and it
 * may be called only once.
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

public class YEditOrderActivity_ViewBinding implements Unbinder {
  private YEditOrderActivity target;

  /**
   * Kept only so that unbind can detach the listener after the activity's fields are nulled.
   */
  private View txtAddClickView;
  private View txtButtonClickView;

  public YEditOrderActivity_ViewBinding(YEditOrderActivity target) {
    // Searches from the window's decor view, which contains the activity's whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public YEditOrderActivity_ViewBinding(final YEditOrderActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar views are bound as plain fields with no click handling.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // The same view fills the txtAdd field and receives the click listener.
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'txtAdd' and method 'onViewClicked'");
    target.txtAdd = Utils.castView(view, R.id.txt_add, "field 'txtAdd'", RelativeLayout.class);
    txtAddClickView = view;
    // The debouncing listener drops repeat clicks until the main thread re-enables it, so one tap
    // opens one course list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
    target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
    txtButtonClickView = view;
    // A quick double tap on submit runs the checkout checks once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YEditOrderActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.txtAdd = null;
    target.txtButton = null;

    // Detaching the listeners releases the views' references to the activity.
    txtAddClickView.setOnClickListener(null);
    txtAddClickView = null;
    txtButtonClickView.setOnClickListener(null);
    txtButtonClickView = null;
  }
}
