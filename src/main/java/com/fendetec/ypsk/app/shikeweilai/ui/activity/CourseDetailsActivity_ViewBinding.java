/*
 * Binds the views of the course details layout to the activity's fields and routes clicks on share
 * and on the two bottom buttons to onViewClicked. The constructor looks up each id under a root
 * view and assigns the result straight into the activity's fields, so the ids and types here must
 * match the layout. It keeps the three clickable views so that unbind can detach their listeners.
 * unbind clears every field, after which this binding cannot be used again.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CourseDetailsActivity target;
    /**
     * Kept so unbind can remove the click listener from this view.
     */
    private View txtShareView;
    private View txtButtonAView;
    private View txtButtonBView;

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is
        // not of the given class. The quoted text names the field in that error message.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnTitle = Utils.findRequiredViewAsType(source, R.id.btn_title, "field 'btnTitle'", Button.class);
        target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
        View view;
        // The description names both the field and the method because this view also carries a
        // click binding.
        view = Utils.findRequiredView(source, R.id.txt_share, "field 'txtShare' and method 'onViewClicked'");
        target.txtShare = Utils.castView(view, R.id.txt_share, "field 'txtShare'", TextView.class);
        txtShareView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_button_a, "field 'txtButtonA' and method 'onViewClicked'");
        target.txtButtonA = Utils.castView(view, R.id.txt_button_a, "field 'txtButtonA'", TextView.class);
        txtButtonAView = view;
        // Uses the same debounced routing; the activity's switch chooses the action by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_button_b, "field 'txtButtonB' and method 'onViewClicked'");
        target.txtButtonB = Utils.castView(view, R.id.txt_button_b, "field 'txtButtonB'", TextView.class);
        txtButtonBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtNowPrice = Utils.findRequiredViewAsType(source, R.id.txt_now_price, "field 'txtNowPrice'", TextView.class);
        target.txtOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_original_price, "field 'txtOriginalPrice'", TextView.class);
        target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
        target.txtDeadlineTime = Utils.findRequiredViewAsType(source, R.id.txt_deadline_time, "field 'txtDeadlineTime'", TextView.class);
        target.txtClass = Utils.findRequiredViewAsType(source, R.id.txt_class, "field 'txtClass'", TextView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.toolbarExit = Utils.findRequiredViewAsType(source, R.id.toolbar_exit, "field 'toolbarExit'", TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_Icon, "field 'videoIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second call to unbind fails here instead of working on fields that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references after unbinding.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.btnTitle = null;
        target.toolbarEdit = null;
        target.txtShare = null;
        target.titleToolbar = null;
        target.recycleView = null;
        target.txtButtonA = null;
        target.txtButtonB = null;
        target.txtNowPrice = null;
        target.txtOriginalPrice = null;
        target.txtRemark = null;
        target.txtDeadlineTime = null;
        target.txtClass = null;
        target.llPrice = null;
        target.txtName = null;
        target.toolbarExit = null;
        target.imgClose = null;
        target.videoIcon = null;

        // Removing the listeners stops clicks from calling back into the unbound activity.
        txtShareView.setOnClickListener(null);
        txtShareView = null;
        txtButtonAView.setOnClickListener(null);
        txtButtonAView = null;
        txtButtonBView.setOnClickListener(null);
        txtButtonBView = null;
    }
}
