/*
 * Plays a classroom's course videos, streamed from a URL or read from a finished download, beside
 * a foldable course, chapter and item list. Loading runs as a chain of presenter callbacks:
 * curriculum details, then per-item watch records, then either the offline item passed in or the
 * last watched item, then the video source itself. Once the first frame renders, the saved
 * progress is fetched and the player seeks to it. The fields course_id, chapter_id and item_id
 * name the current item and are used by every request and progress upload. A local file gets a
 * Tools.encryptVideo call when its playback starts, and again on pause or when playback switches
 * away from it.
 */
package com.fendetec.ypsk.app.shikeweilai.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CurriculumVideoPlayingPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumVideoPlayingV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.adapter.MyVideoPlayAdapter;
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

import java.util.List;

/**
 * Serves both as the presenter's view callback and as the adapter's selection listener, so list
 * clicks and server replies both change the same current ids.
 */
public class MyVideoPlayActivity extends BaseActivity implements ICurriculumVideoPlayingDataCallBackListener, MyVideoPlayAdapter.OnClickSelectVideoListener {

    @BindView(R.id.tv_Off_Line_Video)
    TextView tvOffLineVideo;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    /**
     * Not bound by ButterKnife: it is looked up in initView and set to null in onDestroy, which is
     * why several methods check it for null.
     */
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.rv_Video_List)
    RecyclerView rvVideoList;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    private ICurriculumVideoPlayingV2P mV2P;
    /**
     * Read from the launching intent. The three ids below it are replaced by the offline extra,
     * the last watched reply, the first-item fallback or a list selection.
     */
    private int classroom_id;
    private int course_id;
    private int chapter_id;
    private int item_id;
    /**
     * Path of the local file now playing, or null when streaming. It is used to call encryptVideo
     * on that file when playback moves elsewhere or the activity pauses.
     */
    private String mLocalPath;
    /**
     * Index of a top-level course row in the adapter, not of an item; onPlayVideoOffset scrolls
     * back to it.
     */
    private int playVideoPosition;
    private CourseDetailsBean.DataBean dataBean;
    private MyVideoPlayAdapter mAdapter;
    /**
     * Only the value "离线课程" changes behaviour. It selects the offline path in initView and in
     * onGetVideoRecordDataCallBack.
     */
    private String mTag;
    /**
     * Holds the latest dialog so the orientation listener can dismiss it when the player returns
     * to small mode.
     */
    private AlivcShowMoreDialog showMoreDialog;

    @Override
    public void setStatusBar() {
        // Black status bar with fullscreen cleared, so the portrait page keeps its status bar.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the player for the orientation now in effect.
        updatePlayerViewMode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // In full screen, the first back press only shrinks the player to small mode; a second
        // press falls through to the normal back behaviour.
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_video_play;
    }

    @Override
    public void initView() {
        mV2P = new CurriculumVideoPlayingPresenter(this);
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        Intent intent = getIntent();
        String number = intent.getStringExtra("classroom_id");
        // The extra arrives as a String; Integer.parseInt throws NumberFormatException if it is
        // missing or not numeric.
        classroom_id = Integer.parseInt(number);
        mTag = intent.getStringExtra("tag");
        // Offline launch: the ids and the local file come from the serialized item, and the source
        // is set right away, before the catalogue has loaded.
        if ("离线课程".equals(mTag)) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) intent.getSerializableExtra("localVideoBean");
            course_id = Integer.parseInt(bean.getCourse_id());
            chapter_id = Integer.parseInt(bean.getParent_id());
            item_id = Integer.parseInt(bean.getId());
            tvVideoTitle.setText(bean.getName());
            mLocalPath = bean.getLocalVideo();
            // Tools.encryptVideo runs in both directions in this class; only the flag saved under
            // the path differs. Here it is empty, because the call is made while isNotEncryptVideo
            // is false.
            if (!Tools.isNotEncryptVideo(mLocalPath)) {
                //启动解码
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            aliPlayVideo.setLocalSource(urlSource);
        }
        // Starts with no data; the list is filled by setNewData once the curriculum reply arrives.
        mAdapter = new MyVideoPlayAdapter(R.layout.course_catalogue_item, null);
        RecyclerView.ItemAnimator itemAnimator = rvVideoList.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's title flips its unfold flag, and only that row is rebound.
                if (view.getId() == R.id.tv_Title) {
                    if (mAdapter.getData().get(position).isUnfold()) {
                        mAdapter.getData().get(position).setUnfold(false);
                    } else {
                        mAdapter.getData().get(position).setUnfold(true);
                    }
                    mAdapter.notifyItemChanged(position);
                }
            }
        });

        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                if (showMoreDialog != null) {
                    // Only a switch back to small mode closes the more-options dialog; going to
                    // full screen leaves it open.
                    if (currentMode == AliyunScreenMode.Small) {
                        showMoreDialog.dismiss();
                    }
                }
            }
        });

        aliPlayVideo.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Progress is requested only after rendering starts, so the seek in
                // onVideoProgressDataCallBack acts on a source that is already playing.
                mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, MyVideoPlayActivity.this);
            }
        });

        // Starts the loading chain, which continues in onDataCallBack(CourseDetailsBean).
        mV2P.onGetCurriculumDetailsData(classroom_id, this);

        aliPlayVideo.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                int value = errorInfo.getCode().getValue();
                // For this one error code, the current local file (if any) gets the same
                // encryptVideo call and empty flag as at playback start. All other errors are
                // ignored.
                if (value == 537067523) {
                    if (mLocalPath != null) {
                        //启动解码
                        Tools.encryptVideo(mLocalPath);
                        Tools.SPUtilsSave(mLocalPath, "");
                    }
                }
            }
        });
    }

    /**
     * Called from every onResume, so a file that got encryptVideo in onPause gets it again before
     * playback resumes. Does nothing while streaming.
     */
    private void decode() {
        if (mLocalPath != null) {
            if (!Tools.isNotEncryptVideo(mLocalPath)) {
                //启动解码
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only refreshes local paths from downloads; the new intent's extras are not read.
        // dataBean must already be loaded.
        filterLocalVideo(dataBean.getCourse());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Layout is fixed before the player resumes, then the local file is prepared by decode().
        updatePlayerViewMode();
        if (aliPlayVideo != null) {
            aliPlayVideo.onResume();
        }
        decode();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayVideo != null) {
            // Pausing first means the uploaded position is where playback actually stopped.
            aliPlayVideo.pause();
        }
        //上传进度
        onUpLoadingVideoProgress();
        //重新加密本地视频
        if (mLocalPath != null) {
            // Only a file in the isNotEncryptVideo state gets the call here, and its flag becomes
            // "1".
            if (Tools.isNotEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "1");
            }
        }
    }

    @Override
    public void onDataCallBack(VideoBean bean) {
        // Prefers a finished download of the current item over the server URL, looked up by
        // item_id.
        String localPath = isLocalVideo();
        // A different file that was playing and is in the isNotEncryptVideo state gets
        // encryptVideo and flag "1" before mLocalPath is replaced.
        if (mLocalPath != null && !mLocalPath.equals(localPath) && Tools.isNotEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "1");
        }
        mLocalPath = localPath;
        if (localPath != null) {
            if (!Tools.isNotEncryptVideo(localPath)) {
                //启动解码
                Tools.encryptVideo(localPath);
                Tools.SPUtilsSave(localPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(localPath);
            aliPlayVideo.setLocalSource(urlSource);
        } else {
            // When netMobile is 0 and WIFIPlay is "1", nothing is played. Only a toast asks the
            // user to allow data playback in settings, and the title stays unchanged.
            if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIPlay").equals("1")) {
                ShowToast.show("请在设置中允许流量播放");
            } else {
                tvVideoTitle.setText(bean.getData().getName());
                UrlSource urlSource = new UrlSource();
                urlSource.setTitle(bean.getData().getName());
                // Trims the ends and escapes inner spaces: " a b.mp4" becomes "a%20b.mp4".
                urlSource.setUri(bean.getData().getVideo().trim().replace(" ", "%20"));
                aliPlayVideo.setLocalSource(urlSource);

            }
        }
    }

    @Override
    public void onVideoProgressDataCallBack(String time) {
        // time is in seconds. The seek goes one second earlier, in milliseconds: "125.5" gives
        // 124500. A non-numeric string throws NumberFormatException.
        double parseDouble = Double.parseDouble(time);
        aliPlayVideo.seekTo((long) (1000 * (parseDouble - 1)));
    }

    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean dataBean) {
        // Kept for every later walk of the catalogue; the watch records are requested next.
        this.dataBean = dataBean;
        initVideo(dataBean.getImg());
        tvTitle.setText(dataBean.getName());
        mV2P.onGetVideoRecordData(classroom_id, this);
    }

    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> result) {
        // Copies each record's chapter_time onto the matching item's duration. Because of the
        // break, the first record wins for a repeated item id. Items without a record keep their
        // old value.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < result.size(); l++) {
                        if (result.get(l).getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(result.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Offline path: only the course, chapter and item from the launching extra are expanded
        // and marked. Progress is requested directly, because the source was already set in
        // initView.
        if (mTag != null && mTag.equals("离线课程")) {
            for (int i = 0; i < dataBean.getCourse().size(); i++) {
                if (String.valueOf(course_id).equals(dataBean.getCourse().get(i).getId())) {
                    dataBean.getCourse().get(i).setUnfold(true);
                    for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                        if (String.valueOf(chapter_id).equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).setUnfold(true);
                            dataBean.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                            for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                                if (String.valueOf(item_id).equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                    dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                    // Scrolls to the course row, not the item. The break leaves
                                    // only the item loop; the chapter and course loops keep
                                    // running.
                                    rvVideoList.scrollToPosition(i);
                                    playVideoPosition = i;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            mAdapter.setNewData(dataBean.getCourse());
            mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, this);
        } else {
            // Normal path: every course and chapter is expanded and local paths are attached. The
            // last watched item is then requested.
            for (int i = 0; i < dataBean.getCourse().size(); i++) {
                dataBean.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    dataBean.getCourse().get(i).getChapter().get(j).setUnfold(true);
                }
            }
            filterLocalVideo(dataBean.getCourse());
            mV2P.onLastWatchVideoData(classroom_id, this);
        }
    }

    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean result) {
        // Replaces the current ids with the last watched ones; parseInt throws on non-numeric ids.
        course_id = Integer.parseInt(result.getCourse_id());
        chapter_id = Integer.parseInt(result.getChapter_id());
        item_id = Integer.parseInt(result.getItem_id());
        // Marks the chapter and item the same way as the offline path, but leaves the unfold flags
        // alone, since everything is already expanded.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (result.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    if (result.getChapter_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {
                        dataBean.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                        for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                            if (result.getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                                dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setLastPlayVideo(true);
                                rvVideoList.scrollToPosition(i);
                                playVideoPosition = i;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Re-running filterLocalVideo also pushes the newly marked list into the adapter.
        // onRequestData then leads to onDataCallBack(VideoBean).
        filterLocalVideo(dataBean.getCourse());
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
    }

    @Override
    public void onNotVideoProgressData() {
        // Falls back to the first item of the first chapter of the first course. Each of those
        // lists must be non-empty, otherwise get(0) throws IndexOutOfBoundsException.
        course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
        chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
        item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
        // Autoplay is switched on before the source request completes, so playback starts once it
        // is set.
        aliPlayVideo.setAutoPlay(true);
        aliPlayVideo.start();
    }

    @Override
    public void onAddCartDataCallBack() {

    }

    @Override
    public void onBuyStatusDataCallBack(int flag) {

    }

    @Override
    public void onDataError(String msg) {

    }

    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean bean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and nulls the field, so the null checks elsewhere skip it. The
        // presenter is then shut down.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }
        mV2P.onDestroy();
    }

    @OnClick({R.id.tv_Off_Line_Video, R.id.img_Back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Off_Line_Video:
                // Ignored until the details have loaded. classroom_id is passed on as an int,
                // together with the whole course list.
                if (dataBean != null) {
                    Intent intent = new Intent(this, DownloadVideoActivity.class);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("chapter", dataBean.getCourse());
                    startActivity(intent);
                }
                break;
            case R.id.img_Back:
                onBackPressed();
                break;
        }
    }

    private void initVideo(String url) {
        // Keeps the screen on and gives the player the window's current brightness.
        aliPlayVideo.setKeepScreenOn(true);
        int brightness = BrightnessDialog.getActivityBrightness(this);
        aliPlayVideo.setScreenBrightness(brightness);
        // 设置view的点击事件
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });
    }

    /**
     * 显示更多弹框
     */
    private void showMoreDialog() {
        // Builds a new dialog and view on each press. They start from the player's current speed
        // and volume, with the volume cast to int.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue showMoreValue = new AliyunShowMoreValue();
        showMoreValue.setSpeed(aliPlayVideo.getCurrentSpeed());
        showMoreValue.setVolume((int) aliPlayVideo.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(this, showMoreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Four radio ids map to four speed values; any other id leaves the speed
                // unchanged.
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

        if (aliPlayVideo != null) {
            showMoreView.setBrightness(aliPlayVideo.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                //调节Activity window的背光
                setWindowBrightness(progress);
                //调节播放器的背光
                if (aliPlayVideo != null) {
                    aliPlayVideo.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        if (aliPlayVideo != null) {
            showMoreView.setVoiceVolume(aliPlayVideo.getCurrentVolume());
        }
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar voiceSeekBar) {

            }

            @Override
            public void onProgress(SeekBar voiceSeekBar, int progress, boolean fromUser) {
                // Progress is divided by 100, so 50 becomes a volume of 0.5.
                float mVoice = (float) progress / 100;
                aliPlayVideo.setCurrentVolume(mVoice);
            }

            @Override
            public void onStop(SeekBar voiceSeekBar) {

            }
        });

    }

    /**
     * 设置Window的亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Scales to the window's 0 to 1 brightness field: 255 gives 1.0 and 64 gives about 0.25.
        lp.screenBrightness = brightness / (float) 255;
        window.setAttributes(lp);
    }

    /**
     * 更新播放器模式属性
     */
    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //还原
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //显示statusBar
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The cast assumes the player sits in a LinearLayout. Height is 9/16 of the screen
                // width, so 1080 gives 607 after int truncation of 607.5.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                int w = ScreenUtils.getWidth(this);
                int h = (int) (w * 9.0f / 16);
                //定义view的宽高
                layoutParams.height = h;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape lets the player fill its parent in both directions.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                int w = ViewGroup.LayoutParams.MATCH_PARENT;
                int h = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = h;
                layoutParams.width = w;
            }
        }
    }

    public void filterLocalVideo(List<CourseDetailsBean.DataBean.CourseBean> course) {
        // Finished downloads are restored as tasks; each task's extra1 holds the item it was
        // downloaded for.
        List<Progress> finished = DownloadManager.getInstance().getFinished();
        List<DownloadTask> tasks = OkDownload.restore(finished);
        for (int i = 0; i < course.size(); i++) {
            for (int j = 0; j < course.get(i).getChapter().size(); j++) {
                for (int k = 0; k < course.get(i).getChapter().get(j).getList().size(); k++) {
                    // Every item is cleared first, so an item whose download is gone loses its
                    // stale path. If several tasks match one item, the last one in the list wins.
                    course.get(i).getChapter().get(j).getList().get(k).setLocalVideo(null);
                    for (int l = 0; l < tasks.size(); l++) {
                        Progress progress = tasks.get(l).progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean myVideo = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        if (myVideo != null) {
                            if (myVideo.getClassroom_id().equals(String.valueOf(classroom_id))) {
                                if (myVideo.getId().equals(course.get(i).getChapter().get(j).getList().get(k).getId())) {
                                    course.get(i).getChapter().get(j).getList().get(k).setLocalVideo(progress.filePath);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every call also resets the adapter's data, so the whole list is redrawn.
        mAdapter.setNewData(course);
    }

    /**
     * Same download source as filterLocalVideo, but matches only the current item_id. It returns
     * the first matching file path, or null.
     */
    private String isLocalVideo() {
        List<Progress> finished = DownloadManager.getInstance().getFinished();
        List<DownloadTask> tasks = OkDownload.restore(finished);
        for (int i = 0; i < tasks.size(); i++) {
            Progress progress = tasks.get(i).progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean myVideo = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (myVideo != null) {
                if (myVideo.getClassroom_id().equals(String.valueOf(classroom_id))) {
                    if (myVideo.getId().equals(String.valueOf(item_id))) {
                        return progress.filePath;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        //上传进度
        onUpLoadingVideoProgress();
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // Only requests the item; the source is set later in onDataCallBack(VideoBean).
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
    }

    @Override
    public void onPlayLocalVideo(String videoTitle, String localVideo, int course_id, int chapter_id, int item_id) {
        //上传进度
        onUpLoadingVideoProgress();
        // Same switch-away handling as in onDataCallBack(VideoBean), so the previous file gets
        // encryptVideo and flag "1".
        if (mLocalPath != null && !mLocalPath.equals(localVideo) && Tools.isNotEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "1");
        }
        mLocalPath = localVideo;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // The chosen file gets the start-of-playback call with an empty flag, and is then set as
        // the source directly, with no server request.
        if (!Tools.isNotEncryptVideo(mLocalPath)) {
            //启动解码
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "");
        }
        tvVideoTitle.setText(videoTitle);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mLocalPath);
        aliPlayVideo.setLocalSource(urlSource);
    }

    @Override
    public void onPlayVideoOffset(int offset) {
        // Scrolls the recorded course row to the given pixel offset, if a layout manager is
        // attached.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rvVideoList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(playVideoPosition, offset);
        }
    }

    private void onUpLoadingVideoProgress() {
        if (aliPlayVideo != null) {
            long currentPosition = aliPlayVideo.getCurrentPosition();
            // Converts milliseconds to seconds, so 90500 becomes 90.5. It uses the current ids, so
            // callers run it before changing them.
            double offset = (double) currentPosition / 1000;
            //上传进度
            mV2P.onUpLoadingVideoProgressData(classroom_id, course_id, chapter_id, item_id, offset, this);
        }
    }

    @Override
    public void onNetChange(int netMobile) {
        super.onNetChange(netMobile);
        // Only shows a toast, when netMobile is 0 and WIFIPlay is "0"; playback itself is left
        // alone.
        if (netMobile == 0) {
            if (Tools.SPUtilsGet("WIFIPlay").equals("0")) {
                ShowToast.show("当前正在使用手机移动网络流量");
            }
        }
    }
}
