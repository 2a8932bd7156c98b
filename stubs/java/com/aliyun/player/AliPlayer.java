// Stand-in for AliPlayer of the Aliyun player SDK (com.aliyun.player, not served by any registry).
// The SDK is a renderer, which is not rebuilt here: this player decodes and draws nothing and keeps
// a playback clock instead. prepare reads the source on a worker thread (a local file, or an
// http(s) URL fetched with the config's custom headers) to learn its length from the MP4 movie
// header; an FLV source counts as a live stream with no length. Then the clock runs while started,
// at the set speed, and the listeners fire on the main looper: prepared, rendering start after the
// first start, completion when the clock reaches the length, and an error when there is no source,
// it cannot be read, or it is not such a video. Surfaces are taken and volume is kept, and neither
// changes anything.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

import java.io.IOException;

public class AliPlayer implements IPlayer {

    private static final int IDLE = 0;
    private static final int PREPARING = 1;
    private static final int PREPARED = 2;
    private static final int STARTED = 3;
    private static final int PAUSED = 4;
    private static final int COMPLETED = 5;
    private static final int STOPPED = 6;
    private static final int ERROR = 7;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completionCheck = new Runnable() {
        @Override
        public void run() {
            checkCompletion();
        }
    };

    private UrlSource source;
    private PlayerConfig config = new PlayerConfig();
    private boolean autoPlay;
    private int state = IDLE;
    /** Bumped by every prepare, stop and new source, so a stale probe result is dropped. */
    private int generation;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    private long duration;
    /** The position when the clock was last set, and the uptime at that moment. */
    private long basePosition;
    private long baseTime;
    private float speed = 1f;
    private float volume = 1f;

    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;

    AliPlayer() {
    }

    @Override
    public void setDataSource(UrlSource source) {
        reset(IDLE);
        this.source = source;
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void prepare() {
        reset(PREPARING);
        final int prepared = generation;
        final String uri = source == null ? null : source.getUri();
        final String[] headers = config.getCustomHeaders();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ErrorInfo error = null;
                long length = 0;
                if (uri == null || uri.isEmpty()) {
                    error = new ErrorInfo(ErrorCode.ERROR_SOURCE_UNREACHABLE, "no source set");
                } else {
                    try {
                        length = MediaProbe.duration(uri, headers);
                        if (length == MediaProbe.NOT_MEDIA) {
                            error = new ErrorInfo(ErrorCode.ERROR_SOURCE_NOT_MEDIA, "not a playable video: " + uri);
                        }
                    } catch (IOException e) {
                        error = new ErrorInfo(ErrorCode.ERROR_SOURCE_UNREACHABLE, e.toString());
                    }
                }
                final ErrorInfo failure = error;
                final long found = length;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (prepared == generation && state == PREPARING) {
                            onProbed(found, failure);
                        }
                    }
                });
            }
        }, "AliPlayer-prepare").start();
    }

    private void onProbed(long length, ErrorInfo failure) {
        if (failure != null) {
            state = ERROR;
            if (onErrorListener != null) {
                onErrorListener.onError(failure);
            }
            return;
        }
        duration = length;
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared();
        }
        if (state == PREPARED && (autoPlay || startWhenPrepared)) {
            start();
        }
    }

    @Override
    public void start() {
        if (state == PREPARING) {
            startWhenPrepared = true;
            return;
        }
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            return;
        }
        if (state == COMPLETED) {
            basePosition = 0;
        }
        state = STARTED;
        baseTime = SystemClock.uptimeMillis();
        scheduleCompletion();
        if (!renderingStarted) {
            renderingStarted = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) {
                        onRenderingStartListener.onRenderingStart();
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        startWhenPrepared = false;
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            state = PAUSED;
            handler.removeCallbacks(completionCheck);
        }
    }

    @Override
    public void stop() {
        reset(STOPPED);
    }

    @Override
    public void release() {
        reset(IDLE);
        onPreparedListener = null;
        onRenderingStartListener = null;
        onCompletionListener = null;
        onErrorListener = null;
    }

    private void reset(int newState) {
        generation++;
        handler.removeCallbacks(completionCheck);
        state = newState;
        startWhenPrepared = false;
        renderingStarted = false;
        basePosition = 0;
        duration = 0;
    }

    @Override
    public void seekTo(long position) {
        position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
        if (state == STARTED) {
            basePosition = position;
            baseTime = SystemClock.uptimeMillis();
            scheduleCompletion();
        } else {
            basePosition = position;
            if (state == COMPLETED) {
                state = PAUSED;
            }
        }
    }

    @Override
    public long getCurrentPosition() {
        if (state != STARTED) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setSpeed(float speed) {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            baseTime = SystemClock.uptimeMillis();
            this.speed = speed;
            scheduleCompletion();
        } else {
            this.speed = speed;
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    /** Wakes up when the clock should reach the end; a live stream (no length) never ends. */
    private void scheduleCompletion() {
        handler.removeCallbacks(completionCheck);
        if (duration > 0 && speed > 0) {
            long left = duration - getCurrentPosition();
            handler.postDelayed(completionCheck, Math.max(0, (long) Math.ceil(left / speed)));
        }
    }

    private void checkCompletion() {
        if (state != STARTED) {
            return;
        }
        if (getCurrentPosition() < duration) {
            scheduleCompletion();
            return;
        }
        basePosition = duration;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }
}
