/*
 * Fills each learning-record row with the item's name and its time value behind a fixed Chinese
 * label; the base adapter calls convert once for every row it binds.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;

import java.util.List;

public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {


    public LearningRecordAdapter(int layoutResId, @Nullable List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // The time value is appended exactly as received, without formatting.
        helper.setText(R.id.tv_Time, "学习时间：" + item.getTime());
    }
}
