/*
 * Binds YDownloadVideoActivity's annotated views and click handler in the ButterKnife pattern. The
 * constructor looks up each view by id, stores five of them in the activity's fields, and routes
 * the four clickable ones to onViewClicked through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching those listeners, and it may run only once.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YDownloadVideoActivity_ViewBinding implements Unbinder {
  private YDownloadVideoActivity target;

  private View imgBackView;

  private View tvEditView;

  private View tvAllSelectView;

  private View tvDeleteView;

  /**
   * Uses the window's decor view as the root in which every id is searched.
   */
  public YDownloadVideoActivity_ViewBinding(YDownloadVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YDownloadVideoActivity_ViewBinding(final YDownloadVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so layout and activity fields must stay in sync.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_Chapter, "field 'rvChapter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_Edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
    target.rvDownVideo = Utils.findRequiredViewAsType(source, R.id.rv_DownVideo, "field 'rvDownVideo'", RecyclerView.class);
    // This view and tv_Delete have no field in the activity; their references are kept here only
    // so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
    tvAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YDownloadVideoActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvChapter = null;
    target.tvEdit = null;
    target.llEditor = null;
    target.rvDownVideo = null;

    // Detaching listeners stops the views from keeping the activity reachable after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAllSelectView.setOnClickListener(null);
    tvAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
