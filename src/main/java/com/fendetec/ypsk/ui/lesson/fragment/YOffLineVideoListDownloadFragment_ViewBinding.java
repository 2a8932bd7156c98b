/*
 * Connects the fragment's fields to views in the given root view and routes clicks on the
 * select-all and delete views to onViewClicked, and unbind undoes all of it. The lookups use the
 * required-view helpers, so a missing id or a wrong view type fails at bind time instead of
 * leaving a null field.
 */
package com.fendetec.ypsk.ui.lesson.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YOffLineVideoListDownloadFragment_ViewBinding implements Unbinder {
  private YOffLineVideoListDownloadFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view.
   */
  private View tvAllSelectView;

  private View tvDeleteView;

  public YOffLineVideoListDownloadFragment_ViewBinding(
      final YOffLineVideoListDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_offline_List, "field 'rvVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    // Clicks reach the fragment through doClick, so both views share one handler that switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error_download, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YOffLineVideoListDownloadFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.llEditor = null;
    target.llError = null;

    // Detaching the listeners drops their references to the fragment along with the view fields.
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
