/*
 * Assigns QuestionBankDetailsFragment's rvQuestionBankDetails from the inflated layout and nulls
 * it on unbind. findRequiredViewAsType fails when the id is missing or the view is not a
 * RecyclerView. unbind throws on a second call because target is already cleared.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class QuestionBankDetailsFragment_ViewBinding implements Unbinder {
  private QuestionBankDetailsFragment target;

  @UiThread
  public QuestionBankDetailsFragment_ViewBinding(QuestionBankDetailsFragment target,
      View source) {
    this.target = target;

    target.rvQuestionBankDetails = Utils.findRequiredViewAsType(source, R.id.rv_QuestionBankDetails, "field 'rvQuestionBankDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestionBankDetails = null;
  }
}
