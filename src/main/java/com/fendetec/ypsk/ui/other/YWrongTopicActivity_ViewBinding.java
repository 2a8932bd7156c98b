/*
 * Binds YWrongTopicActivity's views after its layout is inflated: four required views are looked
 * up by id under the source view, cast and stored in the activity's fields. Clicks on the back
 * image and the cancel text both go to the activity's onViewClicked through a debouncing listener.
 * unbind reverses this by clearing the fields and detaching both listeners, and it may run only
 * once per binding.
 */
package com.fendetec.ypsk.ui.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YWrongTopicActivity_ViewBinding implements Unbinder {
  private YWrongTopicActivity target;

  private View imgBackView;

  private View tvCancelView;

  public YWrongTopicActivity_ViewBinding(YWrongTopicActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YWrongTopicActivity_ViewBinding(final YWrongTopicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    // The raw view is kept here so unbind can detach its listener after the activity field has
    // been nulled.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvWrongTopic = Utils.findRequiredViewAsType(source, R.id.rv_WrongTopic, "field 'rvWrongTopic'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YWrongTopicActivity target = this.target;
    // A second call throws, because target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.rvWrongTopic = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
