/*
 * Connects each bound field of CourseListActivity to its view, looked up by id in a source view,
 * and sends clicks on the back icon, title button, year text and close icon to onViewClicked. The
 * constructor fills the fields and keeps the four clickable views; unbind later clears the fields,
 * removes those click listeners and can run once only.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendetec.ypsk.R;

public class CourseListActivity_ViewBinding implements Unbinder {
    private CourseListActivity target;

    private View toolbarBackView;
    private View btnTitleView;
    private View tvYearView;
    private View imgCloseView;

    /**
     * Uses the activity's decor view as the lookup root, so every id must be inside its window.
     */
    public CourseListActivity_ViewBinding(CourseListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a missing id fails with an exception naming the field and method in the
        // message.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after a handled one, so fast
        // repeat taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'");
        target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", Button.class);
        btnTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast, with no reference kept here.
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", RelativeLayout.class);
        target.tablayoutType = Utils.findRequiredViewAsType(source, R.id.tablayout_type, "field 'tablayoutType'", SlidingTabLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarEdit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbarEdit'", TextView.class);
        target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        tvYearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_Title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseListActivity target = this.target;
        // target is set to null below, so a second unbind call ends here with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarBack = null;
        target.btnTitle = null;
        target.titleToolbar = null;
        target.tablayoutType = null;
        target.toolbarTitle = null;
        target.toolbarEdit = null;
        target.txtShare = null;
        target.viewpager = null;
        target.tvYear = null;
        target.imgClose = null;
        target.llTitle = null;

        // Removing the listeners drops their references to the activity along with the fields
        // cleared above.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        btnTitleView.setOnClickListener(null);
        btnTitleView = null;
        tvYearView.setOnClickListener(null);
        tvYearView = null;
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
    }
}
