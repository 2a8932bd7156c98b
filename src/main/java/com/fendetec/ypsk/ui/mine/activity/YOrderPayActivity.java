/*
 * Runs the order confirmation and payment screen: it either loads an existing unpaid order (tag
 * "结算" plus order_id) or builds a new order from the goods_list extra, shows the address, goods
 * and total, and starts the chosen payment. Data requests go through the presenter, and its
 * results come back through the IOrderPayActivityDataCallBackListener methods. For a new order,
 * BuyGoods submits it, onCreatePayDataCallBack receives its id, and requestPermission then calls
 * onPaymentData. An Alipay result travels back through mHandler before server confirmation opens
 * the completion screen. pay_type, address_id and the static Tools.order_id are shared between
 * these steps, and Tools.order_id lets payment resume after the permission settings screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.OrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PayOrderBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PayResult;
import com.fendetec.ypsk.app.shikeweilai.bean.WXPayBean;
import com.fendetec.ypsk.app.shikeweilai.iview.IOrderPayActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IOrderPayActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.OrderPayActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.YOrderPayActivityAdapter;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YPayCompleteActivity;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class YOrderPayActivity extends BaseActivity implements IOrderPayActivityDataCallBackListener {

    //商品数据适配器
    private YOrderPayActivityAdapter mOrderPayActivityAdapter;
    /**
     * Entry mode from the "tag" extra. "结算" settles an existing unpaid order identified by
     * mOrder_id with a fixed address; any other value, null included, builds a new order from
     * mGoods_list.
     */
    private String mTag;
    /**
     * Raw "goods_list" extra, passed unchanged to onRequestData both at start and on an address
     * refresh.
     */
    private String mGoods_list;
    private String mOrder_id;
    //网络请求接口方法
    private IOrderPayActivityV2P mV2P;
    //地址id
    private int address_id;
    /**
     * Payment type sent with the new order JSON and with onPaymentData. It starts as "WECHAT_PAY"
     * to agree with the WeChat icon preselected in initView, and each payment option click
     * rewrites it.
     */
    private String pay_type = "WECHAT_PAY";
    //支付宝返回码
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_address)
    TextView txtAddress;
    @BindView(R.id.iv_ali_pay)
    ImageView imgAlipay;
    @BindView(R.id.iv_wx_pay)
    ImageView imgWxpay;
    @BindView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @BindView(R.id.txt_topay)
    TextView txtTopay;
    @BindView(R.id.ll_Address)
    LinearLayout llAddress;
    @BindView(R.id.rv_Goods)
    RecyclerView rvGoods;
    @BindView(R.id.img_UnionPay)
    ImageView imgUnionPay;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddAddress;
    @BindView(R.id.tv_Change_Address)
    TextView tvChangAddress;
    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_order_pay;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mTag = intent.getStringExtra("tag");
        mGoods_list = intent.getStringExtra("goods_list");
        //激活网络请求
        mV2P = new OrderPayActivityPresenter(this);
        // The pending-order path also copies the id into static Tools.order_id, which
        // onActivityResult reads back after the settings screen. The change-address link is hidden
        // because that order's address cannot be changed here.
        if (mTag != null && mTag.equals("结算")) {
            mOrder_id = intent.getStringExtra("order_id");
            Tools.order_id = mOrder_id;
            //执行待支付订单数据请求
            mV2P.onOrderRequestData(mOrder_id, this);
            tvChangAddress.setVisibility(View.GONE);
        } else {
            //执行数据请求
            mV2P.onRequestData(mGoods_list, this);
            tvChangAddress.setVisibility(View.VISIBLE);
        }
        imgWxpay.setSelected(true);
        // The adapter starts empty and is filled by setNewData in onDataCallBack. Until the
        // presenter answers, BuyGoods sees an empty goods list.
        mOrderPayActivityAdapter = new YOrderPayActivityAdapter(R.layout.order_pay_new_item, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(mOrderPayActivityAdapter);
    }

    //接收通知 从新加载地址信息
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The address screen reopens this activity with new extras. isRefreshAddress=true reloads
        // the whole page; otherwise the extras describe the address the user picked.
        boolean isRefreshAddress = intent.getBooleanExtra("isRefreshAddress", false);
        if (isRefreshAddress) {
            if (mTag != null && mTag.equals("结算")) {
                //执行待支付订单数据请求
                mV2P.onOrderRequestData(mOrder_id, this);
            } else {
                //执行数据请求
                mV2P.onRequestData(mGoods_list, YOrderPayActivity.this);
            }
        } else {
            // -1 is the default when no address_id extra is present, and it shows the add-address
            // prompt instead of the address block.
            address_id = intent.getIntExtra("address_id", -1);
            if (address_id != -1) {
                tvAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                //在确认下单页面显示收件人信息
                txtName.setText(intent.getStringExtra("receiver"));
                txtPhone.setText(intent.getStringExtra("phone"));
                // The parts are joined without separators, and a missing extra shows up as the
                // text "null" because Java string concatenation does that.
                txtAddress.setText(intent.getStringExtra("province") + intent.getStringExtra("city")
                        + intent.getStringExtra("region") + intent.getStringExtra("name"));
            } else {
                tvAddAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
            }
        }
    }

    //按特定格式显示总价格
    private void setTxtTotalPrice(String price) {
        SpannableString spannableString = new SpannableString(price + "");
        // The span runs from 0 to the full length, so every character, the ¥ sign included, takes
        // subjectColor.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.subjectColor)), 0, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtTotalPrice.setText(spannableString);
    }

    @OnClick({R.id.ll_Address, R.id.ll_aliPay, R.id.ll_WxPay, R.id.ll_UnionPay, R.id.txt_topay, R.id.tv_add_new_address, R.id.img_Back})
    public void onViewClicked(View view) {
        // Both address entries open the same address screen with tag "订单结算", and the chosen
        // address comes back through onNewIntent. Each payment option selects its own icon and
        // clears the other two, so only one appears chosen.
        switch (view.getId()) {
            case R.id.ll_Address:
                // 跳转到收货地址
                Intent addressIntent = new Intent(this, YAddressActivity.class);
                addressIntent.putExtra("tag", "订单结算");
                startActivity(addressIntent);
                break;
            case R.id.ll_aliPay:
                // 选择支付宝
                imgAlipay.setSelected(true);
                imgWxpay.setSelected(false);
                imgUnionPay.setSelected(false);
                pay_type = "ALI_PAY";
                break;
            case R.id.tv_add_new_address:
                // 添加收货地址
                Intent intent = new Intent(this, YAddressActivity.class);
                intent.putExtra("tag", "订单结算");
                startActivity(intent);
                break;
            case R.id.ll_WxPay:
                // 选择微信
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(true);
                imgUnionPay.setSelected(false);
                pay_type = "WECHAT_PAY";
                break;
            case R.id.ll_UnionPay:
                // 选择银联
                imgUnionPay.setSelected(true);
                imgAlipay.setSelected(false);
                imgWxpay.setSelected(false);
                // UnionPay stores an empty pay_type, which the order JSON and onPaymentData then
                // carry as is.
                pay_type = "";
                break;
            //点击确定支付及支付事件
            case R.id.txt_topay:
                BuyGoods();
                break;
            case R.id.img_Back:
                finish();
                break;
        }
    }

    //支付页面点击支付选择支付方式,调起相应的支付接口(微信,支付宝...)
    private void BuyGoods() {
        if (mTag != null && mTag.equals("结算")) {
            //选择了支付方式后开始支付
            int intOrder_id = Integer.parseInt(mOrder_id);
            requestPermission(intOrder_id);
        } else {
            //需添加个人收货信息
            if (address_id != 0 && address_id != -1) {
                PayOrderBean mPayOrderBean = new PayOrderBean();
                List<PayOrderBean.GoodsListBean> goodsListBeen = new ArrayList<>();
                // Rebuilds the order lines from the adapter's current rows, copying classroom id,
                // price as now_price, and num. For example, two rows give a goods_list of two
                // entries.
                for (int i = 0; i < mOrderPayActivityAdapter.getData().size(); i++) {
                    PayOrderBean.GoodsListBean mGoodsListBean = new PayOrderBean.GoodsListBean();
                    mGoodsListBean.setClassroom_id(mOrderPayActivityAdapter.getData().get(i).getClassroom_id());
                    mGoodsListBean.setNow_price(mOrderPayActivityAdapter.getData().get(i).getPrice());
                    mGoodsListBean.setNum(mOrderPayActivityAdapter.getData().get(i).getNum());
                    goodsListBeen.add(mGoodsListBean);
                }
                mPayOrderBean.setGoods_list(goodsListBeen);
                mPayOrderBean.setPay_type(pay_type);
                mPayOrderBean.setAddress_id(address_id);
                // The bean is serialised with Gson and submitted, and the created order id arrives
                // in onCreatePayDataCallBack.
                String info = new Gson().toJson(mPayOrderBean);
                mV2P.onSubmitOrderData(info, YOrderPayActivity.this);
            } else {
                ShowToast.show("请先添加收货地址");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack(OrderBean.DataBean data) {

        // A returned address is shown, and its string id is parsed into address_id. The ready-made
        // site text takes precedence over the assembled province, city, region and name.
        if (data.getAddress() != null) {
            llAddress.setVisibility(View.VISIBLE);
            tvAddAddress.setVisibility(View.GONE);
            address_id = Integer.parseInt(data.getAddress().getId());
            txtName.setText(data.getAddress().getReceiver());
            txtPhone.setText(data.getAddress().getMobile());
            if (data.getSite() != null) {
                txtAddress.setText(data.getSite());
            } else {
                txtAddress.setText(data.getAddress().getProvince_name() + data.getAddress().getCity_name()
                        + data.getAddress().getRegion_name() + data.getAddress().getName());
            }
        } else {
            // Without an address, the add prompt is shown, but address_id keeps whatever value it
            // already had.
            llAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
        mOrderPayActivityAdapter.setNewData(data.getGoods_list());
        double num = 0;
        // The server total_fee is used when present; otherwise each row's price is added. For
        // example, "10.5" and "20" give 30.5, which GlobalUtils.getStringPrice formats and "¥"
        // prefixes.
        if (data.getTotal_fee() != null) {
            num = Double.parseDouble(data.getTotal_fee());
        } else {
            for (int i = 0; i < data.getGoods_list().size(); i++) {
                String price = data.getGoods_list().get(i).getPrice();
                num += Double.parseDouble(price);
            }
        }
        setTxtTotalPrice("¥" + GlobalUtils.getStringPrice((num) + ""));
    }

    @Override
    public void onCreatePayDataCallBack(int order_id) {
        // Saves the new id as a string in Tools.order_id so onActivityResult can resume payment
        // after the settings screen, then asks for permissions.
        Tools.order_id = order_id + "";
        requestPermission(order_id);
    }

    @Override
    public void onALiPayDataCallBack(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result
        // map is handed to mHandler, which handles it on the main thread where the handler was
        // created.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(YOrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onWXPayDataCallBack(WXPayBean.DataBean info) {
        // 微信支付
        IWXAPI api = WXAPIFactory.createWXAPI(YOrderPayActivity.this, Tools.APPID);
        // The payment request is sent only when the installed WeChat reports an API level at or
        // above this threshold; otherwise a toast asks the user to install or upgrade.
        if (api.getWXAppSupportAPI() < 570425345) {
            ShowToast.show("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        } else {
            api.registerApp(Tools.APPID);
            // Every PayReq field is copied one to one from the server data, and the app is
            // registered with Tools.APPID before sendReq.
            PayReq payReq = new PayReq();
            payReq.appId = info.getAppid();
            payReq.nonceStr = info.getNoncestr();
            payReq.packageValue = info.getPackageX();
            payReq.partnerId = info.getPartnerid();
            payReq.prepayId = info.getPrepayid();
            payReq.timeStamp = info.getTimestamp();
            payReq.sign = info.getSign();
            api.sendReq(payReq);
        }
    }

    @Override
    public void onPayResultDataCallBack(String outTradeNo, String totalAmount) {
        // Opens the completion screen with the trade number and amount, and finishes this screen
        // so that going back does not return to payment.
        Intent intent = new Intent(this, YPayCompleteActivity.class);
        intent.putExtra("out_trade_no", outTradeNo);
        intent.putExtra("total_amount", totalAmount);
        startActivity(intent);
        finish();
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are acted on; any other what value is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.e("!!!!!!", resultInfo + "没有内容？");
                    Log.e("!!!!!!", resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        mV2P.onPayResultData(resultInfo, YOrderPayActivity.this);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        EventBus.getDefault().postSticky(new MessageEvent(4));
                        ShowToast.show("订单支付取消");
                        Intent[] intents = new Intent[2];
                        intents[0] = new Intent(YOrderPayActivity.this, YMainActivity.class);
                        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intents[1] = new Intent(YOrderPayActivity.this, YMyOrderActivity.class);
                        startActivities(intents);
                        finish();
                    }
                    break;
                }
            }
        }
    };

    private void requestPermission(final int order_id) {
        // Payment for order_id starts only once READ_PHONE_STATE and WRITE_EXTERNAL_STORAGE are
        // granted. pay_type is read at grant time, so it reflects the current selection. The
        // rationale dialog continues or cancels the request, a permanent denial opens
        // showSettingDialog, and a plain denial does nothing further.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .rationale((context, permissions, executor) -> {
                    String message = context.getString(R.string.message_permission_rationale,
                            TextUtils.join("\n", Permission.transformText(context, permissions)));
                    new AlertDialog.Builder(context, R.style.dialogTheme)
                            .setCancelable(false)
                            .setTitle("提示")
                            .setMessage(message)
                            .setPositiveButton("同意", (dialog, which) -> executor.execute())
                            .setNegativeButton("拒绝", (dialog, which) -> executor.cancel())
                            .create()
                            .show();
                })
                .onGranted(permissions -> {
                    // Storage permission are allowed.
                    mV2P.onPaymentData(order_id, pay_type, YOrderPayActivity.this);
                })
                .onDenied(permissions -> {
                    // Storage permission are not allowed.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        showSettingDialog(this, permissions);
                    }
                })
                .start();
    }

    public void showSettingDialog(Context context, final List<String> permissions) {
        // Lists the readable names of the denied permissions, one per line. The settings button
        // leads through setPermission to the system screen, whose return arrives in
        // onActivityResult.
        final String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, (dialog, which) -> {
                    setPermission();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    public void showDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Builds a custom confirm dialog: Confirm runs BuyGoods and then dismisses, Cancel only
        // dismisses. setCancelable(false) blocks both the Back key and outside touches, and the
        // empty BitmapDrawable makes the window background transparent.
        View view = getLayoutInflater().inflate(R.layout.dialog_layout, null);//获取layout样式
        TextView txtContent = view.findViewById(R.id.tv_Content);
        txtContent.setText(message);
        TextView tvCancel = view.findViewById(R.id.tv_Cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_Confirm);
        //设置参数
        builder.setView(view);//自定义样式
        //设置dialog和dialog的属性
        final Dialog dialog = builder.create();//实例化dialog，并调用builder里面的方法
        dialog.setCancelable(false);//点击对话框外面的地方不会自动消失
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());//透明背景
        dialog.show();//显示dialog
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyGoods();
                dialog.dismiss();
            }
        });
    }

    /**
     * Set permissions.
     */
    private void setPermission() {
        // Request code 666 is the one onActivityResult checks when the settings screen closes.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Setting window back.
            case 666:
                // Both permissions are checked again on return. Only if both are granted does
                // payment resume with the id saved in Tools.order_id, which parseInt requires to
                // be numeric.
                if (AndPermission.hasPermissions(this, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mV2P.onPaymentData(Integer.parseInt(Tools.order_id), pay_type, YOrderPayActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity itself is torn down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
