/*
 * Records one subtitle line for the dubbing test: the first press starts a take, a later press
 * stops it, and a quick repeat press is ignored. startRecording plays the line's video segment
 * muted and opens the PCM files at the byte offset for the line's start time. After a short delay
 * it streams audio chunks through an RxJava chain. Each chunk is resampled from 44100 to 16000 Hz,
 * written to a WAV file and the live grader, then mixed by the dub service. Completion writes the
 * WAV header and hands the file to grading before onRecordFinished.
 */
package com.fz.childmodule.dubbing.dub.test;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.dub.DubTimeHelper;
import com.fz.childmodule.dubbing.dub.DubbingContract;
import com.fz.childmodule.dubbing.dub.DubbingPresenter;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.utils.FZAndroidUtils;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

/**
 * dubbing test 配音测试presenter
 */
public class DubbingTestPresenter extends DubbingPresenter {
    /**
     * Robust hot-patch hook read by the PatchProxy checks below; when a check reports isSupported,
     * the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DubbingTestPresenter(@NonNull DubbingContract.View view, DubbingExtra extra, Cartoon cartoon, String srtPath, String relativeOriginPcmPath, String audioPath) {
        super(view, extra, cartoon, srtPath, relativeOriginPcmPath, audioPath);
    }

    @Override
    public void startRecording(final int position) {
        // Returns at once if a patch handles the call or the source files are not ready yet,
        // leaving recording state untouched.
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3741, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || !isFilesReady) {
            return;
        }
        // A press within 280 ms of the previous one is dropped, so a double tap cannot start a
        // take and stop it at once.
        if (Utils.isFastClick(280L)) {
            FZLogger.debug(TAG, "快速点击..return");
            return;
        }
        // The dub service is stopped on both paths; while a take is running this press is the stop
        // press, so the flag is cleared and the service paused instead of starting a new take.
        stopDubService();
        if (isRecording) {
            isRecording = false;
            pauseDubService();
        } else {
            FZLogger.debug(TAG, "开始录音， position == " + position);
            // Both counters grow by one for each started take of this line; the timer and grading
            // start before any audio arrives.
            dubbingSrts.get(position).dubCount++;
            dubbingSrts.get(position).dubCountContinue++;
            DubTimeHelper.getInstance().startTimer();
            startGrade(dubbingSrts.get(position).srtBody, position);
            // Each position is kept once, so the size is the number of distinct lines dubbed, not
            // the number of takes.
            if (!dubbedIndexes.contains(position)) {
                dubbedIndexes.add(position);
            }
            FZLogger.debug("dubbed count = " + dubbedIndexes.size());
            final DubbingSrt currentSrt = dubbingSrts.get(position);
            // Names are built from the position, so a new take of the same line reuses the same
            // .pcm and .wav paths.
            currentSrt.recordFilePath = cacheDir + position + ".pcm";
            currentSrt.recordOriginalPath = originalRecordDir + position + ".wav";
            currentSrt.isShowTip = courseDetail.isCanScore();
            videoView.setIsMute(true);
            videoView.play(currentSrt.beginTime, currentSrt.endTime, false, currentSrt.isOpenSlowDub);
            isRecording = true;
            try {
                // recordPcmFile is opened on bgPcmPath and bgPcmFile on composePcmPath; both go to
                // mixAudio below, and the origin PCM file, when present, is moved to the same
                // offset.
                recordPcmFile = new RandomAccessFile(bgPcmPath, "rw");
                bgPcmFile = new RandomAccessFile(composePcmPath, "rw");
                long count;

                originalWavFile = new RandomAccessFile(currentSrt.recordOriginalPath, "rw");
                // leave room for the 44-byte WAV header
                originalWavFile.seek(44L);

                if (FZUtils.isFileExists(originPcmPath)) {
                    originPcmFile = new RandomAccessFile(originPcmPath, "rw");
                }
                recordPcmStream = new FileOutputStream(currentSrt.recordFilePath);
                // Maps the start time to a byte offset in proportion to the file length, in long
                // arithmetic, then rounds down to a multiple of 16. For example, length 999,990,
                // beginTime 3000 and audioDuration 10000 give 299,997, which rounds to 299,984.
                count = recordPcmFile.length() * dubbingSrts.get(position).beginTime / audioDuration;
                count = (count / 16) * 16;
                recordPcmFile.seek(count);
                bgPcmFile.seek(count);
                if (null != originPcmFile) {
                    originPcmFile.seek(count);
                }
                // Reset so that the skip threshold and the first-chunk progress start below apply
                // to this take only.
                currentSrt.recordDataLen = 0;
                int delay = FZAndroidUtils.isHuaweiPhone() ? 150 : 280;
                mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .flatMap(new Function<Long, ObservableSource<Object>>() {
                            @Override
                            public ObservableSource<Object> apply(Long aLong) throws Exception {
                                ObservableSource observableSource;
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 3754, new Class[]{Long.class}, ObservableSource.class);
                                if (proxyResult.isSupported) {
                                    observableSource = (ObservableSource) proxyResult.result;
                                } else {
                                    // Notifies the view, then switches to the audio source; 44100
                                    // matches the source rate the resampler is given below.
                                    view.onRecordStart();
                                    observableSource = dubService.createAudioSource(44100, 16, 2);
                                }
                                return observableSource;
                            }
                        })
                        .flatMap(new Function<Object, ObservableSource<Integer>>() {
                            @Override
                            public ObservableSource<Integer> apply(Object o) throws Exception {
                                PatchProxyResult bridgeResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3753, new Class[]{Object.class}, Object.class);
                                if (bridgeResult.isSupported) {
                                    return (ObservableSource) bridgeResult.result;
                                }
                                final AudioData data = (AudioData) o;
                                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3752, new Class[]{AudioData.class}, ObservableSource.class);
                                if (proxyResult.isSupported) {
                                    return (ObservableSource) proxyResult.result;
                                }
                                // Works on a copy of the chunk's bytes.
                                AudioData receivedData = new AudioData(data.buffer.clone(), data.size, data.extra);
                                // Until 5120 bytes have been counted, chunks are only reported by
                                // size, not written, graded or mixed. recordDataLen grows in the
                                // onNext consumer, so the chunks skipped are the first ones whose
                                // sizes add up to at least 5120.
                                if (currentSrt.recordDataLen < 5120) {
                                    return Observable.just(receivedData.size);
                                }
                                // The 16 kHz copy goes to the WAV file and the live grader; the
                                // 44.1 kHz chunk goes to mixAudio, and the integer it emits is
                                // added to recordDataLen.
                                byte[] resampled = resamplePcmData(receivedData.buffer, 44100, 16000);
                                try {
                                    originalWavFile.write(resampled);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                if (isGradeStarted && null != gradeEngine) {
                                    gradeEngine.writeAudio(resampled, resampled.length);
                                }
                                return dubService.mixAudio(receivedData, recordPcmStream,
                                        bgPcmFile, recordPcmFile, headerPending);
                            }
                        }), new Consumer<Integer>() {

                    @Override
                    public void accept(Integer o) throws Exception {
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3748, new Class[]{Object.class}, Void.TYPE).isSupported || PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3747, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The first counted chunk starts the progress display; every value after
                        // that only adds to the take's length.
                        if (currentSrt.recordDataLen == 0) {
                            view.startProgress();
                        }
                        currentSrt.recordDataLen = currentSrt.recordDataLen + o.intValue();
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable o) throws Exception {
                        Throwable throwable;
                        if (PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 3750, new Class[]{Object.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        throwable = o;
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 3749, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // An error ends the take through onRecordFinished, like completion, but
                        // without writing the WAV header or grading.
                        FZLogger.debug(TAG, "throwable == " + throwable.getMessage());
                        onRecordFinished(currentSrt);
                    }
                }, new Action() {

                    @Override
                    public void run() throws Exception {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3751, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug("record onCompleted");
                        // Fills the 44 bytes skipped at the file start with a header declaring
                        // 16000 Hz, the rate of the resampled data.
                        writeWavHeader(originalWavFile, 16000);
                        // If live grading ran, the finished WAV path goes to the engine.
                        // Otherwise, for a gradable course, the old result is cleared and setTip
                        // is called for this line.
                        if (isGradeStarted && null != gradeEngine) {
                            gradeEngine.writeAudio(currentSrt.recordOriginalPath);
                        } else if (canGradeCourse()) {
                            currentSrt.gradeResult = null;
                            setTip(currentSrt, position);
                        }
                        onRecordFinished(currentSrt);
                    }
                }));
            } catch (IOException e) {
                // An I/O failure while opening the files is only printed. No subscription is made,
                // so onRecordFinished is not reached for this take.
                e.printStackTrace();
            }
        }
    }

    /**
     * Resamples 16-bit PCM data by picking, for each output sample, the nearest
     * source sample at the same relative position.
     */
    private byte[] resamplePcmData(byte[] data, int srcRate, int dstRate) {
        // Output length is the input length scaled by dstRate/srcRate, rounded down to whole
        // 2-byte samples. For example, 4410 bytes from 44100 to 16000 Hz give 1600 bytes, or 800
        // samples; an input too short to reach 2 bytes gives an empty array.
        int outLength = (int) (data.length * 1.0 * dstRate / srcRate) / 2 * 2;
        byte[] result = new byte[outLength];
        // Positions are normalised so that the first and last samples line up: output sample i
        // sits at i/dstLast, input sample j at j/srcLast.
        int srcLast = data.length / 2 - 1;
        int dstLast = outLength / 2 - 1;
        int j = 0;
        for (int i = 0; i <= dstLast; i++) {
            // j only moves forward across the outer loop because positions grow with i, so the
            // search is linear overall. It stops at the input interval holding i/dstLast, or runs
            // on to srcLast for the final output sample.
            for (; j <= srcLast - 1; j++) {
                if (i * 1.0 / dstLast >= j * 1.0 / srcLast && i * 1.0 / dstLast < (j + 1) * 1.0 / srcLast) {
                    break;
                }
            }
            // Takes the right neighbour when past the interval's midpoint. With dstLast 799 and
            // srcLast 2204, i = 1 sits at 0.00125, j stops at 2, and the midpoint 2.5/2204 is
            // 0.00113, so input sample 3 is copied. The final sample fails this test and copies
            // input sample srcLast.
            if (i * 1.0 / dstLast >= (j * 2 + 1) * 1.0 / 2.0 / srcLast) {
                result[i * 2] = data[(j + 1) * 2];
                result[i * 2 + 1] = data[(j + 1) * 2 + 1];
            } else {
                result[i * 2] = data[j * 2];
                result[i * 2 + 1] = data[j * 2 + 1];
            }
        }
        return result;
    }
}
