/*
 * Binds YTopicSyncPracticeActivity's four @BindView fields and its back-button click, and releases
 * them again in unbind. Each view is required, so a missing id fails at bind time with the quoted
 * field name.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YTopicSyncPracticeActivity_ViewBinding implements Unbinder {
  private YTopicSyncPracticeActivity target;

  private View imgBackView;

  public YTopicSyncPracticeActivity_ViewBinding(YTopicSyncPracticeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public YTopicSyncPracticeActivity_ViewBinding(final YTopicSyncPracticeActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener ignores a rapid second tap and forwards the first to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_topid_default, "field 'ivDefault'", ImageView.class);
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_Question_List, "field 'rvQuestionList'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_topic_sync, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    YTopicSyncPracticeActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.ivDefault = null;
    target.rvQuestionList = null;
    target.tvName = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
