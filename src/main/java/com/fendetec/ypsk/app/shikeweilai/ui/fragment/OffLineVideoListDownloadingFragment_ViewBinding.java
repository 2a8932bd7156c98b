/*
 * Connects the fragment's annotated fields and click handler to views in its inflated layout, and
 * undoes that on unbind. The constructor looks up each required view by id, assigns it to the
 * matching target field, and wires both buttons to onViewClicked; unbind nulls those fields,
 * detaches the listeners and throws if it is called twice.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class OffLineVideoListDownloadingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null target marks the bindings as already released.
   */
  private OffLineVideoListDownloadingFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners after the fragment's
   * fields are cleared.
   */
  private View viewTvAllSelect;

  private View viewTvDelete;

  public OffLineVideoListDownloadingFragment_ViewBinding(
      final OffLineVideoListDownloadingFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
    // Throws if the id is absent from the layout; the text names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
    viewTvAllSelect = view;
    // Debouncing ignores a repeat click that arrives before the previous one has been handled, so
    // a quick double tap on delete runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffLineVideoListDownloadingFragment target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.llEditor = null;

    viewTvAllSelect.setOnClickListener(null);
    viewTvAllSelect = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
