/*
 * Finds the views of a BuyPackageActivity inside a root view and stores them in the activity's
 * fields. It routes clicks on the back image and the three subject text views to the activity's
 * single onViewClicked method, and unbind undoes both steps. Each lookup is required, so the
 * constructor must run after the activity's layout is in place. Otherwise ButterKnife throws an
 * IllegalStateException that quotes the description string. unbind may be called once; a second
 * call throws.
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

public class BuyPackageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It stays non-null until unbind, where setting it to null marks the
   * bindings as cleared.
   */
  private BuyPackageActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach this view's listener after that
   * field has been set to null.
   */
  private View imgBackView;

  private View tvSubjectNameView;

  private View tvSubjectItemNameView;

  private View tvSubjectItem2NameView;

  public BuyPackageActivity_ViewBinding(BuyPackageActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public BuyPackageActivity_ViewBinding(final BuyPackageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener lets one tap through and drops repeat taps on bound views until the
    // main thread has handled it, so a double tap does not reach onViewClicked twice.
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
    // The list only gets a field and no click handler, so no separate view reference is kept for
    // it.
    target.rvBuyPackage = Utils.findRequiredViewAsType(source, R.id.rv_Buy_Package, "field 'rvBuyPackage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    tvSubjectItemNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name' and method 'onViewClicked'");
    target.tvSubjectItem2Name = Utils.castView(view, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name'", TextView.class);
    tvSubjectItem2NameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyPackageActivity target = this.target;
    // A null target means unbind already ran; the throw stops it from running twice on
    // half-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvSubjectName = null;
    target.rvBuyPackage = null;
    target.tvSubjectItemName = null;
    target.tvSubjectItem2Name = null;

    // Removing each listener breaks the link from the view to this binding and to the activity, so
    // a view that outlives the screen does not hold the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvSubjectItemNameView.setOnClickListener(null);
    tvSubjectItemNameView = null;
    tvSubjectItem2NameView.setOnClickListener(null);
    tvSubjectItem2NameView = null;
  }
}
