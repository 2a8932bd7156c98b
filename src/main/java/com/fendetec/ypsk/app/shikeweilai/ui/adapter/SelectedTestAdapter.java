/*
 * A BaseQuickAdapter over TestBean whose convert binds nothing, so each row shows its inflated
 * layout unchanged.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.app.shikeweilai.bean.TestBean;

import java.util.List;

public class SelectedTestAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public SelectedTestAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
