/*
 * Connects QuestionBankDetailsActivity to its layout. The constructor finds each annotated view id
 * under the source view, stores the view in the activity's field, and routes the five clickable
 * views to onViewClicked, which dispatches on the view id. The clickable views are also kept here
 * so that unbind can detach their listeners and clear every field, after which this binding cannot
 * be used again.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class QuestionBankDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private QuestionBankDetailsActivity target;

  /**
   * One stored view per clickable id, used only by unbind to remove its listener.
   */
  private View imgBackView;

  private View tvCustomerServiceView;

  private View tvCollectView;

  private View tvPayView;

  private View tvCutView;

  public QuestionBankDetailsActivity_ViewBinding(QuestionBankDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionBankDetailsActivity_ViewBinding(final QuestionBankDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this field and method description in the
    // message, when the id is absent; castView fails the same way when the view has another type.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener drops a click that comes before the previous debounced click has
    // been reset on the main thread, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and type-checked in one call, with no listener
    // attached.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvPloidy = Utils.findRequiredViewAsType(source, R.id.tv_Ploidy, "field 'tvPloidy'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_Original_Price, "field 'tvOriginalPrice'", TextView.class);
    target.tvInDate = Utils.findRequiredViewAsType(source, R.id.tv_InDate, "field 'tvInDate'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpQuestionBank = Utils.findRequiredViewAsType(source, R.id.vp_QuestionBank, "field 'vpQuestionBank'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_Customer_Service, "field 'tvCustomerService' and method 'onViewClicked'");
    target.tvCustomerService = Utils.castView(view, R.id.tv_Customer_Service, "field 'tvCustomerService'", TextView.class);
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_Collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_Pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
    target.llSelectSubject = Utils.findRequiredViewAsType(source, R.id.ll_Select_Subject, "field 'llSelectSubject'", LinearLayout.class);
    // tv_Cut has no field in the activity, so only its click is bound and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_Cut, "method 'onViewClicked'");
    tvCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionBankDetailsActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so any use after unbind
    // sees null.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvPloidy = null;
    target.tvOriginalPrice = null;
    target.tvInDate = null;
    target.tvPrice = null;
    target.tablayout = null;
    target.vpQuestionBank = null;
    target.tvCustomerService = null;
    target.tvCollect = null;
    target.tvPay = null;
    target.tvSubjectName = null;
    target.llSelectSubject = null;

    // Listeners are removed from the stored views so that they no longer call back into the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvCutView.setOnClickListener(null);
    tvCutView = null;
  }
}
