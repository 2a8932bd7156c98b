/*
 * Wires the teacher page's views and click handlers to the activity's fields by resource id and
 * clears them on unbind. Every lookup is required, so a missing or mistyped view in the layout
 * throws during construction. The back button and the follow button share one click handler,
 * onViewClicked, through debouncing listeners. Both clickable views are kept in fields so unbind
 * can detach their listeners.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class YTeacherIntroduceActivity_ViewBinding implements Unbinder {
  private YTeacherIntroduceActivity target;

  /**
   * Kept only so unbind can remove the back button's click listener.
   */
  private View imgBackView;

  /**
   * Kept only so unbind can remove the follow button's click listener.
   */
  private View tvConcernView;

  public YTeacherIntroduceActivity_ViewBinding(YTeacherIntroduceActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public YTeacherIntroduceActivity_ViewBinding(final YTeacherIntroduceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops clicks that arrive too close together, so a fast double tap on
    // back or follow triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvLiveStatus = Utils.findRequiredViewAsType(source, R.id.tv_Live_Status, "field 'tvLiveStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Concern, "field 'tvConcern' and method 'onViewClicked'");
    target.tvConcern = Utils.castView(view, R.id.tv_Concern, "field 'tvConcern'", TextView.class);
    tvConcernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_Teacher_Title, "field 'tvTeacherTitle'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_Fans, "field 'tvFans'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_Introduce, "field 'tvIntroduce'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpTeacherCorrelation = Utils.findRequiredViewAsType(source, R.id.vp_Teacher_Correlation, "field 'vpTeacherCorrelation'", ViewPager.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_Head, "field 'imgHead'", ImageView.class);
  }

  @Override
  public void unbind() {
    YTeacherIntroduceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvName = null;
    target.tvLiveStatus = null;
    target.tvConcern = null;
    target.tvTeacherTitle = null;
    target.tvFans = null;
    target.tvIntroduce = null;
    target.tablayout = null;
    target.vpTeacherCorrelation = null;
    target.imgHead = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConcernView.setOnClickListener(null);
    tvConcernView = null;
  }
}
