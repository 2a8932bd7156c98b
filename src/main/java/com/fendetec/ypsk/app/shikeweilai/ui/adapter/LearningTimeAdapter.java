/*
 * Fills each learning-time row with the item's name and its last-time string, both written
 * unchanged by convert, which the base adapter calls for every row it binds.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;

import java.util.List;

public class LearningTimeAdapter extends BaseQuickAdapter<LearningTimeBean.DataBean.ListBean, BaseViewHolder> {
    public LearningTimeAdapter(int layoutResId, @Nullable List<LearningTimeBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearningTimeBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // The last time is shown as received, with no label or formatting.
        helper.setText(R.id.tv_Time, item.getLast_time());
    }
}
