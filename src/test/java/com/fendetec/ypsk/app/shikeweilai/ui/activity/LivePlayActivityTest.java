package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetec.ypsk.AppDriver;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.MainApplication;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.server.ChatServer;
import com.fendetec.ypsk.ui.mine.activity.OrderPayTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

/** Job: watching a live (the stream in the player stand-in) and its chat: the app's socket reaches the chat stand-in at the address the code gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class LivePlayActivityTest {

    @Rule
    public final AppDriver app = new AppDriver();
    private ChatServer chat;

    @After
    public void closeChat() throws InterruptedException {
        if (chat != null) chat.close();
    }

    @Test
    public void aMessageSentShowsInTheRoomButAnEmptyOneIsRefused() throws Exception {
        LivePlayActivity play = join(10000, "20051");
        // the live stream, once the player has read it, plays from the control bar's play button
        AliyunVodPlayerView player = play.findViewById(R.id.ali_PlayVideo);
        AppDriver.waitFor("the stream read", () -> !shows(player, "加载中..."));
        assertTrue(!shows(player, "播放失败"));
        button(player, "播放").performClick();
        AppDriver.waitFor("the live to play", () -> {
            AppDriver.idleFor(Duration.ofMillis(500));
            return player.getCurrentPosition() > 0;
        });
        assertEquals("（31人）", OrderPayTest.text(play, R.id.tv_Online_Number));
        assertEquals("把你的疑问告诉老师吧~", hint(play));

        send(play, "");
        OrderPayTest.toast("请输入内容");
        send(play, "老师好");
        RecyclerView said = play.findViewById(R.id.rv_Chat);
        AppDriver.waitFor("the message in the room", () -> LiveActivityTest.rows(said) == 1);
        assertEquals("学员小王：老师好", LiveActivityTest.text(said, 0, R.id.tv_Chat_Content));
        assertEquals(Collections.singletonList("学员小王: 老师好"), chat.said("20051"));
        assertEquals("", ((EditText) play.findViewById(R.id.et_Chat)).getText().toString());
    }

    @Test
    public void aClosedRoomAndAMutedUserShowSoAndCannotSpeak() throws Exception {
        LivePlayActivity play = join(10000, "20051");
        chat.closeRoom("20051");
        AppDriver.waitFor("the closed room", () -> hint(play).equals("禁言中"));
        send(play, "还在吗");
        OrderPayTest.toast("直播间已关闭");
        app.close(play);

        chat.mute("20052", "1");
        LivePlayActivity muted = join(10000, "20052");
        assertEquals("禁言中", hint(muted));
        assertTrue(!((EditText) muted.findViewById(R.id.et_Chat)).isFocusable());
        send(muted, "老师好");
        OrderPayTest.toast("您已被禁言");
        assertTrue(chat.said("20052").isEmpty());
    }

    @Test
    public void theHeartbeatKeepsTheLinkAndBringsALostOneBack() throws Exception {
        LivePlayActivity play = join(600, "20051");
        String sid = Tools.userBean.getSid();
        AppDriver.idleFor(Duration.ofSeconds(10));
        for (int i = 0; i < 5; i++) {
            Thread.sleep(600);
            AppDriver.idleFor(Duration.ofMillis(600));
        }
        assertEquals(sid, Tools.userBean.getSid());
        assertEquals(Collections.singletonList("1"), chat.online("20051"));

        // no heartbeat for three intervals: the server drops the link; a heartbeat once it is closed reconnects
        AppDriver.waitFor("the link dropped", () -> chat.online("20051").isEmpty());
        AppDriver.waitFor("the link back", () -> {
            AppDriver.idleFor(Duration.ofMillis(600));
            return chat.online("20051").contains("1");
        });
        assertNotEquals(sid, Tools.userBean.getSid());
        assertEquals("（31人）", OrderPayTest.text(play, R.id.tv_Online_Number));
    }

    /** The signed-in user on the live of the chat channel, as the outline starts it, once in the room. */
    private LivePlayActivity join(long pingInterval, String channel) throws Exception {
        if (chat == null) chat = new ChatServer(pingInterval).open();
        OrderPayTest.signIn(app, OrderPayTest.WANG);
        Tools.userBean.setUser_id("1");
        Tools.userBean.setNickname("学员小王");
        Tools.userBean.setAvatar(app.server().address() + "/media/img/avatar-1.png");
        Tools.userBean.setChannelId(channel);
        // The room answers the login (on the server's lock) once the screen is up, as it does on a
        // device, where the chat tab is made long before a round trip to the chat server.
        LivePlayActivity play;
        synchronized (chat) {
            play = app.launch(LivePlayActivity.class, new Intent().putExtra("title", "行程问题")
                    .putExtra("play_url", app.server().address() + "/media/live/2.flv").putExtra("online_num", 30));
        }
        TextView online = play.findViewById(R.id.tv_Online_Number);
        AppDriver.waitFor("the room", () -> chat.online(channel).contains("1") && online.getText().length() > 0);
        return play;
    }

    private static void send(LivePlayActivity play, String text) {
        ((EditText) play.findViewById(R.id.et_Chat)).setText(text);
        play.findViewById(R.id.tv_Send).performClick();
        AppDriver.idleFor(Duration.ofSeconds(1));
    }

    /** The shown text view in view whose text is text, or null. */
    private static TextView button(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = button(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        return button(view, text) != null;
    }

    private static String hint(LivePlayActivity play) {
        return String.valueOf(((EditText) play.findViewById(R.id.et_Chat)).getHint());
    }
}
