/*
 * Binds IntegralActivity's seven view fields from a source view. Clicks on the back image and the
 * store, rule and buy texts go to the activity's onViewClicked, which switches on the clicked
 * view's id. The four clickable views are kept in their own fields so unbind can detach their
 * listeners. The points, price and list views are only assigned.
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

public class IntegralActivity_ViewBinding implements Unbinder {
    private IntegralActivity target;

    /**
     * Kept only so unbind can remove the listeners; each is null after unbind.
     */
    private View imgBackView;
    private View tvStoreView;
    private View tvRuleView;
    private View tvBuyView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     */
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
        this.target = target;

        View view;
        // For clickable views, the lookup and the cast are separate steps, so the same View can
        // both fill the field and receive the listener. Either step throws, naming the field, if
        // the id is missing or the view is not an ImageView or TextView.
        view = Utils.findRequiredView(source, R.id.img_Back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_Back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a fast double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Store, "field 'tvStore' and method 'onViewClicked'");
        target.tvStore = Utils.castView(view, R.id.tv_Store, "field 'tvStore'", TextView.class);
        tvStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_Rule, "field 'tvRule'", TextView.class);
        tvRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views need no listener, so each is looked up and cast in one call.
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_Integral, "field 'tvIntegral'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_Price, "field 'tvPrice'", TextView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_Record, "field 'rvRecord'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_Buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_Buy, "field 'tvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvStore = null;
        target.tvRule = null;
        target.tvIntegral = null;
        target.tvPrice = null;
        target.rvRecord = null;
        target.tvBuy = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
        tvStoreView.setOnClickListener(null);
        tvStoreView = null;
        tvRuleView.setOnClickListener(null);
        tvRuleView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
    }
}
