/*
 * Binds YOpinionActivity's nine annotated fields to views found by id in the given root, and sends
 * taps on the back icon, the add-picture area and the submit button to onViewClicked. References
 * to those three clickable views are kept so unbind can remove their listeners. unbind also nulls
 * every field and refuses to run twice.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YOpinionActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; it is null after unbind, which marks the bindings as cleared.
   */
  private YOpinionActivity target;

  /**
   * Click-target views kept only for detaching their listeners in unbind.
   */
  private View imgBackView;

  private View rlAddPictureView;

  private View tvSubmitView;

  public YOpinionActivity_ViewBinding(YOpinionActivity target) {
    // Searches the whole window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public YOpinionActivity_ViewBinding(final YOpinionActivity target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View for the listener, then cast for the field; a missing id or a
    // wrong type throws with the quoted field name.
    view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Every tap goes to the same onViewClicked, which decides by view id; the debouncing base
    // class filters rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no listener and are just looked up and cast.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
    target.tvWords = Utils.findRequiredViewAsType(source, R.id.tv_Words, "field 'tvWords'", TextView.class);
    target.tvPictureNumber = Utils.findRequiredViewAsType(source, R.id.tv_Picture_Number, "field 'tvPictureNumber'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rv_Picture, "field 'rvPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_Add_Picture, "field 'rlAddPicture' and method 'onViewClicked'");
    target.rlAddPicture = Utils.castView(view, R.id.rl_Add_Picture, "field 'rlAddPicture'", RelativeLayout.class);
    rlAddPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_Submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_Describe, "field 'etDescribe'", EditText.class);
  }

  @Override
  public void unbind() {
    YOpinionActivity target = this.target;
    // A second unbind is rejected rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops all view references held by the activity.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvWords = null;
    target.tvPictureNumber = null;
    target.rvPicture = null;
    target.rlAddPicture = null;
    target.tvPhone = null;
    target.tvSubmit = null;
    target.etDescribe = null;

    // Removes the listeners so the old views can no longer call onViewClicked.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlAddPictureView.setOnClickListener(null);
    rlAddPictureView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
