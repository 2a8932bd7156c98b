/*
 * Binds paper items to list rows: the base adapter inflates the given layout and calls convert
 * once for each row it binds, and convert writes only the item's name.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.ExaminationPaperBean;

import java.util.List;

public class HotTopicAdapter extends BaseQuickAdapter<ExaminationPaperBean.DataBean.ListBean, BaseViewHolder> {
    public HotTopicAdapter(int layoutResId, @Nullable List<ExaminationPaperBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExaminationPaperBean.DataBean.ListBean item) {
        // The layout passed to the constructor must contain a text view with this id.
        helper.setText(R.id.tv_Name, item.getName());
    }
}
