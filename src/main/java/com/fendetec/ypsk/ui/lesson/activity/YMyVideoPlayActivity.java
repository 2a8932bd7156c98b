/*
 * Plays a classroom's lesson videos in an embedded player above a foldable catalogue, choosing for
 * each item between a downloaded file and a streamed URL. Startup in initView asks for the
 * classroom details. Every presenter request passes this activity as its listener, and the replies
 * arrive in the callbacks below. Those callbacks merge watch records into the catalogue, pick the
 * item to play (the last watched one, the one opened offline, or the first item as a fallback) and
 * then set the player source. The course, chapter and item ids are shared state: every selection
 * rewrites them before a request, and progress uploads and the first-frame seek read them.
 */
package com.fendetec.ypsk.ui.lesson.activity;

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
import com.aliyun.player.nativeclass.PlayerConfig;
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
import com.fendetec.ypsk.ui.lesson.adapter.YMyVideoPlayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the presenter's result listener and the catalogue adapter's selection listener,
 * so list taps and network replies update the same id fields.
 */
public class YMyVideoPlayActivity extends BaseActivity implements ICurriculumVideoPlayingDataCallBackListener, YMyVideoPlayAdapter.OnClickSelectVideoListener {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Off_Line_Video)
    TextView tvOffLineVideo;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    @BindView(R.id.rv_my_lessons_video_list)
    RecyclerView rvVideoList;


    /**
     * Runs all network requests; it is created in initView and released in onDestroy.
     */
    private ICurriculumVideoPlayingV2P mV2P;
    private YMyVideoPlayAdapter mAdapter;
    /**
     * Ids of the current selection, parsed to int from the string ids in the beans and compared
     * back with String.valueOf when searching the catalogue; classroom_id comes from the launch
     * intent and is never reassigned.
     */
    private int course_id, chapter_id, item_id, classroom_id;
    /**
     * Catalogue from the details reply; it stays null until that reply arrives, so the download
     * button and the error fallback check it first.
     */
    private CourseDetailsBean.DataBean dataBean;
    /**
     * Index in the top-level course list of the item marked as last played; it is the scroll
     * target when the adapter reports an offset.
     */
    private int playVideoPosition;
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;

    /**
     * mTag selects the offline-launch path when it equals the offline-course label; mLocalPath is
     * the downloaded file in play, or null while streaming.
     */
    private String mTag, mLocalPath;
    /**
     * Kept as a field so the orientation listener can dismiss the settings dialog when the player
     * goes back to small mode.
     */
    private AlivcShowMoreDialog showMoreDialog;

    @Override
    public int getLayoutResID() {
        return R.layout.y_my_video_play;
    }

    //====================黑色状态栏===================
    @Override
    public void setStatusBar() {
        // Uses a black status bar, clears the fullscreen flag and resets the system UI flags, so
        // the status bar stays visible.
        getWindow().setStatusBarColor(Color.BLACK);

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the player for the new orientation; onResume calls the same method, so the size
        // is also right after returning.
        updatePlayerViewMode();
    }

    @Override
    public void initView() {
        mV2P = new CurriculumVideoPlayingPresenter(this);
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        Intent newIntent = getIntent();
        // Integer.parseInt throws if the extra is missing or not numeric, so callers must pass
        // classroom_id as a decimal string.
        classroom_id = Integer.parseInt(newIntent.getStringExtra("classroom_id"));
        mTag = newIntent.getStringExtra("tag");

        // When the activity is opened from the offline list, the ids and the path come from the
        // serialized catalogue item, and the local file becomes the source at once, before any
        // network reply.
        if (mTag != null && mTag.equals("离线课程")) {
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localVideoBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) newIntent.getSerializableExtra("localVideoBean");//获取序列化的数据对象
            course_id = Integer.parseInt(localVideoBean.getCourse_id());
            chapter_id = Integer.parseInt(localVideoBean.getParent_id());
            item_id = Integer.parseInt(localVideoBean.getId());
            tvVideoTitle.setText(localVideoBean.getName());
            mLocalPath = localVideoBean.getLocalVideo();
            // If Tools.isNotEncryptVideo reports false, Tools.encryptVideo runs on the file and an
            // empty flag is saved under the path key; decode, onDataCallBack and onPlayLocalVideo
            // run the same check before a local file plays.
            boolean notEncryptVideo = Tools.isNotEncryptVideo(mLocalPath);
            if (!notEncryptVideo) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            aliPlayVideo.setLocalSource(urlSource);
        }

        // Starts with no data; filterLocalVideo or the offline branch fills it once the catalogue
        // arrives.
        mAdapter = new YMyVideoPlayAdapter(R.layout.y_course_catalogue_item, null);
        ((SimpleItemAnimator) rvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Tapping a course title flips its unfold flag and refreshes only that
                        // row.
                        if (mAdapter.getData().get(position).isUnfold()) {
                            mAdapter.getData().get(position).setUnfold(false);
                        } else {
                            mAdapter.getData().get(position).setUnfold(true);
                        }
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });

        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {

            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                // Only a switch to small mode dismisses the dialog; a switch to full mode leaves
                // it open.
                if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
                    showMoreDialog.dismiss();
                }
            }
        });
        // 控制栏显示/隐藏时同步显示/隐藏顶部标题栏
        aliPlayVideo.setOnControlViewHideCallBack((isHide) -> {
            if (isHide) {
                llVideoHead.setVisibility(View.VISIBLE);
            } else {
                llVideoHead.setVisibility(View.GONE);
            }
        });


        aliPlayVideo.setOnFirstFrameStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                // Each first rendered frame asks for the saved progress of the current ids;
                // onVideoProgressDataCallBack then seeks the player.
                mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, YMyVideoPlayActivity.this);
            }
        });
        // Starts the main chain: classroom details first, then watch records, then the item to
        // play.
        mV2P.onGetCurriculumDetailsData(classroom_id, this);
        aliPlayVideo.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // 本地视频播放出错时，对文件重新执行加解密处理
                if (errorInfo.getCode().getValue() == 537067523 && mLocalPath != null) {
                    Tools.encryptVideo(mLocalPath);
                    Tools.SPUtilsSave(mLocalPath, "");
                }

            }
        });
        // Adds a custom referer request header to the player config, which applies to streamed
        // sources.
        PlayerConfig playerConfig = aliPlayVideo.getPlayerConfig();
        playerConfig.setCustomHeaders(new String[]{"referer:https://www.video-course.example/"});
        aliPlayVideo.setPlayerConfig(playerConfig);
    }

    /**
     * Called from onResume, so a file handled by onPause passes the same pre-play check before
     * playback resumes; it does nothing while streaming.
     */
    private void decode() {
        if (mLocalPath != null) {
            boolean notEncryptVideo = Tools.isNotEncryptVideo(mLocalPath);
            if (!notEncryptVideo) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Rebuilds the catalogue's local paths so that downloads finished in the meantime appear;
        // it needs dataBean to be loaded already.
        filterLocalVideo(dataBean.getCourse());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the player size for the current orientation before the player resumes.
        updatePlayerViewMode();
        if (aliPlayVideo != null) aliPlayVideo.onResume();
        decode();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses first, so the position read by the upload is where playback stopped.
        if (aliPlayVideo != null) aliPlayVideo.pause();
        onUpLoadingVideoProgress();
        // The condition is inverted here: when Tools.isNotEncryptVideo reports true,
        // Tools.encryptVideo runs and "1" is saved under the path key. Each pause and resume
        // therefore runs the routine from opposite states.
        if (mLocalPath != null) {
            boolean notEncryptVideo = Tools.isNotEncryptVideo(mLocalPath);
            if (notEncryptVideo) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "1");
            }
        }
    }

    @Override
    public void onDataCallBack(VideoBean bean) {
        // A finished download for the current item takes precedence over the URL in the reply;
        // isLocalVideo matches on classroom id and item id.
        if (mLocalPath != null && Tools.isNotEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "1");
        }
        mLocalPath = isLocalVideo();
        if (mLocalPath != null) {
            boolean notEncryptVideo = Tools.isNotEncryptVideo(mLocalPath);
            if (!notEncryptVideo) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            tvVideoTitle.setText(bean.getData().getName());
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            aliPlayVideo.setLocalSource(urlSource);
        } else {
            // When Tools.netMobile is 0 and the saved WIFIPlay setting is "1", streaming is
            // refused with a toast and no source is set; otherwise the remote URL plays.
            if (Tools.netMobile == 0) {
                String wifiPlay = Tools.SPUtilsGet("WIFIPlay");

                if (wifiPlay.equals("1")) {
                    ShowToast.show("请在设置中允许流量播放");
                } else {
                    tvVideoTitle.setText(bean.getData().getName());
                    UrlSource urlSource = new UrlSource();
                    urlSource.setTitle(bean.getData().getName());
                    // Trims the URL and percent-encodes spaces, so "a b.mp4" becomes "a%20b.mp4";
                    // all other characters pass unchanged.
                    urlSource.setUri(bean.getData().getVideo().trim().replace(" ", "%20"));
                    aliPlayVideo.setLocalSource(urlSource);
                }
            } else {
                tvVideoTitle.setText(bean.getData().getName());
                UrlSource urlSource = new UrlSource();
                urlSource.setTitle(bean.getData().getName());
                urlSource.setUri(bean.getData().getVideo().trim().replace(" ", "%20"));
                aliPlayVideo.setLocalSource(urlSource);
            }
        }
    }

    @Override
    public void onDataError(String data) {
        // Fallback after a failed request: it selects the first item of the first chapter of the
        // first course, requests it with autoplay on unless it is already the current item, and
        // stops silently if any level is empty or the catalogue never loaded.
        if (dataBean != null) {
            ArrayList<CourseDetailsBean.DataBean.CourseBean> courseBeans = dataBean.getCourse();
            if (courseBeans != null && !courseBeans.isEmpty()) {
                course_id = Integer.parseInt(courseBeans.get(0).getId());
                ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapterBeans = dataBean.getCourse().get(0).getChapter();
                if (chapterBeans != null && !chapterBeans.isEmpty()) {
                    chapter_id = Integer.parseInt(chapterBeans.get(0).getId());
                    ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = chapterBeans.get(0).getList();
                    if (list != null && !list.isEmpty()) {
                        int firstItemId = Integer.parseInt(list.get(0).getId());
                        if (firstItemId != item_id) {
                            item_id = firstItemId;
                            mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
                            aliPlayVideo.setAutoPlay(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onVideoProgressDataCallBack(String data) {
        // The reply is seconds as text, and playback resumes one second earlier: "125.5" gives
        // (125.5 - 1) * 1000 = 124500 ms. Double.parseDouble throws on a non-numeric reply.
        aliPlayVideo.seekTo((long) ((Double.parseDouble(data) - 1) * 1000));
    }

    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean bean) {
        // Stores the catalogue for all later callbacks, then asks for watch records; setup
        // continues in onGetVideoRecordDataCallBack.
        dataBean = bean;
        initVideo(bean.getImg());
        tvTitle.setText(bean.getName());
        mV2P.onGetVideoRecordData(classroom_id, this);

    }

    @Override
    public void onAddCartDataCallBack() {

    }

    @Override
    public void onBuyStatusDataCallBack(int bean) {

    }

    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> bean) {

        // Copies each record's chapter_time onto the catalogue item whose id equals the record's
        // item_id. The inner break stops at the first matching record, and items without a record
        // keep their duration.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < bean.size(); l++) {
                        if (bean.get(l).getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(bean.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // Offline launch: only the course and chapter that hold the launched item are unfolded,
        // the item is marked last played, and its saved progress is requested directly instead of
        // a last-watched lookup.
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
                                    // Scrolls to the course index i, because the adapter's
                                    // top-level rows are courses.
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
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean bean) {

    }

    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean bean) {
        // Adopts the server's last-watched ids as the current selection before the request below
        // uses them; parseInt throws if any id is not numeric.
        course_id = Integer.parseInt(bean.getCourse_id());
        chapter_id = Integer.parseInt(bean.getChapter_id());
        item_id = Integer.parseInt(bean.getItem_id());
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (bean.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {

                    if (bean.getChapter_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getId())) {

                        // Marks the matching chapter and item so the adapter can highlight them;
                        // this method only sets marks and never clears one.
                        dataBean.getCourse().get(i).getChapter().get(j).setLastPlayVideo(true);
                        for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {

                            if (bean.getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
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
        filterLocalVideo(dataBean.getCourse());
        // Requests playback data for the selected item using the ids set above.
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);

    }

    @Override
    public void onNotVideoProgressData() {
        // With no saved progress, falls back to the very first item; get(0) throws if any level of
        // the catalogue is empty.
        course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
        chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
        item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
        aliPlayVideo.setAutoPlay(true);
        // Autoplay is on and start is called, so playback begins without a tap.
        aliPlayVideo.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is paused and destroyed, its child views are removed, and the field is nulled
        // so the null checks in onPause, onResume and onUpLoadingVideoProgress skip it.
        if (aliPlayVideo != null) {
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }
        mV2P.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        /**
         * 当是全屏时,再点 返回时先取消全屏
         */
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.img_Back, R.id.tv_Off_Line_Video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Off_Line_Video:
                //==========跳转离线视频下载页面===========
                if (dataBean!=null){
                    startActivity(YDownloadVideoActivity.getCallingIntent(this, classroom_id, dataBean.getCourse()));
                }
                break;
        }
    }

    /**
     * 播放器图像，声音，屏幕的相关参数初始化.
     * 以及对一些事件的响应和处理.
     */
    private void initVideo(String imgUrl) {
        // Keeps the screen on during playback and starts the player at the activity's current
        // brightness.
        aliPlayVideo.setKeepScreenOn(true);
        aliPlayVideo.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });

    }

    /**
     * 显示更多设置dialog(倍速、亮度、音量)
     */
    private void showMoreDialog() {

        // Builds a new dialog on every tap, seeded with the player's current speed and volume, and
        // overwrites the field with it.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();
        /**
         * 从播放器内获取当前倍速和音量等信息
         */
        moreValue.setSpeed(aliPlayVideo.getCurrentSpeed());
        moreValue.setVolume((int) aliPlayVideo.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(this, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to one SpeedValue; any other id leaves the speed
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
                // Applies brightness to both the window and the player so the two stay in step.
                setWindowBrightness(progress);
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
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // SeekBar progress is scaled to the player's volume, with progress taken as 0–100;
                // for example 50 becomes 0.5.
                aliPlayVideo.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps a 0–255 value to the window's 0–1 brightness; for example 128 / 255 ≈ 0.50.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * 根据屏幕方向调整播放器尺寸
     */
    private void updatePlayerViewMode() {

        if (aliPlayVideo != null) {
            int orientation = getResources().getConfiguration().orientation;
            // In portrait the player spans the width at 16:9.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                //获取当前播放器的布局参数
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                //播放器高度
                int height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.height = height;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                //获取当前播放器的布局参数
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                //横向满屏
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    /**
     * Clears every item's local path, then sets it to the file path of any finished download whose
     * stored catalogue item has this classroom id and the same item id, and hands the list to the
     * adapter. Downloads for other classrooms never match, and with duplicate matches the last one
     * wins.
     */
    public void filterLocalVideo(List<CourseDetailsBean.DataBean.CourseBean> courseBeans) {
        // Finished downloads are read through the download manager; each task's extra1 holds the
        // catalogue item the download was started for.
        List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < courseBeans.size(); i++) {
            for (int j = 0; j < courseBeans.get(i).getChapter().size(); j++) {
                for (int k = 0; k < courseBeans.get(i).getChapter().get(j).getList().size(); k++) {
                    courseBeans.get(i).getChapter().get(j).getList().get(k).setLocalVideo(null);
                    for (int l = 0; l < downloadTasks.size(); l++) {
                        Progress progress = downloadTasks.get(l).progress;
                        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localVideoBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                        if (localVideoBean != null) {
                            if (localVideoBean.getClassroom_id().equals(String.valueOf(classroom_id))) {
                                if (localVideoBean.getId().equals(courseBeans.get(i).getChapter().get(j).getList().get(k).getId())) {
                                    courseBeans.get(i).getChapter().get(j).getList().get(k).setLocalVideo(progress.filePath);
                                }
                            }
                        }
                    }
                }
            }
        }
        mAdapter.setNewData(courseBeans);
    }

    /**
     * Returns the file path of the first finished download for this classroom and the current
     * item_id, or null so that the item streams.
     */
    private String isLocalVideo() {
        List<DownloadTask> downloadTasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < downloadTasks.size(); i++) {
            Progress progress = downloadTasks.get(i).progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean localVideoBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            if (localVideoBean != null) {
                if (localVideoBean.getClassroom_id().equals(String.valueOf(classroom_id))) {
                    if (localVideoBean.getId().equals(String.valueOf(item_id))) {
                        return progress.filePath;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        // Uploads progress for the outgoing item before its ids are overwritten, because the
        // upload reads these fields.
        onUpLoadingVideoProgress();
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
    }

    @Override
    public void onPlayLocalVideo(String videoTitle, String localVideoUrl, int course_id, int chapter_id, int item_id) {
        // Plays a downloaded file without a network request; progress for the previous item is
        // uploaded before its ids are overwritten.
        onUpLoadingVideoProgress();
        if (mLocalPath != null && !mLocalPath.equals(localVideoUrl) && Tools.isNotEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "1");
        }
        mLocalPath = localVideoUrl;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;

        boolean notEncryptVideo = Tools.isNotEncryptVideo(mLocalPath);
        if (!notEncryptVideo) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "");
        }
        tvVideoTitle.setText(videoTitle);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(localVideoUrl);
        aliPlayVideo.setLocalSource(urlSource);
    }

    @Override
    public void onPlayVideoOffset(int offset) {
        // Scrolls so that the course row at playVideoPosition sits offset pixels from the top.
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                rvVideoList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(playVideoPosition, offset);
        }
    }

    private void onUpLoadingVideoProgress() {
        if (aliPlayVideo != null) {
            // The position in milliseconds is sent as seconds; for example 65300 becomes 65.3.
            long duration = aliPlayVideo.getCurrentPosition();
            mV2P.onUpLoadingVideoProgressData(classroom_id, course_id, chapter_id, item_id, duration / 1000.0, this);
        }
    }

    @Override
    public void onNetChange(int mobile) {
        super.onNetChange(mobile);
        // On a switch to mobile data with the WIFIPlay setting "1", a toast is the only reaction;
        // current playback is not stopped here.
        if (mobile == 0) {
            String wifiPlay = Tools.SPUtilsGet("WIFIPlay");
            if (wifiPlay.equals("1")) {
                ShowToast.show("当前正在使用手机移动网络流量");
            }
        }
    }

}
