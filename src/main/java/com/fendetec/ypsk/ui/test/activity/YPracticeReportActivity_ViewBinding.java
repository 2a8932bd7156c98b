/*
 * Looks up the report screen's views by id under a root view and stores them in the activity's
 * fields. It also keeps the three clickable views in its own fields so their listeners can be
 * removed later. The constructor does all the binding at once. unbind undoes it by nulling the
 * activity's fields and detaching the listeners, and it may run only once, because the cleared
 * target makes a second call throw.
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

/**
 * Binds the report's views and forwards clicks on back and the two analysis buttons to
 * onViewClicked.
 */
public class YPracticeReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  private YPracticeReportActivity target;

  /**
   * Held apart from target.imgBack because unbind clears that field before it detaches this view's
   * listener.
   */
  private View imgBackView;

  private View tvErrorAnalysisView;

  private View tvAllAnalysisView;

  public YPracticeReportActivity_ViewBinding(YPracticeReportActivity target) {
    // Uses the window's decor view as the root, so the layout's ids are searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public YPracticeReportActivity_ViewBinding(final YPracticeReportActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all three clickable views. It passes the tapped view on, so
    // onViewClicked tells them apart by the view's id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // A missing id makes the lookup throw, with this text naming the field and method in the
    // message; castView then throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(click);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_Grade, "field 'tvGrade'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_Accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_Test_Time, "field 'tvTestTime'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Correct_Answer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Error_Answer, "field 'tvErrorAnswer'", TextView.class);
    target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Not_Answer, "field 'tvNotAnswer'", TextView.class);
    target.rvReportTopic = Utils.findRequiredViewAsType(source, R.id.rv_Report_Topic, "field 'rvReportTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis' and method 'onViewClicked'");
    target.tvErrorAnalysis = Utils.castView(view, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis'", TextView.class);
    tvErrorAnalysisView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_All_Analysis, "field 'tvAllAnalysis' and method 'onViewClicked'");
    target.tvAllAnalysis = Utils.castView(view, R.id.tv_All_Analysis, "field 'tvAllAnalysis'", TextView.class);
    tvAllAnalysisView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    YPracticeReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvGrade = null;
    target.tvAccuracy = null;
    target.tvTestTime = null;
    target.tvDateTime = null;
    target.tvCorrectAnswer = null;
    target.tvErrorAnswer = null;
    target.tvNotAnswer = null;
    target.rvReportTopic = null;
    target.tvErrorAnalysis = null;
    target.tvAllAnalysis = null;

    // Detaching the listeners stops a click on a still-attached view from reaching the unbound
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvErrorAnalysisView.setOnClickListener(null);
    tvErrorAnalysisView = null;
    tvAllAnalysisView.setOnClickListener(null);
    tvAllAnalysisView = null;
  }
}
