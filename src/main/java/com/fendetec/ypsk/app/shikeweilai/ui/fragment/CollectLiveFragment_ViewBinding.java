/*
 * Binds `CollectLiveFragment.rvCollect` from the view tree and clears it again in `unbind`.
 * Calling `unbind` a second time throws.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class CollectLiveFragment_ViewBinding implements Unbinder {
  private CollectLiveFragment target;

  public CollectLiveFragment_ViewBinding(CollectLiveFragment target, View source) {
    this.target = target;

    // Throws if the id is absent from `source` or the view is not a RecyclerView.
    target.rvCollect = Utils.findRequiredViewAsType(source, R.id.rv_Collect, "field 'rvCollect'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectLiveFragment target = this.target;
    // The target is nulled before the field is cleared, so any later `unbind` call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCollect = null;
  }
}
