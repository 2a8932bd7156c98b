/*
 * Connects a TestResultActivity to its layout. The constructor looks up all eighteen views by id
 * under a root view, casts each one to its field's type and stores it in the activity. Three of
 * them, the toolbar exit label and the two bottom text buttons, get debounced click listeners that
 * forward to onViewClicked(View). unbind nulls every field, removes those three listeners and
 * refuses to run twice.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TestResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private TestResultActivity target;

  /**
   * The three clickable views are kept separately so unbind can reach them after the activity's
   * fields are nulled.
   */
  private View toolbarExitView;

  private View txtButtonAView;

  private View txtButtonBView;

  public TestResultActivity_ViewBinding(TestResultActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step. A missing id, or a view of a different
    // class, throws with the quoted field name.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    // Clickable views are first fetched as a plain View and then cast, because the same object
    // also gets the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_exit, "field 'toolbarExit' and method 'onViewClicked'");
    target.toolbarExit = Utils.castView(view, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
    toolbarExitView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still within
    // the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, whose id onViewClicked switches on.
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.txtHead = Utils.findRequiredViewAsType(source, R.id.txt_head, "field 'txtHead'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtSingleTotal = Utils.findRequiredViewAsType(source, R.id.txt_single_total, "field 'txtSingleTotal'", TextView.class);
    target.txtSingleRight = Utils.findRequiredViewAsType(source, R.id.txt_single_right, "field 'txtSingleRight'", TextView.class);
    target.txtSingleWrong = Utils.findRequiredViewAsType(source, R.id.txt_single_wrong, "field 'txtSingleWrong'", TextView.class);
    target.txtMutilTotal = Utils.findRequiredViewAsType(source, R.id.txt_mutil_total, "field 'txtMutilTotal'", TextView.class);
    target.txtMutilRight = Utils.findRequiredViewAsType(source, R.id.txt_mutil_right, "field 'txtMutilRight'", TextView.class);
    target.txtMutilWrong = Utils.findRequiredViewAsType(source, R.id.txt_mutil_wrong, "field 'txtMutilWrong'", TextView.class);
    // Button A is bound the same way as the exit label: fetched, cast, stored for unbind and given
    // a debounced listener.
    view = Utils.findRequiredView(source, R.id.txt_button_a, "field 'txtButtonA' and method 'onViewClicked'");
    target.txtButtonA = Utils.castView(view, R.id.txt_button_a, "field 'txtButtonA'", TextView.class);
    txtButtonAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Button B follows the same steps and shares the same handler, so onViewClicked tells the two
    // buttons apart only by id.
    view = Utils.findRequiredView(source, R.id.txt_button_b, "field 'txtButtonB' and method 'onViewClicked'");
    target.txtButtonB = Utils.castView(view, R.id.txt_button_b, "field 'txtButtonB'", TextView.class);
    txtButtonBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they stop holding references to the views.
    target.toolbarBack = null;
    target.toolbarExit = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.txtHead = null;
    target.txtTime = null;
    target.txtSingleTotal = null;
    target.txtSingleRight = null;
    target.txtSingleWrong = null;
    target.txtMutilTotal = null;
    target.txtMutilRight = null;
    target.txtMutilWrong = null;
    target.txtButtonA = null;
    target.txtButtonB = null;

    // Each listener is removed through its stored view, and then that stored view is dropped.
    toolbarExitView.setOnClickListener(null);
    toolbarExitView = null;
    txtButtonAView.setOnClickListener(null);
    txtButtonAView = null;
    txtButtonBView.setOnClickListener(null);
    txtButtonBView = null;
  }
}
