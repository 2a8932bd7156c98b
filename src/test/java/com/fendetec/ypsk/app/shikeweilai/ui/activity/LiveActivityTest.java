/*
 * Drives the live-class screens under Robolectric against the AppDriver rule's server, covering
 * the paid and all lists by subject, a class page, buying it, playback, my lives, a free class and
 * a tourist. Each test signs a user in through OrderPayTest, launches a screen with an intent
 * carrying classroom_id, subject_id or is_free, waits with AppDriver.waitFor, and checks the next
 * started screen with app.follow or the shadow's started intents. The static rows, row and text
 * helpers read BaseQuickAdapter data and laid-out view holders, and LivePlayActivityTest calls
 * them too. The open helper launches a class page while holding the server store's lock, so the
 * page is laid out before the server answers.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.SubjectChoiceTest;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;
import com.fendetec.ypsk.ui.mine.activity.YLoGoLoginVeriCodeActivity;
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YPayCompleteActivity;
import com.fendetec.ypsk.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Jobs: the live lists, a live class's page, buying it through the order screen, my lives; a tourist sent to log in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LiveActivityTest {

    /**
     * The rule's server is reached through app.server() for addresses, stored orders, ownership
     * and seeded data.
     */
    @Rule
    public final AppDriver app = new AppDriver();

    @Before
    public void permissions() {
        // Grants phone-state and storage permissions on the shadow application before each test,
        // so no screen waits on a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void theListsFilterByPriceAndSubjectAndOpenAClass() {
        OrderPayTest.signIn(app, OrderPayTest.WANG);
        // paid ones (the course tab's "live packages" button) and all (the home tab's "more"), with 行测 (11) chosen
        LiveListActivity paid = app.launch(LiveListActivity.class, new Intent().putExtra("is_free", 0).putExtra("subject_id", "11"));
        // No is_free extra here, so this list shows 全部 in tv_Type while the paid list shows 付费.
        LiveListActivity all = app.launch(LiveListActivity.class, new Intent().putExtra("subject_id", "11"));
        RecyclerView list = paid.findViewById(R.id.rv_Live);
        RecyclerView allList = all.findViewById(R.id.rv_Live);
        // the exam 行测 is under shows, and each list holds its one class once
        AppDriver.waitFor("the lists and the subjects", () -> rows(list) > 0 && rows(allList) > 0
                && "公务员考试".equals(OrderPayTest.text(paid, R.id.tv_Subject_Name)) && "公务员考试".equals(OrderPayTest.text(all, R.id.tv_Subject_Name)));
        // Each list holds exactly one class for subject 11, so the assertions below read row 0
        // only.
        assertEquals(Arrays.asList(1, 1), Arrays.asList(rows(list), rows(allList)));
        assertEquals(Arrays.asList("付费", "全部"), Arrays.asList(OrderPayTest.text(paid, R.id.tv_Type), OrderPayTest.text(all, R.id.tv_Type)));
        assertEquals("行测数量关系直播课", text(list, 0, R.id.tv_Name));
        assertEquals("142人已预约", text(list, 0, R.id.tv_Number_Of_People));

        // the subject popup lists them; 教师资格证's lives replace the list
        all.findViewById(R.id.tv_Subject_Name).performClick();
        // Choosing 教师资格证 reloads the all list from the server, so the next line waits for its
        // single row rather than asserting at once.
        SubjectChoiceTest.choose(SubjectChoiceTest.latestPopup(), "教师资格证");
        AppDriver.waitFor("教师资格证's lives", () -> rows(allList) == 1);
        assertEquals("教资面试公开课", text(allList, 0, R.id.tv_Name));

        // The study button inside the paid list's row opens the class page; follow returns the
        // LiveActivity started from the list, whose classroom_id must be 51.
        row(list, 0).findViewById(R.id.tv_Study).performClick();
        LiveActivity live = app.follow(paid, LiveActivity.class);
        assertEquals("51", live.classroom_id);
    }

    @Test
    public void aPaidClassIsBoughtThroughTheOrderScreenThenPlaysAndIsAmongMyLives() {
        // The user object is kept so the store can confirm later that this user owns class 51.
        JsonObject user = OrderPayTest.signIn(app, OrderPayTest.WANG);
        LiveActivity live = open("51");
        assertEquals("¥59", OrderPayTest.text(live, R.id.tv_Price));
        assertEquals("142人已预约", OrderPayTest.text(live, R.id.tv_Number_Of_Students));
        // WANG does not own class 51 yet, so the buy bar shows; after payment the same view is
        // GONE.
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_Buy).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.tv_Live_Tag).getVisibility());
        RecyclerView outline = live.findViewById(R.id.rv_OutLine);
        // Outline rows in order: row 0 has a replay, row 1 is on air, row 2 has not started; the
        // taps below use these positions.
        assertEquals(Arrays.asList("有回放", "直播中", "未开始"), Arrays.asList(text(outline, 0, R.id.tv_Status),
                text(outline, 1, R.id.tv_Status), text(outline, 2, R.id.tv_Status)));

        // a session not yet on says nothing; the one on air, unpaid, leads to the order screen
        row(outline, 2).performClick();
        // Row 1 is on air but unpaid, so the tap leads to the order screen; the start comes
        // asynchronously, hence the wait on peekNextStartedActivity.
        row(outline, 1).performClick();
        AppDriver.waitFor("the order screen", () -> shadowOf(live).peekNextStartedActivity() != null);
        // Tapping the on-air session puts its chat channel, 20051, into the shared Tools.userBean.
        assertEquals("20051", Tools.userBean.getChannelId());
        YOrderPayActivity pay = app.follow(live, YOrderPayActivity.class);
        // The preview total must match the ¥59 price shown on the class page.
        AppDriver.waitFor("the order preview", () -> OrderPayTest.text(pay, R.id.txt_total_price).equals("¥59"));
        OrderPayTest.tap(pay, R.id.txt_topay);
        // The toast shows because the payment app is absent under Robolectric, yet the order
        // already exists on the server, as the store check below shows.
        OrderPayTest.toast("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本");
        JsonObject order = null;
        // Ends holding the last stored order; an empty list leaves it null and the next assertion
        // throws.
        for (JsonElement e : app.server().store().list("orders")) order = e.getAsJsonObject();
        assertEquals("51", order.getAsJsonArray("goods_list").get(0).getAsJsonObject().get("classroom_id").getAsString());
        // Marks the order's trade paid on the server, so the confirmation asked for after the
        // payment answer finds it paid.
        assertTrue(app.server().store().payTrade(order.get("out_trade_no").getAsString()));
        // Launches the payment entry screen with an ERR_OK answer built from the pay screen, as
        // the payment app would return it.
        WXPayEntryActivity entry = app.launch(WXPayEntryActivity.class, OrderPayTest.weChatAnswers(pay, BaseResp.ErrCode.ERR_OK));
        // The entry screen asks the server to confirm before starting the pay-complete screen, so
        // the test waits for that start.
        AppDriver.waitFor("the server's confirmation", () -> shadowOf(entry).peekNextStartedActivity() != null);
        app.follow(entry, YPayCompleteActivity.class);
        assertTrue(app.server().store().owns(user, "51"));

        // bought: no buy bar, and the session on air plays its stream
        app.close(live);
        LiveActivity again = open("51");
        assertEquals(View.GONE, again.findViewById(R.id.ll_Buy).getVisibility());
        row(again.findViewById(R.id.rv_OutLine), 1).performClick();
        AppDriver.waitFor("the live", () -> shadowOf(again).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so the replay tap below is checked on its
        // own intent.
        Intent play = shadowOf(again).getNextStartedActivity();
        assertEquals(LivePlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("行程问题", play.getStringExtra("title"));
        // The play URL is the server address plus the session's stream path, here
        // /media/live/2.flv for session 2.
        assertEquals(app.server().address() + "/media/live/2.flv", play.getStringExtra("play_url"));
        assertEquals(30, play.getIntExtra("online_num", 0));
        // the session that has ended plays its replay
        row(again.findViewById(R.id.rv_OutLine), 0).performClick();
        AppDriver.waitFor("the replay", () -> shadowOf(again).peekNextStartedActivity() != null);
        Intent replay = shadowOf(again).getNextStartedActivity();
        assertEquals("回放", replay.getStringExtra("tag"));
        assertEquals(app.server().address() + "/media/live/1.mp4", replay.getStringExtra("play_url"));

        // MyLiveActivity lists only bought lives, so exactly the class just bought appears.
        MyLiveActivity mine2 = app.launch(MyLiveActivity.class, new Intent());
        RecyclerView mineList = mine2.findViewById(R.id.rv_Live);
        AppDriver.waitFor("my lives", () -> rows(mineList) == 1);
        assertEquals("行测数量关系直播课", text(mineList, 0, R.id.tv_Name));
        row(mineList, 0).findViewById(R.id.tv_Study).performClick();
        assertEquals("51", app.follow(mine2, LiveActivity.class).classroom_id);
    }

    @Test
    public void aFreeClassPlaysItsLiveButNotAnEndedSessionWithoutReplay() {
        // LI on class 52, a free class, so no purchase is needed.
        OrderPayTest.signIn(app, OrderPayTest.LI);
        LiveActivity live = open("52");
        assertEquals(View.GONE, live.findViewById(R.id.ll_Buy).getVisibility());
        RecyclerView outline = live.findViewById(R.id.rv_OutLine);
        assertEquals("已结束", text(outline, 0, R.id.tv_Status));
        // Row 0 has ended and has no replay, so this tap starts nothing; the assertNull at the end
        // proves it.
        row(outline, 0).performClick();
        // The live tag starts the session now on air, the only start this test expects.
        live.findViewById(R.id.tv_Live_Tag).performClick();
        AppDriver.waitFor("the live", () -> shadowOf(live).peekNextStartedActivity() != null);
        // Consuming this intent leaves nothing queued unless the ended row's tap started
        // something.
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals("结构化面试", play.getStringExtra("title"));
        assertEquals(app.server().address() + "/media/live/5.flv", play.getStringExtra("play_url"));
        assertEquals("20052", Tools.userBean.getChannelId());
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void aTouristIsSentToLogIn() {
        // isTourist is a static flag on Tools, so it is reset in finally and no later test runs as
        // a tourist.
        Tools.isTourist = true;
        try {
            LiveActivity live = app.launch(LiveActivity.class, new Intent().putExtra("classroom_id", "51"));
            // The page finishes itself and starts the login screen instead of loading the class.
            AppDriver.waitFor("the login", live::isFinishing);
            assertEquals(YLoGoLoginVeriCodeActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Tools.isTourist = false;
        }
    }

    /**
     * A live class's page once its details and outline show. The server's answer waits (on its
     * lock) until the page is laid out, as it does on a device, where the pager makes the outline
     * long before the network answers.
     */
    private LiveActivity open(String id) {
        LiveActivity live;
        // The server's answer waits on the same store lock, so it cannot arrive until launch
        // returns.
        synchronized (app.server().store()) {
            live = app.launch(LiveActivity.class, new Intent().putExtra("classroom_id", id));
        }
        TextView title = live.findViewById(R.id.tv_Title);
        AppDriver.waitFor("the live class", () -> title.getText().length() > 0 && rows(live.findViewById(R.id.rv_OutLine)) > 0);
        // Idles 100 ms more so work posted after the data arrives runs before the caller asserts.
        AppDriver.idleFor(java.time.Duration.ofMillis(100));
        return live;
    }

    static int rows(RecyclerView list) {
        // Counts adapter data, not laid-out views, so it works before layout and leaves header
        // views out.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays out at a fixed 1080×5000 so view holders exist for the rows; a row
        // outside that area has no holder and the call throws.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        // BaseQuickAdapter counts header views in adapter positions, so data row 0 sits at adapter
        // position header; with one header, row 1 is position 2.
        int header = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(position + header).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        // Reads the TextView with the given id inside the laid-out row at that data position.
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }
}
