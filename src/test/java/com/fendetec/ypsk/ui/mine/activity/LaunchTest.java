/*
 * Starts the launch screen as the launcher would and checks both paths it takes. On a first run,
 * where the isFirst preference is not false, a privacy dialog links the two agreement pages, and
 * its refuse button finishes the screen without starting anything or storing consent. On a later
 * run, agreedBefore first writes the preference, and the saved token decides the next screen. A
 * token the store issued loads the user and opens the main screen; one it never issued opens the
 * login screen.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The privacy dialog of a first run and its agreement pages; a later run with and without a valid token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LaunchTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private YLaunchActivity launch() {
        // MAIN with the LAUNCHER category is the intent a home screen sends.
        return app.launch(YLaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void theDialogLinksBothAgreementsAndRefusingClosesTheAppWithoutConsent() {
        YLaunchActivity launch = launch();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.tv_UserAgreement).performClick();
        // Each agreement link starts the agreement screen from the launch screen, which must show
        // the matching title and body text.
        assertAgreementShown(app.follow(launch, ServiceAgreementActivity.class), "服务协议", "注册或登录即表示您同意本协议");
        dialog.findViewById(R.id.tv_PrivacyAgreement).performClick();
        assertAgreementShown(app.follow(launch, ServiceAgreementActivity.class), "隐私协议", "我们仅收集提供服务所必需的信息");

        dialog.findViewById(R.id.tv_Refuse).performClick();
        assertTrue(launch.isFinishing());
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(launch).getNextStartedActivity());
        // Read with a default of true, the flag shows consent only once something has written it
        // false; after refusing it must still read true.
        assertTrue(launch.getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    private static void assertAgreementShown(ServiceAgreementActivity page, String title, String text) {
        TextView shown = page.findViewById(R.id.tv_Title);
        // The title is set when the agreement loads, so the test waits for non-empty text before
        // comparing.
        AppDriver.waitFor("the agreement " + title, () -> shown.getText().length() > 0);
        assertEquals(title, shown.getText().toString());
        WebView web = page.findViewById(R.id.wv_service_agreement);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }

    @Test
    public void aLaterRunLoadsTheUserThenOpensTheMainScreen() {
        agreedBefore();
        // The token comes from the store's own sign-in for this phone, so the launch screen's
        // check of it succeeds.
        Tools.saveToken(app.server().store().signIn(app.server().store().userByPhone("13800138000")));
        // Starting as a tourist with no nickname lets the later asserts show that the launch
        // itself loaded the user and left tourist mode.
        Tools.isTourist = true;
        Tools.userBean.setNickname(null);
        YLaunchActivity launch = launch();

        AppDriver.idleFor(Duration.ofSeconds(1));
        AppDriver.waitFor("the user", () -> "学员小王".equals(Tools.userBean.getNickname()));
        // After the first second and the user's load, nothing has started yet; the main screen
        // starts only after another second.
        assertNull(shadowOf(launch).getNextStartedActivity());
        AppDriver.idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(YMainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Tools.isTourist);
        assertEquals("13800138000", Tools.SPUtilsGet("userPhone"));
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aLaterRunWithAStaleTokenOpensTheLogin() {
        agreedBefore();
        // The store never issued this token, so the launch screen sends the user to log in and
        // marks the start with logOut.
        Tools.saveToken("stale");
        YLaunchActivity launch = launch();

        AppDriver.idleFor(Duration.ofSeconds(1));
        AppDriver.waitFor("the login screen", () -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("logOut", false));
        assertTrue(launch.isFinishing());
    }

    private void agreedBefore() {
        // commit writes synchronously, so the flag is set before the launch screen reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
    }
}
