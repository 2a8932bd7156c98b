/*
 * Binds the study-record screen's back image, pager and tab strip from a root view onto the
 * activity's fields, with no click handlers, since the activity sets its own back listener; unbind
 * clears the fields and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;

public class YStudyRecordActivity_ViewBinding implements Unbinder {
  private YStudyRecordActivity target;

  public YStudyRecordActivity_ViewBinding(YStudyRecordActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YStudyRecordActivity_ViewBinding(YStudyRecordActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'ivBack'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_study_record, "field 'viewpager'", MyViewPager.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout_study_record, "field 'tablayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    YStudyRecordActivity target = this.target;
    // A second call fails because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.viewpager = null;
    target.tablayout = null;
  }
}
