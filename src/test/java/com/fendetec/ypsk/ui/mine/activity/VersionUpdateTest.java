/*
 * Checks the update flow from both entry points: the main screen's check on launch and the
 * settings' version entry. Before the app asks, the test changes android.last_version in the
 * store's site seed. A newer version brings up a prompt. Confirming it downloads the package into
 * the app's external "update" folder and starts the installer with a FileProvider URI;
 * assertInstalled then compares the saved bytes with the package the server serves. The failure
 * case points download_url at a missing path and checks how each screen's dialog recovers. The
 * @Before step runs before each test, resetting FileProvider's cached roots and granting storage
 * permissions.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

/** A newer version on the server is offered, downloaded and handed to the installer; the same version is not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VersionUpdateTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void storageGrantedInAFreshProcess() throws ReflectiveOperationException {
        // FileProvider keeps the folders it resolved in a static cache, which would still name an
        // earlier test's folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clearing the map makes the provider resolve its roots again against this run's folders.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Both storage permissions are granted up front, so the download path does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Sets the version the site seed advertises; the write holds the store object's monitor, so it
     * is ordered with any other code that synchronizes on the store.
     */
    private void serverOffers(String version) {
        JsonObject android = app.server().store().seed("site").getAsJsonObject().getAsJsonObject("android");
        synchronized (app.server().store()) {
            android.addProperty("last_version", version);
        }
    }

    @Test
    public void theMainScreenOffersANewerVersionAndInstallsTheDownload() throws IOException {
        // Advertised as newer than the installed build, as the prompt that follows shows.
        serverOffers("1.3.0");
        Tools.isTourist = true;
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("1. 新增离线缓存管理\n2. 优化做题卡顿问题", ((TextView) prompt.findViewById(R.id.tv_Content)).getText().toString());

        prompt.findViewById(R.id.tv_Confirm).performClick();
        // From the main screen the package is saved as skwl.apk without a version in its name.
        assertInstalled(main, new File(main.getExternalFilesDir("update"), "skwl.apk"));
    }

    @Test
    public void theSettingsSayWhenThereIsNoNewerVersionAndElseInstallIt() throws IOException {
        YSettingActivity settings = app.launch(YSettingActivity.class, new Intent());
        // With the seed's own version the check ends in the no-update toast and no dialog.
        settings.findViewById(R.id.ll_Version).performClick();
        AppDriver.waitFor("the answer", () -> "暂无可更新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // "1.10.0" must count as newer, which holds only when the parts are compared as numbers:
        // as plain text "1.10.0" sorts before "1.3.0".
        serverOffers("1.10.0");
        AppDriver.idleFor(java.time.Duration.ofSeconds(1));
        settings.findViewById(R.id.ll_Version).performClick();
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm).performClick();
        // From settings the saved file name carries the version, here skwl_v1.10.0.apk.
        assertInstalled(settings, new File(settings.getExternalFilesDir("update"), "skwl_v1.10.0.apk"));
    }

    @Test
    public void aFailedDownloadGivesTheMainScreensButtonsBackAndClosesTheSettingsDialog() {
        JsonObject android = app.server().store().seed("site").getAsJsonObject().getAsJsonObject("android");
        // The download URL points at a path the server does not serve, so the download fails.
        android.addProperty("download_url", app.server().address() + "/missing/ypsk.apk");
        serverOffers("1.3.0");
        Tools.isTourist = true;
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.tv_Confirm).performClick();
        // After the failure the main screen's prompt hides its progress row and shows its buttons
        // again.
        AppDriver.waitFor("the buttons again", () -> prompt.findViewById(R.id.ll_Menu).getVisibility() == View.VISIBLE
                && prompt.findViewById(R.id.ll_Progress).getVisibility() == View.GONE);
        // Cancelling closes that prompt so the settings' offer can be told apart from it.
        prompt.findViewById(R.id.tv_Cancel).performClick();

        serverOffers("1.10.0");
        YSettingActivity settings = app.launch(YSettingActivity.class, new Intent());
        settings.findViewById(R.id.ll_Version).performClick();
        // The wait needs a dialog other than the earlier prompt, which is still the latest dialog
        // until settings shows its own.
        AppDriver.waitFor("the update prompt", () -> ShadowDialog.getLatestDialog() != prompt && ShadowDialog.getLatestDialog().isShowing());
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.tv_Confirm).performClick();
        // The settings dialog simply closes on failure, and no installer is started.
        AppDriver.waitFor("the dialog to close", () -> !offer.isShowing());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    /** The package served at the download URL was saved as apk and given to the installer. */
    private void assertInstalled(Activity from, File apk) throws IOException {
        // The installer is the next activity the given screen starts; its intent must be a VIEW of
        // the package type through the app's FileProvider authority, ending in the expected file
        // name.
        AppDriver.waitFor("the installer", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent install = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.fendetec.ypsk.fileprovider", install.getData().getAuthority());
        assertEquals(apk.getName(), install.getData().getLastPathSegment());
        // The package is fetched straight from the server's /media/ypsk-1.2.0.apk and must equal
        // the saved file byte for byte.
        try (InputStream served = new URL(app.server().address() + "/media/ypsk-1.2.0.apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }
}
