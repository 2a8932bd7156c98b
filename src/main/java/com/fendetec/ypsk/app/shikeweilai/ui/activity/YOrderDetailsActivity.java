/*
 * Shows one order's details. initView reads order_id from the launching intent and asks the
 * presenter for the order, and the presenter answers through onDataCallBack, which fills the text
 * views and the goods list. Tapping delete sends the same id to the presenter, and
 * onDeleteOrderDataCallBack then returns to the order list. The presenter is created in initView
 * and released in onDestroy, so initView must run before any click or callback path is used.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOrderDetailsActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderDetailsActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OrderDetailsActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.OrderDetailsAdapter;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.util.GlobalUtils;

/**
 * 订单详情页
 */

public class YOrderDetailsActivity extends BaseActivity implements IOrderDetailsActivityDataCallBackListener {

    /**
     * Presenter that fetches and deletes the order; this activity is passed to it as the callback
     * listener for both requests.
     */
    private IOrderDetailsActivityV2P mV2P;
    /**
     * Order id from the intent extra order_id, null if the extra is absent; the same id is reused
     * for the delete request.
     */
    private String mOrder_id;
    private OrderDetailsAdapter mAdapter;

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Pay_Type)
    TextView tvPayType;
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
    @BindView(R.id.tv_Pay_Time)
    TextView tvPayTime;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_Favourable_Price)
    TextView tvFavourablePrice;
    @BindView(R.id.tv_Delete_Order)
    TextView tvDeleteOrder;
    @BindView(R.id.tv_Logistics)
    TextView tvLogistics;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;

    @Override
    public int getLayoutResID() {
        return R.layout.order_details;
    }

    @Override
    public void initView() {
        mV2P = new OrderDetailsActivityPresenter(this);
        mOrder_id = getIntent().getStringExtra("order_id");

        // Starts with no items; the goods arrive later through setNewData in onDataCallBack.
        mAdapter = new OrderDetailsAdapter(R.layout.order_details_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mAdapter);

        mV2P.onRequestData(mOrder_id, YOrderDetailsActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity's content.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.img_Back, R.id.tv_Delete_Order, R.id.tv_Logistics})
    public void onViewClicked(View view) {
        // The back image closes the screen; delete only sends a request, and the screen leaves
        // once the presenter confirms through onDeleteOrderDataCallBack.
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Delete_Order:
                mV2P.onDeleteOrderData(mOrder_id, YOrderDetailsActivity.this);
                break;
        }
    }

    @Override
    public void onDataCallBack(OrderBean.DataBean dataBean) {
        // Status "1" shows the closed label whatever the paid status is; otherwise "paid" and
        // "waitpay" each pick a label, and any other value leaves the label as it was.
        if ("1".equals(dataBean.getStatus())) {
            tvPayType.setText("交易关闭");
        } else {
            switch (dataBean.getPaid_status()) {
                case "paid":
                    tvPayType.setText("交易成功");
                    break;
                case "waitpay":
                    tvPayType.setText("等待交易");
                    break;
            }
        }
        tvName.setText(dataBean.getAddress().getReceiver());
        tvPhone.setText(dataBean.getAddress().getMobile());
        tvAddress.setText(dataBean.getSite());
        mAdapter.setNewData(dataBean.getGoods_list());
        tvOrderNumber.setText("订单编号：" + dataBean.getOut_trade_no());
        tvPlaceOrder.setText("下单时间：" + dataBean.getCreated_at());
        // The pay-time row is made visible only when a payment time is present, so an order with
        // an empty paid_at keeps the visibility set by the layout.
        if (!dataBean.getPaid_at().equals("")) {
            tvPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText("支付时间：" + dataBean.getPaid_at());
        }
        tvPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getTotal_price()) + "元");
        // A discount of "0" shows "无" in grey #666666; any other value, such as "5", is formatted
        // by GlobalUtils.getStringPrice and shown with a leading minus sign.
        if (!dataBean.getTotal_agio().equals("0")) {
            tvFavourablePrice.setText("-¥" + GlobalUtils.getStringPrice(dataBean.getTotal_agio()) + "元");
        } else {
            tvFavourablePrice.setText("无");
            tvFavourablePrice.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void onDeleteOrderDataCallBack() {
        Intent intent = new Intent(this, YMyOrderActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an order list already in the back stack, dropping the
        // screens above it and handing it this intent instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
