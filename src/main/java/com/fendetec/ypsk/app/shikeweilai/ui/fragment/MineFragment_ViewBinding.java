package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * ButterKnife binding: it finds the annotated views, fills the fragment's fields, and sends each
 * listed click to onViewClicked.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each View field holds one clicked view, so unbind can detach its listener.
   */
  private View view2131296648;

  private View view2131296656;

  private View view2131297152;

  private View view2131297176;

  private View view2131296636;

  private View view2131296635;

  private View view2131296694;

  private View view2131297082;

  private View view2131296542;

  private View view2131297218;

  private View view2131297230;

  private View view2131297162;

  private View view2131296696;

  private View view2131296704;

  /**
   * Every lookup is "required", so a missing id or a wrong view type throws at bind time instead
   * of leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_Study, "field 'tvStudy'", TextView.class);
    // The message names both the field and the click method for any bind failure.
    view = Utils.findRequiredView(source, R.id.tv_Steward, "field 'tvSteward' and method 'onViewClicked'");
    target.tvSteward = Utils.castView(view, R.id.tv_Steward, "field 'tvSteward'", TextView.class);
    view2131297230 = view;
    // The debouncing listener drops clicks that arrive close together, which keeps a double tap
    // from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_My_Order, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_My_Order, "field 'tvMyOrder'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_User_Head, "field 'imgUserHead' and method 'onViewClicked'");
    target.imgUserHead = Utils.castView(view, R.id.img_User_Head, "field 'imgUserHead'", ImageView.class);
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.tvSignInType = Utils.findRequiredViewAsType(source, R.id.tv_Sign_In_Type, "field 'tvSignInType'", TextView.class);
    // Views bound only for clicks have no fragment field; this binding class holds the reference
    // itself.
    view = Utils.findRequiredView(source, R.id.ll_Reading_Record, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Sign_In, "method 'onViewClicked'");
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_Message and tv_Set get listeners, but onViewClicked has no case for them, so their taps
    // do nothing.
    view = Utils.findRequiredView(source, R.id.tv_Message, "method 'onViewClicked'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Order, "method 'onViewClicked'");
    view2131297176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Information, "method 'onViewClicked'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Curriculum, "method 'onViewClicked'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collect, "method 'onViewClicked'");
    view2131296694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Coin, "method 'onViewClicked'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Set, "method 'onViewClicked'");
    view2131297218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_live_stream, "method 'onViewClicked'");
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_system_setting, "method 'onViewClicked'");
    view2131296704 = view;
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
    // A binding can be released only once; a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call meets the check above.
    this.target = null;

    target.tvIntegral = null;
    target.tvStudy = null;
    target.tvSteward = null;
    target.tvMyOrder = null;
    target.imgUserHead = null;
    target.tvName = null;
    target.tvSignInType = null;

    // Removing listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296694.setOnClickListener(null);
    view2131296694 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
    view2131297218.setOnClickListener(null);
    view2131297218 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
  }
}
