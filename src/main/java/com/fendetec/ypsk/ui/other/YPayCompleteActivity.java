/*
 * Screen shown after a payment. It displays the order number and the amount taken from the
 * launching intent. Its two buttons post a sticky position event and return to YMainActivity, and
 * this screen then closes. A presenter is created in initView and released in onDestroy.
 */
package com.fendetec.ypsk.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.iview.IPayCompleteDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IPayCompleteV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.PayCompletePresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.util.GlobalUtils;

import org.greenrobot.eventbus.EventBus;

public class YPayCompleteActivity extends BaseActivity implements IPayCompleteDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_OrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Money)
    TextView tvMoney;
    @BindView(R.id.tv_HomePage)
    TextView tvHomePage;
    @BindView(R.id.tv_PersonalCenter)
    TextView tvPersonalCenter;
    private IPayCompleteV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.pay_complete;
    }

    @Override
    public void initView() {
        mV2P = new PayCompletePresenter(this);
        // The toolbar's back arrow is hidden, so the two buttons are the only on-screen way out.
        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText("支付完成");
        Intent intent = getIntent();
        // Both extras are read as strings. If the launcher omits out_trade_no, the label shows the
        // text "null".
        String out_trade_no = intent.getStringExtra("out_trade_no");
        String total_amount = intent.getStringExtra("total_amount");
        // The raw amount string is formatted by GlobalUtils.getStringPrice before the currency
        // sign is prepended.
        tvMoney.setText("¥" + GlobalUtils.getStringPrice(total_amount));
        tvOrderNumber.setText("订单编号：" + out_trade_no);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_HomePage, R.id.tv_PersonalCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_HomePage:
                // JumpRoute receives the position value that subscribers of the event will read: 1
                // for this button, 4 for the other.
                JumpRoute(1);
                break;
            case R.id.tv_PersonalCenter:
                JumpRoute(4);
                break;
        }
    }

    public void JumpRoute(int position) {
        // Posted as sticky, so EventBus keeps the event and hands it to a subscriber even if that
        // subscriber registers only after the main activity has started.
        EventBus.getDefault().postSticky(new MessageEvent(position));
        Intent intent = new Intent(this, YMainActivity.class);
        // If YMainActivity already exists in the task, the screens above it are closed and that
        // instance gets the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        // Closing this screen keeps the user from returning to it after reaching the main
        // activity.
        finish();
    }

    // Swallows all key presses, including back, so the user leaves only via the buttons.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass finishes destroying the activity.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDataCallBack(String id) {
    }
}
