/*
 * Binds MyVideoPlayActivity's six view fields by id and routes clicks on the back image and the
 * offline-video text to its onViewClicked method. Both clickable views are also kept in fields of
 * their own, so unbind can remove the listeners it set. unbind then nulls every field and may run
 * only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyVideoPlayActivity_ViewBinding implements Unbinder {
  private MyVideoPlayActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View backClickView;

  private View offLineVideoClickView;

  public MyVideoPlayActivity_ViewBinding(MyVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVideoPlayActivity_ViewBinding(final MyVideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it serves both as the field and as the click source;
    // castView then checks its type against ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops repeated clicks in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_VideoTitle, "field 'tvVideoTitle'", TextView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_Share, "field 'imgShare'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_Video_List, "field 'rvVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo' and method 'onViewClicked'");
    target.tvOffLineVideo = Utils.castView(view, R.id.tv_Off_Line_Video, "field 'tvOffLineVideo'", TextView.class);
    offLineVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvVideoTitle = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.rvVideoList = null;
    target.tvOffLineVideo = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the released target.
    backClickView.setOnClickListener(null);
    backClickView = null;
    offLineVideoClickView.setOnClickListener(null);
    offLineVideoClickView = null;
  }
}
