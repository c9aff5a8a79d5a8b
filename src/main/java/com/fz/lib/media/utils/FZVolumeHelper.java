/*
 * Reads and sets one audio stream's volume through AudioManager, expressed as a percentage of that
 * stream's maximum. streamType defaults to the music stream, and changing it redirects every
 * getter and setter. The shared instance keeps the context from the first getInstance call;
 * contexts passed later are ignored.
 */
package com.fz.lib.media.utils;

import android.content.Context;
import android.media.AudioManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FZVolumeHelper {
    public static FZVolumeHelper instance;
    public AudioManager audioManager;
    public int streamType = AudioManager.STREAM_MUSIC;

    public FZVolumeHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Get Max Volume
     * @return
     */
    public int getMaxVolume() {
        return audioManager.getStreamMaxVolume(streamType);
    }

    /**
     * Get Current Volume
     * @return
     */
    public int getCurrentVolume() {
        return audioManager.getStreamVolume(streamType);
    }


    public int getVolumePercent() {

        // With 7 of 15 steps this gives 46.67, truncated to 46.
        return (int) (getCurrentVolume() * 1.0f / (getMaxVolume() * 1.0f) * 100);
    }

    public static FZVolumeHelper getInstance(Context context) {
        synchronized (FZVolumeHelper.class) {
            if (instance == null) {
                instance = new FZVolumeHelper(context);
            }
        }

        return instance;
    }


    public int setVolumePercent(int percent) {
        percent = Math.min(100, Math.max(0, percent));

        // Integer division rounds down: 50 percent of 15 steps is 750 / 100 = 7, so the percentage
        // re-read from the stream and returned is 46, not 50. Flags of 0 mean no system volume
        // panel is shown.
        int volume = percent * getMaxVolume() / 100;
        audioManager.setStreamVolume(streamType, volume, 0);

        return getVolumePercent();
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface FLAG {
    }

}
