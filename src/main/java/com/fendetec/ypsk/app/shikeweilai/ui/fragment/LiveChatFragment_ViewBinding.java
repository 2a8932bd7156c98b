/*
 * Connects LiveChatFragment's annotated fields to views found in the inflated layout, and clears
 * them again on unbind.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class LiveChatFragment_ViewBinding implements Unbinder {
  private LiveChatFragment target;

  @UiThread
  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    // Each lookup is by resource id and requires the view to exist with the given type;
    // ButterKnife throws if it is missing, with the quoted field name in the message.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_Chat, "field 'rvChat'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_Chat, "field 'etChat'", EditText.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_Collect, "field 'imgCollect'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_Send, "field 'tvSend'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_Send, "field 'llSend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveChatFragment target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field bound above so the fragment holds no views after its view is destroyed.
    target.rvChat = null;
    target.etChat = null;
    target.imgCollect = null;
    target.tvSend = null;
    target.llSend = null;
  }
}
