/*
 * Finds the back button, title and WebView in the activity's window and stores them on
 * YWebActivity. The back button also gets a debounced listener that calls the no-argument
 * onViewClicked. unbind clears the three fields and that listener once; calling it again throws.
 */
package com.fendetec.ypsk.ui.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Binds the web screen's back button, title and WebView; the back button closes the screen.
 */
public class YWebActivity_ViewBinding implements Unbinder {
  private YWebActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  private View imgBackView;

  public YWebActivity_ViewBinding(YWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YWebActivity_ViewBinding(final YWebActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the imgBack field, type-checked by castView, and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_Web, "field 'wvWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    YWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.wvWeb = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
