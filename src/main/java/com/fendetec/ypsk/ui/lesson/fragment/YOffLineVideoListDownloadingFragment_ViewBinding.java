/*
 * Connects the fragment's annotated fields and click handler to views found in the given root. It
 * looks up five views by id, stores them on the target, and sends taps on the select-all and
 * delete views to onViewClicked. unbind clears those fields and listeners, and it works only once,
 * because a second call throws IllegalStateException.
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

public class YOffLineVideoListDownloadingFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the bindings as released.
   */
  private YOffLineVideoListDownloadingFragment target;

  /**
   * Kept so that unbind can detach this view's click listener.
   */
  private View tvAllSelectView;

  private View tvDeleteView;

  public YOffLineVideoListDownloadingFragment_ViewBinding(
      final YOffLineVideoListDownloadingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and its
    // message names the field.
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_offline_List, "field 'rvVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "field 'tvAllSelect' and method 'onViewClicked'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_All_Select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.ll_error_download, "field 'llError'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YOffLineVideoListDownloadingFragment target = this.target;
    // Throws rather than clearing twice, because a repeated unbind means the bindings were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.tvAllSelect = null;
    target.tvDelete = null;
    target.llEditor = null;
    target.llError = null;

    // Removing the listeners drops the references from the views back to the fragment.
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
