/*
 * Fills YCollectQuestionFragment's RecyclerView field from the inflated layout and clears it on
 * unbind; the lookup throws if rv_Collect is absent or not a RecyclerView, and a second unbind
 * throws because target is already null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YCollectQuestionFragment_ViewBinding implements Unbinder {
  private YCollectQuestionFragment target;

  public YCollectQuestionFragment_ViewBinding(YCollectQuestionFragment target, View source) {
    this.target = target;

    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_Collect, "field 'rvCollect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YCollectQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollect = null;
  }
}
