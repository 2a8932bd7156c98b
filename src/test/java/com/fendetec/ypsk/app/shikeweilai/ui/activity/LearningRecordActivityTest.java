/*
 * Before each test, seeds the store through watch with three half-hour study records for the
 * signed-in user. Three screens are then checked against them: the study log with its day filter,
 * the study time totals with one row per classroom, and the user's courses with their resume
 * button. watch walks a classroom's courses and chapters to find a lesson by id before saving its
 * record. rows and all read adapter items and flatten a dialog's view tree.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.NumberPicker;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningRecordBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LearningTimeBean;
import com.fendetec.ypsk.app.shikeweilai.bean.MyCurriculumBean;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.lesson.activity.YCurriculumVideoPlayingActivity;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.fendetec.ypsk.ui.test.Practice;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs: the study log by day, the study time in lessons and papers, and the user's courses, from the lessons the user watched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LearningRecordActivityTest {

    /**
     * The rule supplies the server store, launching and waiting used below.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /**
     * Set in watched before each test; watch saves records for this user and the courses test
     * grants access to this user.
     */
    private JsonObject user;

    /** Where the player left the user: two lessons of one class-room and one of another, half an hour each. */
    @Before
    public void watched() {
        user = Practice.signIn(app, OrderPayTest.WANG);
        // Saves lesson 3 and lesson 1 of classroom 1 and lesson 7 of classroom 3, each for 1800
        // seconds. The third call is the newest.
        watch("1", "3", "2024-05-10 20:00");
        watch("3", "7", "2024-05-12 08:30");
        watch("1", "1", "2024-05-12 21:15");
    }

    @Test
    public void theLogListsTheLessonsNewestFirstAndAPickedDayNarrowsIt() {
        LearningRecordActivity log = app.launch(LearningRecordActivity.class, new Intent());
        AppDriver.waitFor("the log", () -> Practice.items(log.getWindow().getDecorView(), R.id.rv_Learning_Record).size() == 3);
        List<LearningRecordBean.DataBean.ListBean> rows = rows(log);
        // Newest first: lesson 1 of classroom 1, saved last, leads the list, and lesson 3, saved
        // first, ends it as row 2.
        assertEquals("1.1 逻辑填空的解题思路 2024-05-12 21:15", rows.get(0).getName() + " " + rows.get(0).getTime());
        assertEquals("2.1 工程问题", rows.get(2).getName());

        OrderPayTest.tap(log, R.id.tv_Date);
        // Looks for the wheels and the 确定 button anywhere in the dialog's view tree, not by id.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        Button confirm = null;
        for (android.view.View v : all(picker.getWindow().getDecorView())) {
            if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
            if (v instanceof Button && ((Button) v).getText().toString().equals("确定")) confirm = (Button) v;
        }
        // Each pair is a wheel index and a value for year, month and day, matching the oldest
        // record. setValue does not notify, so the change listener is called by hand.
        for (int[] wheel : new int[][]{{0, 2024}, {1, 5}, {2, 10}}) {
            wheels.get(wheel[0]).setValue(wheel[1]);
            shadowOf(wheels.get(wheel[0])).getOnValueChangeListener().onValueChange(wheels.get(wheel[0]), 0, wheel[1]);
        }
        confirm.performClick();
        // Only the lesson watched on the picked day remains.
        AppDriver.waitFor("the day's lessons", () -> rows(log).size() == 1);
        assertEquals("2.1 工程问题", rows(log).get(0).getName());
    }

    @Test
    public void studyTimeSplitsLessonsAndPapers() {
        LearningTimeActivity time = app.launch(LearningTimeActivity.class, new Intent());
        AppDriver.waitFor("the totals", () -> OrderPayTest.text(time, R.id.tv_Information_Time).length() > 0);
        // 3 records × 1800 s = 5400 s, which is 1.5 hours of lessons.
        assertEquals("1.5小时", OrderPayTest.text(time, R.id.tv_Curriculum_Time));
        assertEquals("0.23小时", OrderPayTest.text(time, R.id.tv_Information_Time));
        // Two rows, one for classroom 1 and one for classroom 3.
        AppDriver.waitFor("the class-rooms", () -> Practice.items(time.getWindow().getDecorView(), R.id.rv_Study_Record).size() == 2);
        // The first row is classroom 1, and its time is that of its newest lesson.
        LearningTimeBean.DataBean.ListBean last = (LearningTimeBean.DataBean.ListBean) Practice.items(time.getWindow().getDecorView(), R.id.rv_Study_Record).get(0);
        assertEquals("行测系统精讲班 2024-05-12 21:15", last.getName() + " " + last.getLast_time());
    }

    @Test
    public void aBoughtCourseResumesAtTheCourseStudiedLast() {
        // Grants classroom 1 to the user, so exactly one course appears.
        app.server().store().grant(user, Collections.singletonList("1"));
        MineCourseActivity mine = app.launch(MineCourseActivity.class, new Intent());
        AppDriver.waitFor("the user's courses", () -> Practice.items(mine.getWindow().getDecorView(), R.id.recycle_view).size() == 1);
        MyCurriculumBean.DataBean.ListBean course = (MyCurriculumBean.DataBean.ListBean) Practice.items(mine.getWindow().getDecorView(), R.id.recycle_view).get(0);
        assertEquals("行测系统精讲班", course.getClassroom_name());
        assertEquals(365, course.getRemaining_days());

        androidx.recyclerview.widget.RecyclerView list = mine.findViewById(R.id.recycle_view);
        Practice.layOut(list);
        // The start button opens the player, and its intent carries the chapter list as a
        // serializable extra.
        Practice.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Start));
        AppDriver.waitFor("the player", () -> shadowOf(mine).peekNextStartedActivity() != null);
        Intent player = shadowOf(mine).getNextStartedActivity();
        assertEquals(YCurriculumVideoPlayingActivity.class.getName(), player.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapters = (List<CourseDetailsBean.DataBean.CourseBean.ChapterBean>) player.getSerializableExtra("chapter");
        assertEquals("第一章 言语理解 1.2 片段阅读的主旨题", chapters.get(0).getName() + " " + chapters.get(0).getList().get(1).getName());
        // Launching the player with that intent gives it classroom_id 1.
        assertEquals(1, app.launch(YCurriculumVideoPlayingActivity.class, player).classroom_id);

        // Tapping the row itself instead of the button opens the course with id 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, shadowOf(mine).getNextStartedActivity().getIntExtra("id", 0));
    }

    /**
     * Any chapter whose list contains the lesson id gets a record saved; when no chapter holds it,
     * nothing is saved.
     */
    private void watch(String classroomId, String lessonId, String time) {
        Store store = app.server().store();
        for (JsonElement course : Store.byId(store.list("classrooms"), classroomId).getAsJsonArray("course")) {
            for (JsonElement chapter : course.getAsJsonObject().getAsJsonArray("chapter")) {
                JsonObject lesson = Store.byId(chapter.getAsJsonObject().getAsJsonArray("list"), lessonId);
                if (lesson != null) store.saveStudyRecord(user, lesson, 1800, time);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<LearningRecordBean.DataBean.ListBean> rows(LearningRecordActivity log) {
        // The cast is unchecked because the adapter items come back without a type.
        return (List<LearningRecordBean.DataBean.ListBean>) Practice.items(log.getWindow().getDecorView(), R.id.rv_Learning_Record);
    }

    /**
     * Walks the tree depth-first, adding each parent before its children, so every view under the
     * given one is returned.
     */
    private static List<android.view.View> all(android.view.View view) {
        List<android.view.View> views = new ArrayList<>(Collections.singletonList(view));
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.addAll(all(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return views;
    }
}
