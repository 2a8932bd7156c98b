/*
 * A BaseQuickAdapter over TestBean rows; convert sets no data, so each row displays its layout as
 * inflated.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.app.shikeweilai.bean.TestBean;

import java.util.List;

public class SingleChoiceTopicAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {
    public SingleChoiceTopicAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

    }
}
