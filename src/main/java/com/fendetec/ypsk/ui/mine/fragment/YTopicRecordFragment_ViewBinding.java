/*
 * Binds YTopicRecordFragment's rvList field to the RecyclerView found under the given root view,
 * and releases it on unbind.
 */
package com.fendetec.ypsk.ui.mine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YTopicRecordFragment_ViewBinding implements Unbinder {
  private YTopicRecordFragment target;

  @UiThread
  public YTopicRecordFragment_ViewBinding(YTopicRecordFragment target, View source) {
    this.target = target;

    // Throws at bind time if the root has no view with this id, or if that view is not a
    // RecyclerView, so a layout mismatch fails early.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List_topic_record, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YTopicRecordFragment target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
