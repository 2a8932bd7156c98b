/*
 * Connects YEditAddressActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each id under the source view and casts it to the field's type.
 * The four clickable views get debouncing listeners that all forward to onViewClicked. unbind
 * reverses this by clearing the fields and listeners, and it can run only once.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YEditAddressActivity_ViewBinding implements Unbinder {
  private YEditAddressActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; the back button has no
   * field in the activity, so this is its only reference.
   */
  private View viewRelCity;
  private View viewTxtSave;
  private View viewTvDelete;
  private View viewImgBack;

  /**
   * Searches from the window's decor view, so the activity's content must be set before this runs.
   */
  public YEditAddressActivity_ViewBinding(YEditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YEditAddressActivity_ViewBinding(final YEditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception that Utils raises when an id is missing
    // or has the wrong type.
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_City, "field 'relCity' and method 'onViewClicked'");
    target.relCity = Utils.castView(view, R.id.ll_City, "field 'relCity'", LinearLayout.class);
    viewRelCity = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // current one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_Save, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.tv_Save, "field 'txtSave'", TextView.class);
    viewTxtSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stDefaultAddress = Utils.findRequiredViewAsType(source, R.id.st_Default_Address, "field 'stDefaultAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_Delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_Delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_Back is wired only for its click and is not stored in any field of the activity.
    view = Utils.findRequiredView(source, R.id.img_Back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YEditAddressActivity target = this.target;
    // A second call finds target already null and throws, so the binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtPhone = null;
    target.tvCity = null;
    target.relCity = null;
    target.edtAddress = null;
    target.txtSave = null;
    target.stDefaultAddress = null;
    target.tvDelete = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewRelCity.setOnClickListener(null);
    viewRelCity = null;
    viewTxtSave.setOnClickListener(null);
    viewTxtSave = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
