/*
 * Walks one SMS login end to end. It requests a code for a phone and reads the code the server
 * stored for that phone. It first submits a code that is sure to differ and expects the refusal
 * toast, no saved token and no new screen. It then enters the real code and expects the main
 * screen, signed in as that phone.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Log in with phone and SMS code; the server refuses a wrong code and the screen says so. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SmsLoginTest {

    private static final String PHONE = "13700002222";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aWrongCodeIsRefusedAndTheSentOneLogsIn() {
        YLoGoLoginVeriCodeActivity login = app.launch(YLoGoLoginVeriCodeActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.edt_user)).setText(PHONE);
        TextView getCode = login.findViewById(R.id.txt_get_code);
        getCode.performClick();
        // After a successful request the button shows a countdown whose text ends in "s".
        AppDriver.waitFor("the code to be sent", () -> getCode.getText().toString().endsWith("s"));
        // "login" is the purpose the code was stored under for this phone.
        String sent = app.server().store().sentCode(PHONE, "login");

        ((CheckBox) login.findViewById(R.id.cb_login_check_agreement)).setChecked(true);
        EditText code = login.findViewById(R.id.edt_sms);
        // Picks whichever code the sent one is not: a sent 000000 gives 111111, and any other code
        // gives 000000, so the first attempt is always wrong.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        TextView logIn = login.findViewById(R.id.txt_button);
        logIn.performClick();
        AppDriver.waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal the button is usable again, the token is still the empty string and no
        // activity was started.
        assertTrue(logIn.isEnabled());
        assertEquals("", Tools.getToken());
        assertNull(shadowOf(login).getNextStartedActivity());

        code.setText(sent);
        AppDriver.idleFor(Duration.ofSeconds(1));
        logIn.performClick();
        AppDriver.waitFor("the main screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The correct code opens YMainActivity, and the saved token maps to the user with this
        // phone.
        assertEquals(YMainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(PHONE, app.server().store().userOf(Tools.getToken()).get("phone").getAsString());
    }
}
