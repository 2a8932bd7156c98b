/*
 * Drives the older MainActivity, whose five tab buttons show fragments found by tag, against the
 * server, signed in through Practice.signIn or as a tourist. Each test launches the screen through
 * the AppDriver rule, switches tabs by clicking a button and waiting for the tagged fragment's
 * view, then reads lists, labels, toasts, dialogs and the intents the screen started. The
 * JsonObject that signIn returns is read back to see what the server changed for the user, and
 * Tools' preferences to see what the device kept.
 */
package com.fendetec.ypsk.app.shikeweilai.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.bean.CurriculumBean;
import com.fendetec.ypsk.app.shikeweilai.bean.InformationBean;
import com.fendetec.ypsk.app.shikeweilai.bean.TrialVideoBean;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.IntegralActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.ui.test.Practice;
import com.flyco.tablayout.SlidingTabLayout;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the older five-tab main screen the answer sheet opens: its tabs, the subject picker, the version check, the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class MainActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        OldTabs.freshProcess();
    }

    @Test
    public void eachTabShowsWhatTheUsersSubjectHoldsAndTheDailySignInAddsPointsOnce() {
        JsonObject user = Practice.signIn(app, Practice.PHONE);
        // Setting last_version in the server's seed before launch gives the version check the
        // screen runs at start a version to offer, hence the dialog waited for next.
        app.server().store().seed("site").getAsJsonObject().getAsJsonObject("android").addProperty("last_version", "1.3.0");
        MainActivity main = app.launch(MainActivity.class, new Intent());
        AppDriver.waitFor("the version dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1. 新增离线缓存管理\n2. 优化做题卡顿问题", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_Content));
        Practice.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel));
        // Cancelling dismisses the dialog and leaves the main screen open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        View home = tab(main, R.id.rb_Home_Page, "HomePageFragment");
        // The banner becomes visible only once its data arrives, so both the class list and the
        // banner are waited on together.
        AppDriver.waitFor("the public classes and the banner", () -> !Practice.items(home, R.id.rv_Class).isEmpty()
                && home.findViewById(R.id.img_Single_Banner).getVisibility() == View.VISIBLE);
        assertEquals("行政职业能力测验", text(home, R.id.tv_Subject_Name));
        assertEquals("言语理解公开课", ((TrialVideoBean.DataBean.ListBean) Practice.items(home, R.id.rv_Class).get(0)).getName());
        Practice.tap(home.findViewById(R.id.img_Single_Banner));
        // This banner passes HTML as the content extra rather than a URL; started waits for the
        // intent and checks its target.
        assertEquals("<p>公开课每周三晚免费开讲，报名即送讲义。</p>", started(main, YWebActivity.class).getStringExtra("content"));

        View course = tab(main, R.id.rb_Curriculum, "CourseFragment");
        AppDriver.waitFor("the courses", () -> Practice.items(course, R.id.rv_Curriculum).size() == 2);
        assertEquals("行测系统精讲班", ((CurriculumBean.DataBean.ListBean) Practice.items(course, R.id.rv_Curriculum).get(0)).getName());

        View bank = tab(main, R.id.rb_Information, "MyQuestionBankFragment");
        // img_Banner gets a click listener only once its data has loaded, so hasOnClickListeners
        // marks it ready to tap.
        AppDriver.waitFor("the question types, packages and banner", () -> !Practice.items(bank, R.id.rv_Question_Bank_Type).isEmpty()
                && !Practice.items(bank, R.id.rv_Question_Bank).isEmpty() && bank.findViewById(R.id.img_Banner).hasOnClickListeners());
        assertEquals("行测真题题库包", ((InformationBean.DataBean.ListBean) Practice.items(bank, R.id.rv_Question_Bank).get(0)).getName());
        Practice.tap(bank.findViewById(R.id.img_Banner));
        // Unlike the Home banner, this one passes a url extra.
        assertEquals("https://www.learning.example/activity/question-bank", started(main, YWebActivity.class).getStringExtra("url"));

        View news = tab(main, R.id.rb_News, "NewsFragment");
        SlidingTabLayout categories = news.findViewById(R.id.tablayout);
        androidx.viewpager.widget.ViewPager pages = news.findViewById(R.id.viewpager_news);
        AppDriver.waitFor("the news categories", () -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        assertEquals("热点 考试动态 备考指导", categories.getTitleView(0).getText() + " " + categories.getTitleView(1).getText()
                + " " + categories.getTitleView(2).getText());
        // Showing the News tab hides the Home fragment's view.
        assertFalse(home.isShown());

        View mine = tab(main, R.id.rb_My, "MineFragment");
        AppDriver.waitFor("the user", () -> text(mine, R.id.tv_Name).equals("学员小王") && text(mine, R.id.tv_Sign_In_Type).equals("签到"));
        Practice.tap(mine.findViewById(R.id.ll_Sign_In));
        // The toast promises 5 points, and the user's virtual_coin on the server then reads 125.
        AppDriver.waitFor("the sign-in", () -> ShadowToast.showedToast("签到成功,增加5积分"));
        assertEquals("已签到", text(mine, R.id.tv_Sign_In_Type));
        assertEquals("125", user.get("virtual_coin").getAsString());
        // A second sign-in the same day is turned down and adds nothing.
        Practice.tap(mine.findViewById(R.id.ll_Sign_In));
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("今天已经签到过了"));
        assertEquals("125", user.get("virtual_coin").getAsString());
        // A fresh MainActivity after closing this one must read the day's sign-in back from the
        // server rather than show 签到 again.
        app.close(main);
        MainActivity next = app.launch(MainActivity.class, new Intent());
        View again = tab(next, R.id.rb_My, "MineFragment");
        AppDriver.waitFor("the day's sign-in", () -> text(again, R.id.tv_Sign_In_Type).equals("已签到"));
        Practice.tap(again.findViewById(R.id.tv_Coin));
        // Tapping the coin count opens IntegralActivity with the same count in its coin extra.
        assertEquals("125", started(next, IntegralActivity.class).getStringExtra("coin"));
    }

    @Test
    public void theSubjectPickedIsTheUsersNewSubjectAndTheHomeTabShowsItsCourses() {
        JsonObject user = Practice.signIn(app, Practice.PHONE);
        MainActivity main = app.launch(MainActivity.class, new Intent());
        View home = tab(main, R.id.rb_Home_Page, "HomePageFragment");
        AppDriver.waitFor("the public classes", () -> !Practice.items(home, R.id.rv_Class).isEmpty());

        Practice.tap(home.findViewById(R.id.ll_Subject_Name));
        pick(main, "申论");
        AppDriver.waitFor("the new subject", () -> text(home, R.id.tv_Subject_Name).equals("申论"));
        // The pick is saved twice, on the user's server record and in the device's
        // defaultSubjectId, both as 12.
        assertEquals("12", user.get("subject_id").getAsString());
        assertEquals("12", Tools.SPUtilsGet("defaultSubjectId"));
        // With 申论 the Home tab shows one recommended course and hides the public class section.
        AppDriver.waitFor("the courses of 申论", () -> Practice.items(home, R.id.rv_Recommended).size() == 1
                && home.findViewById(R.id.ll_Class).getVisibility() == View.GONE);
        assertEquals("申论行测联报套餐", ((CurriculumBean.DataBean.ListBean) Practice.items(home, R.id.rv_Recommended).get(0)).getName());
    }

    @Test
    public void aTouristMustPickASubjectWhichIsKeptOnTheDevice() {
        Tools.isTourist = true;
        // A tourist with an empty kept subject id makes the screen open the subject picker on its
        // own.
        Tools.SPUtilsSave("defaultSubjectId", "");
        MainActivity main = app.launch(MainActivity.class, new Intent());
        AppDriver.waitFor("the subject picker", () -> popup() != null && popup().isShowing());
        // Closing the picker without a choice is refused with a toast, and the picker stays open.
        Practice.tap(popup().getContentView().findViewById(R.id.img_close));
        assertTrue(ShadowToast.showedToast("请选择考试科目"));
        assertTrue(popup().isShowing());

        pick(main, "综合素质");
        assertEquals("21", Tools.SPUtilsGet("defaultSubjectId"));
        // The pick is kept under defaultSubjectId, and the screen reads the same id back.
        assertEquals("21", main.getDefaultSubjectId());
        View home = tab(main, R.id.rb_Home_Page, "HomePageFragment");
        assertEquals("综合素质", text(home, R.id.tv_Subject_Name));
    }

    @Test
    public void aTabOpensInTheFirstMainScreenAfterASecondOneClosed() {
        Practice.signIn(app, Practice.PHONE);
        MainActivity first = app.launch(MainActivity.class, new Intent());
        // A second MainActivity opened and closed at once must leave the first one's tabs working.
        app.close(app.launch(MainActivity.class, new Intent()));

        View course = tab(first, R.id.rb_Curriculum, "CourseFragment");
        AppDriver.waitFor("the courses", () -> Practice.items(course, R.id.rv_Curriculum).size() == 2);
        assertTrue(course.isShown());
    }

    @Test
    public void theCourseTabOfAMainScreenOpenedAgainListsTheCourses() {
        Practice.signIn(app, Practice.PHONE);
        MainActivity first = app.launch(MainActivity.class, new Intent());
        // The id 11 comes from the signed-in user, so waiting for it means the screen has loaded
        // the user before the course tab is opened.
        AppDriver.waitFor("the user's subject", () -> first.getDefaultSubjectId().equals("11"));
        View before = tab(first, R.id.rb_Curriculum, "CourseFragment");
        AppDriver.waitFor("the courses", () -> Practice.items(before, R.id.rv_Curriculum).size() == 2);
        app.close(first);

        MainActivity again = app.launch(MainActivity.class, new Intent());
        AppDriver.waitFor("the user's subject", () -> again.getDefaultSubjectId().equals("11"));
        View course = tab(again, R.id.rb_Curriculum, "CourseFragment");
        // The null check keeps Practice.items from running before the new view holds its list.
        AppDriver.waitFor("the courses again", () -> course.findViewById(R.id.rv_Curriculum) != null
                && Practice.items(course, R.id.rv_Curriculum).size() == 2);
        assertTrue(course.findViewById(R.id.rv_Curriculum).isShown());
    }

    /** Picks the subject named name in the subject picker that shows. */
    private static void pick(MainActivity main, String name) {
        // Waits for the picker, lays its content out so the rows exist, taps the row with name and
        // waits until the picker closes.
        AppDriver.waitFor("the subject picker", () -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        Practice.layOut(content);
        Practice.tap(Practice.withText(content, name));
        AppDriver.waitFor("the picker to close", () -> !popup().isShowing());
    }

    /**
     * Null until some popup has been shown, so callers check for null before isShowing.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View tab(MainActivity main, int button, String tag) {
        main.findViewById(button).performClick();
        // The tab's fragment and its view both appear after the click, so the wait needs both
        // before the view is returned.
        AppDriver.waitFor(tag, () -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // peekNextStartedActivity looks without taking; getNextStartedActivity then takes the
        // intent, so each call handles one started screen, in order.
        AppDriver.waitFor("a screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
