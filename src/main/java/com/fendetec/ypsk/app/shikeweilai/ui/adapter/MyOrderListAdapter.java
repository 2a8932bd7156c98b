/*
 * Binds one order row per list entry: the order number, the first goods name, the price, a status
 * label with its action buttons, an optional premium block and a live countdown of the time left.
 * Each view holder owns at most one running CountDownTimer, which convert cancels before starting
 * a new one. Every started timer is also stored in countDownMap, so cancelAllTimers can stop them
 * together. The delete, logistics and pay buttons are registered as child clicks, so taps reach
 * the item-child-click listener that the host sets on the adapter.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.adapter;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderListBean;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.List;

public class MyOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, MyOrderListAdapter.OrderViewHolder> {

    /**
     * Keyed by the hash code of each row's countdown TextView. A recycled holder reuses the same
     * view, so its next timer replaces the old entry, and the map holds one entry per countdown
     * view that has run a timer.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();

    public MyOrderListAdapter(int layoutResId, List<OrderListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final OrderViewHolder helper, OrderListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Delete_Order);
        helper.addOnClickListener(R.id.tv_Logistics);
        helper.addOnClickListener(R.id.tv_Pay_Order);
        helper.setText(R.id.tv_Order_Number, "订单号："+ item.getOut_trade_no());
        // Only the first goods entry is shown, so the goods list must be non-empty or get(0)
        // throws.
        helper.setText(R.id.tv_Title, item.getGoodList().get(0).getName());
        // remaining_time is in seconds; for example, 600 s with 5000 ms elapsed since the order was
        // read from the server's reply gives 600000 - 5000 = 595000 ms.
        long countDownTime = item.getRemaining_time() * 1000 - (System.currentTimeMillis() - item.getLoadedAt());
        // Holders are recycled while scrolling. Without this cancel, the previous order's timer
        // would keep ticking and overwrite this row's countdown text.
        if (helper.countDownTimer != null) {
            helper.countDownTimer.cancel();
        }
        // A remaining time of zero or less hides the countdown instead of starting a timer. This
        // includes orders whose deadline passed while the list was open.
        if (countDownTime > 0) {
            helper.setVisible(R.id.tv_Count_Down, true);
            helper.countDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String content = "剩余" + Tools.getOrderCountTimeByLong(millisUntilFinished);
                    SpannableString ss = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.subjectColor));
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.subjectColor));
                    // The text begins with a two-character prefix, so colouring starts at index 2.
                    // With a day part, one span covers the text before 天 and a second covers the
                    // text between 天 and 小. Without a day part, a single span runs from index 2 up
                    // to 小.
                    if (content.contains("天")) {
                        ss.setSpan(foregroundColorSpan, 2, content.indexOf("天"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ss.setSpan(foregroundColorSpan2, content.indexOf("天") + 1, content.indexOf("小"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        ss.setSpan(foregroundColorSpan2, 2, content.indexOf("小"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    helper.setText(R.id.tv_Count_Down, ss);
                }

                @Override
                public void onFinish() {
                    helper.setVisible(R.id.tv_Count_Down, false);
                }
            }.start();
            countDownMap.put(helper.getView(R.id.tv_Count_Down).hashCode(), helper.countDownTimer);
        } else {
            helper.setVisible(R.id.tv_Count_Down, false);
        }
        // Any non-null gift list shows the premium block, including an empty one.
        if(item.getGoodList().get(0).getGift_list()!=null){
            helper.setVisible(R.id.ll_Premium,true);
        }else{
            helper.setVisible(R.id.ll_Premium,false);
        }
        helper.setText(R.id.tv_Price, "¥" + GlobalUtils.getStringPrice(item.getTotal_fee()) + "元");
        // Status "1" overrides the payment state and shows the order as closed, in grey, with only
        // the delete button. Otherwise paid_status picks the label and buttons, and values other
        // than the two cases below change nothing here.
        if("1".equals(item.getStatus())){
            helper.setText(R.id.tv_Pay_Type, "交易关闭");
            helper.setTextColor(R.id.tv_Pay_Type, Color.parseColor("#999999"));
            helper.getView(R.id.tv_Pay_Order).setVisibility(View.GONE);
            helper.getView(R.id.tv_Logistics).setVisibility(View.GONE);
            helper.getView(R.id.tv_Delete_Order).setVisibility(View.VISIBLE);
        }else{
            switch (item.getPaid_status()) {
                // An unpaid order shows only the pay button.
                case "waitpay": //未支付
                    helper.setText(R.id.tv_Pay_Type, "待付款");
                    helper.setTextColor(R.id.tv_Pay_Type, ContextCompat.getColor(mContext,R.color.subjectColor));
                    helper.getView(R.id.tv_Pay_Order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_Delete_Order).setVisibility(View.GONE);
                    helper.getView(R.id.tv_Logistics).setVisibility(View.GONE);
                    break;
                // A paid order shows delete and logistics and hides pay.
                case "paid": //已支付
                    helper.setText(R.id.tv_Pay_Type, "交易成功");
                    helper.setTextColor(R.id.tv_Pay_Type, ContextCompat.getColor(mContext,R.color.subjectColor));
                    helper.getView(R.id.tv_Delete_Order).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_Logistics).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_Pay_Order).setVisibility(View.GONE);
                    break;
            }
        }
    }

    static class OrderViewHolder extends BaseViewHolder {
        public CountDownTimer countDownTimer;

        public OrderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Cancels every timer stored in countDownMap, whether finished or not. Entries stay in the
     * map, so a second call simply cancels them again.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        int len = countDownMap.size();
        for (int i = 0; i < len; i++) {
            CountDownTimer target = countDownMap.get(countDownMap.keyAt(i));
            if (target != null) {
                target.cancel();
            }
        }
    }
}
