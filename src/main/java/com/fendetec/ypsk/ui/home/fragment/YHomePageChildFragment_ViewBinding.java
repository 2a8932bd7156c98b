/*
 * Binds eleven views of YHomePageChildFragment by id into its fields. Clicks on the check-more
 * text, the follow-test row and the customer-service row all go to onViewClicked(View). Each
 * lookup fails with an error naming the field or method if the id is missing or the view has the
 * wrong type. unbind reverses the work: it clears the fields, removes the three click listeners
 * and drops its own references, and it throws if called twice.
 */
package com.fendetec.ypsk.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.AutoRecyclerViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.DampScrollView;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.PullDownRefreshLayout;

public class YHomePageChildFragment_ViewBinding implements Unbinder {
    private YHomePageChildFragment target;

    /**
     * Kept only so unbind can remove the listeners. The follow-test and customer-service rows have
     * no matching fields in the fragment.
     */
    private View checkMoreView;
    private View followTestView;
    private View customerServiceView;

    public YHomePageChildFragment_ViewBinding(final YHomePageChildFragment target, View source) {
        this.target = target;

        View view;
        target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_Banner, "field 'rvBanner'", AutoRecyclerViewPager.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_Dot, "field 'llDot'", LinearLayout.class);
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_home_child_banner, "field 'rlBanner'", RelativeLayout.class);
        target.pullDownRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_Down_RefreshLayout, "field 'pullDownRefreshLayout'", PullDownRefreshLayout.class);
        target.rvPubList = Utils.findRequiredViewAsType(source, R.id.rv_pub_lessons, "field 'rvPubList'", RecyclerView.class);
        target.rvSyncList = Utils.findRequiredViewAsType(source, R.id.rv_sync_lessons, "field 'rvSyncList'", RecyclerView.class);
        target.llChildHomeFunc = Utils.findRequiredViewAsType(source, R.id.ll_home_child_more_func, "field 'llChildHomeFunc'", LinearLayout.class);
        target.ivPub = Utils.findRequiredViewAsType(source, R.id.iv_pub_default, "field 'ivPub'", ImageView.class);
        target.ivSync = Utils.findRequiredViewAsType(source, R.id.iv_sync_default, "field 'ivSync'", ImageView.class);
        // This view serves both a field and a click method, so it is found untyped first and then
        // cast to TextView.
        view = Utils.findRequiredView(source, R.id.tv_home_page_check_more, "field 'tvCheckMore' and method 'onViewClicked'");
        target.tvCheckMore = Utils.castView(view, R.id.tv_home_page_check_more, "field 'tvCheckMore'", TextView.class);
        checkMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onViewClicked can choose its action by view id.
                target.onViewClicked(p0);
            }
        });
        target.nsHomePage = Utils.findRequiredViewAsType(source, R.id.ns_Home_Page, "field 'nsHomePage'", DampScrollView.class);
        // No field takes this row, so only the view lookup is needed before attaching the click.
        view = Utils.findRequiredView(source, R.id.ll_follow_lesson_test, "method 'onViewClicked'");
        followTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YHomePageChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of acting on a fragment that
        // is already released.
        this.target = null;

        // Nulling the fields lets the fragment drop its views after onDestroyView while the
        // fragment object itself stays alive.
        target.rvBanner = null;
        target.llDot = null;
        target.rlBanner = null;
        target.pullDownRefreshLayout = null;
        target.rvPubList = null;
        target.rvSyncList = null;
        target.llChildHomeFunc = null;
        target.ivPub = null;
        target.ivSync = null;
        target.tvCheckMore = null;
        target.nsHomePage = null;

        // Removing the listeners stops a view that outlives the binding from calling into the
        // fragment.
        checkMoreView.setOnClickListener(null);
        checkMoreView = null;
        followTestView.setOnClickListener(null);
        followTestView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
    }
}
