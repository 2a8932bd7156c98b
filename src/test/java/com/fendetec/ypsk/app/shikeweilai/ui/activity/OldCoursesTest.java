/*
 * Runs the older program's course screens under Robolectric against the AppDriver server, with
 * Lessons and Practice helpers opening screens, finding rows by text and picking dropdown entries.
 * Two tests go through downloads, which run on OkDownload: the first downloads a bought lesson,
 * plays it offline and deletes it; the second pauses a long download for editing and then finishes
 * it. Both clear OkDownload's task map first and grant course 1 and storage permissions. The last
 * test filters the course centre by type and subject part and opens a package and a public class.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.OffLineVideoListDownloadFragment;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.ui.lesson.Lessons;
import com.fendetec.ypsk.ui.test.Practice;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

/** The older program's course screens, reached from the Mine tab, the course tab and the home page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OldCoursesTest {

    /**
     * Title of course 1's first lesson, used both to find its row in the lists and to check the
     * player's title.
     */
    private static final String LESSON = "1.1 逻辑填空的解题思路";

    /**
     * The server behind this rule grants course 1 and holds the classroom data the lesson helper
     * walks.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** Mine's "my courses" → a bought course → its player → download a lesson → offline → play it → delete it. */
    @Test
    public void aBoughtCourseDownloadsALessonThatPlaysOfflineAndIsDeleted() {
        // Clears tasks left in OkDownload's map, so the finished count and firstBytes see only
        // this test's download.
        OkDownload.getInstance().getTaskMap().clear();
        JsonObject user = Lessons.signIn(app, "13800138000");
        // Grants course 1 so it appears among my courses and its lessons can be downloaded.
        app.server().store().grant(user, List.of("1"));
        // Storage permissions are granted before any download begins.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MyClassesActivity classes = Lessons.open(app, MyClassesActivity.class, new Intent().putExtra("subject_id", "11"));
        classes.findViewById(R.id.tv_Buy_Curriculum).performClick();
        MyCurriculumActivity mine = Lessons.follow(app, classes, MyCurriculumActivity.class);
        AppDriver.waitFor("my courses", () -> shows(mine, "行测系统精讲班"));
        // The row holding the course's name carries the start button that opens the player.
        row(shown(mine, "行测系统精讲班")).findViewById(R.id.tv_Start).performClick();
        MyVideoPlayActivity player = Lessons.follow(app, mine, MyVideoPlayActivity.class);
        // The player is ready once its title shows the first lesson.
        AppDriver.waitFor("the first lesson", () -> ((TextView) player.findViewById(R.id.tv_VideoTitle)).getText().toString().equals(LESSON));

        player.findViewById(R.id.tv_Off_Line_Video).performClick();
        DownloadVideoActivity download = Lessons.follow(app, player, DownloadVideoActivity.class);
        // The status icon in the lesson's row starts its download.
        row(shown(download, LESSON)).findViewById(R.id.img_Download_Status_Icon).performClick();
        AppDriver.waitFor("the finished download", () -> shows(download, "下载完成"));
        // Exactly one finished download, the lesson just fetched.
        assertEquals(1, DownloadManager.getInstance().getFinished().size());
        // The file path is kept to prove the file is removed after the delete.
        String done = DownloadManager.getInstance().getFinished().get(0).filePath;

        // The classes screen stays open beneath, so it opens the offline list.
        classes.findViewById(R.id.tv_Off_Line_Curriculum).performClick();
        OffLineVideoActivity offline = Lessons.follow(app, classes, OffLineVideoActivity.class);
        // Switches to the downloaded tab, where the finished lesson is listed.
        shown(offline, "已下载").performClick();
        // In the downloaded tab the row's icon plays the local file in MyVideoPlayActivity.
        row(shown(offline, LESSON)).findViewById(R.id.img_Download_Status_Icon).performClick();
        MyVideoPlayActivity local = Lessons.follow(app, offline, MyVideoPlayActivity.class);
        AliyunVodPlayerView video = local.findViewById(R.id.ali_PlayVideo);
        assertEquals(LESSON, ((TextView) local.findViewById(R.id.tv_VideoTitle)).getText().toString());
        shown(local, "播放").performClick();
        // Playing is shown by a position above zero; the loop idles 500 ms per check so the player
        // advances.
        AppDriver.waitFor("the offline lesson to play", () -> {
            AppDriver.idleFor(Duration.ofMillis(500));
            return video.getCurrentPosition() > 0;
        });
        app.close(local);

        offline.findViewById(R.id.tv_Manage).performClick();
        // The downloaded list's view comes from the fragment's getInstance, the one shown in edit
        // mode.
        View downloaded = OffLineVideoListDownloadFragment.getInstance().getView();
        // Idles the main looper so manage mode's controls are in place before they are tapped.
        shadowOf(Looper.getMainLooper()).idle();
        downloaded.findViewById(R.id.tv_All_Select).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        downloaded.findViewById(R.id.tv_Delete).performClick();
        // The lesson's row disappears, and then its file and every download record must be gone
        // too.
        AppDriver.waitFor("the lesson gone", () -> !shows(offline, LESSON));
        assertFalse(new File(done).exists());
        assertTrue(DownloadManager.getInstance().getAll().isEmpty());
    }

    /** A long lesson's download, paused while the downloads are edited, goes on when the editing is done. */
    @Test
    public void aDownloadPausedForEditingGoesOnAfterwards() {
        // Same reset and grant as the first test, so only this download is in the task map.
        OkDownload.getInstance().getTaskMap().clear();
        JsonObject user = Lessons.signIn(app, "13800138000");
        app.server().store().grant(user, List.of("1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A duration of 100000 makes the lesson's video large, so the download is still running
        // when editing starts.
        lesson("/media/lesson-1.mp4").addProperty("duration", 100000); // about 100 MB of video
        MyVideoPlayActivity player = Lessons.open(app, MyVideoPlayActivity.class, new Intent().putExtra("classroom_id", "1"));
        AppDriver.waitFor("the first lesson", () -> ((TextView) player.findViewById(R.id.tv_VideoTitle)).getText().toString().equals(LESSON));
        player.findViewById(R.id.tv_Off_Line_Video).performClick();
        DownloadVideoActivity download = Lessons.follow(app, player, DownloadVideoActivity.class);

        row(shown(download, LESSON)).findViewById(R.id.img_Download_Status_Icon).performClick();
        // Waits only for the first bytes, so the download is surely under way when editing begins.
        DownloadTask task = firstBytes();
        // Entering edit mode pauses the download; the wait ends once its status is no longer
        // LOADING.
        download.findViewById(R.id.tv_Edit).performClick();
        AppDriver.waitFor("the download to stop", () -> task.progress.status != Progress.LOADING);
        // Leaving edit mode restarts the paused download, which then runs to completion.
        download.findViewById(R.id.tv_Edit).performClick();
        AppDriver.waitFor("the finished download", () -> shows(download, "下载完成"));
        assertEquals(1, DownloadManager.getInstance().getFinished().size());
    }

    /** The lesson whose video is url, as the server holds it. */
    private JsonObject lesson(String url) {
        // Walks classrooms, their courses, chapters and lesson lists for the lesson whose url
        // matches.
        for (JsonElement room : app.server().store().list("classrooms"))
            for (JsonElement course : room.getAsJsonObject().getAsJsonArray("course"))
                for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter"))
                    for (JsonElement lesson : chapter.getAsJsonObject().getAsJsonArray("list"))
                        if (lesson.getAsJsonObject().get("url").getAsString().equals(url)) return lesson.getAsJsonObject();
        // An unknown url fails the test instead of returning null.
        throw new AssertionError("no lesson " + url);
    }

    /** Runs the main looper until a download has its first bytes on disk (waitFor would wait for the whole download, a request under way). */
    private static DownloadTask firstBytes() {
        // A 15-second wall-clock deadline, checked after each idle pass of the main looper.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Returns the first task in the map with any bytes written, whichever lesson it is.
            for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) if (task.progress.currentSize > 0) return task;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the first bytes");
        }
    }

    /** The course tab's single courses → packages → all of the subject's parts → one; the home page's public classes → one. */
    @Test
    public void courseCentreFiltersByTypeAndSubjectAndPublicClassesOpen() {
        // classroom_type 1 lists single courses for subject 11, with the 行测 part chosen.
        CourseCenterActivity centre = Lessons.open(app, CourseCenterActivity.class, new Intent().putExtra("classroom_type", 1).putExtra("subject_id", "11"));
        AppDriver.waitFor("the single courses", () -> shows(centre, "行测系统精讲班") && shows(centre, "言语理解公开课"));
        assertEquals("公务员考试", ((TextView) centre.findViewById(R.id.tv_Subject_Name)).getText().toString());
        assertEquals("行政职业能力测验", ((TextView) centre.findViewById(R.id.tv_Subject_Item_Name)).getText().toString());
        // 申论高分写作课 belongs to another part, so it is absent while 行测 is chosen.
        assertFalse(shows(centre, "申论高分写作课"));

        centre.findViewById(R.id.tv_Year).performClick();
        // Picks index 1 of the type dropdown, 套餐 after 单科.
        Practice.pickFromDropdown(1); // 单科, 套餐
        // The 行测 part has no package, so the empty message shows.
        AppDriver.waitFor("no package of the part", () -> shows(centre, "还没有相关课程哦~"));
        // Idles so the first dropdown's effects settle before the part dropdown is opened.
        shadowOf(Looper.getMainLooper()).idle();
        centre.findViewById(R.id.tv_Subject_Item_Name).performClick();
        // Index 0 chooses every part of the subject, so the joint package appears.
        Practice.pickFromDropdown(0); // 全部
        AppDriver.waitFor("the subject's packages", () -> shows(centre, "申论行测联报套餐"));
        row(shown(centre, "申论行测联报套餐")).performClick();
        // The package row opens the course player with classroom_id 30.
        assertEquals("30", app.follow(centre, YCurriculumVideoPlayingActivity.class).getIntent().getStringExtra("classroom_id"));

        // The public classes screen for subject 11 lists only free classes.
        PublicClassActivity free = Lessons.open(app, PublicClassActivity.class, new Intent().putExtra("subject_id", "11"));
        AppDriver.waitFor("the public classes", () -> shows(free, "言语理解公开课"));
        // The bought course is not a public class, so it is absent here.
        assertFalse(shows(free, "行测系统精讲班"));
        row(shown(free, "言语理解公开课")).findViewById(R.id.tv_Entrance).performClick();
        // The entrance of 言语理解公开课 opens the course player for classroom 2.
        assertEquals("2", app.follow(free, YCurriculumVideoPlayingActivity.class).getIntent().getStringExtra("classroom_id"));
    }
}
