/*
 * Binds YTestListFragment's fields to views found by id in the inflated layout. It attaches click
 * listeners to five of them: the back image, the package label and the subject, child-subject and
 * type rows, all calling the same onViewClicked. unbind nulls every field, removes the five
 * listeners and may run only once. A missing view, or one of the wrong class, makes the
 * constructor throw with the quoted description.
 */
package com.fendetec.ypsk.ui.test.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YTestListFragment_ViewBinding implements Unbinder {
  private YTestListFragment target;

  /**
   * The five clickable views are kept in their own fields only so unbind can remove their
   * listeners.
   */
  private View imgBackView;

  private View myPackageView;

  private View llSubjectView;

  private View llChildSubjectView;

  private View llTypeView;

  /**
   * target is final so the anonymous listeners below can capture it.
   */
  public YTestListFragment_ViewBinding(final YTestListFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up once and then cast, so the same view serves both the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every listener passes the clicked view p0, so one onViewClicked can tell the five sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_topid_default, "field 'ivDefault'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_My_Package, "field 'tvMyPackage' and method 'onViewClicked'");
    target.tvMyPackage = Utils.castView(view, R.id.tv_My_Package, "field 'tvMyPackage'", TextView.class);
    myPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    target.tvChildSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_child_subject_name, "field 'tvChildSubjectName'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.ivChildSubject = Utils.findRequiredViewAsType(source, R.id.iv_child_subject, "field 'ivChildSubject'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_subject, "field 'llSubject' and method 'onViewClicked'");
    target.llSubject = Utils.castView(view, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    llSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_child_subject, "field 'llChildSubject' and method 'onViewClicked'");
    target.llChildSubject = Utils.castView(view, R.id.ll_child_subject, "field 'llChildSubject'", LinearLayout.class);
    llChildSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YTestListFragment target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the old views.
    target.imgBack = null;
    target.ivDefault = null;
    target.tvMyPackage = null;
    target.rvQuestionList = null;
    target.tvChildSubjectName = null;
    target.tvSubject = null;
    target.tvTopicType = null;
    target.llTitle = null;
    target.ivSubject = null;
    target.ivChildSubject = null;
    target.ivType = null;
    target.llSubject = null;
    target.llChildSubject = null;
    target.llType = null;

    // Each anonymous listener holds target, so the listeners are removed as well as the view
    // fields dropped, leaving the old views without a path back to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    myPackageView.setOnClickListener(null);
    myPackageView = null;
    llSubjectView.setOnClickListener(null);
    llSubjectView = null;
    llChildSubjectView.setOnClickListener(null);
    llChildSubjectView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
  }
}
