/*
 * Looks up the activity's views by id and stores them in its bound fields, then routes clicks on
 * the back, edit, select-all and delete views to the single onViewClicked handler. The clickable
 * views are kept so unbind can detach their listeners. After unbind the activity's bound fields
 * are null, and a second unbind throws IllegalStateException.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class DownloadVideoActivity_ViewBinding implements Unbinder {
    private DownloadVideoActivity target;

    private View imgBackView;
    private View tvEditView;
    private View tvAllSelectView;
    private View tvDeleteView;

    public DownloadVideoActivity_ViewBinding(DownloadVideoActivity target) {
        // Uses the window's decor view as the root to search, so binding needs the content view
        // already set.
        this(target, target.getWindow().getDecorView());
    }

    public DownloadVideoActivity_ViewBinding(final DownloadVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // and castView checks the view's type.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Debouncing listeners forward each click to onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_Chapter, "field 'rvChapter'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Edit, "field 'tvEdit' and method 'onViewClicked'");
        target.tvEdit = Utils.castView(view, R.id.tv_Edit, "field 'tvEdit'", TextView.class);
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llEditor = Utils.findRequiredViewAsType(source, R.id.ll_Editor, "field 'llEditor'", LinearLayout.class);
        target.rvDownVideo = Utils.findRequiredViewAsType(source, R.id.rv_DownVideo, "field 'rvDownVideo'", RecyclerView.class);
        // Select-all and delete have no field; they are bound only for their click handler.
        view = Utils.findRequiredView(source, R.id.tv_All_Select, "method 'onViewClicked'");
        tvAllSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Delete, "method 'onViewClicked'");
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DownloadVideoActivity target = this.target;
        // Clearing target first makes a repeated unbind fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.rvChapter = null;
        target.tvEdit = null;
        target.llEditor = null;
        target.rvDownVideo = null;

        // Listeners are detached and view references dropped so the views no longer call into the
        // activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvAllSelectView.setOnClickListener(null);
        tvAllSelectView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
