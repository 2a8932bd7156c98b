/*
 * Follows one exam subject choice through three pickers, on the Home tab, in the course centre and
 * on the Test tab, and after each checks that the other screens take the new subject over; it then
 * launches the main screen again to see the kept choice. The pickers are PopupWindows whose rows
 * are found by their text and clicked. Every check goes through AppDriver.waitFor, because the
 * screens change only after the main looper runs and the server's answers arrive.
 */
package com.fendetec.ypsk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.lesson.activity.YCourseCenterActivity;
import com.fendetec.ypsk.ui.lesson.fragment.YCourseCenterFrament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The exam subject chosen on the Home tab, in the course centre or on the Test tab is kept and shown by every tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SubjectChoiceTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void aSubjectChosenAnywhereIsKeptAndShownEverywhere() {
        YMainActivity main = Start.firstRun(app);
        TextView home = main.findViewById(R.id.tv_homes_subject_name);

        // The first visit opens the picker by itself.
        choose(latestPopup(), "申论");
        // The label can be read at once because choose already idled the looper and let the
        // choice's requests finish.
        assertEquals("申论", home.getText().toString());
        // The titles follow the chosen subject: 精选 stays first, then the two parts of 申论, three
        // tabs in all against four for 行测.
        assertEquals(Arrays.asList("精选", "归纳概括", "文章写作"), Start.texts(main.findViewById(R.id.mi_explore_indicator)));
        // Each tab's page is the new subject's, not the old one's kept under the same position.
        View featured = Start.homeChild(main, 0).getView();
        AppDriver.waitFor("申论's featured courses", () -> !Start.items(featured, R.id.rv_sync_lessons).isEmpty());
        assertEquals("申论高分写作课", ((LessonBean.DataBean.ListBean) Start.items(featured, R.id.rv_sync_lessons).get(0)).getName());
        // Index 2 is the last of the three tabs, and its first course must belong to that tab's
        // own subject.
        View writing = Start.homeChild(main, 2).getView();
        AppDriver.waitFor("文章写作's courses", () -> !Start.items(writing, R.id.rv_sync_lessons).isEmpty());
        assertEquals("文章写作", ((LessonBean.DataBean.ListBean) Start.items(writing, R.id.rv_sync_lessons).get(0)).getSubject().getName());

        // rb_Information switches to the Test tab, whose fragment appears only later, which is why
        // testTab waits for it.
        main.findViewById(R.id.rb_Information).performClick();
        TextView test = testTab(main).findViewById(R.id.tv_subject);
        AppDriver.waitFor("the Test tab's subject", () -> "申论".equals(test.getText().toString()));

        main.findViewById(R.id.rb_Home_Page).performClick();
        // A condition that is already true still idles the looper once and waits for pending
        // requests, so the switch back to Home has settled before its page is searched.
        AppDriver.waitFor("the Home tab", () -> true);
        Start.homeChild(main, 0).getView().findViewById(R.id.tv_home_page_check_more).performClick();
        // follow asserts that the check-more click started YCourseCenterActivity and launches it
        // with that same intent.
        YCourseCenterActivity centre = app.follow(main, YCourseCenterActivity.class);
        TextView centreName = centre.findViewById(R.id.tv_lesson_center_subject_name);
        AppDriver.waitFor("the course centre's subject", () -> "申论".equals(centreName.getText().toString()));
        centre.findViewById(R.id.ll_lesson_center_subject_name).performClick();
        choose(latestPopup(), "行政职业能力测验");
        assertEquals("行政职业能力测验", centreName.getText().toString());
        // One page per id, read from each YCourseCenterFrament's sub_id argument in the order the
        // fragment manager holds them.
        assertEquals(Arrays.asList("11", "111", "112", "113"), centrePages(centre));
        // A choice made in the centre must reach both tabs of the main screen, so the wait needs
        // both labels at once.
        AppDriver.waitFor("Home and Test to follow", () -> "行政职业能力测验".equals(home.getText().toString())
                && "行政职业能力测验".equals(test.getText().toString()));

        main.findViewById(R.id.rb_Information).performClick();
        TextView type = testTab(main).findViewById(R.id.tv_Topic_Type);
        // A non-empty paper type shows the Test tab has loaded for the current subject before its
        // own picker is opened.
        AppDriver.waitFor("the Test tab's paper types", () -> type.getText().length() > 0);
        testTab(main).findViewById(R.id.ll_subject).performClick();
        choose(latestPopup(), "申论");
        assertEquals("申论", test.getText().toString());
        AppDriver.waitFor("Home to follow", () -> "申论".equals(home.getText().toString()));

        // A later start shows the kept choice.
        Tools.isTourist = true;
        // A second YMainActivity in the same process stands for a later start, so the subject it
        // shows can only come from what the last choice saved.
        YMainActivity again = app.launch(YMainActivity.class, new Intent());
        again.findViewById(R.id.rb_Home_Page).performClick();
        TextView shown = again.findViewById(R.id.tv_homes_subject_name);
        AppDriver.waitFor("the kept subject", () -> "申论".equals(shown.getText().toString()));
    }

    /**
     * The fragment is added after the tab click, so it is looked up by tag only once the wait has
     * seen it.
     */
    private static View testTab(YMainActivity main) {
        AppDriver.waitFor("the Test tab", () -> main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment") != null);
        return main.getSupportFragmentManager().findFragmentByTag("MyQuestionBankFragment").getView();
    }

    /** The subjects of the course centre's pages that show, in order. */
    private static List<String> centrePages(YCourseCenterActivity centre) {
        List<String> subjects = new ArrayList<>();
        // Fragments of any other type in the manager are skipped by the instanceof check.
        for (Fragment page : centre.getSupportFragmentManager().getFragments()) {
            if (page instanceof YCourseCenterFrament) subjects.add(page.getArguments().getString("sub_id"));
        }
        return subjects;
    }

    /**
     * Returns the last PopupWindow shown anywhere in the application, so the caller must just have
     * opened the picker it means; otherwise an older popup comes back.
     */
    public static PopupWindow latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup;
    }

    /** Clicks the row of the popup's list that shows name. */
    public static void choose(PopupWindow popup, String name) {
        View content = popup.getContentView();
        // A popup's content that was never laid out may have no rows yet; measuring at exactly
        // 1080 wide and at most 1920 high, then laying out at the measured size, makes its list
        // build them.
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        View row = find(content, name);
        assertNotNull("no " + name + " in " + Start.texts(content), row);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        // Idles the looper and waits out the requests the choice sent, so callers can read the new
        // subject straight away.
        AppDriver.waitFor("the choice of " + name, () -> true);
    }

    /**
     * Depth-first in child order; returns the first TextView whose whole text equals text, or
     * null, so a partial match never counts.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
