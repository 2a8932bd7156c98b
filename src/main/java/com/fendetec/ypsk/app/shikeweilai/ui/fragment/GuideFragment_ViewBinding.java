/*
 * Sets GuideFragment's image, two titles and enter button from the given root, and sends taps on
 * the enter button to onViewClicked through a debouncing listener. unbind clears the four fields,
 * removes the listener and drops the target. A second unbind throws IllegalStateException.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View tvEnterView;

  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_Guide, "field 'imgGuide'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTitle02 = Utils.findRequiredViewAsType(source, R.id.tv_Title02, "field 'tvTitle02'", TextView.class);
    // The enter button is both a field and a click target, so the view is found once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_Enter, "field 'tvEnter' and method 'onViewClicked'");
    // Fails unless the tv_Enter view is a TextView.
    target.tvEnter = Utils.castView(view, R.id.tv_Enter, "field 'tvEnter'", TextView.class);
    tvEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGuide = null;
    target.tvTitle = null;
    target.tvTitle02 = null;
    target.tvEnter = null;

    // Removes the listener so the button no longer refers to the fragment after unbind.
    tvEnterView.setOnClickListener(null);
    tvEnterView = null;
  }
}
