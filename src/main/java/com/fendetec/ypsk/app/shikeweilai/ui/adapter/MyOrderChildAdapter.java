/*
 * Fills one goods row inside an order with a Glide image, the name, the valid days, the class
 * hours and the price. MyOrderAdapter creates this adapter for each order row, using the goods
 * list and the item_rlv_order_details layout.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class MyOrderChildAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.GoodListBean, BaseViewHolder> {
    public MyOrderChildAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean.GoodListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean.GoodListBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Valid_Time, "有效期：" + item.getValid_day() + "天");
        helper.setText(R.id.tv_Class, "课时：" + item.getClass_hour());
        // Only the good's own price is shown; the price text comes from GlobalUtils.getStringPrice
        // with "¥" put in front.
        helper.setText(R.id.tv_Now_Price, "¥" + GlobalUtils.getStringPrice(item.getPrice()));
    }
}
