/*
 * initView makes the presenter, reads the order id and asks for the order. The presenter answers
 * through onDataCallBack, which fills the receiver, goods list and prices. The same id is used for
 * paying and for cancelling. A successful cancel comes back through onCancelOrderDataCallBack,
 * which returns to the order list and closes this screen.
 */
package com.fendetec.ypsk.ui.other;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IUnpaidOrderActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IUnpaidOrderActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.UnpaidOrderActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OrderDetailsAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.util.GlobalUtils;

/**
 * An order that is still waiting for payment (the "order_id" extra): its receiver, goods and
 * prices, with buttons to pay it in YOrderPayActivity or to cancel it.
 */
public class YUnpaidOrderActivity extends BaseActivity implements IUnpaidOrderActivityDataCallBackListener {

    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    @BindView(R.id.tv_Address)
    TextView tvAddress;
    @BindView(R.id.tv_Order_Number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Place_Order)
    TextView tvPlaceOrder;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Favourable_Price)
    TextView tvFavourablePrice;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;

    private IUnpaidOrderActivityV2P mV2P;
    private OrderDetailsAdapter mAdapter;
    /**
     * Taken from the intent and passed on as it is. It is null if the extra is absent.
     */
    private String mOrder_id;

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_unpaid_order;
    }

    @Override
    public void initView() {
        mV2P = new UnpaidOrderActivityPresenter(this);
        mOrder_id = getIntent().getStringExtra("order_id");
        // Starts with no goods; onDataCallBack fills it.
        mAdapter = new OrderDetailsAdapter(R.layout.order_details_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);
        mV2P.onRequestData(mOrder_id, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Pay_Order:
                // Payment opens with the 结算 tag and the same order id. This screen is not
                // finished, so it stays beneath the payment screen.
                Intent intent = new Intent(this, YOrderPayActivity.class);
                intent.putExtra("tag", "结算");
                intent.putExtra("order_id", mOrder_id);
                startActivity(intent);
                break;
            case R.id.tv_Cancel_Order:
                // The cancel result arrives in onCancelOrderDataCallBack.
                mV2P.onCancelOrderData(mOrder_id, this);
                break;
        }
    }

    @Override
    public void onDataCallBack(OrderBean.DataBean dataBean) {
        tvName.setText(dataBean.getAddress().getReceiver());
        tvPhone.setText(dataBean.getAddress().getMobile());
        tvAddress.setText(dataBean.getSite());
        // setNewData replaces the goods rather than appending them, so a repeated callback still
        // shows one copy.
        mAdapter.setNewData(dataBean.getGoods_list());
        tvOrderNumber.setText("订单编号：" + dataBean.getOut_trade_no());
        tvPlaceOrder.setText("下单时间：" + dataBean.getCreated_at());
        tvPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getTotal_price()) + "元");
        // Only the exact string "0" counts as no discount. That case shows 无 in grey; any other
        // value shows as a minus amount.
        if (!"0".equals(dataBean.getTotal_agio())) {
            tvFavourablePrice.setText("-¥" + GlobalUtils.getStringPrice(dataBean.getTotal_agio()) + "元");
        } else {
            tvFavourablePrice.setText("无");
            tvFavourablePrice.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void onCancelOrderDataCallBack() {
        ShowToast.show("订单已取消");
        // Back to the order list, which reloads its tabs in onNewIntent.
        Intent intent = new Intent(this, YMyOrderActivity.class);
        // CLEAR_TOP drops any screens above an existing order list, and SINGLE_TOP hands the
        // intent to that instance instead of making a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Also ends this screen, which CLEAR_TOP removes only when it lies above an existing order
        // list.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class has done its own teardown.
        mV2P.onDestroy();
    }
}
