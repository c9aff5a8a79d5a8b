package com.fz.childmodule.dubbing.utils;

import android.media.AudioRecord;

import com.fz.lib.childbase.utils.FZStreamAudioRecorder;
import com.fz.lib.dub.AudioData;

import io.reactivex.ObservableEmitter;

public class FZMediaHelper {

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
