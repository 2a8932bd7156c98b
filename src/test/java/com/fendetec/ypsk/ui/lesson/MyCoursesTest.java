/*
 * Runs the app end to end under Robolectric against the server store held by the AppDriver rule,
 * and checks both the screens and what the store records. Each test sets up data in the store and
 * signs a user in through Lessons. It then clicks through the real screens, following each started
 * activity, and waits on conditions rather than fixed delays. The first test plays two lessons and
 * checks the per-lesson study records, the resume point and the course percentage. The others
 * cover a user with no courses and the setting that allows playback only on wifi.
 */
package com.fendetec.ypsk.ui.lesson;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCoursesActivity;
import com.fendetec.ypsk.ui.lesson.activity.YMyVideoPlayActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** My courses on the Course tab; lessons play and switch, their progress is kept and resumed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MyCoursesTest {

    /**
     * Titles of lessons 1 and 3, matched exactly against the player's title view; the store's
     * study records name them by item ids "1" and "3".
     */
    private static final String FIRST = "1.1 逻辑填空的解题思路";
    private static final String THIRD = "2.1 工程问题";

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void myCourseKeepsTheProgressOfEachLessonAndResumesTheLastOne() {
        Store store = app.server().store();
        JsonObject user = store.userByPhone("13800138000");
        // The grant must come before the app starts, so the course list loaded on the Course tab
        // already includes course "1".
        store.grant(user, List.of("1"));
        YMainActivity main = Lessons.startSignedIn(app, "13800138000");
        main.findViewById(R.id.rb_Curriculum).performClick();
        // Nothing has been recorded for this user yet, so the course row shows 0.00%.
        AppDriver.waitFor("my courses", () -> shows(main, "学习至0.00%"));

        // row climbs from the title's text view to its list row, so the click lands on the row
        // itself.
        row(shown(main, "行测系统精讲班")).performClick();
        YMyVideoPlayActivity player = Lessons.follow(app, main, YMyVideoPlayActivity.class);
        AliyunVodPlayerView video = player.findViewById(R.id.ali_PlayVideo);
        TextView title = player.findViewById(R.id.tv_VideoTitle);
        // nothing watched yet: the first lesson plays by itself
        AppDriver.waitFor("the first lesson to play", () -> title.getText().toString().equals(FIRST) && playing(video));
        // Thirty seconds on lesson 1 is what makes its recorded time reach at least 30, which is
        // asserted after the player closes.
        AppDriver.idleFor(Duration.ofSeconds(30));
        // The play button inside lesson 3's row switches lessons within the same player screen.
        row(shown(player, THIRD)).findViewById(R.id.tv_Play).performClick();
        AppDriver.waitFor("the chosen lesson to play", () -> title.getText().toString().equals(THIRD) && playing(video));
        // Twenty seconds on lesson 3. The check below accepts 20 up to 25, which leaves room for
        // the time the playing checks spend idling before this.
        AppDriver.idleFor(Duration.ofSeconds(20));
        // The records are checked only after the player is closed, and the next line waits for
        // both of them to reach the store.
        app.close(player);

        AppDriver.waitFor("both lessons' progress", () -> store.studyRecords(user, "1").size() == 2);
        List<JsonObject> records = store.studyRecords(user, "1");
        // The checks rely on the store returning records in the order the lessons were watched:
        // lesson 1, then lesson 3.
        assertEquals("1", records.get(0).get("item_id").getAsString());
        assertTrue(records.get(0).get("chapter_time").getAsDouble() >= 30);
        assertEquals("3", records.get(1).get("item_id").getAsString());
        double left = records.get(1).get("chapter_time").getAsDouble();
        assertTrue(left >= 20 && left < 25);

        // back in the course: the lesson watched last, from a second before where it was left
        row(shown(main, "行测系统精讲班")).performClick();
        YMyVideoPlayActivity again = Lessons.follow(app, main, YMyVideoPlayActivity.class);
        TextView againTitle = again.findViewById(R.id.tv_VideoTitle);
        AppDriver.waitFor("the last lesson", () -> againTitle.getText().toString().equals(THIRD));
        AliyunVodPlayerView againVideo = again.findViewById(R.id.ali_PlayVideo);
        shown(again, "播放").performClick();
        // The resume point is one second before where the lesson was left. If left is 20.6, the
        // target is 19600 ms, and the wait lasts until playback reaches it.
        AppDriver.waitFor("the resumed position", () -> againVideo.getCurrentPosition() >= (long) ((left - 1) * 1000));
        // Playback must sit within one second of the target. This catches a resume that started
        // far past it.
        assertEquals((long) ((left - 1) * 1000), againVideo.getCurrentPosition(), 1000);

        // Leaving the tab and coming back makes it load its list again, so the percentage now
        // comes from the new records.
        main.findViewById(R.id.rb_Home_Page).performClick();
        // Waits until a label of the Course tab is gone, so the next click is a real return to
        // that tab.
        AppDriver.waitFor("the Home tab", () -> !shows(main, "离线视频"));
        main.findViewById(R.id.rb_Curriculum).performClick();
        AppDriver.waitFor("the course's progress", () -> shows(main, "学习至50.00%"));
    }

    @Test
    public void aUserWithoutCoursesIsShownTheEmptyPage() {
        // No course is granted in this test, so the list for this user comes back with nothing to
        // show.
        Lessons.signIn(app, "13900139000");
        YCoursesActivity courses = Lessons.open(app, YCoursesActivity.class, YCoursesActivity.getCallingIntent(RuntimeEnvironment.getApplication(), "21"));
        // The refresh view going GONE marks the end of loading with no rows. The error layout must
        // show in its place.
        AppDriver.waitFor("the empty page", () -> courses.findViewById(R.id.pr_lessons_refresh).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, courses.findViewById(R.id.ll_lesson_error).getVisibility());
    }

    @Test
    public void onMobileDataALessonIsNotStreamedWhenPlayingIsForWifiOnly() {
        JsonObject user = Lessons.signIn(app, "13800138000");
        app.server().store().grant(user, List.of("1"));
        // Setting WIFIPlay to "1" restricts streaming to wifi. This is a saved preference, so it
        // is cleared at the end.
        Tools.SPUtilsSave("WIFIPlay", "1");
        YCoursesActivity courses = Lessons.open(app, YCoursesActivity.class, new Intent());
        // The network changes after the screen is open, so the connectivity broadcast reaches a
        // running screen.
        Lessons.network(ConnectivityManager.TYPE_MOBILE);
        AppDriver.waitFor("my courses", () -> shows(courses, "行测系统精讲班"));
        row(shown(courses, "行测系统精讲班")).performClick();
        YMyVideoPlayActivity player = Lessons.follow(app, courses, YMyVideoPlayActivity.class);
        // String.valueOf turns a missing toast into "null", so the comparison just fails and the
        // wait tries again instead of throwing.
        AppDriver.waitFor("the refusal", () -> "请在设置中允许流量播放".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // An empty title shows that no lesson was loaded after the refusal.
        assertEquals("", ((TextView) player.findViewById(R.id.tv_VideoTitle)).getText().toString());
        // Restores wifi so Tools.netMobile is back to 1 for whatever runs next.
        Lessons.network(ConnectivityManager.TYPE_WIFI);
        Tools.SPUtilsSave("WIFIPlay", ""); // the app's preferences outlive the test
    }

    /** Whether the video's clock runs. */
    private static boolean playing(AliyunVodPlayerView video) {
        // Playing means the position moved during a 200 ms idle. A paused or stalled video gives
        // false, and the caller's wait tries again.
        long before = video.getCurrentPosition();
        AppDriver.idleFor(Duration.ofMillis(200));
        return video.getCurrentPosition() > before;
    }
}
