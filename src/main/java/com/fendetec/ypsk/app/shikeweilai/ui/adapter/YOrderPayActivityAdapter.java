/*
 * Lists the goods of an order, one row per item showing its name and a price.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class YOrderPayActivityAdapter extends BaseQuickAdapter<OrderBean.DataBean.GoodsListBean, BaseViewHolder> {

    public YOrderPayActivityAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.GoodsListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // GlobalUtils.getStringPrice does the number formatting; this line only adds the yuan sign
        // in front.
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getPrice()));
    }
}
