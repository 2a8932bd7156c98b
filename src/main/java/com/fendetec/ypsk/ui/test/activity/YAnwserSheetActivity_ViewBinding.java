/*
 * Binds the answer-sheet activity's views to its fields and wires its clicks. The constructor
 * looks up each required view in the source tree and stores it, typed, in the activity's field.
 * Clicks on the back image and the submit text go to the activity's single onViewClicked handler
 * through debouncing listeners. unbind reverses this by clearing the fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.fendetec.ypsk.ui.test.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YAnwserSheetActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity's fields; it is set to null on unbind, which marks
     * this binding as already cleared.
     */
    private YAnwserSheetActivity target;
    /**
     * The clickable views are kept here because unbind nulls the activity's fields before
     * detaching listeners, and the submit view has no activity field at all.
     */
    private View imgBackView;
    private View tvSubmitView;

    public YAnwserSheetActivity_ViewBinding(YAnwserSheetActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public YAnwserSheetActivity_ViewBinding(final YAnwserSheetActivity target, View source) {
        this.target = target;

        View view;
        target.recycleSingleChoice = Utils.findRequiredViewAsType(source, R.id.recycle_single_choice, "field 'recycleSingleChoice'", RecyclerView.class);
        target.recycleMultiChoice = Utils.findRequiredViewAsType(source, R.id.recycle_multi_choice, "field 'recycleMultiChoice'", RecyclerView.class);
        target.rvJudge = Utils.findRequiredViewAsType(source, R.id.rv_Judge, "field 'rvJudge'", RecyclerView.class);
        target.rvFill = Utils.findRequiredViewAsType(source, R.id.rv_Fill, "field 'rvFill'", RecyclerView.class);
        // findRequiredView followed by castView is used here because this one view is both stored
        // in a field and given a listener; the description names both uses for the error raised
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llMultiple = Utils.findRequiredViewAsType(source, R.id.ll_Multiple, "field 'llMultiple'", LinearLayout.class);
        target.llJudge = Utils.findRequiredViewAsType(source, R.id.ll_Judge, "field 'llJudge'", LinearLayout.class);
        target.llFill = Utils.findRequiredViewAsType(source, R.id.ll_Fill, "field 'llFill'", LinearLayout.class);
        target.llShortAnswer = Utils.findRequiredViewAsType(source, R.id.ll_ShortAnswer, "field 'llShortAnswer'", LinearLayout.class);
        target.rvShortAnswer = Utils.findRequiredViewAsType(source, R.id.rv_ShortAnswer, "field 'rvShortAnswer'", RecyclerView.class);
        target.llMaterial = Utils.findRequiredViewAsType(source, R.id.ll_Material, "field 'llMaterial'", LinearLayout.class);
        target.rvMaterial = Utils.findRequiredViewAsType(source, R.id.rv_Material, "field 'rvMaterial'", RecyclerView.class);
        // The submit view is only a click target with no field, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.tv_Submit, "method 'onViewClicked'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YAnwserSheetActivity target = this.target;
        // A second call to unbind throws rather than silently doing nothing.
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

        // Listeners are removed through the saved references, since the activity fields were just
        // cleared.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
