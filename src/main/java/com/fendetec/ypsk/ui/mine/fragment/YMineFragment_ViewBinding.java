/*
 * Looks up each clickable view of the Mine tab in the given root, stores it in clickViews at the
 * index its id has in CLICK_IDS and points its clicks at the fragment's onViewClicked, then fills
 * the fragment's header and list fields. unbind reverses this once: it clears the fields and
 * detaches every listener, and a second call throws.
 */
package com.fendetec.ypsk.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

/**
 * Binds the Mine tab's header and course list and sends clicks on the header and on every entry
 * to onViewClicked.
 */
public class YMineFragment_ViewBinding implements Unbinder {
  /**
   * The order matters only as the pairing with clickViews. The header image and name are listed
   * here and are also bound as fields below.
   */
  private static final int[] CLICK_IDS = {R.id.img_User_Head, R.id.tv_Name, R.id.ll_My_Curriculum,
      R.id.tv_My_Order, R.id.ll_Reading_Record, R.id.tv_Record, R.id.tv_Wrong_Topic,
      R.id.ll_my_collect, R.id.ll_system_setting};

  private YMineFragment target;

  /**
   * Same length as CLICK_IDS, kept so unbind can remove each listener.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public YMineFragment_ViewBinding(final YMineFragment target, View source) {
    this.target = target;

    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i] = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The header views found for clicks above are looked up again here and cast to their field
    // types. rv_mine_lesson gets no click handler.
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_User_Head, "field 'imgUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
    target.rvLesson = Utils.findRequiredViewAsType(source, R.id.rv_mine_lesson, "field 'rvLesson'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserHead = null;
    target.tvName = null;
    target.rvLesson = null;

    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
