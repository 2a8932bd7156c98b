/*
 * Connects LearningRecordActivity to its layout by looking up the back image and the list and
 * storing them in the activity's fields. Clicks on the back image and on the date text are sent to
 * onViewClicked. unbind clears those fields and listeners and may run only once per instance.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class LearningRecordActivity_ViewBinding implements Unbinder {
    private LearningRecordActivity target;

    private View imgBackView;
    private View tvDateView;

    public LearningRecordActivity_ViewBinding(LearningRecordActivity target) {
        // Uses the window's decor view as the root, so each id is searched for in the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public LearningRecordActivity_ViewBinding(final LearningRecordActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names what needed the view and goes into the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvLearningRecord = Utils.findRequiredViewAsType(source, R.id.rv_Learning_Record, "field 'rvLearningRecord'", RecyclerView.class);
        // The date text is bound for clicks only; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.tv_Date, "method 'onViewClicked'");
        tvDateView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LearningRecordActivity target = this.target;
        // A second unbind throws here, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rvLearningRecord = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvDateView.setOnClickListener(null);
        tvDateView = null;
    }
}
