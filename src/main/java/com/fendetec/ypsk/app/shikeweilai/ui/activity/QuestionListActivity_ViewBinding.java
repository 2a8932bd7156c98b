/*
 * Connects QuestionListActivity to its layout. Each required id is found under the source view and
 * assigned to the matching field. Five views (back, my package, subject name, year and topic type)
 * forward their clicks to onViewClicked. unbind clears the fields, detaches those listeners and
 * can run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is caught by the check there.
   */
  private QuestionListActivity target;

  /**
   * Stored clickable views, one per id, used only by unbind to remove their listeners.
   */
  private View imgBackView;

  private View tvMyPackageView;

  private View tvSubjectNameView;

  private View tvYearView;

  private View tvTopicTypeView;

  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the field name in the message, before
    // any later field is assigned.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Each debounced listener drops a click that comes too soon after another debounced click,
    // then calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_My_Package, "field 'tvMyPackage' and method 'onViewClicked'");
    target.tvMyPackage = Utils.castView(view, R.id.tv_My_Package, "field 'tvMyPackage'", TextView.class);
    tvMyPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvQuestionList and llTitle are fields only and get no click handling.
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
    target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    tvSubjectNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_Year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Topic_Type, "field 'tvTopicType' and method 'onViewClicked'");
    target.tvTopicType = Utils.castView(view, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
    tvTopicTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // Throws if the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null, so the activity must not touch these views after unbind.
    target.imgBack = null;
    target.tvMyPackage = null;
    target.rvQuestionList = null;
    target.tvSubjectName = null;
    target.tvYear = null;
    target.tvTopicType = null;
    target.llTitle = null;

    // Listeners are removed before the stored views are dropped, so the views no longer call back
    // into the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvMyPackageView.setOnClickListener(null);
    tvMyPackageView = null;
    tvSubjectNameView.setOnClickListener(null);
    tvSubjectNameView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTopicTypeView.setOnClickListener(null);
    tvTopicTypeView = null;
  }
}
