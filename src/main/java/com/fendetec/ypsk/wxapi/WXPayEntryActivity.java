/*
 * Receives WeChat Open SDK pay results and routes the user by outcome. onCreate builds the
 * presenter and SDK handle, then passes the launching intent to the SDK, which calls back onResp;
 * onNewIntent does the same for a reused instance. On success the presenter looks up the order
 * from the static Tools fields and answers through onDataCallBack, which opens the completion
 * screen; an error closes the activity, and a cancel reopens the order list.
 */
package com.fendetec.ypsk.wxapi;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.iview.IWXPayEntryActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.IWXPayEntryActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.WXPayEntryActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.utils.MessageEvent;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YPayCompleteActivity;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, IWXPayEntryActivityDataCallBackListener{

    private IWXAPI api;
    private IWXPayEntryActivityV2P mV2P;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStatusBar();
		setContentView(R.layout.y_wx_pay);
		// Must exist before handleIntent below, since onResp uses it and is reached through
		// handleIntent.
		mV2P = new WXPayEntryActivityPresenter(this);

		api = WXAPIFactory.createWXAPI(this, Tools.APPID);
        api.handleIntent(getIntent(), this);
	}

	private void setStatusBar() {
		// 状态栏透明，且覆盖到应用去
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
				| WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
		// The light status bar flag exists only from API 23, hence the check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			//状态栏浅色模式，内容延伸到状态栏下
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent rather than the one that first created the
		// activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		//判断微信支付返回结果
		if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (baseResp.errCode) {
				case BaseResp.ErrCode.ERR_OK:
					// The result arrives later in onDataCallBack; until then this activity stays
					// open.
					mV2P.onRequestData(Tools.out_trade_no, Tools.order_id,this);
					break;
				case BaseResp.ErrCode.ERR_COMM:
					// 失败
					ShowToast.show("支付错误");
					finish();
					break;
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					// 取消
					EventBus.getDefault().postSticky(new MessageEvent(4));
					ShowToast.show("支付中断");
					Intent[] intents = new Intent[2];
					intents[0] = new Intent(this, YMainActivity.class);
					intents[1] = new Intent(this, YMyOrderActivity.class);
					// Reuses an existing main activity and clears what sits above it, leaving the
					// order list on top with main beneath it.
					intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivities(intents);
					finish();
					break;
				// Any other error code leaves this activity open with no message.
				default:
					break;
			}
		}
	}

	@Override
	public void onDataCallBack(String out_trade_no, String total_amount) {
		Intent intent = new Intent(this, YPayCompleteActivity.class);
		intent.putExtra("out_trade_no", out_trade_no);
		intent.putExtra("total_amount", total_amount);
		startActivity(intent);
		finish();
	}

	@Override
	public void onPayErrorCallBack() {
		// 支付请求错误
	}

	@Override
	protected void onDestroy() {
		// Releases the presenter before the activity itself is torn down.
		mV2P.onDestroy();
		super.onDestroy();
	}
}
