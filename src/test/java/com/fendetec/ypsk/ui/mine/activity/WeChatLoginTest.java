/*
 * Covers WeChat login for a bound account and for a new one that must first be tied to a phone.
 * Each case begins on the login screen after its WeChat button was pressed. Then answer builds a
 * SendAuth response, passes it through the SDK's MMessageActV2 channel and launches
 * WXEntryActivity with the intent that send started. The response's code comes from the server
 * store for a given openId, which lets the server map it back to that WeChat account.
 * WXEntryActivity returns control by starting the login screen, and the test delivers that intent
 * to the existing login activity with newIntent. From there the login screen opens either the main
 * screen or the phone binding screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job: log in with WeChat. WeChat is not installed here, so the button's own check refuses to send
 * the request; the test then plays WeChat's part: the answer to SendAuth reaches WXEntryActivity
 * through the SDK's channel, with a code the stand-in server knows for a WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class WeChatLoginTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /** The login screen after its WeChat button was pressed. */
    private YLoGoLoginVeriCodeActivity pressWeChat() {
        YLoGoLoginVeriCodeActivity login = app.launch(YLoGoLoginVeriCodeActivity.class, new Intent());
        login.findViewById(R.id.img_WeChat).performClick();
        // The toast shows the button's install check ran and refused, so nothing was sent to
        // WeChat.
        Accounts.toasted("您未安装最新版本微信，不支持微信登录，请安装或升级微信版本");
        return login;
    }

    /** WeChat's answer to SendAuth as it reaches WXEntryActivity: the SDK's message channel, its token, the response's bundle. */
    private WXEntryActivity answer(int errCode, String openId) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = "none";
        // A null openId leaves the code null, as in the cancelled answer.
        resp.code = openId == null ? null : app.server().store().wechatCode(openId);
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The bundle carries the token under wx_token_key next to the fields toBundle wrote.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application application = RuntimeEnvironment.getApplication();
        args.targetPkgName = application.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        // The content names the app's APPID, which addresses the response to this app.
        args.content = "weixin://sendresp?appid=" + Tools.APPID;
        args.bundle = bundle;
        // The send must succeed; the intent it started is taken from the application's shadow and
        // launched as WXEntryActivity.
        assertTrue(MMessageActV2.send(application, args));
        return app.launch(WXEntryActivity.class, shadowOf(application).getNextStartedActivity());
    }

    @Test
    public void theCodeWeChatHandsBackSignsInTheBoundUser() {
        YLoGoLoginVeriCodeActivity login = pressWeChat();
        // A cancelled answer closes WXEntryActivity without starting anything.
        WXEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());

        // The store has bound "o-wechat-wang" to the user with phone 13800138000, as the check
        // below confirms.
        WXEntryActivity agreed = answer(BaseResp.ErrCode.ERR_OK, "o-wechat-wang");
        assertTrue(agreed.isFinishing());
        Intent back = shadowOf(agreed).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), back.getComponent().getClassName());
        // Handing the returned intent to the existing login screen is what makes it finish the
        // WeChat login.
        app.newIntent(login, back);
        AppDriver.waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        TextView name = Accounts.mineName(app.follow(login, YMainActivity.class));
        // The saved token now belongs to the bound user, whose nickname then shows on Mine.
        assertEquals("13800138000", app.server().store().userOf(Tools.getToken()).get("phone").getAsString());
        AppDriver.waitFor("the user on the Mine tab", () -> "学员小王".equals(name.getText().toString()));
    }

    @Test
    public void anUnboundWeChatAccountIsBoundToAPhoneWithoutOneFirst() {
        YLoGoLoginVeriCodeActivity login = pressWeChat();
        // An openId with no user sends the login screen to the phone binding screen instead of the
        // main screen.
        app.newIntent(login, shadowOf(answer(BaseResp.ErrCode.ERR_OK, "o-wechat-new")).getNextStartedActivity());
        AppDriver.waitFor("the binding screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        YBindPhoneActivity bind = app.follow(login, YBindPhoneActivity.class);
        TextView tip = bind.findViewById(R.id.tv_Tip);
        // The tip stays hidden until a bind is refused.
        assertEquals(View.GONE, tip.getVisibility());

        // 13800138000 is bound to another WeChat account already.
        ((EditText) bind.findViewById(R.id.et_Phone)).setText("13800138000");
        bind.findViewById(R.id.tv_Affirm).performClick();
        // Affirming without a code is refused with a toast before any request.
        Accounts.toasted("请输入验证码");
        TextView send = bind.findViewById(R.id.tv_Code);
        send.performClick();
        AppDriver.waitFor("the code to be sent", () -> send.getText().toString().endsWith("s"));
        ((EditText) bind.findViewById(R.id.et_Code)).setText(app.server().store().sentCode("13800138000", "other"));
        bind.findViewById(R.id.tv_Affirm).performClick();
        // That phone already belongs to another WeChat account, so the bind is refused and the tip
        // appears.
        AppDriver.waitFor("the tip", () -> tip.getVisibility() == View.VISIBLE);

        // Sixty seconds of idling lets the countdown from the first send run down before the code
        // is sent again.
        AppDriver.idleFor(Duration.ofSeconds(60));
        // A phone with no account yet, so binding creates its user.
        String phone = "13700006666";
        ((EditText) bind.findViewById(R.id.et_Phone)).setText(phone);
        send.performClick();
        AppDriver.waitFor("the code to be sent", () -> send.getText().toString().endsWith("s"));
        ((EditText) bind.findViewById(R.id.et_Code)).setText(app.server().store().sentCode(phone, "other"));
        bind.findViewById(R.id.tv_Affirm).performClick();
        AppDriver.waitFor("the main screen", () -> shadowOf(bind).peekNextStartedActivity() != null);
        TextView name = Accounts.mineName(app.follow(bind, YMainActivity.class));
        JsonObject user = app.server().store().userByPhone(phone);
        // The new user carries the WeChat openId and is the one signed in.
        assertEquals("o-wechat-new", user.get("wechat").getAsString());
        assertEquals(phone, app.server().store().userOf(Tools.getToken()).get("phone").getAsString());
        // Mine shows whatever nickname the server gave the new user.
        AppDriver.waitFor("the user on the Mine tab", () -> user.get("nickname").getAsString().equals(name.getText().toString()));
    }
}
