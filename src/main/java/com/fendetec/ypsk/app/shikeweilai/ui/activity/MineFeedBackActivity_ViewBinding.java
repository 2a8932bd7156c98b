/*
 * Binds MineFeedBackActivity's toolbar views, both EditText fields and the submit button, and
 * routes button clicks to onViewClicked. The button view is also kept in txtButtonView, so unbind
 * can detach its listener after clearing the activity's fields.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MineFeedBackActivity_ViewBinding implements Unbinder {
  private MineFeedBackActivity target;

  /**
   * Held apart from the activity's field, so the listener can still be removed after
   * target.txtButton has been set to null.
   */
  private View txtButtonView;

  @UiThread
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFeedBackActivity_ViewBinding(MineFeedBackActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edtFeedback'", EditText.class);
    target.edtContact = Utils.findRequiredViewAsType(source, R.id.edt_contact, "field 'edtContact'", EditText.class);
    // The button is looked up once as a plain View and then cast for the field. That same view
    // gets the click listener, so a missing id breaks both the field binding and the method
    // binding together.
    View view = Utils.findRequiredView(source, R.id.txt_button, "field 'txtButton' and method 'onViewClicked'");
    target.txtButton = Utils.castView(view, R.id.txt_button, "field 'txtButton'", TextView.class);
    txtButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarEdit = null;
    target.titleToolbar = null;
    target.edtFeedback = null;
    target.edtContact = null;
    target.txtButton = null;

    // Detaching the listener stops later taps from calling into the activity whose fields were
    // just cleared.
    txtButtonView.setOnClickListener(null);
    txtButtonView = null;
  }
}
