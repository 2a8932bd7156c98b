/*
 * Binds the collection screen's back image, tab layout and view pager from a root view onto
 * YMyCollectionActivity's fields, and routes back-image clicks to onViewClicked; unbind reverses
 * all of it and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class YMyCollectionActivity_ViewBinding implements Unbinder {
  private YMyCollectionActivity target;

  private View imgBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this binding is built.
   */
  public YMyCollectionActivity_ViewBinding(YMyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YMyCollectionActivity_ViewBinding(final YMyCollectionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no img_Back; the view is also kept in imgBackView so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCollection = Utils.findRequiredViewAsType(source, R.id.vp_Collection, "field 'vpCollection'", ViewPager.class);
  }

  @Override
  public void unbind() {
    YMyCollectionActivity target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayout = null;
    target.vpCollection = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
