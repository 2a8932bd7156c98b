/*
 * Shows a course page with an embedded Aliyun player and picks which video to play through a chain
 * of presenter callbacks. The classroom id comes from the intent, and course details are requested
 * in initView or again in onNewIntent. The detail callback builds the tabs and, depending on
 * Tools.isTourist, either requests the first free video directly or fetches watch records first.
 * The record callback picks the last-watched or first item, then queries the buy status. The video
 * callback finally sets the player source. The fields course_id, chapter_id and item_id are shared
 * state that these callbacks overwrite; isLocalVideo and the progress upload read them later.
 */
package com.fendetec.ypsk.ui.lesson.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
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

import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.fendetec.ypsk.R;
import com.fendetec.ypsk.app.shikeweilai.base.BaseActivity;
import com.fendetec.ypsk.app.shikeweilai.bean.CourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.GoodListBean;
import com.fendetec.ypsk.app.shikeweilai.bean.LastWatchVideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.PartCourseDetailsBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoBean;
import com.fendetec.ypsk.app.shikeweilai.bean.VideoRecordBean;
import com.fendetec.ypsk.app.shikeweilai.iview.ICurriculumVideoPlayingDataCallBackListener;
import com.fendetec.ypsk.app.shikeweilai.presenter.CurriculumVideoPlayingPresenter;
import com.fendetec.ypsk.app.shikeweilai.presenter.ICurriculumVideoPlayingV2P;
import com.fendetec.ypsk.app.shikeweilai.ui.activity.YEditOrderActivity;
import com.fendetec.ypsk.app.shikeweilai.ui.custom_view.MyViewPager;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YCourseCatalogueFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YCourseDescriptionFragment;
import com.fendetec.ypsk.app.shikeweilai.ui.fragment.YCourseTeacherFragment;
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
import com.fendetec.ypsk.ui.mine.activity.YOrderPayActivity;
import com.fendetec.ypsk.ui.other.YWebActivity;
import com.fendetec.ypsk.util.GlobalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives every presenter result through ICurriculumVideoPlayingDataCallBackListener; mV2P is
 * created in initView and must exist before any request or onDestroy.
 */
public class YCurriculumVideoPlayingActivity extends BaseActivity implements ICurriculumVideoPlayingDataCallBackListener {

    @BindView(R.id.img_Share)
    ImageView imgShare;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.ll_video_head)
    LinearLayout llVideoHead;
    /**
     * Not bound by ButterKnife; it is looked up in initView and set to null in onDestroy, which is
     * why the lifecycle methods check it for null.
     */
    AliyunVodPlayerView aliPlayVideo;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Course_Details)
    MyViewPager vpCourseDetails;
    @BindView(R.id.tv_Number_Of_Students)
    TextView tvNumberOfStudents;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Class_Hour)
    TextView tvClassHour;
    @BindView(R.id.tv_Introduce)
    TextView tvIntroduce;
    @BindView(R.id.ll_Tag)
    LinearLayout llTag;
    @BindView(R.id.tv_Customer_Service)
    TextView tvCustomerService;
    @BindView(R.id.tv_Pay)
    TextView tvPay;
    @BindView(R.id.tv_Download)
    TextView tvDownload;
    @BindView(R.id.tv_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_count_price)
    TextView tvPrice;
    @BindView(R.id.tv_VideoTitle)
    TextView tvVideoTitle;
    /**
     * Tab titles for the three-page layout, index-aligned with mFragments when classroom_type is
     * not 1.
     */
    private String[] titles = new String[]{"课程介绍", "课程目录", "课程老师"};
    /**
     * Tab titles for the two-page layout used when classroom_type is 1, where the description page
     * is left out.
     */
    private String[] titles2 = new String[]{"课程目录", "课程老师"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private YCourseDescriptionFragment courseDescriptionFragment;
    private YCourseCatalogueFragment courseCatalogueFragment;
    private YCourseTeacherFragment courseTeacherFragment;
    private ICurriculumVideoPlayingV2P mV2P;
    /**
     * Read from the intent and set to true by onClickSelectVideoListener; when true,
     * onGetVideoRecordDataCallBack resumes the last-watched item instead of the first one.
     */
    private boolean QuickPlay;

    /**
     * classroom_id is parsed from the intent and later replaced by the id returned in the detail
     * data.
     */
    public int classroom_id, classroom_type;
    /**
     * Identify the current video; overwritten by every selection path and used to match downloads
     * and upload progress.
     */
    private int course_id, chapter_id, item_id;

    /**
     * Set at the start of onDataCallBack(CourseDetailsBean); setTab, the record and last-watch
     * callbacks, and the download button all read it.
     */
    private CourseDetailsBean.DataBean dataBean;
    /**
     * 1 means bought, which hands off to another activity; 0 enables the pay button and blocks
     * downloading. It stays 0 until onBuyStatusDataCallBack runs.
     */
    private int mBuyStatus;
    private String mLocalPath;
    /**
     * Kept so the orientation listener can dismiss the dialog when the player returns to
     * small-screen mode.
     */
    private AlivcShowMoreDialog showMoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views annotated with BindView stay null until this bind runs.
        ButterKnife.bind(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Integer.parseInt throws if the extra is missing or not numeric.
        classroom_id = Integer.parseInt(intent.getStringExtra("classroom_id"));
        // Reloads the whole detail flow for the new classroom on the same activity instance.
        mV2P.onGetCurriculumDetailsData(classroom_id, this);
        // The teacher page is refreshed only when Tools.isTourist is false, and only if setTab has
        // already created it.
        if (!Tools.isTourist) {
            if (courseTeacherFragment != null) {
                courseTeacherFragment.refreshData(String.valueOf(classroom_id));
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.y_activity_curriculum_video_playing;
    }

    @Override
    public void setStatusBar() {
        // Black status bar with fullscreen cleared, so the portrait page shows the system bar
        // above the player.
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        aliPlayVideo = findViewById(R.id.ali_PlayVideo);
        QuickPlay = intent.getBooleanExtra("QuickPlay", false);
        classroom_id = Integer.parseInt(intent.getStringExtra("classroom_id"));
        mV2P = new CurriculumVideoPlayingPresenter(this);
        // When the player drops back to small mode, any open more-settings dialog is closed.
        aliPlayVideo.setOrientationChangeListener(new AliyunVodPlayerView.OnOrientationChangeListener() {
            @Override
            public void orientationChange(boolean from, AliyunScreenMode currentMode) {
                if (showMoreDialog != null && currentMode == AliyunScreenMode.Small) {
                    //小屏状态时，隐藏更多设置dialog
                    showMoreDialog.dismiss();
                }
            }
        });
        // Keeps the title header in step with the player's controls: visible while they show, GONE
        // while they hide.
        aliPlayVideo.setOnControlViewHideCallBack(new AliyunVodPlayerView.OnControlViewHideCallBack() {
            @Override
            public void onControlViewHShowAndHide(boolean isShow) {
                if (isShow) {
                    llVideoHead.setVisibility(View.VISIBLE);
                } else {
                    llVideoHead.setVisibility(View.GONE);
                }
            }
        });
        // A custom referer header is added to the player config before any source is set, so every
        // later playback request carries it.
        PlayerConfig config = aliPlayVideo.getPlayerConfig();
        config.setCustomHeaders(new String[]{"referer:https://www.videoschool.example/"});
        aliPlayVideo.setPlayerConfig(config);
        // First request in the chain; the result arrives in onDataCallBack(CourseDetailsBean) or
        // onPartDataCallBack.
        mV2P.onGetCurriculumDetailsData(classroom_id, this);
    }

    /**
     * 选择
     */
    private void selectType(int index) {
        // Loops over three titles, so it fits only the three-tab layout. The chosen tab gets 18sp
        // bold in the subject color and the rest get 16sp normal black. For example, index 1
        // highlights the catalogue tab and resets tabs 0 and 2.
        for (int i = 0; i < titles.length; i++) {
            if (index == i) {
                tablayout.getTitleView(index).setTextSize(18);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 选择
     */
    private void selectType2(int index) {
        // Same styling as selectType but bounded by the two titles of the two-tab layout, so it
        // never touches a third tab view.
        for (int i = 0; i < titles2.length; i++) {
            if (index == i) {
                tablayout.getTitleView(index).setTextSize(18);
                tablayout.getTitleView(index).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(index).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * 屏幕方向改变的时候回调此方法
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Resizes the player for the new orientation; onResume calls the same method so the size
        // is also right after returning to the page.
        updatePlayerViewMode();
    }

    /**
     * 全屏时先退出全屏
     */
    @Override
    public void onBackPressed() {
        // While in full screen, back only returns to small mode; a second press leaves the
        // activity.
        if (aliPlayVideo.getScreenMode() == AliyunScreenMode.Full) {
            aliPlayVideo.changeScreenMode(AliyunScreenMode.Small, false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (aliPlayVideo != null) {
            // Pausing here stops playback whenever the page is hidden; onResume hands control back
            // to the player view.
            aliPlayVideo.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
    protected void onDestroy() {
        super.onDestroy();
        if (aliPlayVideo != null) {
            // Pause, destroy, then detach the children; the reference is cleared so later
            // lifecycle calls skip the player.
            aliPlayVideo.pause();
            aliPlayVideo.onDestroy();
            aliPlayVideo.removeAllViews();
            aliPlayVideo = null;
        }
        // Runs even if the player was already released, so mV2P must have been created in
        // initView.
        mV2P.onDestroy();
    }

    /**
     * Public entry for picking an item. QuickPlay is set and the ids are stored before the
     * request, because onDataCallBack(VideoBean) reads them through isLocalVideo.
     */
    public void onClickSelectVideoListener(int course_id, int chapter_id, int item_id) {
        QuickPlay = true;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
    }

    /**
     * Plays a downloaded file directly without asking the presenter. The ids are stored so later
     * progress and matching refer to this item.
     */
    public void onPlayLocalVideo(String name, String mLocalPath, int course_id, int chapter_id, int item_id) {
        this.mLocalPath = mLocalPath;
        this.course_id = course_id;
        this.chapter_id = chapter_id;
        this.item_id = item_id;
        // When Tools.isNotEncryptVideo reports false for the path, the file goes through
        // Tools.encryptVideo and the path is saved with an empty value before playback.
        if (!Tools.isNotEncryptVideo(mLocalPath)) {
            Tools.encryptVideo(mLocalPath);
            Tools.SPUtilsSave(mLocalPath, "");
        }
        tvVideoTitle.setText(name);
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mLocalPath);
        aliPlayVideo.setLocalSource(urlSource);
    }

    private void onUpLoadingVideoProgress() {
        if (aliPlayVideo != null) {
            long progress = aliPlayVideo.getCurrentPosition();
            // The player position is in milliseconds and is sent as seconds; for example, 83500 ms
            // becomes 83.5.
            mV2P.onUpLoadingVideoProgressData(classroom_id, course_id, chapter_id, item_id, progress / 1000.0, this);
        }
    }

    /**
     * Rebuilds the tab pages from new fragment instances each time. mFragments is cleared first so
     * repeated detail loads don't stack pages.
     */
    public void setTab(int classroom_type) {
        courseCatalogueFragment = new YCourseCatalogueFragment();
        courseTeacherFragment = new YCourseTeacherFragment();
        courseDescriptionFragment = new YCourseDescriptionFragment();

        // Type 1 shows only the catalogue and teacher pages; every other type also has the
        // description page first.
        if (classroom_type == 1) {
            mFragments.clear();
            mFragments.add(courseCatalogueFragment);
            mFragments.add(courseTeacherFragment);

            tablayout.setViewPager(vpCourseDetails, titles2, this, mFragments);
            tablayout.setViewPager(vpCourseDetails, titles2);
            // Keeps all pages alive, so the fragment references held here stay attached while the
            // user switches tabs.
            vpCourseDetails.setOffscreenPageLimit(titles2.length);
            // Clears older listeners first so a second setTab call doesn't fire both the two-tab
            // and three-tab styling.
            vpCourseDetails.clearOnPageChangeListeners();
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    selectType2(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    selectType2(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Styles the initial tab, since no selection event fires for page 0.
            selectType2(0);
        } else {
            mFragments.clear();
            mFragments.add(courseDescriptionFragment);
            mFragments.add(courseCatalogueFragment);
            mFragments.add(courseTeacherFragment);

            tablayout.setViewPager(vpCourseDetails, titles, this, mFragments);
            vpCourseDetails.setOffscreenPageLimit(titles.length);
            vpCourseDetails.clearOnPageChangeListeners();
            tablayout.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    selectType(position);
                }

                @Override
                public void onTabReselect(int position) {

                }
            });
            vpCourseDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    selectType(i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            selectType(0);
            // Reads dataBean, so this needs onDataCallBack to store dataBean before it calls
            // setTab.
            courseDescriptionFragment.setData(dataBean.getDesc());
        }
    }


    @Override
    public void onDataCallBack(VideoBean bean) {
        // A finished download for the current classroom_id and item_id takes priority over the
        // network URL.
        mLocalPath = isLocalVideo();
        if (mLocalPath != null) {
            //是否是加密文件和创建加密文件
            if (!Tools.isNotEncryptVideo(mLocalPath)) {
                Tools.encryptVideo(mLocalPath);
                Tools.SPUtilsSave(mLocalPath, "");
            }
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            aliPlayVideo.setLocalSource(urlSource);
        } else {
            tvVideoTitle.setText(bean.getData().getName());
            UrlSource urlSource = new UrlSource();
            urlSource.setTitle(bean.getData().getName());
            // The URL is trimmed, and inner spaces are percent-encoded. For example, " a b.mp4 "
            // becomes "a%20b.mp4".
            urlSource.setUri(bean.getData().getVideo().trim().replace(" ", "%20"));
            aliPlayVideo.setLocalSource(urlSource);
        }
        // When Tools.isTourist is set, playback starts at once; otherwise the saved progress is
        // requested first.
        if (Tools.isTourist) {
            aliPlayVideo.start();
        } else {
            mV2P.onGetVideoProgressData(classroom_id, course_id, chapter_id, item_id, this);
        }
    }

    @Override
    public void onDataError(String msg) {
        ShowToast.show(msg);
    }


    @Override
    public void onDataCallBack(CourseDetailsBean.DataBean dataBean) {
        // Stored before setTab, which reads the description from it.
        this.dataBean = dataBean;

        initVideo(dataBean.getImg());
        // Parsed before setTab because it chooses the two-tab or three-tab layout.
        classroom_type = Integer.parseInt(dataBean.getClassroom_type());
        setTab(classroom_type);
        // The id from the server replaces the one from the intent for all later requests.
        classroom_id = Integer.parseInt(dataBean.getId());
        tvTitle.setText(dataBean.getName());

        tvIntroduce.setText(dataBean.getIntro());
        tvClassHour.setText("课时：" + dataBean.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + dataBean.getValid_day() + "天");
        tvNumberOfStudents.setText(dataBean.getNumber() + "人已学习");
        tvPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getNow_price()) + "元");
        tvOldPrice.setText("¥" + GlobalUtils.getStringPrice(dataBean.getPrice()) + "元");
        // Strikes through the original price so it reads as the crossed-out price next to the
        // current one.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // One small tag view per tag; each tag after the first gets a 9dp left margin, so the tags
        // are spaced apart with nothing before the first.
        llTag.removeAllViews();
        for (int i = 0; i < dataBean.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(4), Tools.dip2px(2), Tools.dip2px(4), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(dataBean.getTag().get(i).getTag_name());
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#2B4A65"));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        // Requires at least one course holding at least one chapter; only the first chapter's list
        // decides whether anything autoplays.
        ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list =
                dataBean.getCourse().get(0).getChapter().get(0).getList();
        // Null only if setTab did not run; it always runs just above in this method.
        if (courseCatalogueFragment != null) {
            courseCatalogueFragment.setData(dataBean.getCourse());

        }
        if (list != null) {
            if (!list.isEmpty()) {
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean = list.get(0);
                // When Tools.isTourist is set, only a first item whose is_free is "1" loads
                // automatically, using the ids of the first course, chapter and item. Otherwise
                // the flow continues through the watch records.
                if (Tools.isTourist) {
                    if (bean.getIs_free().equals("1")) {
                        mV2P.onRequestData(classroom_id,
                                Integer.parseInt(dataBean.getCourse().get(0).getId()),
                                Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId()),
                                Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId()), this);
                    }
                } else {
                    mV2P.onGetVideoRecordData(classroom_id, this);

                }
            }
        }
    }

    /**
     * Fills the header for the alternative detail shape. Tags here use 15dp side padding, 12sp
     * text and the subject color. This path sets no prices and no tabs.
     */
    @Override
    public void onPartDataCallBack(PartCourseDetailsBean.DataBean data) {

        initVideo(data.getImg());
        classroom_id = Integer.parseInt(data.getId());
        tvTitle.setText(data.getName());
        tvIntroduce.setText(data.getIntro());
        tvClassHour.setText("课时：" + data.getClass_hour() + "课时");
        tvInDate.setText("有效期：" + data.getValid_day() + "天");
        tvNumberOfStudents.setText(data.getNumber() + "人已学习");
        llTag.removeAllViews();
        for (int i = 0; i < data.getTag().size(); i++) {
            TextView textView = new TextView(this);
            textView.setPadding(Tools.dip2px(15), Tools.dip2px(2), Tools.dip2px(15), Tools.dip2px(2));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.setMargins(Tools.dip2px(9), 0, 0, 0);
            }
            textView.setLayoutParams(layoutParams);
            textView.setText(data.getTag().get(i).getTag_name());
            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
            textView.setBackground(ContextCompat.getDrawable(this, R.drawable.tag_style));
            llTag.addView(textView);
        }
        // The description reaches the page only if setTab has already created the fragment.
        if (courseDescriptionFragment != null) {
            courseDescriptionFragment.setData(data.getDesc());
        }
        // Only when Tools.isTourist is false are watch records fetched, which continues the chain
        // to picking a video.
        if (!Tools.isTourist) {
            mV2P.onGetVideoRecordData(classroom_id, this);
        }
    }

    /**
     * Copies each record's chapter_time into the duration of the catalogue item with the same id,
     * taking the first matching record. For example, a record with item_id "42" sets the duration
     * of the item whose id is "42". This reads dataBean, so the detail data must already be
     * loaded.
     */
    @Override
    public void onGetVideoRecordDataCallBack(List<VideoRecordBean.DataBean> dataBeans) {
        if (dataBean == null) {
            mV2P.onQueryBuyStatusData(classroom_id, this);
            return;
        }
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                for (int k = 0; k < dataBean.getCourse().get(i).getChapter().get(j).getList().size(); k++) {
                    for (int l = 0; l < dataBeans.size(); l++) {
                        if (dataBeans.get(l).getItem_id().equals(dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).getId())) {
                            dataBean.getCourse().get(i).getChapter().get(j).getList().get(k).setDuration(dataBeans.get(l).getChapter_time());
                            break;
                        }
                    }
                }
            }
        }
        // With QuickPlay set, the last-watched item is fetched; otherwise the ids of the first
        // course, chapter and item are used and the video is requested at once.
        if (QuickPlay) {
            mV2P.onLastWatchVideoData(classroom_id, this);
        } else {
            course_id = Integer.parseInt(dataBean.getCourse().get(0).getId());
            chapter_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getId());
            item_id = Integer.parseInt(dataBean.getCourse().get(0).getChapter().get(0).getList().get(0).getId());
            mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
            if (courseCatalogueFragment != null) {
                courseCatalogueFragment.setData(dataBean.getCourse());
            }
        }
        // Asked in both cases; its answer may replace this activity with another one.
        mV2P.onQueryBuyStatusData(classroom_id, this);

    }

    @Override
    public void onVideoProgressDataCallBack(String start_time) {
    }

    @Override
    public void onNotVideoProgressData() {
    }

    @Override
    public void onLastWatchVideoDataCallBack(LastWatchVideoBean.DataBean data) {
        // Switches the view to the catalogue tab before loading the resumed video.
        tablayout.setCurrentTab(classroom_type == 1 ? 0 : 1);
        course_id = Integer.parseInt(data.getCourse_id());
        chapter_id = Integer.parseInt(data.getChapter_id());
        item_id = Integer.parseInt(data.getItem_id());
        // Unfolds the matching course and, inside it, the matching chapter. The catalogue is
        // refreshed once the chapter is found, and the inner loop stops at the first match.
        for (int i = 0; i < dataBean.getCourse().size(); i++) {
            if (data.getCourse_id().equals(dataBean.getCourse().get(i).getId())) {
                dataBean.getCourse().get(i).setUnfold(true);
                for (int j = 0; j < dataBean.getCourse().get(i).getChapter().size(); j++) {
                    if (data.getChapter_id().equals(dataBean.getCourse().get(i)
                            .getChapter().get(j).getId())) {
                        dataBean.getCourse().get(i).getChapter().get(j).setUnfold(true);
                        if (courseCatalogueFragment != null) {
                            courseCatalogueFragment.setData(dataBean.getCourse());
                        }
                        break;
                    }
                }
            }
        }
        // The ids parsed above select the video, whether or not a matching catalogue entry was
        // found.
        mV2P.onRequestData(classroom_id, course_id, chapter_id, item_id, this);
    }

    @Override
    public void onBuyStatusDataCallBack(int i) {
        // A value of 1 opens YMyVideoPlayActivity with the classroom id as a string and closes
        // this page. Any other value is kept and passed to the catalogue.
        if (i == 1) {
            this.mBuyStatus = i;
            Intent intent = new Intent(this, YMyVideoPlayActivity.class);
            intent.putExtra("classroom_id", String.valueOf(classroom_id));
            startActivity(intent);
            this.finish();
        } else {
            this.mBuyStatus = i;
            if (courseCatalogueFragment != null) {
                courseCatalogueFragment.setBuyStatus(i);
            }
        }

    }

    @Override
    public void onAddCartDataCallBack() {
        startActivity(new Intent(YCurriculumVideoPlayingActivity.this,
                YEditOrderActivity.class));
    }

    /**
     * Called by both detail callbacks. It keeps the screen awake, starts the player at the
     * activity's current brightness, and wires the more-settings button.
     */
    private void initVideo(String cover) {
        //保持屏幕唤醒不休眠
        aliPlayVideo.setKeepScreenOn(true);
        aliPlayVideo.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));

        //更多设置
        aliPlayVideo.setOnShowMoreClickListener(new ControlView.OnShowMoreClickListener() {
            @Override
            public void showMore() {
                showMoreDialog();
            }
        });
    }

    @OnClick({R.id.img_Back, R.id.img_Share, R.id.tv_Customer_Service, R.id.tv_Pay, R.id.tv_Download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                onBackPressed();
                break;
            case R.id.tv_Customer_Service:
                Intent intent = new Intent(YCurriculumVideoPlayingActivity.this, YWebActivity.class);
                // Opens the customer-service chat page at a fixed URL inside YWebActivity.
                intent.putExtra("url", "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN");
                intent.putExtra("title", "客服");
                startActivity(intent);
                break;
            case R.id.tv_Pay:
                // Only when mBuyStatus is 0 is an order built: a single goods entry holding this
                // classroom id, sent to YOrderPayActivity as JSON under "goods_list".
                if (mBuyStatus == 0) {
                    GoodListBean listBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> list = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    goodsListBean.setClassroom_id(classroom_id);
                    list.add(goodsListBean);
                    listBean.setGoods_list(list);
                    Intent orderPay = new Intent(YCurriculumVideoPlayingActivity.this,
                            YOrderPayActivity.class);
                    orderPay.putExtra("goods_list", new Gson().toJson(listBean));
                    startActivity(orderPay);
                }
                break;
            case R.id.tv_Download:
                // Downloading needs a bought course and loaded detail data. The course list and
                // the classroom id, as an int, go to YDownloadVideoActivity.
                if (mBuyStatus == 0) {
                    ShowToast.show("请先购买课程套餐");
                } else {
                    if (dataBean != null) {
                        Intent intent1 = new Intent(YCurriculumVideoPlayingActivity.this, YDownloadVideoActivity.class);
                        intent1.putExtra("chapter", dataBean.getCourse());
                        intent1.putExtra("classroom_id", classroom_id);
                        startActivity(intent1);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void updatePlayerViewMode() {
        if (aliPlayVideo != null) {
            // Reads the current configuration, so it works both from onConfigurationChanged and
            // from onResume.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //还原状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                aliPlayVideo.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                // The cast requires the player's parent to be a LinearLayout.
                LinearLayout.LayoutParams aliPlayVideoLayoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                // Portrait keeps a 16:9 box at full width. For example, a width of 1080 gives
                // 1080*9/16 = 607.5, truncated to 607.
                aliPlayVideoLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliPlayVideoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                LinearLayout.LayoutParams aliPlayViewLayoutParams = (LinearLayout.LayoutParams) aliPlayVideo.getLayoutParams();
                // Landscape lets the player fill the whole screen in both directions.
                aliPlayViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliPlayViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }


    /**
     * 显示更多的Dialog
     */
    private void showMoreDialog() {
        // A new dialog and view are built on every tap. The field keeps the newest one so the
        // orientation listener can dismiss it.
        showMoreDialog = new AlivcShowMoreDialog(this);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();

        // Seeds the dialog with the player's current speed and volume; the volume is cast to int.
        moreValue.setSpeed(aliPlayVideo.getCurrentSpeed());
        moreValue.setVolume((int) aliPlayVideo.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(this, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();

        //设置监听
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Maps each speed radio button to a SpeedValue; any other id leaves the speed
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

        //亮度显示修改
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Applies the same progress to the window and to the player's stored brightness,
                // so a dialog opened later starts at the matching value.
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

        //音量修改
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is read as a percentage; for example, 50 becomes a volume of 0.5.
                aliPlayVideo.setCurrentVolume((float) progress / 100);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    /**
     * 设置Activity的亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Maps 0–255 onto the window's 0–1 brightness scale; for example, 128 gives about 0.502
        // and 255 gives 1.0.
        float mBrightness = brightness / 255f;
        attributes.screenBrightness = mBrightness;
        window.setAttributes(attributes);
    }

    private String isLocalVideo() {
        // Restores tasks from the finished-download records and scans them in order.
        List<DownloadTask> taskList = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (int i = 0; i < taskList.size(); i++) {
            Progress progress = taskList.get(i).progress;
            CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean bean
                    = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
            // Both ids are compared as strings, and the first task matching classroom_id and
            // item_id wins. Null means no finished download exists for the current item.
            if (bean != null && bean.getClassroom_id().equals(String.valueOf(classroom_id)) && bean.getId().equals(String.valueOf(item_id))) {
                return progress.filePath;
            }
        }
        return null;
    }

    @Override
    public void onNetChange(int type) {
        super.onNetChange(type);
        // Warns about mobile data only when type is 0 and the saved "WIFIPlay" preference equals
        // "1".
        if (type == 0 && Tools.SPUtilsGet("WIFIPlay").equals("1")) {
            ShowToast.show("当前正在使用手机移动网络流量");
        }
    }

}
