/*
 * Signs in through the login screens against the test server and checks the kept token by asking
 * the store whose token it is. signsIn is the shared end of every successful path: it clicks the
 * button, waits for a start and follows it to the main screen. The registration test types the
 * code the store recorded as sent to that phone. The last test revokes a token in the store, so
 * the next screen that asks for the profile gets a 401.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Jobs: log in with a password on either login screen, register, and an expired token sending the user to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LoginTest {

    /**
     * The store already knows this account, so registering it again is refused.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public final AppDriver app = new AppDriver();

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses button and returns the main screen it opens once the server has answered. */
    private YMainActivity signsIn(Activity screen, int button) {
        AppDriver.idleFor(Duration.ofSeconds(1));
        screen.findViewById(button).performClick();
        AppDriver.waitFor("the main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // peek leaves the start queued so that follow can take it.
        return app.follow(screen, YMainActivity.class);
    }

    private String phoneOfToken() {
        // Resolves the token kept by Tools through the store, so the phone returned belongs to the
        // user that token names, not to anything typed on screen.
        return app.server().store().userOf(Tools.getToken()).get("phone").getAsString();
    }

    @Test
    public void aPasswordLoginKeepsTheTokenThatLaterRequestsCarry() {
        YLoGoLoginVeriCodeActivity sms = app.launch(YLoGoLoginVeriCodeActivity.class, new Intent());
        sms.findViewById(R.id.ll_Password_login).performClick();
        YLoginPasswordCodeActivity login = app.follow(sms, YLoginPasswordCodeActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login_check_agreement)).setChecked(true);
        type(login, R.id.edt_user, PHONE);
        TextView button = login.findViewById(R.id.txt_button);
        button.performClick();
        // With a phone but no password, the button only prompts.
        Accounts.toasted("请输入密码");
        type(login, R.id.edt_password, "abc12346");
        AppDriver.idleFor(Duration.ofSeconds(1));
        button.performClick();
        // A wrong password leaves the button enabled and the app in tourist mode.
        Accounts.toasted("账号或密码错误");
        assertTrue(button.isEnabled());
        assertTrue(Tools.isTourist);

        type(login, R.id.edt_password, "abc12345");
        signsIn(login, R.id.txt_button);
        assertFalse(Tools.isTourist);
        assertEquals(PHONE, phoneOfToken());
        assertEquals("学员小王", Tools.userBean.getNickname());
        // The main screen asks for the user's own profile, which only the token names.
        AppDriver.waitFor("the profile asked with the token", () -> PHONE.equals(Tools.SPUtilsGet("userPhone")));
    }

    @Test
    public void aNewAccountRegisteredOnTheOlderLoginScreenLogsInThere() {
        String phone = "13700003333";
        YLoginActivity login = app.launch(YLoginActivity.class, new Intent());
        login.findViewById(R.id.tv_Sign_In).performClick();
        YRegisteredAccountActivity register = app.follow(login, YRegisteredAccountActivity.class);
        type(register, R.id.edt_phone, PHONE);
        register.findViewById(R.id.txt_get_code).performClick();
        Accounts.toasted("该手机号已注册");

        type(register, R.id.edt_phone, phone);
        TextView getCode = register.findViewById(R.id.txt_get_code);
        getCode.performClick();
        // Once the code is sent, the button shows a countdown ending in s, which marks the
        // server's answer.
        AppDriver.waitFor("the code to be sent", () -> getCode.getText().toString().endsWith("s"));
        // The code is read from what the store sent to this phone for registration.
        type(register, R.id.edt_sms, app.server().store().sentCode(phone, "register"));
        type(register, R.id.edt_password_a, "abc123");
        type(register, R.id.edt_password_b, "abc124");
        register.findViewById(R.id.tv_Affirm).performClick();
        // Mismatched passwords are refused with this prompt.
        Accounts.toasted("设置登录密码和确认登录密码不一致");
        type(register, R.id.edt_password_b, "abc123");
        register.findViewById(R.id.tv_Affirm).performClick();
        AppDriver.waitFor("the login screen", () -> register.isFinishing());
        // Registration finishes and starts the login screen; that intent is handed to the open
        // login screen as a new intent.
        app.newIntent(login, shadowOf(register).getNextStartedActivity());
        // The store keeps the password as typed.
        assertEquals("abc123", app.server().store().userByPhone(phone).get("password").getAsString());

        type(login, R.id.edt_user, phone);
        type(login, R.id.edt_password, "abc123");
        signsIn(login, R.id.txt_button);
        assertEquals(phone, phoneOfToken());
    }

    @Test
    public void anExpiredTokenOpensTheSmsLoginWhereBackEntersAsATourist() {
        String token = Accounts.signIn(app, PHONE);
        // After the token is revoked, the profile screen's request fails with a 401; the screen
        // finishes and opens the SMS login.
        app.server().store().signOut(token);
        YPersonaInfoActivity profile = app.launch(YPersonaInfoActivity.class, new Intent());
        AppDriver.waitFor("the 401 answer", () -> profile.isFinishing());
        YLoGoLoginVeriCodeActivity login = app.follow(profile, YLoGoLoginVeriCodeActivity.class);
        // The SMS login gets the tokenExpire extra, and the app is back in tourist mode.
        assertTrue(login.getIntent().getBooleanExtra("tokenExpire", false));
        assertTrue(Tools.isTourist);

        // Back from this login enters the main screen as a tourist, whose Mine name shows the
        // login label.
        login.findViewById(R.id.iv_back).performClick();
        YMainActivity main = app.follow(login, YMainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("登录/注册", Accounts.mineName(main).getText().toString());
    }
}
