/*
 * Binds one reading-record category to each row, writing only the item's name into tv_Name. The
 * layout resource is supplied by the caller through the constructor.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.NewTypeBean;

import java.util.List;

/**
 * Classfily：阅读记录
 */
public class ReadingRecordTypeAdapter extends BaseQuickAdapter<NewTypeBean.DataBean, BaseViewHolder> {

    public ReadingRecordTypeAdapter(int layoutResId, @Nullable List<NewTypeBean.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NewTypeBean.DataBean item) {

        helper.setText(R.id.tv_Name,item.getName());
    }
}
