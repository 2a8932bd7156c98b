/*
 * Shows each collected entry with its type name in 【】 brackets, the exam name, the time collected
 * and the number of questions collected. No child views are registered for clicks.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CollectingBean;

import java.util.List;

/**
 * 收藏Adapter
 */
public class CollectingAdapter extends BaseQuickAdapter<CollectingBean.DataBean.ListBean, BaseViewHolder> {
    public CollectingAdapter(int layoutResId, @Nullable List<CollectingBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectingBean.DataBean.ListBean item) {
        // The type name is wrapped in corner brackets, e.g. a type name X gives "【X】".
        helper.setText(R.id.tv_Type, "【" + item.getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam_name());
        helper.setText(R.id.tv_Time, "收藏时间："  + item.getCreated_at());
        // The count becomes, e.g., "收藏题目：12题" for a favorite_total of 12.
        helper.setText(R.id.tv_Number, "收藏题目：" + item.getFavorite_total() + "题");
    }
}
