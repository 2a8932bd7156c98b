/*
 * Adapter over TestBean rows whose convert binds nothing, so each row shows its layout exactly as
 * inflated. The raw List parameter accepts any list without a type check.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.app.shikeweilai.bean.TestBean;

import java.util.List;

public class EditOrderAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {



    public EditOrderAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
