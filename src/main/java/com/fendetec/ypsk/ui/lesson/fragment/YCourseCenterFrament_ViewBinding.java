/*
 * Binds the two view fields of YCourseCenterFrament from its inflated layout and clears them again
 * on unbind.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YCourseCenterFrament_ViewBinding implements Unbinder {
  private YCourseCenterFrament target;

  public YCourseCenterFrament_ViewBinding(YCourseCenterFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type, so a
    // layout mismatch fails here at bind time.
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error, "field 'ivError'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_course_center_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YCourseCenterFrament target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivError = null;
    target.rvList = null;
  }
}
