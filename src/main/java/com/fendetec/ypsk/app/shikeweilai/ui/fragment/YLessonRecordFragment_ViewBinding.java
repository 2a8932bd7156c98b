/*
 * Binds and clears the lesson-record list field. The constructor finds the required RecyclerView
 * with the lesson-record id in the source view and assigns it to the fragment, and unbind drops
 * that field and the target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YLessonRecordFragment_ViewBinding implements Unbinder {
    private YLessonRecordFragment target;

    @UiThread
    public YLessonRecordFragment_ViewBinding(YLessonRecordFragment target, View source) {
        this.target = target;

        target.rvlist = Utils.findRequiredViewAsType(source, R.id.rv_lessons_record, "field 'rvlist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YLessonRecordFragment target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvlist = null;
    }
}
