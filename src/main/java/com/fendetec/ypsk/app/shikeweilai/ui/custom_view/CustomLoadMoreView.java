package com.fendetec.ypsk.app.shikeweilai.ui.custom_view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fendetec.ypsk.R;

/**
 * The paging footer of the app's lists: "正在加载中..." while the next page loads and
 * "没有更多数据" (R.id.fl_Load_End_View, which some pages hide themselves) at the end.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_Loading_View;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.fl_Load_End_View;
    }
}
