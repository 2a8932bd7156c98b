/*
 * Covers two visitors on the course page. A tourist reaches a course from Home and sees its
 * header, two tabs and its free lesson starting to play. The tourist finds the free lesson marked
 * for audition and the next one locked, and is sent to the verification-code login when following
 * a teacher. A signed-in user on unbought classroom 30 gets three tabs and toasts refusing the
 * first lesson and the download. That user follows and unfollows a teacher, with the store's
 * follow set and fan count checked each time. Once the classroom is granted, the same page
 * finishes and starts the player of owned courses.
 */
package com.fendetec.ypsk.ui.lesson;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.Start;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.lesson.activity.YMyVideoPlayActivity;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A course's page: header, catalogue, teachers, the free lesson, the buy status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class CourseDetailsTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aTouristOpensACourseFromHomeAndPlaysItsFreeLesson() {
        YMainActivity main = Start.firstRun(app);
        View home = Start.homeChild(main, 0).getView();
        AppDriver.waitFor("the courses", () -> !Start.items(home, R.id.rv_sync_lessons).isEmpty());
        row(shown(main, "行测系统精讲班")).performClick();
        YCurriculumVideoPlayingActivity course = Lessons.follow(app, main, YCurriculumVideoPlayingActivity.class);
        TextView video = course.findViewById(R.id.tv_VideoTitle);
        // The title appears once the free lesson is chosen; it is the lesson later asserted as
        // open for audition.
        AppDriver.waitFor("the free lesson", () -> video.getText().toString().equals("1.1 逻辑填空的解题思路"));

        assertEquals("课时：4课时", text(course, R.id.tv_Class_Hour));
        assertEquals("326人已学习", text(course, R.id.tv_Number_Of_Students));
        assertEquals(Arrays.asList("课程目录", "课程老师"), Start.texts(course.findViewById(R.id.tablayout)));
        AliyunVodPlayerView player = course.findViewById(R.id.ali_PlayVideo);
        // Each poll advances half a second of looper time and checks the position, so started
        // playback lifts it above zero.
        AppDriver.waitFor("the lesson to play", () -> {
            AppDriver.idleFor(Duration.ofMillis(500));
            return player.getCurrentPosition() > 0;
        });

        // Opens the catalogue's section and then its chapter, so the lesson rows below can be
        // found.
        shown(course, "行测基础精讲").performClick();
        shown(course, "第一章 言语理解").performClick();
        assertEquals("试听", ((TextView) row(shown(course, "1.1 逻辑填空的解题思路")).findViewById(R.id.tv_Play)).getText().toString());
        assertEquals(View.VISIBLE, row(shown(course, "1.2 片段阅读的主旨题")).findViewById(R.id.img_Lock).getVisibility());

        // following a teacher needs an account: the server asks for one and the login opens
        AppDriver.waitFor("the teachers", () -> shows(course, "王明"));
        TextView follow = row(shown(course, "王明")).findViewById(R.id.tv_Subscribe);
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        // The page finishing is the sign that it has handed over to the login screen, whose intent
        // is read next.
        AppDriver.waitFor("the login", () -> course.isFinishing());
        Intent login = shadowOf(course).getNextStartedActivity();
        assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aSignedInUserIsRefusedUnboughtLessonsFollowsTeachersAndOnceBoughtGoesToHisCourse() {
        JsonObject user = Lessons.signIn(app, "13800138000");
        YCurriculumVideoPlayingActivity course = open("30");
        // The first lesson of an unbought course is refused with a toast.
        AppDriver.waitFor("the refused first lesson", () -> "请先购买课程".equals(toast()));
        assertEquals(Arrays.asList("课程介绍", "课程目录", "课程老师"), Start.texts(course.findViewById(R.id.tablayout)));
        WebView description = course.findViewById(R.id.web_Course_Description);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("比单买省100元"));
        // No lesson is chosen, so the video title stays empty.
        assertEquals("", text(course, R.id.tv_VideoTitle));
        course.findViewById(R.id.tv_Download).performClick();
        AppDriver.waitFor("the refused download", () -> "请先购买课程套餐".equals(toast()));

        AppDriver.waitFor("the teachers", () -> shows(course, "李华"));
        TextView follow = row(shown(course, "李华")).findViewById(R.id.tv_Subscribe);
        follow.performClick();
        // Waits on the text, since the button changes only after the follow request is answered.
        AppDriver.waitFor("following", () -> shows(course, "取消关注"));
        assertEquals("取消关注", follow.getText().toString());
        // Index 1 of the stored teachers is the one followed here, with id 2; its fans_num goes
        // from 960 to 961 and back.
        JsonObject teacher = app.server().store().list("teachers").get(1).getAsJsonObject();
        assertEquals(Arrays.asList("2"), new ArrayList<>(app.server().store().follows(user)));
        assertEquals(961, teacher.get("fans_num").getAsInt());
        follow.performClick();
        AppDriver.waitFor("unfollowing", () -> !shows(course, "取消关注"));
        assertEquals("+关注", follow.getText().toString());
        // Unfollowing empties the user's follow set.
        assertTrue(app.server().store().follows(user).isEmpty());
        assertEquals(960, teacher.get("fans_num").getAsInt());

        // Granting classroom 30 makes the next opening of the same page hand over to the
        // owned-course player.
        app.server().store().grant(user, List.of("30"));
        YCurriculumVideoPlayingActivity bought = open("30");
        // The bought page finishes instead of staying open; the started intent names the player
        // and carries the classroom id.
        AppDriver.waitFor("the player of my course", () -> bought.isFinishing());
        Intent next = shadowOf(bought).getNextStartedActivity();
        assertEquals(YMyVideoPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30", next.getStringExtra("classroom_id"));
    }

    private YCurriculumVideoPlayingActivity open(String classroomId) {
        return Lessons.open(app, YCurriculumVideoPlayingActivity.class, new Intent().putExtra("classroom_id", classroomId));
    }

    /**
     * String.valueOf turns a missing toast (null) into "null", so the equals checks in the waits
     * never throw before any toast appears.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
