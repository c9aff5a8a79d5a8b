package com.fz.childmodule.dubbing.utils;

import android.media.AudioRecord;
import android.media.MediaPlayer;

import com.fz.lib.childbase.utils.FZStreamAudioRecorder;
import com.fz.lib.dub.AudioData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class FZMediaHelper {

    /**
     * The player of the recording being played back, or null when nothing plays.
     */
    public static MediaPlayer player;

    /**
     * The microphone as a stream of AudioData chunks (see startRecording); it ends when
     * stopRecord is called.
     */
    public static Observable<AudioData> record(final int sampleRateInHz, final int channelConfig, final int audioFormat) {
        return Observable.create(new ObservableOnSubscribe<AudioData>() {
            @Override
            public void subscribe(ObservableEmitter<AudioData> emitter) throws Exception {
                startRecording(sampleRateInHz, channelConfig, audioFormat, emitter);
            }
        });
    }

    /**
     * Stops the recorder started by record; its stream then completes.
     */
    public static void stopRecord() {
        FZStreamAudioRecorder.getInstance().stop();
    }

    /**
     * Stops and frees the playback player, if one is held.
     */
    public static void releasePlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet: nothing to stop
            }
            player.release();
            player = null;
        }
    }

    /**
     * Streams recorder chunks to the emitter as AudioData using the platform minimum buffer size.
     * A chunk with no data completes the stream.
     */
    public static void startRecording(final int sampleRateInHz, final int channelConfig, final int audioFormat, final ObservableEmitter emitter) throws Exception {

        int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);

        FZStreamAudioRecorder.getInstance().start(sampleRateInHz, channelConfig, audioFormat, bufferSize, new FZStreamAudioRecorder.AudioDataCallback() {
            @Override
            public void onAudioData(byte[] data, int len, double volume) {


                // 读录音数据
                if (len <= 0) {
                    emitter.onComplete();
                } else {
                    // Obtained from a pool; setData is given the callback array, so whether it is
                    // copied depends on AudioData.
                    AudioData audio = AudioData.obtain();
                    audio.setData(data);
                    audio.dataLen = len;
                    audio.size = len;
                    audio.volume = volume;
                    emitter.onNext(audio);
                }
            }

            @Override
            public void onError() {
                // The error carries no message or cause.
                emitter.onError(new Throwable());
            }
        });
    }
}
