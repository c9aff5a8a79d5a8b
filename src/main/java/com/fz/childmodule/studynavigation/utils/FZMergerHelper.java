/*
 * Wraps audio work for recording and dubbing as RxJava Observables: PCM-to-AAC encoding and
 * non-AAC decoding through the AudioCodec singleton, AAC decoding through MediaExtractor and
 * MediaCodec, muxing audio into an MP4 through Mp4Manager, and mixing a recorded PCM chunk with
 * background PCM through AudioMix. Each Observable does nothing until subscribed, and then runs on
 * the subscribing thread. The encode path and the non-AAC decode path both set a listener on the
 * one shared AudioCodec instance, and that callback, not the start call, delivers their result.
 * Two helpers build container headers: a 7-byte ADTS header for raw AAC frames and a 44-byte WAV
 * header for PCM files.
 */
package com.fz.childmodule.studynavigation.utils;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.dorsaria.mediasdk.audio.codec.AudioCodec;
import com.dorsaria.mediasdk.audio.codec.AudioMix;
import com.dorsaria.mediasdk.audio.codec.DecodeParams;
import com.dorsaria.mediasdk.audio.codec.EncodeParams;
import com.dorsaria.mediasdk.audio.codec.MessageDataLister;
import com.dorsaria.mediasdk.mp4parse.Mp4Manager;
import com.fz.lib.childbase.data.javabean.FZAudioData;
import com.fz.lib.logger.FZLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import rx.Observable;
import rx.Subscriber;

public class FZMergerHelper {
    public static final String TAG = "FZMergerHelper";

    /**
     * 为 aac 裸数据写入 7 字节的 ADTS 头
     *
     * @param packet 数据包
     * @param packetLen 数据包的长度
     */
    public static void addADTStoPacket(byte[] packet, int packetLen) {
        // The caller's array must hold at least 7 bytes, and the first seven are overwritten.
        // Bytes 0 to 2 and 6 are constants. Bytes 3 to 5 carry packetLen's low 13 bits: bits 11–12
        // go in the low bits of byte 3, bits 3–10 in byte 4, and bits 0–2 in the top of byte 5.
        // For packetLen 1000, byte 3 is 0x80, byte 4 is 125 (0x7D) and byte 5 is 0x1F. Lengths
        // above 8191 spill into the constant bits of byte 3.
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        packet[2] = (byte) 0x50;
        packet[3] = (byte) (0x80 + (packetLen >> 11));
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }

    /**
     * 初始化音频编码库
     */
    public static void initLib() {
        AudioCodec.getInstance().initLib();
    }

    /**
     * 反初始化音频编码库
     */
    public static void finishLib() {
        AudioCodec.getInstance().finiLib();
    }

    /**
     * pcm 转 aac
     *
     * @param encodePath 需要编码的 .pcm 文件
     * @param encodedPath 编码完成的文件
     * @param sampleRate 你录制的pcm格式的采样率
     * @param bitRate 码率
     * @param channels 你录制的pcm格式的声道
     */
    public static Observable<String> rxAACEncode(
            final String encodePath, final String encodedPath, final int sampleRate,
            final int bitRate, final int channels) {
        // The paths are checked only at subscription, so bad input surfaces as onError rather than
        // as an exception from this method.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                if (encodePath == null || encodePath.isEmpty()) {
                    subscriber.onError(new Throwable("encodePath is empty"));
                    return;
                } else if (encodedPath == null || encodedPath.isEmpty()) {
                    subscriber.onError(new Throwable("encodedPath is empty"));
                    return;
                } else {
                    // The listener is set on the shared AudioCodec singleton, the same object
                    // rxDecodeMp3 sets its own listener on. The callback runs whenever the encoder
                    // reports, after this call has returned.
                    AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                        @Override
                        public void onMessageDataLister(int msgCode, String filePathName) {
                            // Code 10 is taken as success: the path from the callback is emitted
                            // and the stream completes. Any other code ends in onError. The
                            // encoder is stopped in both cases.
                            if (msgCode == 10) {
                                subscriber.onNext(filePathName);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable("aacEncode msgCode != DECODEE_COMPLETE"));
                            }
                            AudioCodec.getInstance().stopEncode();
                        }
                    });
                    final EncodeParams encodeParams = new EncodeParams();
                    encodeParams.sampleRate = sampleRate;
                    encodeParams.bitRate = bitRate;
                    encodeParams.channels = channels;

                    // A false return ends the stream at once with onError. A true return leaves
                    // completion to the listener above.
                    if (!AudioCodec.getInstance().startEncodeFile(4, encodeParams, encodePath, encodedPath)) {
                        subscriber.onError(new Throwable("startEncodeFile fail"));
                    }
                }
            }
        });
    }

    /**
     * 解码 aac / mp3 音频转 pcm
     *
     * @param mp3FilePath 要解码的音频文件
     * @param decodedFilePath 解码导出的 pcm 文件
     */
    public static Observable<String> rxDecodeMp3(final String mp3FilePath, final String decodedFilePath) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                if (mp3FilePath == null || mp3FilePath.isEmpty()) {
                    subscriber.onError(new Throwable("mp3FilePath is empty"));
                    return;
                } else if (decodedFilePath == null || decodedFilePath.isEmpty()) {
                    subscriber.onError(new Throwable("decodedFilePath is empty"));
                    return;
                } else {
                    // The suffix test is case-sensitive, so only names ending exactly in ".aac"
                    // take the MediaCodec branch. Every other file, ".AAC" included, goes to
                    // AudioCodec.
                    if (mp3FilePath.endsWith(".aac")) {
                        try{
                            // 创建一个提取器，用于从多媒体Source里获得媒体流
                            MediaExtractor extractor = new MediaExtractor();
                            // 使用setDataSource指定需要分离的文件
                            extractor.setDataSource(mp3FilePath);
                            // Track 0 is selected and used as the audio track without checking its
                            // MIME type.
                            int index = 0;
                            // 选择音频轨
                            extractor.selectTrack(index);
                            // getTrackFormat:得到对应通道的mediaFormat
                            MediaFormat format = extractor.getTrackFormat(index);
                            // 从mediaFormat获取MIME,取到数据类型
                            String mime = format.getString(MediaFormat.KEY_MIME);
                            // 使用createDecoderByType方法创建具有指定MIME类型的解码器
                            MediaCodec codec = MediaCodec.createDecoderByType(mime);
                            // 然后将MediaFormat配置到MediaCodec中
                            codec.configure(format, null, null, 0);
                            // 最后调用start方法
                            // 我们就配置并启动了对应的编解码器MediaCodec了
                            codec.start();
                            // MediaCodec是异步处理数据的，在内部维护了输入和输出缓冲区
                            // 我们只需要调用getInputBuffers方法就可以获得
                            ByteBuffer[] codecInputBuffers = codec.getInputBuffers();
                            ByteBuffer[] codecOutputBuffers = codec.getOutputBuffers();
                            // The output file is created or truncated before decoding starts.
                            FileOutputStream tempFileOutputStream = new FileOutputStream(new File(decodedFilePath));
                            // 下面是对数据进行解码操作了
                            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                            // Each dequeue call waits at most 5000 µs (5 ms) for a buffer.
                            final long kTimeOutUs = 5000;
                            boolean sawInputEOS = false;
                            boolean sawOutputEOS = false;
                            int noOutputCounter = 0;
                            // The loop stops on output end-of-stream or after 50 consecutive
                            // passes without a non-empty output buffer. At up to 5 ms for input
                            // plus 5 ms for output per pass, a stalled decoder is given up after
                            // at most about 500 ms of waiting.
                            int noOutputCounterLimit = 50;
                            while (!sawOutputEOS && noOutputCounter < noOutputCounterLimit) {
                                noOutputCounter++;
                                // 循环内先读取一帧数据
                                if (!sawInputEOS) {
                                    int inputBufIndex = codec.dequeueInputBuffer(kTimeOutUs);
                                    if (inputBufIndex >= 0) {//得到了有效的缓冲区
                                        ByteBuffer dstBuf = codecInputBuffers[inputBufIndex];
                                        int sampleSize = extractor.readSampleData(dstBuf, 0);//读取一帧数据
                                        // readSampleData returns a negative size when the track is
                                        // exhausted. The buffer is then queued empty with the
                                        // end-of-stream flag so the codec flushes its remaining
                                        // output.
                                        if (sampleSize < 0) {
                                            sawInputEOS = true;
                                            sampleSize = 0;
                                        }
                                        codec.queueInputBuffer(inputBufIndex, 0, sampleSize, kTimeOutUs,
                                                sawInputEOS ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);//将一帧数据送入缓冲区
                                        // After end of input the extractor is no longer advanced,
                                        // and no further input buffers are requested.
                                        if (!sawInputEOS) {
                                            extractor.advance();
                                        }
                                    }
                                }
                                // 获取一个有效的输出缓冲区索引
                                int outputBufIndex = codec.dequeueOutputBuffer(info, kTimeOutUs);
                                if (outputBufIndex >= 0) {
                                    // Only non-empty buffers reset the stall counter, so empty
                                    // trailing buffers still count toward the limit of 50.
                                    if (info.size > 0) { // Disregard 0-sized buffers at the end.
                                        noOutputCounter = 0;
                                    }
                                    ByteBuffer buf = codecOutputBuffers[outputBufIndex];
                                    // info.size bytes are copied from the buffer's current
                                    // position and appended to the PCM file before the buffer is
                                    // returned to the codec.
                                    final byte[] chunk = new byte[info.size];
                                    buf.get(chunk); // Read the buffer all at once
                                    tempFileOutputStream.write(chunk);
                                    codec.releaseOutputBuffer(outputBufIndex, false);//释放输出缓冲区
                                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                        FZLogger.debug(TAG,"saw output EOS.");
                                        sawOutputEOS = true;
                                    }
                                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {//输出缓冲区已变化，需要重新获取
                                    // Older buffer arrays become stale when the codec reports
                                    // this, so the array is fetched again before the next output
                                    // index is used.
                                    codecOutputBuffers = codec.getOutputBuffers();
                                    FZLogger.debug(TAG,"output buffers have changed.");
                                } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                    FZLogger.debug(TAG,"output format has changed to " + codec.getOutputFormat());
                                } else {
                                    FZLogger.debug(TAG,"dequeueOutputBuffer returned " + outputBufIndex);
                                }
                            }
                            // This point is also reached when the stall limit ends the loop
                            // without output end-of-stream, and the path is still emitted as
                            // success.
                            codec.stop();
                            codec.release();
                            tempFileOutputStream.close();
                            subscriber.onNext(decodedFilePath);
                            subscriber.onCompleted();
                        }catch (Exception e){
                            subscriber.onError(e);
                        }

                    } else{
                        // In this branch code 11 is success. Unlike the encode listener, this
                        // callback does not stop the codec; the decoder is stopped before each
                        // start instead.
                        AudioCodec.getInstance().setMessageLister(new MessageDataLister() {
                            @Override
                            public void onMessageDataLister(int msgCode, String filePathName) {
                                if (msgCode == 11) {
                                    subscriber.onNext(filePathName);
                                    subscriber.onCompleted();
                                } else {
                                    subscriber.onError(new Throwable("rxDecodeMp3 msgCode != DECODEE_COMPLETE"));
                                }
                            }
                        });
                        final DecodeParams decodeParams = new DecodeParams();
                        // Only bitRate is set on the decode parameters.
                        decodeParams.bitRate = 16000;
                        // Any decode still running on the shared singleton is stopped before the
                        // new one starts.
                        AudioCodec.getInstance().stopDecode();
                        if (!AudioCodec.getInstance().startDecodeFile(5, decodeParams, mp3FilePath, decodedFilePath)) {
                            // On start failure the target file is deleted, and the error text
                            // depends on whether delete returned true.
                            if(new File(decodedFilePath).delete()) {
                                subscriber.onError(new Throwable("startDecode fail"));
                            }else{
                                subscriber.onError(new Throwable("decodedFile delete and startDecode fail"));
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * mp4（H264数据） 和 音频数据合成，
     *
     * @param mp4Path       录制并编码完成后的视频文件
     * @param audioPath     要合成的音频文件
     * @param mergedPath    合成完成的文件
     */
    public static Observable<String> rxMergeMp4Audio(final String mp4Path, final String audioPath, final String mergedPath) {
        // The merge runs synchronously inside subscription, and Mp4Manager's boolean result
        // decides between emitting mergedPath and onError.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                if (mp4Path == null || mp4Path.isEmpty()) {
                    subscriber.onError(new Throwable("mp4Path is empty"));
                    return;
                } else if (mergedPath == null || mergedPath.isEmpty()) {
                    subscriber.onError(new Throwable("mergedPath is empty"));
                    return;
                } else if (audioPath == null || audioPath.isEmpty()) {
                    subscriber.onError(new Throwable("audioPath is empty"));
                    return;
                } else {
                    if (!Mp4Manager.getInstance().MergeMp4Audio(mp4Path, audioPath, mergedPath)) {
                        subscriber.onError(new Throwable("Merge fail"));
                    } else {
                        subscriber.onNext(mergedPath);
                        subscriber.onCompleted();
                    }
                }
            }
        });
    }

    /**
     * 录音混音处理
     *
     * @param data 要写入混音的pcm数据
     * @param file 录音导出的pcm文件
     * @param mergeFile 混音后的pcm文件
     * @param bgFile 背景的pcm文件
     * @param isHasMixed 是否有背景音
     */
    public static Observable<Integer> rxMixMerge(final FZAudioData data, final FileOutputStream file, final RandomAccessFile mergeFile,
                                                 final RandomAccessFile bgFile, final boolean isHasMixed) {
        // data, mergeFile and bgFile are checked when the Observable is built, but file only at
        // subscription.
        if (data == null) {
            return Observable.error(new Throwable("FZAudioData is null"));
        } else if (mergeFile == null) {
            return Observable.error(new Throwable("mergeFile is null"));
        } else if (bgFile == null){
            return Observable.error(new Throwable("bgFile is null"));
        }

        // Both buffers are sized at twice data.size. For a 2048-byte chunk, up to 4096 background
        // bytes are read. The buffers are allocated once per call, so every subscription to the
        // returned Observable reuses them.
        final byte[] bgByte =  new byte[data.size * 2];
        final ByteBuffer mergeBuf = ByteBuffer.allocate(data.size * 2);
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(final Subscriber<? super Integer> subscriber) {
                if (file == null) {
                    subscriber.onError(new Throwable("recordFile is null"));
                    return;
                } else {
                    try {
                        if (!isHasMixed) { //这里需要先写入，再混音的数据才是完整的
                            file.write(data.data, 0, data.size);
                        }

                        // Each read advances bgFile's file pointer, so successive calls mix
                        // successive background sections. A return of -1 at the end of the file,
                        // or 0, takes the no-mix branch.
                        int size = bgFile.read(bgByte, 0, data.size * 2); //将背景音保存在 bgByte
                        if (size > 0) {
                            // 读取到背景音数据时才进行混音
                            size = AudioMix.getInstance().pcmMixEx(data.data, bgByte, data.size, size, mergeBuf);
                            // When the mix returns 0 or less, the stream ends with onError.
                            if (size > 0) {
                                // mergeFile receives only the mixed output, never the raw chunk.
                                mergeFile.write(mergeBuf.array(), 0, size); // 混音之后的结果写入合成文件
                                if (isHasMixed) {// 如果是伴奏之后混音就再将数据写一遍
                                    file.write(mergeBuf.array(), 0, size); // 混音之后的结果再写入pcm文件
                                    // With isHasMixed the recording file receives the mixed bytes
                                    // instead of the raw chunk, and the mixed size is emitted.
                                    subscriber.onNext(size);
                                } else {
                                    //这里需要原始的大小，才可以计算正确的时长
                                    subscriber.onNext(data.size);
                                }
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable("pcmMixEx fail"));
                            }
                        } else { //没有读取到背景音数据，正常结束
                            // Once the background is exhausted, the isHasMixed case still writes
                            // the raw chunk so the recording stays complete. mergeFile gets
                            // nothing, and the stream completes without onNext.
                            if (isHasMixed) {
                                file.write(data.data, 0, data.size);
                            }
                            subscriber.onCompleted();
                        }
                    }catch (IOException e){
                        subscriber.onError(e);
                    }
                }
            }
        });
    }

    /**
     * 生成 44 字节的 wav 文件头
     *
     * @param totalDataLen 写入 data 块的音频数据大小
     * @param totalAudioLen 写入 RIFF 块的大小
     * @param longSampleRate 采样率
     * @param channels 音频频道
     * @param byteRate byteRate 可以由给出的值计算得到：采样率 * 声道数 * 位数 / 8. 16000x1x16/8 = 32000 一秒钟时间中 PCM音频数据的大小
     */
    public static byte[] getWavHeader(long totalDataLen, long totalAudioLen, long longSampleRate, int channels, long byteRate) {
        // totalAudioLen fills the RIFF size field at bytes 4 to 7, and totalDataLen the data size
        // at bytes 40 to 43, both little-endian. For 32000 data bytes, bytes 40 to 43 are 0x00,
        // 0x7D, 0x00, 0x00. Only the low byte of channels is used, while block align (2) and bit
        // depth (16) are fixed whatever channels and byteRate are.
        byte[] header = new byte[44];
        int offset = 0; // 44
        // 对应的十六进制是"RIFF"
        header[offset++] = 'R';
        header[offset++] = 'I';
        header[offset++] = 'F';
        header[offset++] = 'F';
        header[offset++] = (byte)(totalAudioLen & 0xff);// 波形的大小
        header[offset++] = (byte)((totalAudioLen >> 8) & 0xff);
        header[offset++] = (byte)((totalAudioLen >> 16) & 0xff);
        header[offset++] = (byte)((totalAudioLen >> 24) & 0xff);
        // 对应的十六进制 "WAVEfmt "
        header[offset++] = 'W';
        header[offset++] = 'A';
        header[offset++] = 'V';
        header[offset++] = 'E';
        header[offset++] = 'f';
        header[offset++] = 'm';
        header[offset++] = 't';
        header[offset++] = ' ';
        // 过滤字节一般为 00000010 00000000 00000000 00000000
        header[offset++] = 16;
        header[offset++] = 0;
        header[offset++] = 0;
        header[offset++] = 0;
        // 格式编号 一般为 0001
        header[offset++] = 1;
        header[offset++] = 0;
        // +16
        // 通道数，单声道为1，双声道为2
        header[offset++] = (byte)channels;
        header[offset++] = 0;
        // 采样率，每个声道单位时间里的采样次数  +18
        header[offset++] = (byte)(longSampleRate & 0xff);
        header[offset++] = (byte)((longSampleRate >> 8) & 0xff);
        header[offset++] = (byte)((longSampleRate >> 16) & 0xff);
        header[offset++] = (byte)((longSampleRate >> 24) & 0xff);
        // 字节率，每秒数据字节的数量
        header[offset++] = (byte)(byteRate & 0xff);
        header[offset++] = (byte)((byteRate >> 8) & 0xff);
        header[offset++] = (byte)((byteRate >> 16) & 0xff);
        header[offset++] = (byte)((byteRate >> 24) & 0xff);
        // 块对齐
        header[offset++] = 2;
        header[offset++] = 0;
        // 采样精度，16位
        header[offset++] = 16;
        header[offset++] = 0;
        // 数据区
        header[offset++] = 'd';
        header[offset++] = 'a';
        header[offset++] = 't';
        header[offset++] = 'a';
        // +40
        header[offset++] = (byte)(totalDataLen & 0xff);  // 音频大小
        header[offset++] = (byte)((totalDataLen >> 8) & 0xff);
        header[offset++] = (byte)((totalDataLen >> 16) & 0xff);
        header[offset++] = (byte)((totalDataLen >> 24) & 0xff);
        return header;
    }
}
