/*
 * Follows one lesson from purchase to deletion. The user owns classroom 1 and downloads are
 * limited to Wi-Fi. A tap on the download icon over mobile data is refused and leaves no download
 * record. Over Wi-Fi the download finishes with the file stored scrambled. Playing the lesson from
 * the offline list restores the MP4 bytes, and closing the player scrambles them again. The
 * manage, select-all and delete buttons then remove both the file and OkGo's download record.
 */
package com.fendetec.ypsk.ui.lesson;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.ui.lesson.activity.YDownloadVideoActivity;
import com.fendetec.ypsk.ui.lesson.activity.YMyVideoPlayActivity;
import com.fendetec.ypsk.ui.lesson.activity.YOffLineVideoActivity;
import com.fendetec.ypsk.ui.lesson.fragment.YOffLineVideoListDownloadFragment;
import com.google.gson.JsonObject;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** A bought lesson downloads on Wi-Fi, plays offline, and is managed and deleted in the downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class DownloadTest {

    private static final String LESSON = "1.1 逻辑填空的解题思路";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aLessonDownloadsOnWifiPlaysOfflineAndIsDeleted() throws IOException {
        OkDownload.getInstance().getTaskMap().clear(); // the downloads of an earlier test's process
        JsonObject user = Lessons.signIn(app, "13800138000");
        app.server().store().grant(user, List.of("1"));
        Tools.SPUtilsSave("WIFIDown", "1"); // the first run's setting: downloads on Wi-Fi only
        Application application = RuntimeEnvironment.getApplication();
        // Granted before any download, so writing the file to storage is allowed.
        shadowOf(application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        YMyVideoPlayActivity course = Lessons.open(app, YMyVideoPlayActivity.class, new Intent().putExtra("classroom_id", "1"));
        // the course and its current lesson's video: an answer that came after the download would play the file
        AppDriver.waitFor("the course", () -> ((TextView) course.findViewById(R.id.tv_Title)).getText().toString().equals("行测系统精讲班")
                && ((TextView) course.findViewById(R.id.tv_VideoTitle)).getText().length() > 0);
        course.findViewById(R.id.tv_Off_Line_Video).performClick();
        YDownloadVideoActivity download = Lessons.follow(app, course, YDownloadVideoActivity.class);

        // With the connection type set to mobile, the Wi-Fi-only setting must refuse the download.
        Lessons.network(ConnectivityManager.TYPE_MOBILE);
        // The same icon view is clicked again after the switch to Wi-Fi.
        View icon = row(shown(download, LESSON)).findViewById(R.id.img_Download_Status_Icon);
        icon.performClick();
        AppDriver.waitFor("the refusal", () -> "请在设置中允许流量下载".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The refusal queued nothing in OkGo's download database.
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());

        Lessons.network(ConnectivityManager.TYPE_WIFI);
        // One second of looper time passes before the retry.
        AppDriver.idleFor(Duration.ofSeconds(1));
        icon.performClick();
        AppDriver.waitFor("the finished download", () -> shows(download, "已下载"));
        // The first finished record gives the file path checked from here on.
        Progress done = DownloadManager.getInstance().getFinished().get(0);
        // kept scrambled on the device
        assertFalse(Tools.isNotEncryptVideo(done.filePath));
        // The flag and the file's leading bytes agree that the stored file is scrambled.
        assertFalse(isMp4(done.filePath));

        YOffLineVideoActivity offline = Lessons.open(app, YOffLineVideoActivity.class, new Intent());
        shown(offline, "已下载").performClick();
        // Taken before the player opens; its view scopes the select-all and delete buttons below
        // to the downloaded list.
        View downloaded = YOffLineVideoListDownloadFragment.getInstance().getView();
        row(shown(offline, LESSON)).findViewById(R.id.ll_play).performClick();
        YMyVideoPlayActivity player = Lessons.follow(app, offline, YMyVideoPlayActivity.class);
        // The file is already restored by the time the player is open.
        assertTrue(isMp4(done.filePath));
        AliyunVodPlayerView video = player.findViewById(R.id.ali_PlayVideo);
        assertEquals(LESSON, ((TextView) player.findViewById(R.id.tv_VideoTitle)).getText().toString());
        shown(player, "播放").performClick();
        AppDriver.waitFor("the offline lesson to play", () -> {
            AppDriver.idleFor(Duration.ofMillis(500));
            return video.getCurrentPosition() > 0;
        });
        app.close(player);
        // Closing the player scrambles the file again.
        assertFalse(isMp4(done.filePath));

        shown(offline, "管理").performClick();
        shown(offline, downloaded, "全部选择").performClick();
        shown(offline, downloaded, "删除").performClick();
        AppDriver.waitFor("the lesson gone", () -> !shows(offline, LESSON));
        // Deletion removes the file from disk as well as its record.
        assertFalse(new File(done.filePath).exists());
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
    }

    /** Whether the file begins as an MP4 does (a file-type box). */
    private static boolean isMp4(String path) throws IOException {
        // Reads the first 4 bytes, the box size, and discards them. The next 4 are the box type,
        // which equals this big-endian constant only for a file-type box. A file shorter than 8
        // bytes throws EOFException, an IOException.
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            in.readInt();
            return in.readInt() == 0x66747970;
        }
    }
}
