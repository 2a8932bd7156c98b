/*
 * Shows each news list item as a row holding only its name text. The raw List constructor takes
 * any list unchecked, so each element is cast to ListBean only when its row is bound.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;

import java.util.List;

public class HotNewsAdapter extends BaseQuickAdapter<NewsListBean.DataBean.ListBean, BaseViewHolder> {
    public HotNewsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_Name, item.getName());


    }
}
