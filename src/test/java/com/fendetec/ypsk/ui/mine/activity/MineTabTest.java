/*
 * Opens the main screen's Mine tab for a signed-in user and for a tourist, and checks what it
 * shows and which screen each entry opens. The first test writes granted classrooms and study
 * records straight into the store. It then waits for the profile name and a one-row course list,
 * and lays out the list before reading its row. opened is the shared check: it clicks a view,
 * waits for a start, takes it off the queue and compares its class. Each call therefore sees only
 * what its own click started.
 */
package com.fendetec.ypsk.ui.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YMyCollectionActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YStudyRecordActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCoursesActivity;
import com.fendetec.ypsk.ui.other.YMyOrderActivity;
import com.fendetec.ypsk.ui.other.YWrongTopicActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The Mine tab shows the user and the course studied last, and each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MineTabTest {

    @Rule
    public final AppDriver app = new AppDriver();

    private View mineTab(YMainActivity main) {
        main.findViewById(R.id.rb_My).performClick();
        // The fragment appears only after the click, so the tag lookup is polled before its view
        // is returned.
        AppDriver.waitFor("the Mine tab", () -> main.getSupportFragmentManager().findFragmentByTag("MineFragment") != null);
        return main.getSupportFragmentManager().findFragmentByTag("MineFragment").getView();
    }

    private static JsonObject firstLesson(Store store, String classroom) {
        // Finds the classroom by id among the store's classrooms and goes down to the first list
        // entry of the first chapter of its first course; an unknown id throws an AssertionError
        // carrying that id.
        for (JsonElement room : store.list("classrooms")) {
            if (room.getAsJsonObject().get("id").getAsString().equals(classroom)) {
                return room.getAsJsonObject().getAsJsonArray("course").get(0).getAsJsonObject()
                        .getAsJsonArray("chapter").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
            }
        }
        throw new AssertionError(classroom);
    }

    @Test
    public void theUserAndTheLastCourseShowAndEachEntryOpensItsScreen() {
        Accounts.signIn(app, "13800138000");
        // The state paid orders leave: the user owns two courses, 行测 watched last, and a question package.
        Store store = app.server().store();
        JsonObject user = store.userByPhone("13800138000");
        // Granting in the store skips the purchase screens; the tab's course list still shows just
        // one row.
        store.grant(user, Arrays.asList("3", "1", "5"));
        store.saveStudyRecord(user, firstLesson(store, "3"), 60, "2024-05-10 21:05");
        // This record has the later time, so classroom 1's course is the row the list shows.
        store.saveStudyRecord(user, firstLesson(store, "1"), 90, "2024-05-12 20:15");
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        View mine = mineTab(main);
        TextView name = mine.findViewById(R.id.tv_Name);
        RecyclerView lessons = mine.findViewById(R.id.rv_mine_lesson);
        AppDriver.waitFor("the user and the course", () -> "学员小王".equals(name.getText().toString())
                && lessons.getAdapter().getItemCount() == 1);
        // Zero specs measure unspecified; laying out at 1080 by 600 then gives the list a size, so
        // its first row exists as child 0.
        lessons.measure(0, 0);
        lessons.layout(0, 0, 1080, 600);
        View course = lessons.getChildAt(0);
        assertEquals("行测系统精讲班", text(course, R.id.tv_lesson_subject_title));
        assertEquals("行政职业能力测验", text(course, R.id.tv_lesson_subject));
        assertEquals("学习至25.00%", text(course, R.id.tv_lesson_play_progress));

        Intent courses = opened(main, course, YCoursesActivity.class);
        // The course row opens the course screen with subject_id 11 as an extra.
        assertEquals("11", courses.getStringExtra("subject_id"));
        opened(main, mine.findViewById(R.id.ll_My_Curriculum), YCoursesActivity.class);
        opened(main, mine.findViewById(R.id.img_User_Head), YPersonaInfoActivity.class);
        opened(main, name, YPersonaInfoActivity.class);
        opened(main, mine.findViewById(R.id.tv_My_Order), YMyOrderActivity.class);
        opened(main, mine.findViewById(R.id.ll_Reading_Record), YStudyRecordActivity.class);
        opened(main, mine.findViewById(R.id.tv_Record), YTopicRecordActivity.class);
        opened(main, mine.findViewById(R.id.tv_Wrong_Topic), YWrongTopicActivity.class);
        opened(main, mine.findViewById(R.id.ll_my_collect), YMyCollectionActivity.class);
        opened(main, mine.findViewById(R.id.ll_system_setting), YSettingActivity.class);
    }

    @Test
    public void aTouristIsAskedToLogInForAllButTheSettings() {
        // With the tourist flag set before launch, the tab shows the login label and an empty
        // course list.
        Tools.isTourist = true;
        YMainActivity main = app.launch(YMainActivity.class, new Intent());
        View mine = mineTab(main);
        assertEquals("登录/注册", text(mine, R.id.tv_Name));
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) mine.findViewById(R.id.rv_mine_lesson)).getAdapter()).getData().size());
        // Name and orders send a tourist to the SMS login, while settings still opens.
        opened(main, mine.findViewById(R.id.tv_Name), YLoGoLoginVeriCodeActivity.class);
        opened(main, mine.findViewById(R.id.tv_My_Order), YLoGoLoginVeriCodeActivity.class);
        opened(main, mine.findViewById(R.id.ll_system_setting), YSettingActivity.class);
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Clicks view and returns the screen it started, which must be screen. */
    private static Intent opened(Activity from, View view, Class<? extends Activity> screen) {
        view.performClick();
        // peek waits without taking the start; get then takes it, so the next call won't see it
        // again.
        AppDriver.waitFor("a screen from " + view, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
