/*
 * Connects MainActivity's layout views to its fields and routes taps on the five tab radio buttons
 * to onViewClicked. The constructor looks up six views by id and assigns them to the activity. It
 * keeps each clickable view so that unbind can remove its listener and clear every field again.
 */
package com.fendetec.ypsk.app.shikeweilai.base;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;
  private View curriculumClickView;
  private View informationClickView;
  private View newsClickView;
  private View myClickView;
  private View homePageClickView;

  /**
   * Without an explicit root, the lookups search the activity's whole window decor view.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is missing from the layout, and
    // castView throws when the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_Curriculum, "field 'rbCurriculum' and method 'onViewClicked'");
    target.rbCurriculum = Utils.castView(view, R.id.rb_Curriculum, "field 'rbCurriculum'", RadioButton.class);
    curriculumClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has finished, so a
    // quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Information, "field 'rbInformation' and method 'onViewClicked'");
    target.rbInformation = Utils.castView(view, R.id.rb_Information, "field 'rbInformation'", RadioButton.class);
    informationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_News, "field 'rbNews' and method 'onViewClicked'");
    target.rbNews = Utils.castView(view, R.id.rb_News, "field 'rbNews'", RadioButton.class);
    newsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_My, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_My, "field 'rbMy'", RadioButton.class);
    myClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlRoot has no click handler, so no view is kept for unbinding.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_Root, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_Home_Page, "field 'rbHomePage' and method 'onViewClicked'");
    target.rbHomePage = Utils.castView(view, R.id.rb_Home_Page, "field 'rbHomePage'", RadioButton.class);
    homePageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCurriculum = null;
    target.rbInformation = null;
    target.rbNews = null;
    target.rbMy = null;
    target.rlRoot = null;
    target.rbHomePage = null;

    // Removing the listeners stops these views from holding a reference back to the activity.
    curriculumClickView.setOnClickListener(null);
    curriculumClickView = null;
    informationClickView.setOnClickListener(null);
    informationClickView = null;
    newsClickView.setOnClickListener(null);
    newsClickView = null;
    myClickView.setOnClickListener(null);
    myClickView = null;
    homePageClickView.setOnClickListener(null);
    homePageClickView = null;
  }
}
