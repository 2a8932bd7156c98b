/*
 * Looks up the two clickable views and the two fields of YChangeUserInfoActivity in the given
 * root. It stores the fields straight into the activity and routes both clicks to onViewClicked.
 * unbind undoes all of this and may run only once; a second call throws.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Binds the title and the input of YChangeUserInfoActivity and wires back and confirm to
 * onViewClicked.
 */
public class YChangeUserInfoActivity_ViewBinding implements Unbinder {
  private YChangeUserInfoActivity target;

  private View imgBackView;

  private View tvConfirmView;

  @UiThread
  public YChangeUserInfoActivity_ViewBinding(YChangeUserInfoActivity target) {
    // The one-argument form searches the activity's whole window, so the layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YChangeUserInfoActivity_ViewBinding(final YChangeUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and the description text names the binding
    // that needed it in that message.
    imgBackView = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    // The debouncing listener lets one click through until the main thread resets it, so a double
    // tap on confirm sends a single request.
    imgBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_Info, "field 'etInfo'", EditText.class);
    tvConfirmView = Utils.findRequiredView(source, R.id.tv_Confirm, "method 'onViewClicked'");
    tvConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the activity's fields be cleared after target is nulled; nulling it
    // first makes a second unbind throw above.
    YChangeUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etInfo = null;

    // Removing the listeners breaks the link from the views back to the activity held by these
    // anonymous classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
