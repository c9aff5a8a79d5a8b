package com.fz.lib.dub;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * Plays raw PCM through one shared AudioTrack: init opens it for the given format, write plays a
 * block (blocking until it is queued), stop releases it.
 */
public class AudioPlayer {

    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private AudioTrack audioTrack;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Opens the track; any track still open is released first. */
    public synchronized boolean init(int sampleRate, int channelConfig, int audioFormat) {
        stop();
        int outChannel = channelConfig == AudioFormat.CHANNEL_IN_STEREO ? AudioFormat.CHANNEL_OUT_STEREO
                : channelConfig == AudioFormat.CHANNEL_IN_MONO ? AudioFormat.CHANNEL_OUT_MONO : channelConfig;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, outChannel, audioFormat);
        if (bufferSize <= 0) {
            bufferSize = 4096;
        }
        try {
            audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, outChannel, audioFormat, bufferSize,
                    AudioTrack.MODE_STREAM);
            audioTrack.play();
            return true;
        } catch (IllegalArgumentException | IllegalStateException e) {
            audioTrack = null;
            return false;
        }
    }

    /** Plays the first count bytes; false when no track is open or the write fails. */
    public boolean write(byte[] buffer, int count) {
        AudioTrack track = audioTrack;
        if (track == null) {
            return false;
        }
        return track.write(buffer, 0, count) >= 0;
    }

    public synchronized void stop() {
        if (audioTrack != null) {
            try {
                audioTrack.stop();
            } catch (IllegalStateException ignored) {
                // Not playing.
            }
            audioTrack.release();
            audioTrack = null;
        }
    }
}
