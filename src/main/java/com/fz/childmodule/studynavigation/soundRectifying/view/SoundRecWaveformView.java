package com.fz.childmodule.studynavigation.soundRectifying.view;

import android.content.Context;
import android.util.AttributeSet;

import com.fz.lib.ui.view.WaveformView;

/**
 * The moving wave shown while the child records on the sound-rectifying page; its height follows
 * the recording volume.
 */
public class SoundRecWaveformView extends WaveformView {

    public SoundRecWaveformView(Context context) {
        super(context);
    }

    public SoundRecWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SoundRecWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the wave's height to the given volume fraction (volume / 100 from the recorder).
     */
    public void updateAmplitude(float amplitude) {
        setAmplitude(amplitude);
    }
}
