/*
 * Binds the topic list screen in two passes. First, each annotated field of the activity gets the
 * view with the matching id under the given root. Then every id in CLICKED is looked up again and
 * given a click listener, and those views are kept in clickedViews in CLICKED's order. This lets
 * unbind detach their listeners after clearing the activity's fields. Binding happens once in the
 * constructor, and unbind may run only once.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Connects the activity's annotated fields to views in its layout, and sends the clicks of the
 * back button, the package link and the three filters to onViewClicked.
 */
public class YTopicListActivity_ViewBinding implements Unbinder {
  /**
   * Each of these ids also fills a field above; the loop looks the view up a second time so its
   * listener can be tracked here. Adding an id to this array is enough to route its taps to
   * onViewClicked.
   */
  private static final int[] CLICKED = {R.id.img_Back, R.id.tv_My_Package, R.id.ll_child_subject, R.id.ll_type, R.id.ll_subject};

  private YTopicListActivity target;

  /**
   * Parallel to CLICKED: index i holds the view found for CLICKED[i]; null after unbind.
   */
  private View[] clickedViews = new View[CLICKED.length];

  public YTopicListActivity_ViewBinding(YTopicListActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public YTopicListActivity_ViewBinding(final YTopicListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack'", ImageView.class);
    target.tvMyPackage = Utils.findRequiredViewAsType(source, R.id.tv_My_Package, "field 'tvMyPackage'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.ivSubject = Utils.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvChildSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_child_subject_name, "field 'tvChildSubjectName'", TextView.class);
    target.ivChildSubject = Utils.findRequiredViewAsType(source, R.id.iv_child_subject, "field 'ivChildSubject'", ImageView.class);
    target.tvTopicType = Utils.findRequiredViewAsType(source, R.id.tv_Topic_Type, "field 'tvTopicType'", TextView.class);
    target.llSubject = Utils.findRequiredViewAsType(source, R.id.ll_subject, "field 'llSubject'", LinearLayout.class);
    target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
    target.llChildSubject = Utils.findRequiredViewAsType(source, R.id.ll_child_subject, "field 'llChildSubject'", LinearLayout.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_topid_default, "field 'ivDefault'", ImageView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    for (int i = 0; i < CLICKED.length; i++) {
      // Throws when the layout lacks the id, and the message names onViewClicked as the member
      // that needed it.
      clickedViews[i] = Utils.findRequiredView(source, CLICKED[i], "method 'onViewClicked'");
      // The debouncing listener ignores rapid repeated taps.
      clickedViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // The tapped view is passed on so onViewClicked can tell the five apart by id.
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    YTopicListActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvMyPackage = null;
    target.llTitle = null;
    target.rvQuestionList = null;
    target.tvSubject = null;
    target.ivSubject = null;
    target.tvChildSubjectName = null;
    target.ivChildSubject = null;
    target.tvTopicType = null;
    target.llSubject = null;
    target.llType = null;
    target.llChildSubject = null;
    target.ivDefault = null;
    target.ivType = null;

    // Listeners are removed after the fields are cleared, then the array itself is dropped.
    for (View view : clickedViews) view.setOnClickListener(null);
    clickedViews = null;
  }
}
