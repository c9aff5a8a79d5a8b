package com.fz.childmodule.mclass.ui.collation_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar over the playback speeds of the collation player, from slow to fast in steps; it
 * reports the speed the user moves it to.
 */
public class FZCollationSpeedBar extends SeekBar {
    /**
     * The speeds the bar stops at, slowest first.
     */
    public static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f};

    public OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(float speed);
    }

    public FZCollationSpeedBar(Context context) {
        this(context, null);
    }

    public FZCollationSpeedBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public FZCollationSpeedBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setMax(SPEEDS.length - 1);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onProgressChanged(SPEEDS[progress]);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the bar to the step nearest to the given speed.
     */
    public void setSpeed(float speed) {
        int nearest = 0;
        for (int i = 1; i < SPEEDS.length; i++) {
            if (Math.abs(SPEEDS[i] - speed) < Math.abs(SPEEDS[nearest] - speed)) {
                nearest = i;
            }
        }
        setProgress(nearest);
    }

    public float getSpeed() {
        return SPEEDS[getProgress()];
    }
}
