// Missing from the first commit: the view binding ButterKnife looks up for HomePageFragment (its
// @BindView fields and the @OnClick of onViewClicked), written like the other *_ViewBinding classes.
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.AutoRecyclerViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

/**
 * Fills HomePageFragment's view fields from the inflated layout root and routes clicks on ten
 * views to its onViewClicked. unbind reverses both steps.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private HomePageFragment target;

  /**
   * The views onViewClicked handles, kept so unbind can detach their listeners.
   */
  private View[] clicked;

  /**
   * Each findRequiredViewAsType call throws if the id is absent from source or the view has
   * another type. The quoted text names the field in that error.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_Search, "field 'tvSearch'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_Service, "field 'tvService'", TextView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rv_Live, "field 'rvLive'", RecyclerView.class);
    target.tvMoreLive = Utils.findRequiredViewAsType(source, R.id.tv_More_Live, "field 'tvMoreLive'", TextView.class);
    target.llLive = Utils.findRequiredViewAsType(source, R.id.ll_Live, "field 'llLive'", LinearLayout.class);
    target.tvMoreClass = Utils.findRequiredViewAsType(source, R.id.tv_More_Class, "field 'tvMoreClass'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_Class, "field 'rvClass'", RecyclerView.class);
    target.llClass = Utils.findRequiredViewAsType(source, R.id.ll_Class, "field 'llClass'", LinearLayout.class);
    target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
    target.rvRecommended = Utils.findRequiredViewAsType(source, R.id.rv_Recommended, "field 'rvRecommended'", RecyclerView.class);
    target.llSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_Banner, "field 'rvBanner'", AutoRecyclerViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
    target.imgExpand = Utils.findRequiredViewAsType(source, R.id.img_Expand, "field 'imgExpand'", ImageView.class);
    target.llRecommended = Utils.findRequiredViewAsType(source, R.id.ll_Recommended, "field 'llRecommended'", LinearLayout.class);
    target.nsHomePage = Utils.findRequiredViewAsType(source, R.id.ns_Home_Page, "field 'nsHomePage'", NestedScrollView.class);
    target.imgSingleBanner = Utils.findRequiredViewAsType(source, R.id.img_Single_Banner, "field 'imgSingleBanner'", ImageView.class);
    target.tvMoreRecommendedClass = Utils.findRequiredViewAsType(source, R.id.tv_More_Recommended_Class, "field 'tvMoreRecommendedClass'", TextView.class);
    // The click ids overlap only partly with the fields above. tv_Exercise, tv_Audition, tv_Live
    // and tv_Personal_Center are clickable but not bound, so the fragment holds no reference to
    // them. The index into clicked matches the index into ids.
    int[] ids = {R.id.ll_Subject_Name, R.id.tv_Exercise, R.id.tv_Audition, R.id.tv_More_Live, R.id.tv_Live, R.id.tv_More_Class, R.id.tv_Personal_Center, R.id.tv_Search, R.id.tv_Service, R.id.tv_More_Recommended_Class};
    clicked = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      clicked[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      // Every view gets its own listener instance, and ButterKnife's debouncing drops a click that
      // follows another before the main thread re-enables clicks.
      clicked[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the captured constructor parameter, not the field. onViewClicked must tell the
          // views apart by the id of the view passed in.
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment can outlive its view, so these references are dropped to release the old
    // layout.
    target.tvSearch = null;
    target.tvService = null;
    target.rvLive = null;
    target.tvMoreLive = null;
    target.llLive = null;
    target.tvMoreClass = null;
    target.rvClass = null;
    target.llClass = null;
    target.pullDownRefreshLayout = null;
    target.rvRecommended = null;
    target.llSubjectName = null;
    target.tvSubjectName = null;
    target.llTitle = null;
    target.rvBanner = null;
    target.llDot = null;
    target.imgExpand = null;
    target.llRecommended = null;
    target.nsHomePage = null;
    target.imgSingleBanner = null;
    target.tvMoreRecommendedClass = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked = null;
  }
}
