/*
 * Drives the profile screen opened from the Mine tab through one signed-in session: it edits the
 * nickname, replaces the avatar twice, then logs out. Each step acts on views as a user would and
 * checks the result both on screen and in the server's store. The store's user object is fetched
 * once, and later waits read its nickname and avatar fields as the app's requests change them. The
 * steps must run in order, because the avatar loop and the logout reuse the same account and main
 * activity.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/** Job: the profile from the Mine tab: a new nickname that Mine shows, an avatar from the gallery and the camera, logging out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class ProfileTest {

    /**
     * The phone the account signs in with; the same value finds the user's record in the store.
     */
    private static final String PHONE = "13900139000";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void nicknameAndAvatarAreSavedAndLoggingOutEndsTheSession() throws Exception {
        // The token is kept so the last check can show that logout removed the session on the
        // server.
        String token = Accounts.signIn(app, PHONE);
        // This object is held rather than fetched again, and the later waits on its fields rely on
        // the store updating it in place.
        JsonObject user = app.server().store().userByPhone(PHONE);
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        YPersonaInfoActivity profile = Accounts.profile(app, main);
        TextView nickname = profile.findViewById(R.id.tv_nick_name);
        assertEquals("备考的小李", nickname.getText().toString());

        profile.findViewById(R.id.ll_change_name).performClick();
        YChangeUserInfoActivity edit = app.follow(profile, YChangeUserInfoActivity.class);
        assertEquals("昵称", ((TextView) edit.findViewById(R.id.tv_Title)).getText().toString());
        // Confirming with the field still empty must be refused with a toast before any name is
        // sent.
        edit.findViewById(R.id.tv_Confirm).performClick();
        Accounts.toasted("请输入需要修改的内容");
        ((EditText) edit.findViewById(R.id.et_Info)).setText("上岸的小李");
        edit.findViewById(R.id.tv_Confirm).performClick();
        // The edit screen reports success by starting the profile again, so that intent is awaited
        // and then handed to the existing profile through newIntent.
        AppDriver.waitFor("the new name", () -> shadowOf(edit).peekNextStartedActivity() != null);
        app.newIntent(profile, shadowOf(edit).getNextStartedActivity());
        assertTrue(edit.isFinishing());
        assertEquals("上岸的小李", nickname.getText().toString());
        assertEquals("上岸的小李", user.get("nickname").getAsString());

        // Back on the main screen, Mine shows the new name.
        profile.findViewById(R.id.img_Back).performClick();
        // The back click starts the main screen; closing the profile and delivering that intent to
        // the existing main activity lets Mine read the new name.
        app.close(profile);
        app.comeBack(main, shadowOf(profile).getNextStartedActivity());
        // The Mine fragment is looked up by the tag "MineFragment"; any other tag would give null
        // here.
        TextView mineName = main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView().findViewById(R.id.tv_Name);
        AppDriver.waitFor("the new name on the Mine tab", () -> "上岸的小李".equals(mineName.getText().toString()));

        // The user has an avatar: it shows and changes from the gallery (menu 1), then from the camera (menu 2).
        YPersonaInfoActivity again = Accounts.profile(app, main);
        // The folder where picked images are stored after compression; the upload is compared
        // against the newest file in it.
        File picked = new File(again.getCacheDir(), "takephoto/compress");
        // Both menu entries run the same steps, and each pass records the avatar first, so a
        // second upload is detected even though the first already changed the field.
        for (int menu : new int[]{R.id.tv_Menu01, R.id.tv_Menu02}) {
            String before = user.get("avatar").getAsString();
            assertTrue(again.findViewById(R.id.iv_personal_avatar).isShown());
            again.findViewById(R.id.iv_personal_avatar).performClick();
            ShadowDialog.getLatestDialog().findViewById(menu).performClick();
            AppDriver.waitFor("the uploaded avatar saved", () -> !user.get("avatar").getAsString().equals(before));
            String avatar = user.get("avatar").getAsString();
            File[] files = picked.listFiles();
            // The last file in name order is taken as the one just uploaded, and its bytes must
            // equal what the store kept under the path starting at /media/avatar/.
            Arrays.sort(files);
            assertArrayEquals(Files.readAllBytes(files[files.length - 1].toPath()),
                    app.server().store().file(avatar.substring(avatar.indexOf("/media/avatar/"))));
        }

        // Logout from the profile asks for confirmation, then finishes the profile, starts the
        // login screen with logOut set and leaves the store without this token.
        again.findViewById(R.id.tv_log_out_account).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出当前账号", ((TextView) confirm.findViewById(R.id.tv_Content)).getText().toString());
        confirm.findViewById(R.id.tv_Confirm).performClick();
        AppDriver.waitFor("the login screen", () -> again.isFinishing());
        Intent login = shadowOf(again).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("logOut", false));
        assertNull(app.server().store().userOf(token));
    }
}
