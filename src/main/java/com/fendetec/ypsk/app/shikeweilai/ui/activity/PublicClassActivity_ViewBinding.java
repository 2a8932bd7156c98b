/*
 * Connects PublicClassActivity to its layout by finding four views under a root view, casting them
 * and storing them in the activity's fields. Clicks on the back image and both subject labels go
 * to onViewClicked through debouncing listeners. The one-argument constructor uses the window's
 * decor view as the root. unbind clears the fields and the click listeners and works only once; a
 * second call throws IllegalStateException.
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

public class PublicClassActivity_ViewBinding implements Unbinder {
  private PublicClassActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View imgBackView;

  private View tvSubjectNameView;

  private View tvSubjectItemNameView;

  public PublicClassActivity_ViewBinding(PublicClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicClassActivity_ViewBinding(final PublicClassActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail, with the description string naming the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    tvSubjectItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click binding, so it is only assigned and needs no stored view.
    target.rvPublicClass = Utils.findRequiredViewAsType(source, R.id.rv_Public_Class, "field 'rvPublicClass'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublicClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.imgBack = null;
    target.tvSubjectName = null;
    target.tvSubjectItemName = null;
    target.rvPublicClass = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvSubjectItemNameView.setOnClickListener(null);
    tvSubjectItemNameView = null;
  }
}
