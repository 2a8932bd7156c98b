/*
 * Binds YOffLineVideoActivity's back icon, tab strip, pager and manage text from a root view, and
 * routes clicks on the back icon and the manage text to onViewClicked. unbind nulls the fields and
 * detaches both listeners, and it may run only once.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class YOffLineVideoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private YOffLineVideoActivity target;

  private View imgBackView;

  /**
   * Kept so that unbind can detach the manage text's click listener.
   */
  private View tvManageView;

  public YOffLineVideoActivity_ViewBinding(YOffLineVideoActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public YOffLineVideoActivity_ViewBinding(final YOffLineVideoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing. The message names the field and its
    // handler.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab strip and pager have no click handler, so only their fields are set.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_Video_List, "field 'vpVideoList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_Manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_Manage, "field 'tvManage'", TextView.class);
    tvManageView = view;
    // Back and Manage share onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YOffLineVideoActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tablayout = null;
    target.vpVideoList = null;
    target.tvManage = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
  }
}
