/*
 * Exercises the older main screen's News tab under Robolectric against the AppDriver server:
 * category pages filtered by the user's subject, an article opened, the hot page's carousel and
 * exam calendar, a pull-to-refresh and an unknown article. Each News test signs in through
 * Practice, opens MainActivity, waits for default subject 11, then taps the News button. The page
 * helper finds a category page among NewsFragment's child fragments by its category_id argument,
 * and Practice.items returns a list's entries as beans for the assertions. OldTabs.freshProcess
 * runs before every test.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.base.OldTabs;
import com.fendetec.ypsk.app.shikeweilai.bean.CalendarDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.ChoicenessNewBean;
import com.fendetec.ypsk.app.shikeweilai.bean.NewsListBean;
import com.fendetec.ypsk.ui.test.Practice;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: news and exam information on the older main screen's News tab: articles by category, an article read, the exam calendar. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class NewDetailsActivityTest {

    /**
     * The server behind this rule holds the seeded articles read by the article helper.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // Runs before every test; a reflective failure here stops the test before any screen
        // opens.
        OldTabs.freshProcess();
    }

    @Test
    public void anArticleOfACategoryIsReadAndTheHotPageOpensTheExamCalendar() {
        Practice.signIn(app, Practice.PHONE);
        MainActivity main = app.launch(MainActivity.class, new Intent());
        // The news pages filter by this default subject, so the 行测 assertions below only hold once
        // it is 11.
        AppDriver.waitFor("the user's subject", () -> main.getDefaultSubjectId().equals("11"));
        main.findViewById(R.id.rb_News).performClick();
        // Both pages must already have views, since page skips fragments whose view is not yet
        // made.
        AppDriver.waitFor("the news tab", () -> main.getSupportFragmentManager().findFragmentByTag("NewsFragment") != null
                && page(main, 2) != null && page(main, 0) != null);

        // 备考指导 under 行测: the article of 行测 only, not the one of 教师资格.
        View guide = page(main, 2).getView();
        // The articles load asynchronously, so the list is read again only once it holds entries.
        AppDriver.waitFor("the articles", () -> !Practice.items(guide, R.id.news_type_recycle).isEmpty());
        List<?> articles = Practice.items(guide, R.id.news_type_recycle);
        assertEquals(1, articles.size());
        // Category 2 under 行测 holds one article; the 教师资格 one must not appear.
        assertEquals("行测时间分配：120分钟怎么用", ((NewsListBean.DataBean.ListBean) articles.get(0)).getName());
        // Tapping row 0 opens NewDetailsActivity from the main screen, which follow checks.
        Practice.tapRow(guide.findViewById(R.id.news_type_recycle), 0);
        NewDetailsActivity details = app.follow(main, NewDetailsActivity.class);
        AppDriver.waitFor("the article", () -> text(details, R.id.tv_Title).length() > 0);
        // Title and date joined by a space, so one assertion checks both fields.
        assertEquals("行测时间分配：120分钟怎么用 2024-10-20 10:30:00", text(details, R.id.tv_Title) + " " + text(details, R.id.tv_Date));
        // Checks article 2's view_count in the store's seed data, found through the article
        // helper.
        assertEquals("1577", article("2").get("view_count").getAsString());

        // 热点: the articles of the subject's whole branch, newest first, in the carousel and the list.
        View hot = page(main, 0).getView();
        // The hot page covers the subject's whole branch, so it holds two articles where category
        // 2 held one.
        AppDriver.waitFor("the hot articles", () -> Practice.items(hot, R.id.news_type_recycle).size() == 2);
        List<?> slides = Practice.items(hot, R.id.rv_Choieness);
        assertEquals(1, slides.size());
        assertEquals("行测时间分配", ((ChoicenessNewBean) slides.get(0)).getChoiceness_news().get(0).getShort_name());
        // One carousel slide, so the page counter reads /1.
        assertEquals("/1", text(hot, R.id.tv_SumPage));
        Practice.tap(hot.findViewById(R.id.sl_Exam_Calendar));
        ExamCalendarActivity calendar = app.follow(main, ExamCalendarActivity.class);
        assertEquals("行政职业能力测验考试日历", text(calendar, R.id.tv_Calendar_Name));
        RecyclerView dates = calendar.findViewById(R.id.rv_Calendar_Exam);
        // The calendar's dates arrive from the server, so the rows are read only once the adapter
        // is set.
        AppDriver.waitFor("the exam dates", () -> dates.getAdapter() != null);
        List<?> rows = Practice.items(calendar.getWindow().getDecorView(), R.id.rv_Calendar_Exam);
        assertEquals(3, rows.size());
        // Row 1's name and content joined by a space: the written exam and its date.
        assertEquals("笔试 2024年12月1日", ((CalendarDetailsBean.DataBean.ListBean.InfoListBean) rows.get(1)).getName() + " "
                + ((CalendarDetailsBean.DataBean.ListBean.InfoListBean) rows.get(1)).getContent());
    }

    @Test
    public void aCategoryPageStillScrollsAfterAPull() {
        Practice.signIn(app, Practice.PHONE);
        MainActivity main = app.launch(MainActivity.class, new Intent());
        AppDriver.waitFor("the user's subject", () -> main.getDefaultSubjectId().equals("11"));
        main.findViewById(R.id.rb_News).performClick();
        AppDriver.waitFor("the news tab", () -> main.getSupportFragmentManager().findFragmentByTag("NewsFragment") != null
                && page(main, 2) != null);
        // NewsFragment is present here because the wait above required it.
        View news = main.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView();
        Practice.tap(((SlidingTabLayout) news.findViewById(R.id.tablayout)).getTitleView(2)); // 备考指导
        View guide = page(main, 2).getView();
        AppDriver.waitFor("the articles", () -> !Practice.items(guide, R.id.news_type_recycle).isEmpty());

        PtrFrameLayout pull = guide.findViewById(R.id.pull_Down_RefreshLayout);
        // A zero close duration lets the refresh header close at once, so the list is back in
        // place when the reload ends.
        pull.setDurationToCloseHeader(0);
        // Starts a refresh as a pull would, with no delay.
        pull.autoRefresh(true, 0);
        AppDriver.waitFor("the reloaded articles", () -> !Practice.items(guide, R.id.news_type_recycle).isEmpty());
        // The list must still scroll vertically after the refresh.
        assertTrue("the list scrolls", ((RecyclerView) guide.findViewById(R.id.news_type_recycle)).getLayoutManager().canScrollVertically());
    }

    @Test
    public void anArticleThatIsGoneIsToldAndShowsNothing() {
        // No one signs in and article 99 is not in the store, so the server refuses it.
        NewDetailsActivity details = app.launch(NewDetailsActivity.class, new Intent().putExtra("article_id", "99"));
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("资讯不存在"));
        // The title stays empty after the refusal.
        assertEquals("", text(details, R.id.tv_Title));
    }

    /** The News tab's page at position, once its fragment exists. */
    private static Fragment page(MainActivity main, int position) {
        Fragment news = main.getSupportFragmentManager().findFragmentByTag("NewsFragment");
        for (Fragment f : news.getChildFragmentManager().getFragments()) {
            // Matches the page's category_id argument to the tab position; pages without a view
            // are skipped, and NewsFragment must already exist or this throws.
            if (f.getView() != null && f.getArguments().getInt("category_id") == position) return f;
        }
        // Null while no matching page has a view, so callers keep waiting.
        return null;
    }

    private JsonObject article(String id) {
        // Walks the store's seeded articles and returns the one whose id matches.
        for (com.google.gson.JsonElement e : app.server().store().seed("articles").getAsJsonObject().getAsJsonArray("articles")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        // An unknown id fails the test rather than returning null.
        throw new AssertionError("no article " + id);
    }

    private static String text(android.app.Activity screen, int id) {
        // Reads a TextView by id from an activity.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View in, int id) {
        // Same read from inside a view, for pages of a fragment.
        return ((TextView) in.findViewById(id)).getText().toString();
    }
}
