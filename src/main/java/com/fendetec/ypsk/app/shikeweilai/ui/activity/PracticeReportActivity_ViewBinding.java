/*
 * Wires PracticeReportActivity's views for ButterKnife. The constructor looks up each annotated
 * view by id under a root view, casts it to the field's type and stores it on the activity. It
 * also gives the four clickable views listeners that forward to onViewClicked. Those four views
 * are kept here so unbind can detach their listeners. unbind nulls every field and listener and
 * may run only once; the target field is the marker that it has already run.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class PracticeReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first by unbind; null means the bindings are already
   * released.
   */
  private PracticeReportActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three click-bound views
   * below are held for the same reason.
   */
  private View imgBackView;

  private View imgShareView;

  private View tvErrorAnalysisView;

  private View tvAllAnalysisView;

  public PracticeReportActivity_ViewBinding(PracticeReportActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeReportActivity_ViewBinding(final PracticeReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists, and castView throws if the view is
    // not an ImageView. The description string is used only in those exception messages, which is
    // why it names both the field and the method.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters repeated rapid clicks before calling doClick. doClick
    // passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_Share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_Share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step by findRequiredViewAsType.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_Test_Time, "field 'tvTestTime'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_Date_Time, "field 'tvDateTime'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_Accuracy, "field 'tvAccuracy'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_Grade, "field 'tvGrade'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Correct_Answer, "field 'tvCorrectAnswer'", TextView.class);
    target.tvErrorAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Error_Answer, "field 'tvErrorAnswer'", TextView.class);
    target.tvNotAnswer = Utils.findRequiredViewAsType(source, R.id.tv_Not_Answer, "field 'tvNotAnswer'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_Error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis' and method 'onViewClicked'");
    target.tvErrorAnalysis = Utils.castView(view, R.id.tv_Error_Analysis, "field 'tvErrorAnalysis'", TextView.class);
    tvErrorAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_All_Analysis, "field 'tvAllAnalysis' and method 'onViewClicked'");
    target.tvAllAnalysis = Utils.castView(view, R.id.tv_All_Analysis, "field 'tvAllAnalysis'", TextView.class);
    tvAllAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSingleAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_Single_Answer_Count, "field 'tvSingleAnswerCount'", TextView.class);
    target.tvSingleAnswerCorrectly = Utils.findRequiredViewAsType(source, R.id.tv_Single_Answer_Correctly, "field 'tvSingleAnswerCorrectly'", TextView.class);
    target.tvSingleWrong = Utils.findRequiredViewAsType(source, R.id.tv_Single_Wrong, "field 'tvSingleWrong'", TextView.class);
    target.llSingleTopic = Utils.findRequiredViewAsType(source, R.id.ll_Single_Topic, "field 'llSingleTopic'", LinearLayout.class);
    target.tvMultipleAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_Multiple_Answer_Count, "field 'tvMultipleAnswerCount'", TextView.class);
    target.tvMultipleAnswerCorrectly = Utils.findRequiredViewAsType(source, R.id.tv_Multiple_Answer_Correctly, "field 'tvMultipleAnswerCorrectly'", TextView.class);
    target.tvMultipleWrong = Utils.findRequiredViewAsType(source, R.id.tv_Multiple_Wrong, "field 'tvMultipleWrong'", TextView.class);
    target.llMultipleTopic = Utils.findRequiredViewAsType(source, R.id.ll_Multiple_Topic, "field 'llMultipleTopic'", LinearLayout.class);
    target.tvJudgeAnswerCount = Utils.findRequiredViewAsType(source, R.id.tv_Judge_Answer_Count, "field 'tvJudgeAnswerCount'", TextView.class);
    target.tvJudgeAnswerCorrectly = Utils.findRequiredViewAsType(source, R.id.tv_Judge_Answer_Correctly, "field 'tvJudgeAnswerCorrectly'", TextView.class);
    target.tvJudgeWrong = Utils.findRequiredViewAsType(source, R.id.tv_Judge_Wrong, "field 'tvJudgeWrong'", TextView.class);
    target.llJudgeTopic = Utils.findRequiredViewAsType(source, R.id.ll_Judge_Topic, "field 'llJudgeTopic'", LinearLayout.class);
    target.llWrongTip = Utils.findRequiredViewAsType(source, R.id.ll_Wrong_Tip, "field 'llWrongTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PracticeReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes the check above fail on any later call.
    this.target = null;

    // Nulling the fields removes the activity's references to these views.
    target.imgBack = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.tvTestTime = null;
    target.tvDateTime = null;
    target.tvAccuracy = null;
    target.tvGrade = null;
    target.tvCorrectAnswer = null;
    target.tvErrorAnswer = null;
    target.tvNotAnswer = null;
    target.tvError = null;
    target.tvErrorAnalysis = null;
    target.tvAllAnalysis = null;
    target.tvSingleAnswerCount = null;
    target.tvSingleAnswerCorrectly = null;
    target.tvSingleWrong = null;
    target.llSingleTopic = null;
    target.tvMultipleAnswerCount = null;
    target.tvMultipleAnswerCorrectly = null;
    target.tvMultipleWrong = null;
    target.llMultipleTopic = null;
    target.tvJudgeAnswerCount = null;
    target.tvJudgeAnswerCorrectly = null;
    target.tvJudgeWrong = null;
    target.llJudgeTopic = null;
    target.llWrongTip = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures the activity as target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    tvErrorAnalysisView.setOnClickListener(null);
    tvErrorAnalysisView = null;
    tvAllAnalysisView.setOnClickListener(null);
    tvAllAnalysisView = null;
  }
}
