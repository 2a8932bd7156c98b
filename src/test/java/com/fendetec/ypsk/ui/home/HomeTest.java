/*
 * Runs the app's first-run flow into the Home tab and reads its list adapters through Start.items.
 * The first test finds two Home banners and one free lesson, and a banner click opens a web page
 * with the advert's title and body. The second test seeds the server's store with ten more
 * classrooms of the picked subject and checks that the course list pages through all 22 in order.
 * It then renames one stored course and triggers a pull-to-refresh, which must reload the list
 * from the first page with the new name and fetch the later pages again.
 */
package com.fendetec.ypsk.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.Start;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.data.bean.LessonBean;
import com.fendetec.ypsk.data.bean.TryLessonBean;
import com.fendetec.ypsk.server.Store;
import com.fendetec.ypsk.ui.home.activity.YMainActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.util.sp.PreferenceHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Home tab's adverts, free lessons and courses of the chosen subject. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomeTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void homeShowsAdvertsFreeLessonsAndCoursesAndABannerOpensItsPage() {
        YMainActivity main = Start.firstRun(app);
        View home = Start.homeChild(main, 0).getView();
        RecyclerView banner = home.findViewById(R.id.rv_Banner);
        // The banner adapter is null until the adverts arrive, so this check guards the measure
        // and click below.
        AppDriver.waitFor("the adverts and free lessons", () -> banner.getAdapter() != null && !Start.items(home, R.id.rv_pub_lessons).isEmpty());

        // the Home banners only (category 3): one dot each
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.ll_Dot)).getChildCount());
        List<String> free = new ArrayList<>();
        // Each free-lesson item is a TryLessonBean list entry; only names are compared.
        for (Object o : Start.items(home, R.id.rv_pub_lessons)) free.add(((TryLessonBean.DataBean.ListBean) o).getName());
        assertEquals(Arrays.asList("言语理解公开课"), free);

        // Exact 1080 by 450 specs and a layout give the banner real children, so getChildAt(0)
        // finds the first banner.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(450, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 450);
        banner.getChildAt(0).findViewById(R.id.img_Banner).performClick();
        YWebActivity page = app.follow(main, YWebActivity.class);
        assertEquals("行测系统精讲班限时优惠", ((TextView) page.findViewById(R.id.tv_Title)).getText().toString());
        WebView web = page.findViewById(R.id.wv_Web);
        // The advert's body is loaded into the WebView as data, and the shadow records the last
        // such call.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("精讲班立减200元"));
    }

    @Test
    public void coursesLoadMorePagesAndAPullReloadsTheServersList() {
        // Written before Start.firstRun, so the Home tab loads this subject's courses.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putSubjectInt(1); // 申论, picked on an earlier run
        // 申论 with 22 courses: three pages of 10
        JsonArray rooms = app.server().store().list("classrooms");
        // Ten copies, i from 11 to 20, get ids 41 to 50 and lesson numbers 11 to 20. deepCopy
        // keeps each copy's properties apart from template classroom 31 and from one another.
        for (int i = 11; i <= 20; i++) {
            JsonObject room = Store.byId(rooms, "31").deepCopy();
            room.addProperty("id", String.valueOf(30 + i));
            room.addProperty("name", "申论专项课 第" + i + "讲");
            rooms.add(room);
        }
        YMainActivity main = Start.firstRun(app);
        View home = Start.homeChild(main, 0).getView();
        // The list holds 22 rows only after every page has loaded.
        AppDriver.waitFor("the three pages of 申论's courses", () -> Start.items(home, R.id.rv_sync_lessons).size() == 22);
        assertEquals("申论高分写作课", name(home, 0));
        // Index 21, the last row, is the last copy added, so the appended classrooms follow the
        // stored ones in insertion order.
        assertEquals("申论专项课 第20讲", name(home, 21));

        // The rename holds the store's lock, so it cannot interleave with other code that
        // synchronizes on the same store.
        synchronized (app.server().store()) {
            // Index 2 of the stored list is the course shown first for this subject, which is why
            // its new name is awaited at row 0.
            app.server().store().list("classrooms").get(2).getAsJsonObject().addProperty("name", "申论高分写作课（新版）");
        }
        // A pull: the header's scrolling steps frame by frame, which a paused looper never moves on, so it takes no time here.
        PtrFrameLayout pull = home.findViewById(R.id.pull_Down_RefreshLayout);
        // Zero durations let the header close and the refresh start without waiting on
        // frame-by-frame scrolling.
        pull.setDurationToCloseHeader(0);
        pull.autoRefresh(true, 0);
        // Checks for an empty list first, so name never reads row 0 of an empty list, where get
        // would throw.
        AppDriver.waitFor("the reloaded list", () -> !Start.items(home, R.id.rv_sync_lessons).isEmpty() && name(home, 0).equals("申论高分写作课（新版）"));
        // After the first page arrives, the wait repeats until both later pages are back, 22 rows
        // again.
        AppDriver.waitFor("the later pages again", () -> Start.items(home, R.id.rv_sync_lessons).size() == 22);
    }

    /**
     * Casts the course row to LessonBean's list entry; an index past the end of the list throws.
     */
    private static String name(View home, int index) {
        return ((LessonBean.DataBean.ListBean) Start.items(home, R.id.rv_sync_lessons).get(index)).getName();
    }
}
