/*
 * Binds SheetActivity's views by id into its fields, sends clicks on the back image and the submit
 * text to the activity's onViewClicked, and undoes both in unbind. Every lookup is required, so
 * the activity's content must already be set when a constructor runs. unbind may run once, and
 * afterwards the activity's view fields are null.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class SheetActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the activity's fields. Setting it to null there is how a second
   * unbind is caught.
   */
  private SheetActivity target;

  /**
   * Kept so unbind can remove the click listener from the back image.
   */
  private View viewImgBack;

  /**
   * The activity has no field for the submit view, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View viewSubmit;

  public SheetActivity_ViewBinding(SheetActivity target) {
    // Takes the window's decor view as the root, so any id in the activity's hierarchy can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SheetActivity_ViewBinding(final SheetActivity target, View source) {
    this.target = target;

    View view;
    target.recycleSingleChoice = Utils.findRequiredViewAsType(source, R.id.recycle_single_choice, "field 'recycleSingleChoice'", RecyclerView.class);
    target.recycleMultiChoice = Utils.findRequiredViewAsType(source, R.id.recycle_multi_choice, "field 'recycleMultiChoice'", RecyclerView.class);
    target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
    target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
    // Found untyped first because the same view fills imgBack and also gets the click listener.
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // A DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_Multiple, "field 'llMultiple'", LinearLayout.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
    target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
    target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
    target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
    target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
    target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);
    // Only a listener is bound here. Both clicks share onViewClicked, which has to tell them apart
    // by the view it is passed.
    view = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SheetActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleSingleChoice = null;
    target.recycleMultiChoice = null;
    target.rvJudge = null;
    target.rvFill = null;
    target.imgBack = null;
    target.llMultiple = null;
    target.llJudge = null;
    target.llFill = null;
    target.llShortAnswer = null;
    target.rvShortAnswer = null;
    target.llMaterial = null;
    target.rvMaterial = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
