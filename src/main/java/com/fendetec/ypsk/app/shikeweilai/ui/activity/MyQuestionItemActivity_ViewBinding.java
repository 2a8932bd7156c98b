/*
 * Binds the ten view fields of MyQuestionItemActivity by id and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root view. Every lookup is required, so a missing id or a view of the wrong class fails at
 * bind time with the field name in the message. unbind may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class MyQuestionItemActivity_ViewBinding implements Unbinder {
  private MyQuestionItemActivity target;

  public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQuestionItemActivity_ViewBinding(MyQuestionItemActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view is missing or has
    // another type.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
    target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    // toolbarView is declared as a plain View, so it is looked up without a type cast.
    target.toolbarView = Utils.findRequiredView(source, R.id.toolbar_view, "field 'toolbarView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_Search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    MyQuestionItemActivity target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.btnTitle = null;
    target.toolbarEdit = null;
    target.txtShare = null;
    target.imgClose = null;
    target.titleToolbar = null;
    target.recycleView = null;
    target.toolbarView = null;
    target.etSearch = null;
  }
}
