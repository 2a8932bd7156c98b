/*
 * Binds YApplyTeacherActivity's fields to the views in its layout and sends clicks on the back
 * image, the subject name text and the save image to the activity's onViewClicked. The constructor
 * looks up every id under the given root view, so the activity's content must already be inflated
 * when it runs. unbind undoes each step and may be called only once.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YApplyTeacherActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; once it is null, the binding counts as cleared.
     */
    private YApplyTeacherActivity target;
    /**
     * Views that received a click listener are kept here, so unbind can detach the listener after
     * the target's fields have been nulled.
     */
    private View imgBackView;
    private View tvSubjectNameView;
    private View imgSaveView;

    public YApplyTeacherActivity_ViewBinding(YApplyTeacherActivity target) {
        // The decor view is the root of the window, so every view the activity inflated can be
        // found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public YApplyTeacherActivity_ViewBinding(final YApplyTeacherActivity target, View source) {
        this.target = target;

        View view;
        // Throws an IllegalStateException that names the field and the method if the layout has no
        // such id, so a missing view fails at bind time instead of as a later null.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        // castView also fails at bind time if the view found is not an ImageView.
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // All three clickable views share target.onViewClicked, which tells them apart by view id;
        // the debouncing listener drops a repeat click that arrives while one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in a single call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_Title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_Name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_Phone, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_Subject_Name, "field 'tvSubjectName' and method 'onViewClicked'");
        target.tvSubjectName = Utils.castView(view, R.id.tv_Subject_Name, "field 'tvSubjectName'", TextView.class);
        tvSubjectNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSchoolOfGraduation = Utils.findRequiredViewAsType(source, R.id.et_School_Of_Graduation, "field 'etSchoolOfGraduation'", EditText.class);
        target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.et_Specialty, "field 'etSpecialty'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_Company, "field 'etCompany'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_Save, "field 'imgSave' and method 'onViewClicked'");
        target.imgSave = Utils.castView(view, R.id.img_Save, "field 'imgSave'", ImageView.class);
        imgSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_Education, "field 'etEducation'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'llRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        YApplyTeacherActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.tvSubjectName = null;
        target.etSchoolOfGraduation = null;
        target.etSpecialty = null;
        target.etCompany = null;
        target.imgSave = null;
        target.etEducation = null;
        target.llRoot = null;

        // Detaching the listeners drops the anonymous listeners, and each of them captures target,
        // so views that outlive the binding no longer reach the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSubjectNameView.setOnClickListener(null);
        tvSubjectNameView = null;
        imgSaveView.setOnClickListener(null);
        imgSaveView = null;
    }
}
