/*
 * Connects BookStoreActivity to its layout: the constructor looks up each required view under a
 * root view, stores the typed views in the activity's fields and attaches click listeners that all
 * forward to the activity's onViewClicked. The binding keeps its own references to the clickable
 * views so that unbind can detach their listeners and clear every field it set, once and in
 * reverse of what the constructor did.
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

public class BookStoreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private BookStoreActivity target;

  /**
   * Kept only so unbind can remove the listener from this view; the same pattern holds for the
   * other view fields below.
   */
  private View viewImgBack;

  private View viewTvSubjectName;

  private View viewTvSubjectItemName;

  private View viewTvSubjectItem2Name;

  private View viewTvService;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  public BookStoreActivity_ViewBinding(BookStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BookStoreActivity_ViewBinding(final BookStoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // calls onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list is bound as a field only and gets no click listener.
    target.rvBookStore = Utils.findRequiredViewAsType(source, R.id.rv_Book_Store, "field 'rvBookStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    viewTvSubjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName' and method 'onViewClicked'");
    target.tvSubjectItemName = Utils.castView(view, R.id.tv_Subject_Item_Name, "field 'tvSubjectItemName'", TextView.class);
    viewTvSubjectItemName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name' and method 'onViewClicked'");
    target.tvSubjectItem2Name = Utils.castView(view, R.id.tv_Subject_Item2_Name, "field 'tvSubjectItem2Name'", TextView.class);
    viewTvSubjectItem2Name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_Service gets a listener but no field on the activity, so only its view reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.tv_Service, "method 'onViewClicked'");
    viewTvService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookStoreActivity target = this.target;
    // Calling unbind a second time throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvBookStore = null;
    target.tvSubjectName = null;
    target.tvSubjectItemName = null;
    target.tvSubjectItem2Name = null;

    // Removing each listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvSubjectName.setOnClickListener(null);
    viewTvSubjectName = null;
    viewTvSubjectItemName.setOnClickListener(null);
    viewTvSubjectItemName = null;
    viewTvSubjectItem2Name.setOnClickListener(null);
    viewTvSubjectItem2Name = null;
    viewTvService.setOnClickListener(null);
    viewTvService = null;
  }
}
