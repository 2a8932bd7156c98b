/*
 * Connects PersonaInfoActivity's annotated view fields to views found by id under a source view,
 * and clears them again on unbind. The one-argument constructor uses the activity's window decor
 * view as the source. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time and never leaves a null field.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class PersonaInfoActivity_ViewBinding implements Unbinder {
    private PersonaInfoActivity target;

    public PersonaInfoActivity_ViewBinding(PersonaInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonaInfoActivity_ViewBinding(PersonaInfoActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_Back, "field 'imgBack'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_Save, "field 'tvSave'", TextView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_Head, "field 'tvHead'", TextView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_NickName, "field 'tvNickName'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_Name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_Phone, "field 'tvPhone'", TextView.class);
        target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        target.llSubjectName = Utils.findRequiredViewAsType(source, R.id.ll_Subject_Name, "field 'llSubjectName'", LinearLayout.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_Address, "field 'llAddress'", LinearLayout.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PersonaInfoActivity target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target and every field releases this binding's hold on the view tree.
        this.target = null;
        target.imgBack = null;
        target.tvSave = null;
        target.tvHead = null;
        target.tvNickName = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvSubjectName = null;
        target.llSubjectName = null;
        target.llAddress = null;
        target.llRoot = null;
    }
}
