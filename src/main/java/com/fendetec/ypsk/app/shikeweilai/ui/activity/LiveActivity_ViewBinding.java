/*
 * Connects LiveActivity's annotated fields to the views found in a root view, and routes clicks on
 * four of them to onViewClicked. Each lookup requires the view to exist with the expected type, so
 * a layout missing one of these ids fails during construction. The four clickable views are kept
 * in fields so that unbind can detach their listeners. unbind then clears every bound field and
 * may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;

public class LiveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private LiveActivity target;

  /**
   * References kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvCustomerServiceView;
  private View tvPayView;
  private View imgBackView;
  private View tvLiveTagView;

  public LiveActivity_ViewBinding(LiveActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view, which
    // contains the content set from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_Time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_Old_Price, "field 'tvOldPrice'", TextView.class);
    target.tvNumberOfStudents = Utils.findRequiredViewAsType(source, R.id.tv_Number_Of_Students, "field 'tvNumberOfStudents'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_Price, "field 'llPrice'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpCourseDetails = Utils.findRequiredViewAsType(source, R.id.vp_Course_Details, "field 'vpCourseDetails'", MyViewPager.class);
    // Looks the view up first and then casts it, so a single View reference serves both the field
    // assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_Cover, "field 'imgCover'", ImageView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_Buy, "field 'llBuy'", LinearLayout.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_Tag, "field 'llTag'", LinearLayout.class);
    // The live tag is bound and made clickable like the other three views, so onViewClicked also
    // receives its clicks.
    view = Utils.findRequiredView(source, R.id.tv_Live_Tag, "field 'tvLiveTag' and method 'onViewClicked'");
    target.tvLiveTag = Utils.castView(view, R.id.tv_Live_Tag, "field 'tvLiveTag'", TextView.class);
    tvLiveTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveActivity target = this.target;
    // Calling unbind a second time throws instead of silently passing, because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared so the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvNumberOfStudents = null;
    target.llPrice = null;
    target.tablayout = null;
    target.vpCourseDetails = null;
    target.tvCustomerService = null;
    target.tvPay = null;
    target.imgBack = null;
    target.tvVideoTitle = null;
    target.imgShare = null;
    target.imgCover = null;
    target.llBuy = null;
    target.llTag = null;
    target.tvLiveTag = null;

    // Each listener is removed before its reference is dropped, so the views no longer point back
    // to the activity through the listener.
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvLiveTagView.setOnClickListener(null);
    tvLiveTagView = null;
  }
}
