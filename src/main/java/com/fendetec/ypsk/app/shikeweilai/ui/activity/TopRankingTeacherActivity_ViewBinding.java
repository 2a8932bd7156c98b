/*
 * Connects TopRankingTeacherActivity to its layout. The constructors find the back icon, the find
 * icon and the subject RecyclerView in the given root view, cast them into the activity's fields,
 * and send both icons' clicks to onViewClicked through debouncing listeners that drop rapid
 * repeats. The one-argument form uses the window's decor view as root. unbind clears the fields
 * and listeners and may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class TopRankingTeacherActivity_ViewBinding implements Unbinder {
  private TopRankingTeacherActivity target;

  /**
   * Kept so unbind can detach the click listeners later.
   */
  private View viewImgBack;

  private View viewImgFind;

  public TopRankingTeacherActivity_ViewBinding(TopRankingTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TopRankingTeacherActivity_ViewBinding(final TopRankingTeacherActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the root; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Find, "field 'imgFind' and method 'onViewClicked'");
    target.imgFind = Utils.castView(view, R.id.img_Find, "field 'imgFind'", ImageView.class);
    viewImgFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSubject = Utils.findRequiredViewAsType(source, R.id.rv_Subject, "field 'rvSubject'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TopRankingTeacherActivity target = this.target;
    // A second call throws, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgFind = null;
    target.rvSubject = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgFind.setOnClickListener(null);
    viewImgFind = null;
  }
}
