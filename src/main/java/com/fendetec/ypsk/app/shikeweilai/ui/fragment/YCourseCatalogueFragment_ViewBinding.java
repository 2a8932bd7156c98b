/*
 * Fills YCourseCatalogueFragment's catalogue RecyclerView field from the inflated layout and nulls
 * it on unbind; a missing or wrongly typed rv_Course_Catalogue throws during construction, and a
 * second unbind throws since the first one cleared target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YCourseCatalogueFragment_ViewBinding implements Unbinder {
  private YCourseCatalogueFragment target;

  public YCourseCatalogueFragment_ViewBinding(YCourseCatalogueFragment target, View source) {
    this.target = target;

    target.rvCourseCatalogue = Utils.findRequiredViewAsType(source, R.id.rv_Course_Catalogue, "field 'rvCourseCatalogue'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YCourseCatalogueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseCatalogue = null;
  }
}
