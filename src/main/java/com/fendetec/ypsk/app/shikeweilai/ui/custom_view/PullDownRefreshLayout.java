package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Pull-to-refresh container with the library's plain text-and-arrow header. Screens set a
 * PtrHandler and call refreshComplete once their data has arrived.
 */
public class PullDownRefreshLayout extends PtrClassicFrameLayout {

    public PullDownRefreshLayout(Context context) {
        super(context);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
