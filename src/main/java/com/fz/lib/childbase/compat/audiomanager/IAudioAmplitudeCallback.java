/*
 * Receives AudioFileManager's recording level, from 0 to 7, whenever it changes.
 */
package com.fz.lib.childbase.compat.audiomanager;

public interface IAudioAmplitudeCallback {
    void onAmplitude(int amplitude);
}
