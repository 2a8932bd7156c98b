/*
 * Fills one goods row of an order's detail view from an OrderBean entry with a Glide image, the
 * name, the valid days, the class hours and the price. Each row is drawn the same as in
 * MyOrderChildAdapter, but the data comes from a different bean.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class MyOrderDetailsAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean,BaseViewHolder> {

    /**
     * The list is taken as a raw List, so the compiler does not check that its elements are
     * GoodsListBean. A wrong element type fails with a cast error only when convert is called.
     */
    public MyOrderDetailsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ImageView) helper.getView(R.id.img_Icon)));
        helper.setText(R.id.tv_Name, item.getName());
        helper.setText(R.id.tv_Valid_Time, "有效期：" + item.getValid_day() + "天");
        helper.setText(R.id.tv_Class, "课时：" + item.getClass_hour());
        // The price is formatted by GlobalUtils.getStringPrice and gets a "¥" in front, the same
        // way as in the other course rows.
        helper.setText(R.id.tv_Now_Price, "¥" + GlobalUtils.getStringPrice(item.getPrice()));
    }
}
