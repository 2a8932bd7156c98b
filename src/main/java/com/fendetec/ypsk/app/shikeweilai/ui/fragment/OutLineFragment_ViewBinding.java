/*
 * Fills OutLineFragment's rvOutLine from the inflated layout and clears it again. The constructor
 * must run before unbind, and unbind succeeds only once, because it nulls target and a second call
 * throws.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class OutLineFragment_ViewBinding implements Unbinder {
  private OutLineFragment target;

  @UiThread
  public OutLineFragment_ViewBinding(OutLineFragment target, View source) {
    this.target = target;

    target.rvOutLine = Utils.findRequiredViewAsType(source, R.id.rv_OutLine, "field 'rvOutLine'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutLineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOutLine = null;
  }
}
