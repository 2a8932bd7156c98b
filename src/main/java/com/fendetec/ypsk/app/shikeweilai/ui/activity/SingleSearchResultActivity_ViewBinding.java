/*
 * Connects a SingleSearchResultActivity to its layout. The constructor finds the search box, the
 * cancel label and the result list by id under a root view and stores them in the activity's
 * fields. It also routes clicks on the cancel label to onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class SingleSearchResultActivity_ViewBinding implements Unbinder {
  private SingleSearchResultActivity target;

  /**
   * Holds the cancel view so unbind can still remove its click listener after the activity's own
   * field has been nulled.
   */
  private View tvCancelView;

  public SingleSearchResultActivity_ViewBinding(SingleSearchResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SingleSearchResultActivity_ViewBinding(final SingleSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_Search_Content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_Cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_Search_Result, "field 'rvSearchResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleSearchResultActivity target = this.target;
    // A second unbind fails at once instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvCancel = null;
    target.rvSearchResult = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
