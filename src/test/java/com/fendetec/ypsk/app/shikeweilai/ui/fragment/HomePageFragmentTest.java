/*
 * Drives the older main screen from a fresh sign-in to its Home tab and checks the one live listed
 * for today. It clicks that row twice. Before the user owns the live's classroom, the click starts
 * the live's page with its live and classroom ids. After the server's store grants that classroom,
 * the same click starts the player with the stream address. The test ends on the link to more
 * lives, which starts the live list for the user's subject. Started screens are read from
 * Robolectric's record of the activity's started intents, not shown.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainActivity;
import com.fendetec.ypsk.app.shikeweilai.base.OldTabs;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LiveListActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.LivePlayActivity;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** Job: today's lives on the older home tab: an unpaid one opens its page, a bought one its live. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class HomePageFragmentTest {

    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void todaysLiveOpensItsPageUntilBoughtThenPlays() throws ReflectiveOperationException {
        OldTabs.freshProcess();
        // Grants both permissions to the shadowed application up front, so any check for them
        // during sign-in and launch finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject user = OrderPayTest.signIn(app, OrderPayTest.WANG);
        // the main screen as the exam sheet starts it, its Home tab
        MainActivity main = app.launch(MainActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        main.findViewById(R.id.rb_Home_Page).performClick();
        AppDriver.waitFor("the Home tab", () -> main.getSupportFragmentManager().findFragmentByTag("HomePageFragment") != null);
        RecyclerView lives = main.findViewById(R.id.rv_Live);
        // Polls until the list's adapter reports exactly one item.
        AppDriver.waitFor("today's lives", () -> lives.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("行程问题", "直播中", "付费", "讲师：王明"), Arrays.asList(text(lives, R.id.tv_Title),
                text(lives, R.id.tv_Time), text(lives, R.id.tv_Live_Tag), text(lives, R.id.tv_Teacher_Name)));

        row(lives).performClick();
        // peek leaves the intent queued, so the wait does not consume it. getNextStartedActivity
        // then removes it, which keeps the second click's wait from seeing this first intent.
        AppDriver.waitFor("the live's page", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Arrays.asList("2", "51"), Arrays.asList(page.getStringExtra("live_id"), page.getStringExtra("classroom_id")));

        // Grants classroom 51, the one the page intent carried, so the next click on the same row
        // takes the bought path.
        app.server().store().grant(user, Collections.singletonList("51"));
        row(lives).performClick();
        AppDriver.waitFor("the live", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        // The play URL is the test server's address plus a path ending in the live id 2 asserted
        // above.
        assertEquals(app.server().address() + "/media/live/2.flv", play.getStringExtra("play_url"));
        assertEquals("20051", Tools.userBean.getChannelId());

        main.findViewById(R.id.tv_More_Live).performClick();
        // There is no wait here: the intent must already be recorded when performClick returns.
        // The earlier get calls have emptied the queue of older intents.
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveListActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("11", more.getStringExtra("subject_id"));
    }

    /**
     * Measures with a zero spec (unspecified mode) and lays the list out over a 1080 by 2000 frame
     * so its first row is bound; before layout, findViewHolderForAdapterPosition finds no holder.
     * It runs anew on every lookup, so it reflects adapter changes since the last call.
     */
    private static android.view.View row(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /**
     * Reads one TextView of the first row; the cast fails if the id names a view of another type.
     */
    private static String text(RecyclerView list, int id) {
        return ((android.widget.TextView) row(list).findViewById(id)).getText().toString();
    }
}
