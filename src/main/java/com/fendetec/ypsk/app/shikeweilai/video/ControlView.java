/*
 * Lays the controls out top to bottom: a title strip, an empty view that takes the spare height,
 * and a horizontal bar pinned underneath. The state setters are package-private and are fed by
 * AliyunVodPlayerView, while taps and the end of a seek-bar drag go out through the two listeners.
 * The isSeeking flag is shared between the seek bar's touch callbacks and setProgress, so periodic
 * progress updates do not pull the thumb away from the user's finger. The seek bar counts in
 * milliseconds because its max is set to the video's length.
 */
package com.fendetec.ypsk.app.shikeweilai.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The controls laid over the player: the title (full screen only) at the top and, at the bottom,
 * play/pause, the position, a seek bar, the length, "更多" and the screen-mode button. It shows the
 * state that AliyunVodPlayerView hands it and reports the user's taps back to it.
 */
public class ControlView extends LinearLayout {

    private final TextView tvTitle;
    private final TextView tvPlayState;
    private final TextView tvPosition;
    private final SeekBar seekProgress;
    private final TextView tvDuration;
    private final TextView tvScreenMode;
    private OnShowMoreClickListener mOnShowMoreClickListener;
    private OnControlClickListener mOnControlClickListener;
    /** While the user drags the seek bar, the player's position does not move it. */
    private boolean isSeeking;

    public ControlView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = DensityUtils.dip2px(context, 8);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setBackgroundColor(0x99000000);
        tvTitle.setPadding(padding, padding, padding, padding);
        tvTitle.setVisibility(GONE);
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes this empty view absorb all leftover height, which pushes
        // the bar to the bottom of the player.
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x99000000);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 40)));

        tvPlayState = barText(bar, "播放", padding);
        tvPosition = barText(bar, formatTime(0), padding);
        seekProgress = new SeekBar(context);
        // The seek bar stays disabled until setProgress receives a positive length, so it cannot
        // be dragged before a video is prepared.
        seekProgress.setEnabled(false);
        // Width 0 with weight 1 gives the seek bar whatever width the text items leave.
        bar.addView(seekProgress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvDuration = barText(bar, formatTime(0), padding);
        TextView tvMore = barText(bar, "更多", padding);
        tvScreenMode = barText(bar, "全屏", padding);

        tvPlayState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnControlClickListener != null) {
                    mOnControlClickListener.onPlayStateClick();
                }
            }
        });
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        tvScreenMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnControlClickListener != null) {
                    mOnControlClickListener.onScreenModeClick();
                }
            }
        });
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags rewrite the position text here, since setProgress writes it itself
                // for changes made in code.
                if (fromUser) {
                    tvPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set on touch so that setProgress stops moving the thumb and the position text
                // during the drag.
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeeking = false;
                if (mOnControlClickListener != null) {
                    // The seek is sent once, on release, rather than on every step of the drag;
                    // the progress value is already in milliseconds.
                    mOnControlClickListener.onSeekEnd(seekBar.getProgress());
                }
            }
        });
    }

    private static TextView barText(LinearLayout bar, String text, int padding) {
        TextView textView = new TextView(bar.getContext());
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(padding, 0, padding, 0);
        bar.addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    /** Milliseconds as m:ss, or h:mm:ss from an hour on; 83500 gives 1:23. */
    static String formatTime(long millis) {
        long seconds = millis / 1000;
        if (seconds >= 3600) {
            // For example, 3725000 ms is 3725 s, which gives 3725/3600 = 1, 3725/60%60 = 2 and
            // 3725%60 = 5, printed as 1:02:05.
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** The button offers the opposite of the state: "暂停" while playing. */
    void setPlaying(boolean playing) {
        tvPlayState.setText(playing ? "暂停" : "播放");
    }

    /** A length of 0 (a live stream or nothing prepared) leaves the seek bar disabled. */
    void setProgress(long position, long duration) {
        seekProgress.setEnabled(duration > 0);
        // The max tracks the length in milliseconds, so the bar's progress and the player's
        // position share one unit.
        seekProgress.setMax((int) duration);
        tvDuration.setText(formatTime(duration));
        // While the user drags, only the length and the max are refreshed, so the thumb and the
        // position text keep the dragged value.
        if (!isSeeking) {
            seekProgress.setProgress((int) position);
            tvPosition.setText(formatTime(position));
        }
    }

    void setScreenMode(AliyunScreenMode mode) {
        // The button names the mode it switches to, and the title strip shows only in full screen.
        tvScreenMode.setText(mode == AliyunScreenMode.Full ? "小屏" : "全屏");
        tvTitle.setVisibility(mode == AliyunScreenMode.Full ? VISIBLE : GONE);
    }

    public void setOnShowMoreClickListener(OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
    }

    void setOnControlClickListener(OnControlClickListener listener) {
        mOnControlClickListener = listener;
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    /** What the player view does on the user's taps. */
    interface OnControlClickListener {
        void onPlayStateClick();

        void onSeekEnd(long position);

        void onScreenModeClick();
    }
}
