// Stand-in for IPlayer of the Aliyun player SDK (com.aliyun.player, not served by any registry):
// the player a video view drives, and the listeners it fires. AliPlayer is the one implementation.
package com.aliyun.player;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public interface IPlayer {

    interface OnPreparedListener {
        void onPrepared();
    }

    /** Fired once after the first start that follows each prepare. */
    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    void setDataSource(UrlSource source);

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    /** Starts playback as soon as prepare has finished. */
    void setAutoPlay(boolean autoPlay);

    void prepare();

    void start();

    void pause();

    void stop();

    void release();

    /** Moves the clock to position, in milliseconds, kept within 0 and the duration. */
    void seekTo(long position);

    long getCurrentPosition();

    /** The length in milliseconds, known after prepare; 0 for a live stream or before. */
    long getDuration();

    void setSpeed(float speed);

    float getSpeed();

    void setVolume(float volume);

    float getVolume();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnRenderingStartListener(OnRenderingStartListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnErrorListener(OnErrorListener listener);
}
