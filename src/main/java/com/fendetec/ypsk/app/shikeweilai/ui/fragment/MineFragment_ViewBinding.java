/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the typed ones in the fragment's fields, and gives each clickable view one listener that
 * forwards to the fragment's onViewClicked. unbind reverses this by nulling the fragment's fields
 * and removing every listener, and it can succeed only once. Some views are only fields, some are
 * only click targets, and three are both.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null means the bindings are already gone.
   */
  private MineFragment target;

  /**
   * Each of the fourteen View fields holds a clickable view only so that unbind can remove its
   * listener later; no other method reads them.
   */
  private View llReadingRecordView;

  private View llSignInView;

  private View tvMessageView;

  private View tvOrderView;

  private View llMyInformationView;

  private View llMyCurriculumView;

  private View llMyCollectView;

  private View tvCoinView;

  private View imgUserHeadView;

  private View tvSetView;

  private View tvStewardView;

  private View tvMyOrderView;

  private View llMyLiveStreamView;

  private View llSystemSettingView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type, so a layout change fails here at bind time.
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_Study, "field 'tvStudy'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, kept
    // for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_Steward, "field 'tvSteward' and method 'onViewClicked'");
    target.tvSteward = Utils.castView(view, R.id.tv_Steward, "field 'tvSteward'", TextView.class);
    tvStewardView = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable post has run on
    // the main thread, and that flag is shared by all such listeners, so a fast double tap starts
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each listener passes the clicked view itself, so onViewClicked tells the sources apart
        // by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_My_Order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_My_Order, "field 'tvMyOrder'", TextView.class);
    tvMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_User_Head, "field 'imgUserHead' and method 'onViewClicked'");
    target.imgUserHead = Utils.castView(view, R.id.img_User_Head, "field 'imgUserHead'", ImageView.class);
    imgUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvSignInType = Utils.findRequiredViewAsType(source, R.id.tv_Sign_In_Type, "field 'tvSignInType'", TextView.class);
    // From here on the views are click targets only and get no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_Reading_Record, "method 'onViewClicked'");
    llReadingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Sign_In, "method 'onViewClicked'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Message, "method 'onViewClicked'");
    tvMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Order, "method 'onViewClicked'");
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Information, "method 'onViewClicked'");
    llMyInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Curriculum, "method 'onViewClicked'");
    llMyCurriculumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
    llMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Coin, "method 'onViewClicked'");
    tvCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Set, "method 'onViewClicked'");
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_live_stream, "method 'onViewClicked'");
    llMyLiveStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'onViewClicked'");
    llSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails fast here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields read as null until its views are bound again.
    target.tvIntegral = null;
    target.tvStudy = null;
    target.tvSteward = null;
    target.tvMyOrder = null;
    target.imgUserHead = null;
    target.tvName = null;
    target.tvSignInType = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the fragment.
    tvStewardView.setOnClickListener(null);
    tvStewardView = null;
    tvMyOrderView.setOnClickListener(null);
    tvMyOrderView = null;
    imgUserHeadView.setOnClickListener(null);
    imgUserHeadView = null;
    llReadingRecordView.setOnClickListener(null);
    llReadingRecordView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    tvMessageView.setOnClickListener(null);
    tvMessageView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    llMyInformationView.setOnClickListener(null);
    llMyInformationView = null;
    llMyCurriculumView.setOnClickListener(null);
    llMyCurriculumView = null;
    llMyCollectView.setOnClickListener(null);
    llMyCollectView = null;
    tvCoinView.setOnClickListener(null);
    tvCoinView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
    llMyLiveStreamView.setOnClickListener(null);
    llMyLiveStreamView = null;
    llSystemSettingView.setOnClickListener(null);
    llSystemSettingView = null;
  }
}
