/*
 * Renders one row per ordered goods item with its name. When the item has gifts, it shows a
 * premium section listing each gift name; when the gift list is null or empty, that section is
 * hidden.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;

import java.util.List;

public class OrderDetailsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {
    public OrderDetailsAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_Title, item.getName());

        if (item.getGift_list() != null && item.getGift_list().size() > 0){
            helper.getView(R.id.ll_Premium).setVisibility(View.VISIBLE);
            StringBuilder giftName = new StringBuilder();
            for (int i = 0; i < item.getGift_list().size(); i++) {
                // Each gift name is followed by a newline, so gifts "A" and "B" produce "A\nB\n",
                // including a trailing line break.
                giftName.append(item.getGift_list().get(i).getGift_name()+"\n");
            }
            helper.setText(R.id.tv_Premium, giftName);
        } else {
            // Hidden explicitly because holders are reused, and a row that earlier had gifts would
            // otherwise keep the section visible.
            helper.getView(R.id.ll_Premium).setVisibility(View.GONE);
        }
    }
}
