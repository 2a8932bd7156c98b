/*
 * Binds OffLineVideoActivity's back image, tab layout, pager and manage text to its fields. Clicks
 * on the back image and manage text go to its onViewClicked(View), which tells them apart by id.
 * The two clickable views are also kept here so unbind can remove their listeners after nulling
 * the activity's fields, and unbind may run only once.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class OffLineVideoActivity_ViewBinding implements Unbinder {
    private OffLineVideoActivity target;

    private View imgBackView;

    private View tvManageView;

    public OffLineVideoActivity_ViewBinding(OffLineVideoActivity target) {
        // Looks views up from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public OffLineVideoActivity_ViewBinding(final OffLineVideoActivity target, View source) {
        this.target = target;

        View view;
        // Looked up once as a View and then cast for the field, since the same object also gets
        // the listener.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // Passes the clicked view on so the activity's switch on its id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
        target.vpVideoList = Utils.findRequiredViewAsType(source, R.id.vp_Video_List, "field 'vpVideoList'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_Manage, "field 'tvManage' and method 'onViewClicked'");
        target.tvManage = Utils.castView(view, R.id.tv_Manage, "field 'tvManage'", TextView.class);
        tvManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OffLineVideoActivity target = this.target;
        // target is null after a first unbind; throwing here avoids a second pass over the already
        // cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tablayout = null;
        target.vpVideoList = null;
        target.tvManage = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvManageView.setOnClickListener(null);
        tvManageView = null;
    }
}
