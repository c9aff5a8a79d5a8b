// Stand-in for RxAndroidAudio's com.github.piasy.rxandroidaudio.StreamAudioPlayer: one shared player
// that plays raw PCM buffers through an AudioTrack in stream mode.
package com.github.piasy.rxandroidaudio;

import android.media.AudioManager;
import android.media.AudioTrack;

public final class StreamAudioPlayer {
    private AudioTrack mAudioTrack;

    private StreamAudioPlayer() {
    }

    public static StreamAudioPlayer getInstance() {
        return StreamAudioPlayerHolder.INSTANCE;
    }

    public static final class StreamAudioPlayerHolder {
        static final StreamAudioPlayer INSTANCE = new StreamAudioPlayer();
    }

    /** channelConfig is an AudioFormat.CHANNEL_OUT_* value, audioFormat an AudioFormat.ENCODING_PCM_* value. */
    public synchronized boolean init(int sampleRate, int channelConfig, int audioFormat) {
        release();
        int minBuffer = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        int bufferSize = minBuffer > 0 ? minBuffer : sampleRate * 2;
        mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
                bufferSize, AudioTrack.MODE_STREAM);
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            release();
            return false;
        }
        mAudioTrack.play();
        return true;
    }

    public synchronized boolean play(byte[] data, int size) {
        return mAudioTrack != null && mAudioTrack.write(data, 0, size) >= 0;
    }

    public synchronized void release() {
        if (mAudioTrack != null) {
            if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                mAudioTrack.stop();
            }
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }
}
