/*
 * Lists TypeListBean entries, setting only each entry's name on the row's tv_Name text view.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.TypeListBean;

import java.util.List;

public class ShowTopicListAdapter extends BaseQuickAdapter<TypeListBean.DataBean, BaseViewHolder> {
    public ShowTopicListAdapter(int layoutResId, @Nullable List<TypeListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, TypeListBean.DataBean item) {
        // Only the name is bound; the rest of the row keeps its inflated layout.
        helper.setText(R.id.tv_Name, item.getName());
    }
}
