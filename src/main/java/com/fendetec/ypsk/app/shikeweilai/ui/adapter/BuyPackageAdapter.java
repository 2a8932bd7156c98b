/*
 * Shows each question-bank package by its classroom name. Taps on the tv_Topic view in a row are
 * reported through the adapter's item-child click listener.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.MyQuestionBankBean;

import java.util.List;

/**
 * 购买套餐Adapter
 */
public class BuyPackageAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public BuyPackageAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        // Registers tv_Topic so its clicks go to the adapter's child-click listener with the row
        // position, not the item click listener.
        helper.addOnClickListener(R.id.tv_Topic);

        helper.setText(R.id.tv_Title,item.getClassroom_name());
    }
}
