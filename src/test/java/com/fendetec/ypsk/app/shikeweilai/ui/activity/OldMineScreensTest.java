/*
 * Drives the older Mine screens under Robolectric through the AppDriver rule. Each test signs in,
 * opens one screen, taps views and waits for the text or records the screen should produce, then
 * checks the server store or the next started intent. The plan test chains the steward, add-plan
 * and associated-course screens, handing each started intent back with app.newIntent, and reads
 * saved plans through plans(). confirm() and find() close the date and time pickers by the 确定
 * button they show.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static com.fendetec.ypsk.ui.lesson.Lessons.row;
import static com.fendetec.ypsk.ui.lesson.Lessons.shown;
import static com.fendetec.ypsk.ui.lesson.Lessons.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.Lessons;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The older Mine tab's screens: study plans, points and the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class OldMineScreensTest {

    /**
     * A fresh driver for each test; all three tests use it to sign in, open screens and reach the
     * server store.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    /** Steward → add a plan for a bought course → it is listed, its details open, it is deleted, the day filters. */
    @Test
    public void aPlanIsAddedForABoughtCourseShownDeletedAndTheDayFilters() {
        Store store = app.server().store();
        JsonObject user = Lessons.signIn(app, "13800138000");
        // Without this grant the course picked below would not be among the user's courses; the
        // saved plan's extra_id is checked against this same id.
        store.grant(user, List.of("3"));
        StewardActivity steward = Lessons.open(app, StewardActivity.class, new Intent());
        // Waiting on one seeded plan and then asserting the other makes sure the whole list has
        // arrived, not just its first row.
        AppDriver.waitFor("the seeded plans", () -> shows(steward, "行测真题题库包"));
        assertTrue(shows(steward, "行测系统精讲班"));

        steward.findViewById(R.id.img_Add).performClick();
        AddPlanActivity add = Lessons.follow(app, steward, AddPlanActivity.class);
        // Saving before any field is filled must be refused, with the course asked for first.
        add.findViewById(R.id.img_Save).performClick();
        AppDriver.waitFor("the course asked for", () -> "请选择需要关联的课程".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.ll_Subject).performClick();
        PlanAssociatedActivity associated = Lessons.follow(app, add, PlanAssociatedActivity.class);
        AppDriver.waitFor("my courses", () -> shows(associated, "申论高分写作课"));
        row(shown(associated, "申论高分写作课")).findViewById(R.id.cb_Select).performClick();
        // The associated screen starts a new intent rather than returning a result, so that intent
        // is handed to the still-open add screen, which is how the chosen course reaches
        // tv_Subject.
        app.newIntent(add, shadowOf(associated).getNextStartedActivity());
        assertEquals("申论高分写作课", ((TextView) add.findViewById(R.id.tv_Subject)).getText().toString());
        add.findViewById(R.id.img_Save).performClick();
        AppDriver.waitFor("the day asked for", () -> "请选择日期".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.ll_Date).performClick();
        // Accepts the date picker at its initial value, which is why exec_date is expected to be
        // today below.
        confirm();
        add.findViewById(R.id.ll_Time).performClick();
        confirm();
        ((TextView) add.findViewById(R.id.et_Remarks)).setText("写一篇申论");
        add.findViewById(R.id.img_Save).performClick();
        AppDriver.waitFor("the plan saved", add::isFinishing);
        // Formatted like exec_date so the two compare as plain strings.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The store lists the user's seeded plans first, so the new plan is the third in store
        // order; the later check that two remain after one deletion relies on the same count.
        JsonObject plan = plans(store, user).get(2);
        assertEquals(today, plan.get("exec_date").getAsString());
        assertEquals("0", plan.get("extra_type").getAsString());
        // extra_id must be the id granted above, tying the plan to the picked course.
        assertEquals("3", plan.get("extra_id").getAsString());

        // Saving starts the steward screen again; handing that intent to the open steward makes it
        // reload and list the new plan.
        app.newIntent(steward, shadowOf(add).getNextStartedActivity());
        AppDriver.waitFor("the new plan", () -> shows(steward, "申论高分写作课"));
        row(shown(steward, "申论高分写作课")).performClick();
        AddPlanActivity details = Lessons.follow(app, steward, AddPlanActivity.class);
        AppDriver.waitFor("its details", () -> ((TextView) details.findViewById(R.id.et_Remarks)).getText().toString().equals("写一篇申论"));
        // Opened from a listed plan, the add screen shows the plan read-only, so its save button
        // is hidden.
        assertEquals(View.GONE, details.findViewById(R.id.img_Save).getVisibility());

        // Edit mode turns row taps into selection, so the next click marks the plan instead of
        // opening it.
        steward.findViewById(R.id.tv_Edit).performClick();
        row(shown(steward, "行测系统精讲班")).performClick();
        // Lets the selection settle on the main looper before delete is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        steward.findViewById(R.id.tv_Delete).performClick();
        // Keeps the adapter's list object as it is right after delete; the wait further on detects
        // the reload by a different list instance, not by contents.
        List<?> before = ((BaseQuickAdapter<?, ?>) ((RecyclerView) steward.findViewById(R.id.rv_Record)).getAdapter()).getData();
        // The deleted row is already gone from the list, leaving two of the three plans.
        assertEquals(2, before.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving edit mode; only after this does the test wait for the store to hold two plans.
        steward.findViewById(R.id.tv_Edit).performClick();
        AppDriver.waitFor("the plan deleted", () -> plans(store, user).size() == 2);
        // The plan selected in edit mode, id 1 here, must be the one gone from the store.
        assertFalse(plans(store, user).stream().anyMatch(p -> p.get("plan_id").getAsString().equals("1")));
        // the list comes again, of every day while none is picked
        AppDriver.waitFor("the list again", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) steward.findViewById(R.id.rv_Record)).getAdapter()).getData() != before
                && shows(steward, "行测真题题库包") && shows(steward, "申论高分写作课"));

        // Picking a day narrows the list: confirming today's date keeps the new plan and drops the
        // seeded 行测真题题库包 one.
        steward.findViewById(R.id.tv_Date).performClick();
        confirm();
        AppDriver.waitFor("today's plans", () -> shows(steward, "申论高分写作课"));
        assertFalse(shows(steward, "行测真题题库包"));
    }

    /** Mine's points → the ledger, gains and spending apart → the rules. */
    @Test
    public void pointsShowTheirWorthAndLedgerAndOpenTheRules() {
        JsonObject user = Lessons.signIn(app, "13800138000");
        // A sign-in record for today worth 5 coins, which the ledger must show first as 每日签到 +5.
        JsonObject sign = new JsonObject(); // what today's sign-in on the Mine tab keeps
        sign.add("user_id", user.get("user_id"));
        sign.addProperty("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        sign.addProperty("coin_num", 5);
        app.server().store().records("signs").add(sign);
        // The coin extra is what tv_Price shows as money: 125 is shown as ¥12.5元, a tenth of the
        // coin count.
        IntegralActivity points = Lessons.open(app, IntegralActivity.class, new Intent().putExtra("coin", "125"));
        AppDriver.waitFor("the ledger", () -> shows(points, "注册赠送"));
        // newest first: today's sign-in heads the list
        RecyclerView ledger = points.findViewById(R.id.rv_Record);
        // getChildAt(0) is the first laid-out row, so this check rests on newest-first order.
        assertEquals("每日签到", ((TextView) ledger.getChildAt(0).findViewById(R.id.tv_Title)).getText().toString());
        assertEquals("+5", ((TextView) ledger.getChildAt(0).findViewById(R.id.tv_Value)).getText().toString());
        assertEquals("¥12.5元", ((TextView) points.findViewById(R.id.tv_Price)).getText().toString());
        // Spending carries a minus sign and gains a plus sign, as 兑换资料 -10 against 完成课程学习 +30.
        TextView spent = row(shown(points, "兑换资料")).findViewById(R.id.tv_Value);
        assertEquals("-10", spent.getText().toString());
        assertEquals("+30", ((TextView) row(shown(points, "完成课程学习")).findViewById(R.id.tv_Value)).getText().toString());
        points.findViewById(R.id.tv_Rule).performClick();
        // Only checks that tapping the rule link starts the rules screen.
        app.follow(points, ExplainActivity.class);
    }

    /** Mine's head → the profile as the server holds it; back goes to the main screen. */
    @Test
    public void theProfileShowsTheUsersDetailsAndGoesBackToTheMainScreen() {
        Lessons.signIn(app, "13800138000");
        PersonaInfoActivity profile = Lessons.open(app, PersonaInfoActivity.class, new Intent());
        AppDriver.waitFor("the profile", () -> shows(profile, "学员小王"));
        // Nickname, real name, phone and subject name all come from the user record on the server.
        assertTrue(shows(profile, "王晓明") && shows(profile, "13800138000") && shows(profile, "行政职业能力测验"));
        // Back from the profile starts the main screen instead of only finishing.
        profile.onBackPressed();
        assertEquals(YMainActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Collects the user's plans in store order by comparing user_id as JSON elements; callers
     * index the result, as get(2) does, so that order matters.
     */
    private static List<JsonObject> plans(Store store, JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        // Iterating under the store's monitor means any writer that also locks the store cannot
        // change the list mid-loop.
        synchronized (store) {
            for (JsonElement e : store.list("plans")) {
                if (e.getAsJsonObject().get("user_id").equals(user.get("user_id"))) found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** Confirms the picker open now at the value it shows; the screen takes clicks again after. */
    private static void confirm() {
        // Finds the 确定 button by its text in the latest dialog's window; if the dialog has no such
        // text, find returns null and the click throws.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Runs the picker's callback and the dialog's dismissal before the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly, children in index
     * order; buttons match too, being TextViews; null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
