/*
 * Fills one order row from an OrderListBean entry. The tv_Pay button's text, visibility and look
 * follow the order's status, renew flag and paid status. It then shows the optional struck-through
 * old price, the total, the order number and the creation time. Each bind also builds a nested
 * list of the order's goods with MyOrderChildAdapter. The payTextColors field holds the layout's
 * original button colours, so every row can be restored to them before its own state is applied.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {

    /**
     * Caught from the first row bound and reused for every later row. It must be read before any
     * row is tinted grey, or the grey would become the default.
     */
    private ColorStateList payTextColors;

    public MyOrderAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Pay);
        // A recycled row may keep the white background and grey text set for "paid", so the
        // layout's own look (no background, the text colours of a row never bound) is restored
        // first.
        TextView tvPay = helper.getView(R.id.tv_Pay);
        if (payTextColors == null) {
            payTextColors = tvPay.getTextColors();
        }
        tvPay.setBackgroundResource(0);
        tvPay.setTextColor(payTextColors);
        // The constant is on the left so that a null status falls through to the paid-status
        // branch instead of throwing. With status "1", only is_renew == 1 shows "重新下单" (order
        // again); any other value hides the button.
        if ("1".equals(item.getStatus())){
            if (item.getIs_renew()==1){
                helper.setText(R.id.tv_Pay,"重新下单");
                helper.setVisible(R.id.tv_Pay,true);
            }else {
                helper.setVisible(R.id.tv_Pay, false);
            }
        }else {
            // Only "paid" and "waitpay" change the button; other values keep the text and
            // visibility a recycled row last set.
            switch (item.getPaid_status()) {
                case "paid":
                    helper.setText(R.id.tv_Pay, "订单完成");
                    helper.setVisible(R.id.tv_Pay, true);
                    helper.setBackgroundColor(R.id.tv_Pay, ContextCompat.getColor(mContext,R.color.white));
                    helper.setTextColor(R.id.tv_Pay, Color.parseColor("#999999"));
                    break;
                case "waitpay":
                    helper.setText(R.id.tv_Pay, "立即支付");
                    helper.setVisible(R.id.tv_Pay, true);
                    break;
            }
        }


        double price = 0;
        for (int i = 0; i < item.getGoodList().size(); i++) {
        }
        // The old price shows, struck through, only when price differs from total_fee read as a
        // double. A null or non-numeric total_fee makes parseDouble throw. Because the row is
        // recycled, the GONE branch is needed to hide a price left by an earlier order.
        if (price != Double.parseDouble(item.getTotal_fee())) {
            helper.getView(R.id.tv_Old_Price).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_Old_Price, "¥" + GlobalUtils.getStringPrice(String.valueOf(price)));
            TextView tvOldPrice = helper.getView(R.id.tv_Old_Price);
            tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.getView(R.id.tv_Old_Price).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getTotal_fee()));
        helper.setText(R.id.tv_Number, "订单编号：" + item.getOut_trade_no());
        helper.setText(R.id.tv_Time, item.getCreated_at());
        // Each bind gives the child list a new layout manager and a new MyOrderChildAdapter over
        // this order's goods, so a recycled row shows only the current order's items.
        RecyclerView recyclerView = ((RecyclerView) helper.getView(R.id.recycle_child));
        MyOrderChildAdapter restaurantAdapter = new MyOrderChildAdapter(R.layout.item_rlv_order_details, item.getGoodList());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(restaurantAdapter);
    }
}
