package com.fendetec.ypsk.app.shikeweilai.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.bumptech.glide.Glide;

/**
 * The video player placed in the play pages' layouts: a SurfaceView the player draws on, a cover
 * image, a line of status text and a ControlView, over one AliPlayer. A source given to
 * setLocalSource is prepared at once and plays when the page calls start or has set autoplay. A
 * tap on the view shows or hides the controls; they hide by themselves 5 s after showing while
 * the video plays. The screen mode switches the activity between portrait and landscape.
 */
public class AliyunVodPlayerView extends FrameLayout {

    private static final long PROGRESS_INTERVAL = 500;
    private static final long CONTROL_HIDE_DELAY = 5000;

    private final AliPlayer mAliyunVodPlayer;
    private final ImageView mCoverView;
    private final TextView mTipsView;
    private final ControlView mControlView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (isPlaying) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };
    private final Runnable mControlHider = new Runnable() {
        @Override
        public void run() {
            showControls(false);
        }
    };

    private AliyunScreenMode mCurrentScreenMode = AliyunScreenMode.Small;
    /** The height the page gave the view, restored on leaving full screen. */
    private int mSmallHeight;
    /** True from start (or the first frame of an autoplay source) until pause, the end or an error. */
    private boolean isPlaying;
    /** A source is set and the player has not failed on it, so start can play. */
    private boolean hasPlayableSource;
    private boolean isControlShown = true;
    /** The brightness, 0..255, that the more-settings view starts from. */
    private int mScreenBrightness;

    private OnOrientationChangeListener mOrientationChangeListener;
    private OnControlViewHideCallBack mOnControlViewHideCallBack;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private IPlayer.OnErrorListener mOnErrorListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mCoverView.setVisibility(GONE);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTipsView = new TextView(context);
        mTipsView.setTextColor(Color.WHITE);
        mTipsView.setVisibility(GONE);
        addView(mTipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mControlView = new ControlView(context);
        addView(mControlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mAliyunVodPlayer = AliPlayerFactory.createAliPlayer(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mAliyunVodPlayer.setDisplay(null);
            }
        });
        initPlayerListeners();
        initControlView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showControls(!isControlShown);
            }
        });
    }

    private void initPlayerListeners() {
        mAliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mTipsView.setVisibility(GONE);
                updateProgress();
            }
        });
        mAliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                mCoverView.setVisibility(GONE);
                setPlaying(true);
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        mAliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                setPlaying(false);
                updateProgress();
            }
        });
        mAliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                hasPlayableSource = false;
                setPlaying(false);
                mTipsView.setText("播放失败");
                mTipsView.setVisibility(VISIBLE);
                if (mOnErrorListener != null) {
                    mOnErrorListener.onError(errorInfo);
                }
            }
        });
    }

    private void initControlView() {
        mControlView.setOnControlClickListener(new ControlView.OnControlClickListener() {
            @Override
            public void onPlayStateClick() {
                if (isPlaying) {
                    pause();
                } else {
                    start();
                }
            }

            @Override
            public void onSeekEnd(long position) {
                seekTo(position);
            }

            @Override
            public void onScreenModeClick() {
                changeScreenMode(mCurrentScreenMode == AliyunScreenMode.Small ? AliyunScreenMode.Full : AliyunScreenMode.Small, false);
            }
        });
    }

    /**
     * Plays source, a local path or an http(s) URL: the player reads it now with the current
     * config and reports an error through the listener when it cannot be played.
     */
    public void setLocalSource(UrlSource source) {
        setPlaying(false);
        hasPlayableSource = true;
        mAliyunVodPlayer.setDataSource(source);
        mControlView.setTitle(source.getTitle());
        mControlView.setProgress(0, 0);
        mTipsView.setText("加载中...");
        mTipsView.setVisibility(VISIBLE);
        mAliyunVodPlayer.prepare();
    }

    /** Shows the image at uri until the first frame of a video appears. */
    public void setCoverUri(String uri) {
        mCoverView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(uri).into(mCoverView);
    }

    /** Plays or resumes; when the source is still being read, playback begins once it is ready. */
    public void start() {
        mAliyunVodPlayer.start();
        setPlaying(hasPlayableSource);
    }

    public void pause() {
        mAliyunVodPlayer.pause();
        setPlaying(false);
    }

    /**
     * Back on the page: full screen is hidden again from the system bars, the progress runs again
     * if the video plays, and the controls show.
     */
    public void onResume() {
        if (mCurrentScreenMode == AliyunScreenMode.Full) {
            applyFullScreenFlag(true);
        }
        updateProgress();
        setPlaying(isPlaying);
        showControls(true);
    }

    /** Off the page: no more progress or hiding runs until the page comes back. */
    public void onStop() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /** Frees the player; the view cannot play after this. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        hasPlayableSource = false;
        isPlaying = false;
        mAliyunVodPlayer.stop();
        mAliyunVodPlayer.release();
    }

    public PlayerConfig getPlayerConfig() {
        return mAliyunVodPlayer.getConfig();
    }

    public void setPlayerConfig(PlayerConfig config) {
        mAliyunVodPlayer.setConfig(config);
    }

    public void setAutoPlay(boolean autoPlay) {
        mAliyunVodPlayer.setAutoPlay(autoPlay);
    }

    /** Moves playback to position, in milliseconds. */
    public void seekTo(long position) {
        mAliyunVodPlayer.seekTo(position);
        updateProgress();
    }

    /** The playback position in milliseconds. */
    public long getCurrentPosition() {
        return mAliyunVodPlayer.getCurrentPosition();
    }

    public void changeSpeed(SpeedValue speedValue) {
        mAliyunVodPlayer.setSpeed(speedValue.getValue());
    }

    public float getCurrentSpeed() {
        return mAliyunVodPlayer.getSpeed();
    }

    /** The player's volume, 0..1. */
    public float getCurrentVolume() {
        return mAliyunVodPlayer.getVolume();
    }

    public void setCurrentVolume(float volume) {
        mAliyunVodPlayer.setVolume(volume);
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    /** Keeps the brightness, 0..255, that the page has given its window. */
    public void setScreenBrightness(int screenBrightness) {
        mScreenBrightness = screenBrightness;
    }

    public AliyunScreenMode getScreenMode() {
        return mCurrentScreenMode;
    }

    /**
     * Full turns the activity to landscape (reversed when isReverse), hides the status bar and
     * lets the view fill its parent; Small turns it back to portrait at the earlier height. The
     * orientation listener hears each change of mode.
     */
    public void changeScreenMode(AliyunScreenMode targetMode, boolean isReverse) {
        AliyunScreenMode lastMode = mCurrentScreenMode;
        mCurrentScreenMode = targetMode;
        mControlView.setScreenMode(targetMode);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (targetMode == AliyunScreenMode.Full) {
            if (params != null && lastMode == AliyunScreenMode.Small) {
                mSmallHeight = params.height;
            }
            setActivityOrientation(isReverse ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            applyFullScreenFlag(true);
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            }
        } else {
            setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            applyFullScreenFlag(false);
            if (params != null && lastMode == AliyunScreenMode.Full) {
                params.height = mSmallHeight;
                setLayoutParams(params);
            }
        }
        if (lastMode != targetMode && mOrientationChangeListener != null) {
            mOrientationChangeListener.orientationChange(lastMode == AliyunScreenMode.Small, targetMode);
        }
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void setActivityOrientation(int orientation) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setRequestedOrientation(orientation);
        }
    }

    private void applyFullScreenFlag(boolean fullScreen) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (fullScreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void setPlaying(boolean playing) {
        isPlaying = playing;
        mControlView.setPlaying(playing);
        mHandler.removeCallbacks(mProgressUpdater);
        mHandler.removeCallbacks(mControlHider);
        if (playing) {
            mHandler.post(mProgressUpdater);
            if (isControlShown) {
                mHandler.postDelayed(mControlHider, CONTROL_HIDE_DELAY);
            }
        }
    }

    private void updateProgress() {
        mControlView.setProgress(mAliyunVodPlayer.getCurrentPosition(), mAliyunVodPlayer.getDuration());
    }

    private void showControls(boolean show) {
        mHandler.removeCallbacks(mControlHider);
        if (show && isPlaying) {
            mHandler.postDelayed(mControlHider, CONTROL_HIDE_DELAY);
        }
        if (show == isControlShown) {
            return;
        }
        isControlShown = show;
        mControlView.setVisibility(show ? VISIBLE : GONE);
        if (mOnControlViewHideCallBack != null) {
            mOnControlViewHideCallBack.onControlViewHShowAndHide(show);
        }
    }

    public void setOrientationChangeListener(OnOrientationChangeListener listener) {
        mOrientationChangeListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mControlView.setOnShowMoreClickListener(listener);
    }

    public void setOnControlViewHideCallBack(OnControlViewHideCallBack callBack) {
        mOnControlViewHideCallBack = callBack;
    }

    /** Told once after the first start that follows each setLocalSource. */
    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /** The looks the view could take; this view has one plain look, so none is named. */
    public enum Theme {
    }

    public interface OnOrientationChangeListener {
        /** fromPort is true when the view left the small (portrait) mode. */
        void orientationChange(boolean fromPort, AliyunScreenMode currentMode);
    }

    public interface OnControlViewHideCallBack {
        void onControlViewHShowAndHide(boolean isShow);
    }
}
