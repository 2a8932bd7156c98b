/*
 * Connects LearningTimeActivity to its layout by filling the fields for the back image, the three
 * time labels, the list and the pie chart. Back-image clicks are sent to the no-argument
 * onViewClicked. unbind clears those six fields and the click listener, and throws if it is called
 * a second time.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PieChartView;

public class LearningTimeActivity_ViewBinding implements Unbinder {
    private LearningTimeActivity target;

    private View imgBackView;

    public LearningTimeActivity_ViewBinding(LearningTimeActivity target) {
        // Uses the window's decor view as the root, so ids are found anywhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public LearningTimeActivity_ViewBinding(final LearningTimeActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws an error that includes the quoted description.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Repeat taps that arrive before the previous click is handled are ignored, and the
        // clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each lookup also checks the view's class, so a widget of another type in the layout
        // fails here instead of later.
        target.tvCurriculumTime = Utils.findRequiredViewAsType(source, R.id.tv_Curriculum_Time, "field 'tvCurriculumTime'", TextView.class);
        target.tvInformationTime = Utils.findRequiredViewAsType(source, R.id.tv_Information_Time, "field 'tvInformationTime'", TextView.class);
        target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_Live_Time, "field 'tvLiveTime'", TextView.class);
        target.rvStudyRecord = Utils.findRequiredViewAsType(source, R.id.rv_Study_Record, "field 'rvStudyRecord'", RecyclerView.class);
        target.pvLearningTime = Utils.findRequiredViewAsType(source, R.id.pv_Learning_Time, "field 'pvLearningTime'", PieChartView.class);
    }

    @Override
    public void unbind() {
        LearningTimeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the check above and throw.
        this.target = null;

        target.imgBack = null;
        target.tvCurriculumTime = null;
        target.tvInformationTime = null;
        target.tvLiveTime = null;
        target.rvStudyRecord = null;
        target.pvLearningTime = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
