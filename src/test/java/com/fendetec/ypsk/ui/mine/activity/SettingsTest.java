/*
 * Tests the settings screen in four independent cases, each launching a fresh YSettingActivity.
 * The cases cover the two network switches stored through Tools' preference helpers, the cache
 * size shown and then cleared, the entries that open the about page and the agreement pages, and
 * logout. Results are checked through stored preferences, files on disk, started intents and the
 * server store, not through the activity's fields. Only the logout case signs in first.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.format.Formatter;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.ServiceAgreementActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The settings keep the Wi-Fi switches, show and clear the cache, open their pages and log out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SettingsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Every call is a new launch, so a second call shows what the screen reads back from storage
     * rather than what it holds in memory.
     */
    private YSettingActivity settings() {
        return app.launch(YSettingActivity.class, new Intent());
    }

    @Test
    public void theWifiSwitchesAreKept() {
        // As a first run leaves them: play on any network, download on Wi-Fi only.
        Tools.SPUtilsSave("WIFIPlay", "");
        // An empty WIFIPlay must show unchecked and "1" for WIFIDown must show checked, as the
        // asserts below require.
        Tools.SPUtilsSave("WIFIDown", "1");
        YSettingActivity settings = settings();
        Switch play = settings.findViewById(R.id.st_Network_Type);
        Switch down = settings.findViewById(R.id.st_Forbid_Mobile_Traffic_Down);
        assertFalse(play.isChecked());
        assertTrue(down.isChecked());

        // Each click flips its switch and writes the new value at once, "1" for on and "0" for
        // off, so the preferences change before any relaunch.
        play.performClick();
        down.performClick();
        assertEquals("1", Tools.SPUtilsGet("WIFIPlay"));
        assertEquals("0", Tools.SPUtilsGet("WIFIDown"));
        // A second launch shows the switches read back from the saved values.
        YSettingActivity again = settings();
        assertTrue(((Switch) again.findViewById(R.id.st_Network_Type)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.st_Forbid_Mobile_Traffic_Down)).isChecked());
    }

    @Test
    public void theCacheSizeShowsAndClearingEmptiesIt() throws IOException {
        Glide.tearDown(); // a fresh process: Glide starts on this run's cache folder
        // A 3000-byte file in Glide's photo cache folder is the only cached content, so the label
        // must read formatFileSize of 3000.
        File cached = new File(Glide.getPhotoCacheDir(RuntimeEnvironment.getApplication()), "picture.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3000]);
        }
        YSettingActivity settings = settings();
        // Formatting with the same activity context gives the same units and locale as the label.
        String size = Formatter.formatFileSize(settings, 3000);
        TextView shown = settings.findViewById(R.id.tv_Cache);
        assertEquals(size, shown.getText().toString());

        settings.findViewById(R.id.ll_Clear_Cache).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The confirmation text ends with that same formatted size.
        assertEquals("确认清理当前缓存" + size, ((TextView) ask.findViewById(R.id.tv_Content)).getText().toString());
        ask.findViewById(R.id.tv_Confirm).performClick();
        // Clearing finishes off the click's call path; the toast marks the end, after which the
        // file is gone and the label shows the formatted size of zero.
        AppDriver.waitFor("the cache to be cleared", () -> "缓存清理成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(cached.exists());
        assertEquals(Formatter.formatFileSize(settings, 0), shown.getText().toString());
    }

    @Test
    public void theEntriesOpenAboutUsAndTheAgreements() {
        YSettingActivity settings = settings();
        settings.findViewById(R.id.ll_About_Us).performClick();
        // The about page is followed from the click and must close when its back button is
        // pressed.
        YAboutUsActivity about = app.follow(settings, YAboutUsActivity.class);
        about.findViewById(R.id.img_Back).performClick();
        AppDriver.waitFor("the about page to close", about::isFinishing);
        // Both agreement entries start ServiceAgreementActivity; only the "tag" extra tells the
        // two apart.
        Intent user = opened(settings, R.id.ll_User_Agreement);
        assertEquals(ServiceAgreementActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("服务协议", user.getStringExtra("tag"));
        assertEquals("隐私协议", opened(settings, R.id.ll_Privacy_Agreement).getStringExtra("tag"));
    }

    @Test
    public void loggingOutEndsTheSessionAndOpensTheLogin() {
        // Signing in first gives a session token for logout to end.
        String token = Accounts.signIn(app, "13800138000");
        YSettingActivity settings = settings();
        settings.findViewById(R.id.tv_Exit).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确认退出当前账号", ((TextView) ask.findViewById(R.id.tv_Content)).getText().toString());
        ask.findViewById(R.id.tv_Confirm).performClick();

        // Logout starts the login screen and finishes the settings screen, and the store then no
        // longer maps the token to a user.
        AppDriver.waitFor("the login screen", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logOut", false));
        assertTrue(settings.isFinishing());
        assertNull(app.server().store().userOf(token));
    }

    /**
     * Clicks an entry and returns the intent it started; getNextStartedActivity takes that intent
     * off the queue, so each call returns the intent from its own click.
     */
    private static Intent opened(YSettingActivity settings, int id) {
        settings.findViewById(id).performClick();
        // The condition is true at once, so this only lets AppDriver's wait run one pass before
        // the intent is read.
        AppDriver.waitFor("the click", () -> true);
        return shadowOf(settings).getNextStartedActivity();
    }
}
