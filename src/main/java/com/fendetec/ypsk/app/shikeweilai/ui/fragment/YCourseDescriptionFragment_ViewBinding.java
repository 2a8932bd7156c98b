/*
 * Fills YCourseDescriptionFragment's WebView field from the inflated layout and nulls it on
 * unbind; construction throws if web_Course_Description is missing or not a WebView, and a second
 * unbind throws because target is already null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YCourseDescriptionFragment_ViewBinding implements Unbinder {
  private YCourseDescriptionFragment target;

  public YCourseDescriptionFragment_ViewBinding(YCourseDescriptionFragment target, View source) {
    this.target = target;

    target.webCourseDescription = Utils.findRequiredViewAsType(source, R.id.web_Course_Description, "field 'webCourseDescription'", WebView.class);
  }

  @Override
  public void unbind() {
    YCourseDescriptionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webCourseDescription = null;
  }
}
