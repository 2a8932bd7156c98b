/*
 * Plays a live stream or a replay in an Aliyun player view and, for live sessions, runs a chat
 * connection over a WebSocket. initView reads the intent extras and sets up the player, tab and
 * chat page. It then either switches a replay ("回放" tag) to full screen, or opens the socket and
 * starts a heartbeat on mHandler. Socket events log the user in, update the online count, and push
 * messages or mute state into LiveChatFragment, while the heartbeat pings, reconnects or recreates
 * the client. onDestroy stops the heartbeat before closing the socket and releasing the player.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.HeartBeatBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveChatBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LiveSendBean;
import com.fendetec.ypsk.app.shikeweilai.im.JWebSocketClient;
import com.fendetec.ypsk.app.shikeweilai.iview.ILivePlayActivityDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.ILivePlayActivityV2P;
import com.fendetec.ypsk.app.shikeweilai.presenter.LivePlayActivityPresenter;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.LiveChatFragment;
import com.fendetec.ypsk.app.shikeweilai.utils.ShowToast;
import com.fendetec.ypsk.app.shikeweilai.utils.Tools;
import com.fendetec.ypsk.app.shikeweilai.video.AlivcShowMoreDialog;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunScreenMode;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunShowMoreValue;
import com.fendetec.ypsk.app.shikeweilai.video.AliyunVodPlayerView;
import com.fendetec.ypsk.app.shikeweilai.video.BrightnessDialog;
import com.fendetec.ypsk.app.shikeweilai.video.ControlView;
import com.fendetec.ypsk.app.shikeweilai.video.ScreenUtils;
import com.fendetec.ypsk.app.shikeweilai.video.ShowMoreView;
import com.fendetec.ypsk.app.shikeweilai.video.SpeedValue;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

//直播播放页
public class LivePlayActivity extends BaseActivity implements ILivePlayActivityDataCallBackListener {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Chat)
    ViewPager vpChat;
    @BindView(R.id.img_Back)
    ImageView imgBack;

    /**
     * Its length drives both the loop in selectType and the ViewPager's offscreen page limit, so
     * one title means one chat page.
     */
    private String[] chatTitles = {"聊天"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ILivePlayActivityV2P mV2P;
    private AlivcShowMoreDialog showMoreDialog;
    /**
     * Holds the "tag" extra. The value "回放" selects replay mode (full screen, tabs hidden, no
     * socket); any other value, including null, selects live mode.
     */
    public String mTag;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    /**
     * Not bound by ButterKnife: initView looks it up itself, and onDestroy sets it to null, which
     * is why later callbacks check it.
     */
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Online_Number)
    TextView tvOnlineNumber;

    /**
     * Created on the UI thread, so the heartbeat runnable posted to it runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Static and not final: the server's "init" event overwrites it with pingInterval, which
     * postDelayed treats as milliseconds, and the new value stays for later instances in the same
     * process.
     */
    private static long HEART_BEAT_RATE = 10 * 1000;//每隔10秒进行一次对长连接的心跳检测
    private JWebSocketClient client;

    /**
     * Offset added to every server-reported online count; it comes from the "online_num" extra,
     * which defaults to 0.
     */
    private int mOnline_num;

    @Override
    public void setStatusBar() {
        // Keeps a visible black status bar rather than the full-screen flag.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //可以根据自己需求适配屏幕旋转
        updatePlayerViewMode();
        // A replay is opened full screen, so a configuration change that finds the player back in
        // small mode closes the activity instead of showing a small player.
        if (mTag != null) {
            if (mTag.equals("回放") && aliPlayVideo.getScreenMode() == AliyunScreenMode.Small) {
                finish();
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.live_play;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        mTag = intent.getStringExtra("tag");
        String url = intent.getStringExtra("play_url");
        String coverUrl = intent.getStringExtra("coverUrl");
        String mTitle = intent.getStringExtra("title");
        mOnline_num = intent.getIntExtra("online_num", 0);
        tvTitle.setText(mTitle);
        // The player and chat page are set up before selectType, which styles the tab title views
        // that setViewPager creates.
        initLiveVideo(url, coverUrl);
        selectType(0);
        if (mTag != null && mTag.equals("回放")) {
            tablayout.setVisibility(View.INVISIBLE);
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Full, false);
        } else {
            initSocketClient();
            // The first heartbeat uses the rate as it stands now (10000 ms unless an earlier
            // instance stored a server value); later reposts pick up any value set by the init
            // event.
            mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);//开启心跳检测
        }
    }

    private void initLiveVideo(String url, String coverUrl) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);

        // With a cover URL only the cover image is set and no source is loaded here; without one,
        // the source is loaded unless the network check below blocks it.
        if (coverUrl != null) {
            aliPlayVideo.setCoverUri(coverUrl);
        } else {
            // When Tools.netMobile is 0 and the saved "WIFIPlay" setting is "1", playback is not
            // started and a toast asks the user to allow mobile-data playback in settings.
            if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIPlay").equals("1")) {
                ShowToast.show("请在设置中允许流量播放");
            } else {
                aliPlayVideo.setLocalSource(urlSource);
            }
        }

        // The presenter is created here and released in onDestroy, which therefore relies on
        // initView having run.
        mV2P = new LivePlayActivityPresenter(this);
        mFragments.add(LiveChatFragment.getLiveChatFragment());
        tablayout.setViewPager(vpChat, chatTitles, this, mFragments);
        vpChat.setOffscreenPageLimit(chatTitles.length);

        //保持屏幕敞亮
        aliPlayVideo.setKeepScreenOn(true);
        //设置最初屏幕亮度
        aliPlayVideo.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });

        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                // Closes the more-options menu when the player returns to small mode; the field
                // holds the last dialog that showMoreDialog() built.
                if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
                    showMoreDialog.dismiss();
                }
            }
        });

        // Tab taps and page swipes (below) both call selectType, so the title styling follows
        // whichever one changes the page.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        vpChat.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //长连接
    private void initSocketClient() {
        URI uri = URI.create("wss://chat.example/");
        // This client's callbacks run on the WebSocket library's own thread, not the UI thread, so
        // the view updates below go through runOnUiThread.
        client = new JWebSocketClient(uri) {
            @Override
            public void onMessage(String message) {
                Log.e("JWebSocketClientService", "收到的消息：" + message);
                try {
                    JSONObject json = new JSONObject(message);
                    // optString returns "" when "event" is missing, which matches no case, so such
                    // messages are ignored.
                    switch (json.optString("event")) {
                        case "init":
                            HEART_BEAT_RATE = json.optLong("pingInterval");
                            String sid = json.optString("sid");
                            // The server-issued session id is stored on the shared user bean
                            // before the login reply is built from that same bean's channel,
                            // nickname, avatar and user id.
                            Tools.userBean.setSid(sid);
                            LiveSendBean liveSendBean = new LiveSendBean();
                            LiveSendBean.ValuesBean valuesBean = new LiveSendBean.ValuesBean();

                            liveSendBean.setAuthorization("");
                            liveSendBean.setEvent("login");
                            liveSendBean.setChannelId(Tools.userBean.getChannelId());
                            liveSendBean.setType("student");
                            valuesBean.setNick(Tools.userBean.getNickname());
                            valuesBean.setAvatar(Tools.userBean.getAvatar());
                            valuesBean.setUserId(Tools.userBean.getUser_id());
                            liveSendBean.setValues(valuesBean);
                            // Sent from the socket thread; sendMsg checks the ready state, so the
                            // login is only sent while the connection reports OPEN.
                            sendMsg(new Gson().toJson(liveSendBean));
                            break;
                        case "login":
                            // optInt returns 0 when "switch" is absent; the same field sets the
                            // mute state for both login and closeRoom events.
                            LiveChatFragment.getLiveChatFragment().setShutup(json.optInt("switch"));
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The shown count is the server's number plus mOnline_num. For
                                    // example, onlineUserNumber 12 with online_num 30 displays
                                    // "（42人）".
                                    tvOnlineNumber.setText("（" + (json.optInt("onlineUserNumber") + mOnline_num) + "人）");
                                }
                            });
                            break;
                        case "logout":
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    tvOnlineNumber.setText("（" + (json.optInt("onlineUserNumber") + mOnline_num) + "人）");
                                }
                            });
                            break;
                        case "speak":
                            List<LiveChatBean> mList = new ArrayList<>();
                            // The whole raw message is parsed as one LiveChatBean and wrapped in a
                            // one-element list, since setLiveChat takes a list.
                            LiveChatBean liveChatBean = new Gson().fromJson(message, LiveChatBean.class);
                            mList.add(liveChatBean);
                            LiveChatFragment.getLiveChatFragment().setLiveChat(mList);
                            break;
                        case "closeRoom":
                            LiveChatFragment.getLiveChatFragment().setShutup(json.optInt("switch"));
                            break;
                        case "error":
                            ShowToast.show(json.optString("msg"));
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                super.onOpen(handshakedata);
                Log.e("JWebSocketClientService", "websocket连接成功");
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                super.onClose(code, reason, remote);
            }

            @Override
            public void onError(Exception ex) {
                super.onError(ex);
                ShowToast.show("服务器连接错误");
            }
        };
        // connect() blocks only on a worker thread, so initSocketClient returns before the socket
        // is open.
        connect();
    }

    private void connect() {
        // A separate thread is needed because connectBlocking waits for the handshake and would
        // otherwise hold up the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    //connectBlocking多出一个等待操作，会先连接再发送，否则未连接发送会报错
                    client.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Called from the socket thread (login) and from the UI thread (heartbeat). A null client
     * drops the message silently; a client not in OPEN state shows a toast instead of sending.
     */
    public void sendMsg(String msg) {
        if (client == null) {
            return;
        }
        ReadyState readyState = client.getReadyState();
        if (!readyState.equals(ReadyState.OPEN)) {
            ShowToast.show("服务器已断开，请稍后再试");
        } else {
            Log.e("JWebSocketClientService", "发送的消息：" + msg);
            client.send(msg);
        }
    }

    //断开
    private void closeConnect() {
        // client is cleared in finally even if close throws, so a later heartbeat builds a fresh
        // client rather than reusing this one.
        try {
            if (null != client) {
                client.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            client = null;
        }
    }

    /**
     * 心跳检测
     */
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("JWebSocketClientService", "心跳包检测websocket连接状态");
            // Each tick has three outcomes: with no client a new one is created and connected, a
            // closed client is reconnected, and an open one gets a ping.
            if (client != null) {
                if (client.isClosed()) {
                    reconnectWs();
                } else {
                    HeartBeatBean liveSendBean = new HeartBeatBean();
                    liveSendBean.setCode("ping");
                    liveSendBean.setEvent("heartbeat");
                    sendMsg(new Gson().toJson(liveSendBean));
                }
            } else {
                initSocketClient();
            }
            // Reposted on every tick, including after reconnectWs, so the cycle continues until
            // onDestroy removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);//每隔一定的时间，对长连接进行一次心跳检测
        }
    };

    /**
     * 开启重连
     */
    private void reconnectWs() {
        // When called from the heartbeat this removal finds nothing pending, because run() reposts
        // itself right after reconnectWs returns.
        mHandler.removeCallbacks(heartBeatRunnable);
        new Thread() {
            @Override
            public void run() {
                // onDestroy may have closed and cleared the client since this thread was started.
                JWebSocketClient reconnectClient = client;
                if (reconnectClient == null) {
                    return;
                }
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    // reconnectBlocking waits for the new handshake, which is why it runs on its
                    // own thread.
                    reconnectClient.reconnectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through LivePlayActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only shows a warning; unlike initLiveVideo, it does not stop playback that is already
        // running.
        if (netMobile == 0 && Tools.SPUtilsGet("WIFIPlay").equals("1")) {
            ShowToast.show("当前正在使用手机移动网络流量");
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (aliPlayVideo != null) {
            //调用pause让播放器暂停播放
            aliPlayVideo.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the player size on every resume, since the orientation may have changed while
        // paused.
        updatePlayerViewMode();
        if (aliPlayVideo != null) {
            aliPlayVideo.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (aliPlayVideo != null) {
            aliPlayVideo.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // In full screen, back first returns the player to small mode and keeps the activity; a
        // second press closes it.
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.img_Back, R.id.img_Share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                // Routes through onBackPressed, so the full-screen handling applies to the
                // on-screen back button too.
                onBackPressed();
                break;
        }
    }

    /**
     * 切换类型
     */
    private void selectType(int position) {
        // The selected title gets 18sp bold in subjectColor and the others 16sp normal black; with
        // the single title, only position 0 occurs.
        for (int i = 0; i < chatTitles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 显示更多弹出框菜单；主要有：倍速选择、亮度调节、音量调节等功能
     */
    private void showMoreDialog() {
        // A new dialog is built on each call and kept in the field so the orientation listener can
        // dismiss it.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        moreValue.setSpeed(aliPlayVideo.getCurrentSpeed());
        // The current volume is truncated to int for the value object, while the volume seek bar
        // below is given the float.
        moreValue.setVolume((int) (aliPlayVideo.getCurrentVolume()));
        ShowMoreView moreView = new ShowMoreView(this, moreValue);
        showMoreDialog.setContentView(moreView);
        showMoreDialog.show();

        // 倍速
        moreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps the checked radio button to a speed; an id outside these four leaves the
                // speed unchanged.
                if (checkedId == R.id.rb_speed_normal) {
                    aliPlayVideo.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    aliPlayVideo.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    aliPlayVideo.changeSpeed(SpeedValue.Twice);
                }
            }

        });

        // 亮度
        if (aliPlayVideo != null) {
            moreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        moreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress sets both the window brightness and the value the player view
                // keeps.
                setWindowBrightness(progress);
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }

        });

        // 音量
        AliyunVodPlayerView player = aliPlayVideo;
        if (player != null) {
            moreView.setVoiceVolume(player.getCurrentVolume());
        }

        moreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // The seek bar's progress is scaled to a fraction; for example, progress 50
                // becomes volume 0.5.
                aliPlayVideo.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    /**
     * 设置当前窗口亮度，不是系统的亮度
     */
    private void setWindowBrightness(int value) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Scales a 0–255 value to the 0.0–1.0 range of screenBrightness; for example, 128 gives
        // about 0.502.
        lp.screenBrightness = (float) value / 255;
        window.setAttributes(lp);
    }

    /**
     * 当用户界面发生旋转时，更新Player的显示模式
     */
    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            int orientation = getResources().getConfiguration().orientation;
            // Portrait gives the player a 16:9 box across the screen width; for example, width
            // 1080 gives height (int) 607.5 = 607.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                params.height = (int) (ScreenUtils.getWidth(this) * (9.0f / 16));
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape lets the player fill its parent in both directions.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
        // The heartbeat is removed before closeConnect nulls the client, because a heartbeat
        // running afterwards would see a null client and open a new connection.
        mHandler.removeCallbacks(heartBeatRunnable);
        closeConnect();
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            // Nulling the field makes the null checks in onPause, onStop and updatePlayerViewMode
            // skip the released player.
            aliPlayVideo = null;
        }

    }
}
