/*
 * Binds YMainActivity's views with ButterKnife. The constructor looks up four radio buttons, a
 * LinearLayout and a RadioGroup by resource id and stores them in the activity's fields. It also
 * sends clicks on the four buttons to the activity's onViewClicked. The button views are kept here
 * so that unbind can detach their listeners. unbind may run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.fendetec.ypsk.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YMainActivity_ViewBinding implements Unbinder {
  private YMainActivity target;

  private View rbCurriculumView;

  private View rbInformationView;

  private View rbMyView;

  private View rbHomePageView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public YMainActivity_ViewBinding(YMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YMainActivity_ViewBinding(final YMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method.
    // castView then checks that the view really is a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_Curriculum, "field 'rbCurriculum' and method 'onViewClicked'");
    target.rbCurriculum = Utils.castView(view, R.id.rb_Curriculum, "field 'rbCurriculum'", RadioButton.class);
    rbCurriculumView = view;
    // The debouncing listener lets a quick burst of taps reach onViewClicked once instead of once
    // per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_Information, "field 'rbInformation' and method 'onViewClicked'");
    target.rbInformation = Utils.castView(view, R.id.rb_Information, "field 'rbInformation'", RadioButton.class);
    rbInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_My, "field 'rbMy' and method 'onViewClicked'");
    target.rbMy = Utils.castView(view, R.id.rb_My, "field 'rbMy'", RadioButton.class);
    rbMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llRoot and radioGroup get no click listener, so no extra reference is kept for unbind to
    // clear.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_Home_Page, "field 'rbHomePage' and method 'onViewClicked'");
    target.rbHomePage = Utils.castView(view, R.id.rb_Home_Page, "field 'rbHomePage'", RadioButton.class);
    rbHomePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    YMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else marks this binding as spent, so any later call fails at
    // the check above.
    this.target = null;

    target.rbCurriculum = null;
    target.rbInformation = null;
    target.rbMy = null;
    target.llRoot = null;
    target.rbHomePage = null;
    target.radioGroup = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which keep a
    // reference to the activity.
    rbCurriculumView.setOnClickListener(null);
    rbCurriculumView = null;
    rbInformationView.setOnClickListener(null);
    rbInformationView = null;
    rbMyView.setOnClickListener(null);
    rbMyView = null;
    rbHomePageView.setOnClickListener(null);
    rbHomePageView = null;
  }
}
