/*
 * Connects LivePlayActivity's annotated fields to views under a root view and wires the back and
 * share buttons to its onViewClicked; unbind undoes both. The constructor must run before those
 * fields are used, and unbind can run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class LivePlayActivity_ViewBinding implements Unbinder {
  private LivePlayActivity target;

  private View imgBackView;

  private View imgShareView;

  /**
   * Uses the window's decor view as the root, so the views must already be in the content layout.
   */
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.vpChat = Utils.findRequiredViewAsType(source, R.id.vp_Chat, "field 'vpChat'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked.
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
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvOnlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_Online_Number, "field 'tvOnlineNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    LivePlayActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.vpChat = null;
    target.imgBack = null;
    target.imgShare = null;
    target.tvTitle = null;
    target.tvOnlineNumber = null;

    // Removing the listeners drops their references to the activity along with the stored views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
