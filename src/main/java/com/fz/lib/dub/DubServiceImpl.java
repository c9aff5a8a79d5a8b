/*
 * Starts and stops an RxAudioRecorder, plays PCM files, decodes compressed audio to PCM, mixes a
 * recording with background PCM, encodes PCM to AAC with a 7-byte header per frame, and merges
 * audio into MP4 video. The playback, decode, mix, encode and merge methods return Rx sources
 * built with create, so their work runs only when subscribed. init() sets up MediaSDK and
 * AudioCodec for the calls that use them, and release() shuts both down. release() also clears the
 * two static emitters through which AudioCodec listeners finish encode and decode streams.
 * Playback shares the stopped and paused flags and pauseLock with resume() and stop(), which
 * update them and wake a loop waiting on the lock.
 */
package com.fz.lib.dub;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.dorsaria.mediasdk.MediaSDK;
import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.dorsaria.mediasdk.audio.codec.EncodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.fz.lib.logger.FZLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

public class DubServiceImpl implements DubService {

    /**
     * Set by the pre-Lollipop branch of encodeToAac and finished by its AudioCodec listener;
     * release() clears it.
     */
    public static ObservableEmitter<String> encodeEmitter;
    /**
     * Set by DubServiceImpl$2 for non-AAC input and finished by its AudioCodec listener. Only the
     * most recent decode's emitter is held.
     */
    public static ObservableEmitter<String> decodeEmitter;
    /**
     * Checked in playFile's read loop. stop() sets it, and each playFile call clears it.
     */
    public boolean stopped = false;//停止
    public boolean paused = false;//暂停
    /**
     * The playback loop waits on this monitor while paused; resume() and stop() change paused
     * under it and then call notifyAll.
     */
    public final Object pauseLock = new Object();//控制暂停的WaitObject

    public RxAudioRecorder recorder;

    @Override
    public void init() {
        // MediaSDK is initialised and its printing set before AudioCodec.initLib; release() undoes
        // both with MediaSDK.fini and finiLib.
        MediaSDK.init();
        MediaSDK.setPrint(0 ,null);
        AudioCodec.getInstance().initLib();
    }

    @Override
    public Observable<AudioData> startRecording(int sampleRate, int channelConfig, int audioFormat) {
        // Uses 2048 as the buffer size handed to RxAudioRecorder.
        return startRecording(sampleRate, channelConfig, audioFormat, 2048);
    }

    public Observable<AudioData> startRecording(int sampleRate, int channelConfig, int audioFormat,
                                       int minBufferSize) {
        // Any running recorder is stopped and dropped first, so recorder is null at the check
        // below. Each call therefore builds a new RxAudioRecorder with the given settings.
        stopRecording();
        if (recorder == null) {
            recorder = new RxAudioRecorder(sampleRate, channelConfig, audioFormat, minBufferSize);
        }
        return recorder.start();
    }

    @Override
    public void stopRecording() {
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    @Override
    public Observable<AudioData> playFile(final String audioPath, final int sampleRate,
                                         final int channelConfig, final int audioFormat) {
        // The flags are reset when playFile is called, not when the Observable is subscribed. A
        // stop() between the two still ends playback at the loop's first check.
        stopped = false;
        paused = false;

        return Observable.create(new ObservableOnSubscribe<AudioData>() {
            @Override
            public void subscribe(ObservableEmitter<AudioData> emitter) throws IOException {
                // The error is emitted and the subscription returns, so a missing path never
                // reaches new File and FileInputStream below.
                if (TextUtils.isEmpty(audioPath)) {
                    CommonHelper.emitError("audioPath is null", emitter);
                    return;
                }

                File audioFile = new File(audioPath);
                if (!audioFile.exists()) {
                    CommonHelper.emitError("audioFile is not exists", emitter);
                    return;
                }

                // The shared AudioPlayer is set up with the caller's format, and the file's bytes
                // are then written to it without conversion.
                AudioPlayer.getInstance().init(sampleRate, channelConfig, audioFormat);

                FileInputStream in = new FileInputStream(audioFile);
                byte[] buffer = new byte[2048];
                int readCount;
                // Reads up to 2048 bytes per pass. The loop ends at end of file, on stop, on
                // interruption while paused, or when AudioPlayer.write returns false. stopped is
                // checked only after a read, so a stop takes effect at the next chunk.
                while ((readCount = in.read(buffer)) > 0 && !stopped) {
                    // Pausing happens between chunks. The thread blocks on pauseLock until
                    // resume() or stop() calls notifyAll, then writes the chunk it had already
                    // read.
                    if (paused) {
                        synchronized (pauseLock) {
                            try {
                                // Will block current thread
                                pauseLock.wait();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                break;
                            }
                        }
                    }
                    if (!AudioPlayer.getInstance().write(buffer, readCount)) break;
                    emitter.onNext(new AudioData(buffer, readCount));
                }

                // The file and player are closed on every loop exit, including stop and
                // interruption, before completion is signalled.
                in.close();
                AudioPlayer.getInstance().stop();

                emitter.onComplete();
            }
        });
    }

    @Override
    public void resume() {
        // paused is cleared under the lock before notifyAll, so the woken loop does not pause
        // again at its next chunk.
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    @Override
    public void stop() {
        // A paused loop is released first. stopped is set after the lock is left, so the woken
        // thread may still write the chunk it held; the check after the next read then ends the
        // loop.
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
        stopped = true;
        AudioPlayer.getInstance().stop();
    }

    @Override
    public Single<String> decodeToPcm(final String encodedPath, final String decodedPath) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) {
                try {
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    mediaExtractor.setDataSource(encodedPath);
                    mediaExtractor.selectTrack(0);
                    MediaFormat format = mediaExtractor.getTrackFormat(0);
                    String mimeType = format.getString(MediaFormat.KEY_MIME);
                    MediaCodec mediaDecode = MediaCodec.createDecoderByType(mimeType);
                    mediaDecode.configure(format, null, null, 0);
                    mediaDecode.start();
                    ByteBuffer[] decodeInputBuffers = mediaDecode.getInputBuffers();
                    ByteBuffer[] decodeOutputBuffers = mediaDecode.getOutputBuffers();
                    FileOutputStream fos = new FileOutputStream(new File(decodedPath));

                    //设置解码等待时间5000us
                    final long kTimeOutUs = 5000;
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    boolean sawInputEOS = false;
                    boolean sawOutputEOS = false;

                    int noOutputCounter = 0;
                    // The loop stops at output end-of-stream or after 50 passes in a row with no
                    // non-empty output buffer, and success is signalled in both cases. For
                    // example, if the codec only times out, 50 passes of up to 10 ms each (input
                    // wait plus output wait) end the loop in about half a second.
                    int noOutputCounterLimit = 50;

                    while (!sawOutputEOS && noOutputCounter < noOutputCounterLimit) {
                        noOutputCounter++;
                        // push input data
                        if (!sawInputEOS) {
                            int inputBufIndex = mediaDecode.dequeueInputBuffer(kTimeOutUs);
                            if (inputBufIndex >= 0) {
                                ByteBuffer dstBuf = decodeInputBuffers[inputBufIndex];
                                int sampleSize = mediaExtractor.readSampleData(dstBuf, 0);
                                // A negative size means the extractor is out of samples. An empty
                                // buffer is queued with the end-of-stream flag so the decoder
                                // flushes what it holds.
                                if (sampleSize < 0) {
                                    sampleSize = 0;
                                    sawInputEOS = true;
                                }
                                mediaDecode.queueInputBuffer(inputBufIndex,
                                        0,
                                        sampleSize,
                                        kTimeOutUs,
                                        sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);

                                // advance() is skipped on the end-of-stream pass because there is
                                // no sample left to move past.
                                if (!sawInputEOS) {
                                    mediaExtractor.advance();
                                }
                            }
                        }
                        // pull output data
                        int outputBufIndex = mediaDecode.dequeueOutputBuffer(info, kTimeOutUs);

                        if (outputBufIndex >= 0) {
                            // Only a buffer with data resets the stall counter, so empty buffers
                            // still count toward the limit.
                            if (info.size > 0) {
                                noOutputCounter = 0;
                            }

                            ByteBuffer buf = decodeOutputBuffers[outputBufIndex];

                            // info.size bytes are copied from info.offset. On API levels before
                            // 21 the codec does not reset the position and limit of the legacy
                            // output array, so they are set here.
                            buf.limit(info.offset + info.size);
                            buf.position(info.offset);
                            final byte[] chunk = new byte[info.size];
                            buf.get(chunk);
                            fos.write(chunk);

                            // The codec gets the buffer back only after its bytes are copied;
                            // false means nothing is rendered.
                            mediaDecode.releaseOutputBuffer(outputBufIndex, false);
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                FZLogger.debug("DubServiceImpl", "saw output EOS.");
                                sawOutputEOS = true;
                            }
                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            // The codec can replace the legacy output array, so it is fetched
                            // again and later indexes refer to the new one.
                            decodeOutputBuffers = mediaDecode.getOutputBuffers();
                            FZLogger.debug("DubServiceImpl", "output buffers have changed.");
                        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // A format change is only logged. decodedPath receives raw samples
                            // with no header describing their rate or channel count.
                            MediaFormat outFormat = mediaDecode.getOutputFormat();
                            FZLogger.debug("DubServiceImpl", "output format has changed to " + outFormat);
                        } else {
                            FZLogger.debug("DubServiceImpl", "dequeueOutputBuffer returned " + outputBufIndex);
                        }
                    }

                    // Codec and file are closed before onSuccess, so the subscriber receives a
                    // finished file.
                    mediaDecode.stop();
                    mediaDecode.release();
                    fos.close();

                    emitter.onSuccess(decodedPath);

                } catch (FileNotFoundException e) {
                    emitter.onError(e);
                } catch (IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Decodes the course's background audio at audioPath to PCM at pcmPath, for composing with
     * the recording; gives pcmPath when done.
     */
    public Observable<String> addComposeAudioRX(String audioPath, String pcmPath) {
        // Same work as decodeToPcm, with the single result delivered as one onNext followed by
        // completion.
        return decodeToPcm(audioPath, pcmPath).toObservable();
    }

    /**
     * Mixes one recorded PCM chunk with the next bytes of bgFile and appends the mix to mergeFile,
     * then emits one count and completes. It completes with no item when the background is used up
     * or the mix yields nothing. A null recordData, mergeFile or bgFile fails at once with an
     * error Observable, while a null recordFile fails only on subscription.
     */
    public Observable<Integer> mixAudio(final AudioData recordData,
                                         final FileOutputStream recordFile,
                                         final RandomAccessFile mergeFile,
                                         final RandomAccessFile bgFile,
                                         final boolean writeRecord) {
        if (recordData == null) {
            return Observable.error(new Throwable("FZAudioData is null"));
        }
        if (mergeFile == null) {
            return Observable.error(new Throwable("mergeFile is null"));
        }
        if (bgFile == null) {
            return Observable.error(new Throwable("bgFile is null"));
        }

        // Up to twice the chunk size is read from the background, and the same amount is reserved
        // for the mix output; for a 2048-byte chunk, both hold 4096 bytes. The buffers are made
        // once per call and reused if the Observable is subscribed again.
        final byte[] bgBuffer = new byte[recordData.size * 2];
        final ByteBuffer outBuf = ByteBuffer.allocate(recordData.size * 2);
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                if (recordFile == null) {
                    CommonHelper.emitError("recordFile is null", emitter);
                    return;
                }
                try {
                    // With writeRecord false, the raw recording chunk goes to recordFile before
                    // mixing. With it true, recordFile receives the mixed bytes further down
                    // instead.
                    if (!writeRecord) recordFile.write(recordData.data, 0, recordData.size);

                    // Reads from bgFile's current file pointer, which moves forward by reads, so
                    // successive calls step through the background in order.
                    int reads = bgFile.read(bgBuffer, 0, recordData.size * 2);
                    if (reads > 0) {
                        // pcmMixEx gets the two byte counts separately because reads can be
                        // shorter than recordData.size * 2 near the end of the file. It fills
                        // outBuf and returns the byte count that is then written.
                        int frameSize = AudioMix.getInstance()
                                .pcmMixEx(recordData.data,
                                        bgBuffer,
                                        recordData.size,
                                        reads,
                                        outBuf);

                        if (frameSize > 0) {
                            // outBuf.array() works because ByteBuffer.allocate gives a heap buffer
                            // with a backing array; only its first frameSize bytes are written.
                            mergeFile.write(outBuf.array(), 0, frameSize);
                            // The emitted count is frameSize when the mix also went to recordFile,
                            // and recordData.size when the raw chunk did.
                            if (writeRecord) {
                                recordFile.write(outBuf.array(), 0 , frameSize);
                                emitter.onNext(frameSize);
                            } else {
                                emitter.onNext(recordData.size);
                            }
                        }
                        // When frameSize is not positive, completion follows with no item and
                        // nothing is written to mergeFile.
                        emitter.onComplete();
                    } else {
                        // A read of 0 or -1 means no background is left, so the stream completes
                        // without mixing. recordFile has still received the raw chunk when
                        // writeRecord is false.
                        emitter.onComplete();
                    }
                } catch (IOException e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * pcm -> aac
     */
    @Override
    public Observable<String> encodeToAac(final String encodePath, final String encodedPath, final int sampleRate, final int bitRate, final int channelCount) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                if (encodePath == null || encodePath.isEmpty()) {
                    CommonHelper.emitError("encodePath is empty", emitter);
                    return;
                }
                if (encodedPath == null || encodedPath.isEmpty()) {
                    CommonHelper.emitError("encodedPath is empty", emitter);
                    return;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // 5.x以上原生实现
                    final MediaFormat outputFormat = new MediaFormat();
                    outputFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
                    outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                    outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                    outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
                    outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                    try {
                        MediaCodec encoder = MediaCodec.createEncoderByType("audio/mp4a-latm");
                        encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                        encoder.start();
                        FileOutputStream fos = new FileOutputStream(encodedPath);
                        FileInputStream fis = new FileInputStream(encodePath);
                        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                        boolean sawInputEOS = false;
                        boolean sawOutputEOS = false;
                        int noOutputCounter = 0;
                        final int noOutputCounterLimit = 50;
                        final long kTimeOutUs = 5000;

                        while (!sawOutputEOS && noOutputCounter < noOutputCounterLimit) {
                            noOutputCounter++;
                            if (!sawInputEOS) {
                                int inputBufIndex = encoder.dequeueInputBuffer(kTimeOutUs);
                                if (inputBufIndex >= 0) {
                                    ByteBuffer inputBuffer = encoder.getInputBuffer(inputBufIndex);
                                    if (inputBuffer != null) {
                                        // Each pass reads up to the input buffer's limit from the
                                        // PCM file, and the queued size is the count actually
                                        // read.
                                        byte[] dstByte = new byte[inputBuffer.limit()];
                                        int bytesRead = fis.read(dstByte);

                                        // At end of file, an empty buffer is queued with the
                                        // end-of-stream flag, and no more input is fed after that.
                                        if (bytesRead < 0) {
                                            bytesRead = 0;
                                            sawInputEOS = true;
                                        } else {
                                            inputBuffer.put(dstByte);
                                        }
                                        encoder.queueInputBuffer(inputBufIndex, 0, bytesRead, 0, sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                                    }
                                }
                            }
                            int outputBufIndex = encoder.dequeueOutputBuffer(bufferInfo, kTimeOutUs);
                            ByteBuffer outputBuffer;
                            if (outputBufIndex >= 0) {
                                // Codec-config output is released without being written, since
                                // each written frame gets its own header. The continue also skips
                                // the stall-counter reset below.
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                    encoder.releaseOutputBuffer(outputBufIndex, false);
                                    continue;
                                }
                                if (bufferInfo.size > 0) {
                                    noOutputCounter = 0;
                                }
                                int outBitsSize = bufferInfo.size;
                                // Each written packet is the encoded frame plus a 7-byte header.
                                // For example, a 368-byte frame becomes a 375-byte packet, with
                                // the frame copied in from offset 7.
                                int outPacketSize = outBitsSize + 7;
                                outputBuffer = encoder.getOutputBuffer(outputBufIndex);
                                if (outputBuffer != null) {
                                    byte[] outData = new byte[outPacketSize];
                                    // channelCount and sampleRate fill the header's channel and
                                    // frequency fields; writeAdtsHeader maps the rate in Hz to an
                                    // index.
                                    writeAdtsHeader(outData, outPacketSize, channelCount, sampleRate);
                                    outputBuffer.get(outData, 7, outBitsSize);
                                    fos.write(outData);
                                }

                                encoder.releaseOutputBuffer(outputBufIndex, false);

                                // An output buffer carrying the end-of-stream flag ends the loop,
                                // after its bytes have been written.
                                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                    FZLogger.debug("DubServiceImpl", "saw output EOS.");
                                    sawOutputEOS = true;
                                }
                            } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                MediaFormat outFormat = encoder.getOutputFormat();
                                FZLogger.debug("DubServiceImpl", "output format has changed to " + outFormat);
                            } else {
                                FZLogger.debug("DubServiceImpl", "dequeueOutputBuffer returned " + outputBufIndex);
                            }
                        }
                        // The encoder and both streams are closed before encodedPath is emitted.
                        // An IOException anywhere in this block emits that error instead.
                        encoder.stop();
                        encoder.release();
                        fis.close();
                        fos.close();
                        emitter.onNext(encodedPath);
                        emitter.onComplete();
                    } catch (IOException e) {
                        emitter.onError(e);
                    }
                } else {
                    // 5.x以下用AudioCodec编码
                    encodeEmitter = emitter;
                    // Setting this listener replaces any listener on the AudioCodec singleton,
                    // including the one DubServiceImpl$2 uses for decoding.
                    AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                        @Override
                        public void onMessageDataLister(int nMsg, String pData) {
                            if (encodeEmitter != null) {
                                // Code 10 finishes with the path AudioCodec reports, and any other
                                // code becomes an error. In both cases stopEncode follows.
                                if (nMsg == 10) {
                                    encodeEmitter.onNext(pData);
                                    encodeEmitter.onComplete();
                                } else {
                                    CommonHelper.emitError("aacEncode msgCode != DECODEE_COMPLETE", encodeEmitter);
                                }
                            }
                            AudioCodec.getInstance().stopEncode();
                        }
                    });
                    EncodeParams encodeParams = new EncodeParams();
                    encodeParams.sampleRate = sampleRate;
                    // This path uses a bit rate of 64000 whatever bitRate was passed; the bitRate
                    // argument applies only to the MediaCodec path.
                    encodeParams.bitRate = 64000;
                    encodeParams.channels = channelCount;
                    boolean isTrue = AudioCodec.getInstance().startEncodeFile(4, encodeParams, encodePath, encodedPath);
                    // When the start call returns false, the error is emitted here at once.
                    if (!isTrue) CommonHelper.emitError("startEncodeFile fail", emitter);
                }
            }
        });
    }

    /**
     * Fills packet[0] to packet[6] with a 7-byte header for a packet of packetLen total bytes,
     * header included. freqIdx receives the sample rate in Hz and is mapped to a 4-bit index, and
     * any rate not listed leaves the index at 15.
     */
    private static void writeAdtsHeader(byte[] packet, int packetLen, int channelCfg, int freqIdx) {
        int profile = 2;  //AAC LC
        int chanCfg = channelCfg;

        int fIndex = 15;
        switch (freqIdx) {
            case 96000:
                fIndex = 0;
                break;
            case 88200:
                fIndex = 1;
                break;
            case 64000:
                fIndex = 2;
                break;
            case 48000:
                fIndex = 3;
                break;
            case 44100:
                fIndex = 4;
                break;
            case 32000:
                fIndex = 5;
                break;
            case 24000:
                fIndex = 6;
                break;
            case 22050:
                fIndex = 7;
                break;
            case 16000:
                fIndex = 8;
                break;
            case 12000:
                fIndex = 9;
                break;
            case 11025:
                fIndex = 10;
                break;
            default:
                break;
        }

        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // Byte 2 packs profile - 1 into its top 2 bits, the frequency index into the next 4, and
        // the high bit of the channel count last. For 44100 Hz stereo: (1 << 6) + (4 << 2) + (2 >>
        // 2) = 64 + 16 + 0 = 80.
        packet[2] = (byte) (((profile - 1) << 6) + (fIndex << 2) + (chanCfg >> 2));
        // packetLen is spread over bytes 3 to 5: packetLen >> 11 sits here under the 2 low channel
        // bits, bits 10 to 3 go in byte 4, and bits 2 to 0 go at the top of byte 5. For packetLen
        // 375 with 2 channels, byte 3 = (2 << 6) + 0 = 128, byte 4 = 375 >> 3 = 46, and byte 5 =
        // (7 << 5) + 0x1F = 255.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    public void release() {
        // The emitters are cleared first, so AudioCodec callbacks arriving later find null and
        // emit nothing; the SDK and library are shut down after that.
        decodeEmitter = null;
        encodeEmitter = null;
        MediaSDK.fini();
        AudioCodec.getInstance().finiLib();
    }

    /**
     * Puts the AAC audio into the MP4 video as its sound track, written to outPath; gives outPath.
     */
    @Override
    public Observable<String> merge(final String videoPath, final String audioPath, final String outPath) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // MergeMp4Audio is called on the subscribing thread, and its boolean decides the
                // outcome, with a false result becoming an error that names outPath. Unlike
                // DubServiceImpl$6, the paths are not checked first.
                if (Mp4Manager.getInstance().MergeMp4Audio(videoPath, audioPath, outPath)) {
                    emitter.onNext(outPath);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("merge failed: " + outPath));
                }
            }
        });
    }
}
