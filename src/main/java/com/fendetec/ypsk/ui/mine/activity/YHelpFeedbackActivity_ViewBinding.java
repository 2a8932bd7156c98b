/*
 * Connects the help-and-feedback layout's views to the fields of a YHelpFeedbackActivity and
 * routes clicks on three of them to its onViewClicked method. The constructor looks up each view
 * under a root view, stores it in the activity, and keeps the clickable views in its own fields.
 * unbind later nulls both sets, so it may run only once, and only after construction.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;

public class YHelpFeedbackActivity_ViewBinding implements Unbinder {
  private YHelpFeedbackActivity target;

  /**
   * Held only so unbind can remove this view's listener; the activity's own field is cleared
   * separately.
   */
  private View imgBackClickView;

  private View llConsultClickView;

  private View llFeedbackClickView;

  public YHelpFeedbackActivity_ViewBinding(YHelpFeedbackActivity target) {
    // Uses the window's decor view as the root, so any ID in the activity's whole view tree can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public YHelpFeedbackActivity_ViewBinding(final YHelpFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if the ID is
    // missing, so a layout without img_Back fails here at bind time rather than later through a
    // null field.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // All three clickable views share onViewClicked, which tells them apart by the view it
    // receives; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_Consult, "field 'llConsult' and method 'onViewClicked'");
    target.llConsult = Utils.castView(view, R.id.ll_Consult, "field 'llConsult'", LinearLayout.class);
    llConsultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_Feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvIssueMenu = Utils.findRequiredViewAsType(source, R.id.rv_Issue_Menu, "field 'rvIssueMenu'", RecyclerView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpHelp = Utils.findRequiredViewAsType(source, R.id.vp_Help, "field 'vpHelp'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    YHelpFeedbackActivity target = this.target;
    // A second unbind finds target null and throws, so the listener fields below are never
    // dereferenced after being nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.llConsult = null;
    target.llFeedback = null;
    target.rvIssueMenu = null;
    target.tablayout = null;
    target.vpHelp = null;

    // The listener holds the activity as target, so detaching it stops the view from keeping the
    // activity reachable.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    llConsultClickView.setOnClickListener(null);
    llConsultClickView = null;
    llFeedbackClickView.setOnClickListener(null);
    llFeedbackClickView = null;
  }
}
