/*
 * Binds and clears the order list field. The constructor finds the required RecyclerView with the
 * order-list id in the source view and sets it on the target fragment, and unbind drops that field
 * and the target.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetec.ypsk.R;

public class YMyOrderListFragment_ViewBinding implements Unbinder {
    private YMyOrderListFragment target;

    @UiThread
    public YMyOrderListFragment_ViewBinding(YMyOrderListFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_Order, "field 'rvOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YMyOrderListFragment target = this.target;
        // Unbinding twice throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
    }
}
