/*
 * Builds the more-settings panel from the alivc_show_more layout and relays its controls to the
 * page. The constructor inflates the layout, checks the speed button nearest to the given speed
 * and moves the volume bar. It then attaches its own wrappers to the radio group and to both bars.
 * Each wrapper forwards to the page listener given through the matching setter, or drops the event
 * while none is set. Afterwards the page can move the bars itself through setBrightness and
 * setVoiceVolume.
 */
package com.fendetec.ypsk.app.shikeweilai.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.fendetec.ypsk.R;

/**
 * The content of the more-settings dialog: the speed buttons (R.id.rb_speed_*), a brightness bar
 * on the 0..255 scale and a volume bar on 0..100. The controls start from the given value; the
 * page's listeners hear only what the user changes afterwards.
 */
public class ShowMoreView extends LinearLayout {

    private final RadioGroup rgSpeed;
    private final SeekBar seekLight;
    private final SeekBar seekVoice;
    /**
     * Each of the three page listeners is null until its setter runs, and while it is null the
     * wrapper for that control drops its events.
     */
    private OnSpeedCheckedChangedListener mOnSpeedCheckedChangedListener;
    private OnLightSeekChangeListener mOnLightSeekChangeListener;
    private OnVoiceSeekChangeListener mOnVoiceSeekChangeListener;

    public ShowMoreView(Context context, AliyunShowMoreValue moreValue) {
        super(context);
        setOrientation(VERTICAL);
        // With attachToRoot true, the layout's views are added under this LinearLayout, so the
        // findViewById calls below find them here.
        LayoutInflater.from(context).inflate(R.layout.alivc_show_more, this, true);
        rgSpeed = findViewById(R.id.rg_speed);
        seekLight = findViewById(R.id.seek_light);
        seekVoice = findViewById(R.id.seek_voice);

        // The starting check and progress are set before the wrappers are attached below, so these
        // two calls fire no callback at all.
        rgSpeed.check(speedButtonId(moreValue.getSpeed()));
        seekVoice.setProgress(moreValue.getVolume() * 100);

        // checkedId is the id of the newly checked R.id.rb_speed_* button, passed on unchanged.
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mOnSpeedCheckedChangedListener != null) {
                    mOnSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
        // A drag gives onStart, then onProgress for each change with fromUser true, then onStop; a
        // setProgress call from setBrightness gives only onProgress.
        seekLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnLightSeekChangeListener != null) {
                    mOnLightSeekChangeListener.onStop(seekBar);
                }
            }
        });
        // Same relay as the brightness bar, for the volume listener, with progress on 0..100.
        seekVoice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onProgress(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStart(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mOnVoiceSeekChangeListener != null) {
                    mOnVoiceSeekChangeListener.onStop(seekBar);
                }
            }
        });
    }

    /** The button of the nearest offered speed, so 1.3 checks 1.25X. */
    private static int speedButtonId(float speed) {
        // Starting from One means a speed far from every choice still gets a button: 0.5 is 0.5
        // from One and 0.75 from 1.25X, so One stays.
        SpeedValue nearest = SpeedValue.One;
        for (SpeedValue value : SpeedValue.values()) {
            // The strict less-than keeps the earlier value on a tie, in declaration order: 1.125
            // is 0.125 from both 1.0 and 1.25, so One stays.
            if (Math.abs(value.getValue() - speed) < Math.abs(nearest.getValue() - speed)) {
                nearest = value;
            }
        }
        // One has no case of its own and falls to default, so it checks the normal-speed button.
        switch (nearest) {
            case OneQuartern:
                return R.id.rb_speed_onequartern;
            case OneHalf:
                return R.id.rb_speed_onehalf;
            case Twice:
                return R.id.rb_speed_twice;
            default:
                return R.id.rb_speed_normal;
        }
    }

    /** Moves the brightness bar, 0..255; a listener set already hears it with fromUser false. */
    public void setBrightness(int brightness) {
        seekLight.setProgress(brightness);
    }

    /** Moves the volume bar to a volume on the player's 0..1 scale; 0.5 shows as 50. */
    public void setVoiceVolume(float volume) {
        // The cast truncates rather than rounds, so 0.559 gives 55.9 and shows as 55.
        seekVoice.setProgress((int) (volume * 100));
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding speed changes.
     */
    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        mOnSpeedCheckedChangedListener = listener;
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        mOnLightSeekChangeListener = listener;
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        mOnVoiceSeekChangeListener = listener;
    }

    /**
     * Called once for each newly checked speed button, with that button's id.
     */
    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnLightSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnVoiceSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }
}
