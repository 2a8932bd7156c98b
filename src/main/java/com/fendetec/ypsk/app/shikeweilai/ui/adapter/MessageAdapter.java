/*
 * Declares a list adapter for TestBean rows whose convert sets nothing, so each row shows only
 * what its layout inflates with.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.app.shikeweilai.bean.TestBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<TestBean,BaseViewHolder> {

    public MessageAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
