/*
 * Covers password reset, password change, phone rebinding and account deletion by driving the real
 * screens against the store that AppDriver's server holds. Each test signs in with Accounts or
 * starts at the login screen, then moves from screen to screen with app.follow. It types into
 * fields, presses buttons, and checks the toast, the next started screen and the store's data. SMS
 * codes are read back from the store after the send button starts its countdown, so each code
 * typed is the one issued for that phone and purpose ("forget" or "other"). Each test meets a
 * rejection first, then a successful submission whose effect is checked in the store.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YChangePasswordActivity;
import com.fendetec.ypsk.server.Store;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Jobs: a forgotten password reset, and from the profile: a new password, another bound phone, the account deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class AccountSafetyTest {

    /**
     * A user the store already has. userByPhone must find it, or signIn and the profile lookups
     * would fail.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public final AppDriver app = new AppDriver();

    private Store store() {
        return app.server().store();
    }

    /**
     * Sets the text directly instead of typing, so any text watchers see one change per call.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Presses the send-code button, waits for its countdown and answers the code sent to phone for type. */
    private String sendCode(Activity screen, int button, String phone, String type) {
        // Both button and phone are needed: the button is on the screen, while the store files
        // each code under the phone and the type.
        TextView send = screen.findViewById(button);
        send.performClick();
        // A label ending in "s" means the countdown has started after the request. Reading the
        // code before that could race the request.
        AppDriver.waitFor("the code to be sent", () -> send.getText().toString().endsWith("s"));
        return store().sentCode(phone, type);
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentToThePhone() {
        YLoginPasswordCodeActivity login = app.launch(YLoginPasswordCodeActivity.class, new Intent());
        // The forgot-password link leads to the reset screen.
        login.findViewById(R.id.tv_forget_password).performClick();
        YResetPasswordActivity reset = app.follow(login, YResetPasswordActivity.class);
        type(reset, R.id.edt_phone, PHONE);
        String code = sendCode(reset, R.id.txt_get_code, PHONE, "forget");
        type(reset, R.id.edt_sms, code);
        type(reset, R.id.edt_password_a, "new12345");
        // The second password differs in its last digit, which triggers the mismatch toast before
        // anything is sent.
        type(reset, R.id.edt_password_b, "new12346");
        reset.findViewById(R.id.txt_button).performClick();
        Accounts.toasted("两次输入密码不一致");

        type(reset, R.id.edt_password_b, "new12345");
        reset.findViewById(R.id.txt_button).performClick();
        // The reset screen finishing marks success; the screen it starts must be the password
        // login.
        AppDriver.waitFor("the password login", () -> reset.isFinishing());
        assertEquals(YLoginPasswordCodeActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        Accounts.toasted("密码修改成功");
        assertEquals("new12345", store().userByPhone(PHONE).get("password").getAsString());
    }

    @Test
    public void aNewPasswordNeedsTwoKindsOfCharactersAndTheSmsCode() {
        Accounts.signIn(app, PHONE);
        YPersonaInfoActivity profile = Accounts.profile(app);
        profile.findViewById(R.id.ll_change_pwd).performClick();
        YAccountSafeActivity safety = app.follow(profile, YAccountSafeActivity.class);
        safety.findViewById(R.id.ll_Change_Password).performClick();
        YChangePasswordActivity change = app.follow(safety, YChangePasswordActivity.class);
        // The tip masks the middle four digits of the phone: 13800138000 becomes 138****8000.
        assertEquals("为保账号安全，须短信验证138****8000", ((TextView) change.findViewById(R.id.tv_Tip)).getText().toString());

        // This screen asks for a code of the same "forget" type as the reset screen.
        String code = sendCode(change, R.id.tv_Send_Code, PHONE, "forget");
        type(change, R.id.et_Code, code);
        // "abcdefgh" has letters only, one kind of character, so it is refused. "abcd1234" mixes
        // letters and digits and passes.
        type(change, R.id.et_edtPasswordA, "abcdefgh");
        type(change, R.id.et_edtPasswordB, "abcdefgh");
        change.findViewById(R.id.tv_Confirm).performClick();
        Accounts.toasted("输入的新密码至少要包含数字、字母、特殊字符其中2种");

        type(change, R.id.et_edtPasswordA, "abcd1234");
        type(change, R.id.et_edtPasswordB, "abcd1234");
        change.findViewById(R.id.tv_Confirm).performClick();
        AppDriver.waitFor("the login screen", () -> change.isFinishing());
        // A changed password ends the session: the screen finishes and starts the plain login
        // screen.
        assertEquals(YLoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        assertEquals("abcd1234", store().userByPhone(PHONE).get("password").getAsString());
    }

    @Test
    public void theBoundPhoneChangesOnlyToAFreeNumber() {
        Accounts.signIn(app, PHONE);
        // The last assertion reads this same object, so it relies on the store changing the user
        // in place.
        JsonObject user = store().userByPhone(PHONE);
        YPersonaInfoActivity profile = Accounts.profile(app);
        profile.findViewById(R.id.ll_change_phone).performClick();
        YChangeChangeBindingPhoneActivity change = app.follow(profile, YChangeChangeBindingPhoneActivity.class);
        assertEquals("当前手机号为：" + PHONE, ((TextView) change.findViewById(R.id.tv_User_Phone)).getText().toString());

        type(change, R.id.et_Phone, "13900139000");
        // Confirming with no code is refused before any request about the number.
        change.findViewById(R.id.tv_Affirm).performClick();
        Accounts.toasted("请输入短信验证码");
        // 13900139000 belongs to another user, so a valid code for it still gets the
        // registered-number refusal.
        type(change, R.id.et_Code, sendCode(change, R.id.tv_Send_Code, "13900139000", "other"));
        change.findViewById(R.id.tv_Affirm).performClick();
        Accounts.toasted("该手机号已注册");

        // Lets the first send's countdown run out, so the button can send a fresh code for the
        // second number.
        AppDriver.idleFor(Duration.ofSeconds(60));
        type(change, R.id.et_Phone, "13700005555");
        type(change, R.id.et_Code, sendCode(change, R.id.tv_Send_Code, "13700005555", "other"));
        change.findViewById(R.id.tv_Affirm).performClick();
        AppDriver.waitFor("the change", () -> change.isFinishing());
        Accounts.toasted("修改成功");
        assertEquals("13700005555", user.get("phone").getAsString());
    }

    @Test
    public void aDeletedAccountIsGoneAndItsSessionWithIt() {
        // The token is kept so that, after deletion, the test can check the server no longer maps
        // it to a user.
        String token = Accounts.signIn(app, PHONE);
        YPersonaInfoActivity profile = Accounts.profile(app);
        profile.findViewById(R.id.ll_change_pwd).performClick();
        YAccountSafeActivity safety = app.follow(profile, YAccountSafeActivity.class);
        safety.findViewById(R.id.ll_delete_user).performClick();
        YDeleteUserActivity delete = app.follow(safety, YDeleteUserActivity.class);
        delete.findViewById(R.id.tv_Confirm).performClick();
        // The confirm dialog has its own tv_Confirm, which is separate from the screen's button of
        // the same id.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm).performClick();
        AppDriver.waitFor("the login screen", () -> delete.isFinishing());
        Accounts.toasted("账号已注销");
        Intent login = shadowOf(delete).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with logOut set to true.
        assertTrue(login.getBooleanExtra("logOut", false));
        assertNull(store().userByPhone(PHONE));
        // The session must be gone along with the user: userOf gives null for the old token.
        assertNull(store().userOf(token));
    }
}
