/*
 * Builds a combined dubbing video on a background thread with chained FFmpeg commands, then
 * reports the result to the main thread through Callback. The recording's audio is first pulled
 * out as AAC and re-encoded to WAV at the extra's audio path. After that, the recorded video is
 * either cropped, mirrored and stacked beside or below the original video, or handed to startPinp,
 * which scales it, mirrors it and overlays it on the original. One shared instance keeps the busy
 * state, the step timer and the two subscriptions that cancel() disposes.
 */
package com.fz.childmodule.dubbing.utils;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.fz.childmodule.dubbing.data.bean.DubWholeMergeExtra;
import com.fz.childmodule.dubbing.ui.data.VideoSizeParams;
import com.fz.lib.logger.FZLogger;
import com.fz.lib_ffmpeg.box.bean.StackVideoParams;
import com.fz.lib_ffmpeg.box.bean.VideoParams;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * Only one job is meant to run at a time: startStackVideo and startPinp both write the same state,
 * startTime and callback fields.
 */
public class StackVideoHelper {
    /**
     * Filled lazily by getInstance and cleared by release(), so the next getInstance call builds a
     * fresh helper.
     */
    public static StackVideoHelper instance;
    /**
     * Both flows dereference this on the main thread when they finish, so it must be assigned
     * before a job completes.
     */
    public Callback callback;
    /**
     * Reset at the start of every FFmpeg step and read only for that step's timing log, so each
     * log shows the duration of one step rather than the whole job.
     */
    public long startTime;
    //0空闲 1处理中 2处理完成
    public int state = 0;
    /**
     * Subscription of the main audio/crop/flip/stack chain, disposed by cancel().
     */
    private Disposable disposable;
    /**
     * Subscription of the picture-in-picture chain, which runs as a separate subscription started
     * from inside the main chain.
     */
    private Disposable pinpDisposable;

    /**
     * Returns the shared helper, creating it on first use or after release() has cleared it.
     */
    public static StackVideoHelper getInstance() {
        if (instance == null) {
            synchronized (StackVideoHelper.class) {
                instance = new StackVideoHelper();
            }
        }

        return instance;
    }

    /**
     * Runs the chain on the io scheduler, and each flatMap stage starts only after the previous
     * FFmpeg call has emitted a path. For type 11 the chain stops after the WAV step and startPinp
     * takes over. Any other type goes through crop, flip and stack, and the output lands in
     * params.outputPath. On success, state becomes 2 and extra.mStackVideoPath holds the output.
     * On error, state returns to 0, so the caller can start again.
     */
    public void startStackVideo(final DubWholeMergeExtra extra, final StackVideoParams params, final int y, final int type, final VideoSizeParams sizeParams) {
        // A job already running (state 1) makes repeat calls no-ops. A finished job (state 2) can
        // still be started again.
        if (state == 1) return;
        state = 1;
        // Stops any FFmpeg command still executing before new commands are queued, since all steps
        // share the same FFmpeg runner.
        FFmpeg.cancel();
        disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                FZLogger.debug("DubWholeHelper", "开始从录制的视频中提取音频");
                startTime = System.currentTimeMillis();
                // Writes the AAC beside the WAV path by swapping the extension. For example,
                // dub.wav gives dub.aac. The -vn and -acodec copy options drop video and copy the
                // audio stream without re-encoding.
                File file = new File(extra.mFogAudioPath.replace(".wav", ".aac"));
                String cmd = String.format("-i %s -vol 256 -vn -y -acodec copy %s",
                        extra.mRecordVideoPath, file.getAbsolutePath());
                int res = FFmpeg.execute(cmd);
                if (res == 0) {
                    FZLogger.debug("DubWholeHelper", "从视频中剥离音频耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                    emitter.onNext(file.getAbsolutePath());
                } else {
                    emitter.onError(new Throwable("音频提取失败"));
                }
            }
        })
                .delay(300, TimeUnit.MILLISECONDS)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String audioPath) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                FZLogger.debug("DubWholeHelper", "将提取出来的音频转换为wav格式");
                                startTime = System.currentTimeMillis();
                                // The WAV output overwrites extra.mFogAudioPath (-y), so the file
                                // at that path is replaced by the recording's audio. The "ok"
                                // emitted below carries no data, and the next stage ignores it.
                                File file = new File(extra.mFogAudioPath);
                                String cmd = String.format("-y -i %s %s",
                                        audioPath, file.getAbsolutePath());
                                int res = FFmpeg.execute(cmd);
                                if (res == 0) {
                                    FZLogger.debug("DubWholeHelper", "将提取出来的音频转换为wav格式耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                                    emitter.onNext("ok");
                                } else {
                                    emitter.onError(new Throwable("aac转wav时发生错误"));
                                    emitter.onComplete();
                                }
                            }
                        });
                    }
                }).flatMap(new Function<String, ObservableSource<String[]>>() {
            @Override
            public ObservableSource<String[]> apply(final String s) throws Exception {
                // For type 11 this source never calls its observer, so the crop, flip and stack
                // stages and the final success consumer are not reached. The result arrives
                // through startPinp's own subscription instead.
                return Observable.unsafeCreate(new ObservableSource<String[]>() {
                    @Override
                    public void subscribe(Observer<? super String[]> observer) {
                        //11 为画中画模式
                        if (type == 11) {
                            FZLogger.debug("DubWholeHelper", "进入画中画步骤");
                            // Runs as a separate subscription stored in pinpDisposable, and that
                            // subscription sets state and calls the callback itself.
                            startPinp(extra, params, sizeParams);
                        } else {
                            FZLogger.debug("DubWholeHelper", "开始裁剪录制的视频");
                            startTime = System.currentTimeMillis();
                            // Crop size pairs the original's width with the recording's height and
                            // vice versa. For an original of 1280x720 and a recording parsed as
                            // 480x640: w = min(1280, 640) = 640, h = min(720, 480) = 480, and x =
                            // (max(1280, 640) - 640) / 2 = 320. Here y is the caller's vertical
                            // offset passed to startStackVideo.
                            VideoParams reVideoParams = VideoParams.parse(params.originVideoPath);
                            VideoParams brVideoParams = VideoParams.parse(params.recordVideoPath);
                            int w = Math.min(reVideoParams.width, brVideoParams.height);
                            int h = Math.min(reVideoParams.height, brVideoParams.width);
                            int x = (Math.max(reVideoParams.width, brVideoParams.height) - w) / 2;
                            FZLogger.error("aaa", "w == " + w + ", h == " + h + ", x == " + x + ", y == " + y);
                            File file = new File(getCropPath(params.outputPath));
                            // Writes the crop next to the output path, for example out.mp4 becomes
                            // out_crop.mp4, and copies the audio stream unchanged.
                            String cmd = String.format("-i %s -vf crop='%s:%s:%s:%s' -acodec copy -preset:v ultrafast -b:v 1500K -y %s", brVideoParams.path, w, h, x, y, file.getAbsolutePath());
                            int res = FFmpeg.execute(cmd);
                            if (res == 0) {
                                FZLogger.debug("DubWholeHelper", "视频裁剪耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                                // Slot 0 stays the original video and slot 1 the processed
                                // recording. The later stages rely on this order: they flip slot 1
                                // and stack slot 0 first.
                                observer.onNext(new String[]{params.originVideoPath, file.getAbsolutePath()});
                            } else {
                                observer.onError(new Throwable("裁剪录制的视频时发生错误"));
                                observer.onComplete();
                            }
                        }
                    }
                });
            }
        }).flatMap(new Function<String[], ObservableSource<String[]>>() {
            @Override
            public ObservableSource<String[]> apply(final String[] s) throws Exception {
                return Observable.unsafeCreate(new ObservableSource<String[]>() {
                    @Override
                    public void subscribe(Observer<? super String[]> observer) {
                        FZLogger.debug("DubWholeHelper", "开始翻转视频画面");
                        startTime = System.currentTimeMillis();
                        // Mirrors the cropped recording horizontally into a sibling file, then
                        // overwrites s[1] so the stack stage reads the flipped copy.
                        File file = new File(getHflipPath(s[1]));
                        String cmd = String.format("-y -i %s -vf hflip -b:v 1500K %s", s[1], file.getAbsolutePath());
                        int res = FFmpeg.execute(cmd);
                        if (res == 0) {
                            FZLogger.debug("DubWholeHelper", "翻转视频画面耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                            s[1] = file.getAbsolutePath();
                            observer.onNext(s);
                        } else {
                            observer.onError(new Throwable("开始翻转视频画面时发生错误"));
                            observer.onComplete();
                        }
                    }
                });
            }
        }).flatMap(new Function<String[], ObservableSource<String>>() {
            @Override
            public ObservableSource<String> apply(final String[] s) throws Exception {
                return Observable.unsafeCreate(new ObservableSource<String>() {
                    @Override
                    public void subscribe(Observer<? super String> observer) {
                        FZLogger.debug("DubWholeHelper", "开始处理视频mux-stack (拼接)");
                        startTime = System.currentTimeMillis();
                        File file = new File(params.outputPath);
                        // params.orientation 1 selects vstack (original on top). Any other value
                        // selects hstack (original on the left).
                        String[] cmd = getStackCmd(s[0], s[1], file.getAbsolutePath(), params.orientation);
                        int res = FFmpeg.execute(cmd);
                        if (res == 0) {
                            FZLogger.debug("DubWholeHelper", "视频mux-stack (拼接)耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                            observer.onNext(file.getAbsolutePath());
                        } else {
                            observer.onError(new Throwable("视频mux-stack(拼接)时发生错误"));
                            observer.onComplete();
                        }
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Runs on the main thread because of observeOn, so the callback can touch
                        // UI directly.
                        extra.mStackVideoPath = path;
                        state = 2;
                        callback.onSuccess(extra);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Resetting to idle lets the caller retry with a new startStackVideo call.
                        state = 0;
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    private void startPinp(final DubWholeMergeExtra extra, final StackVideoParams params, final VideoSizeParams sizeParams) {
        pinpDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Runs three FFmpeg steps in sequence inside one emitter: scale, mirror, then
                // overlay the result on the original video at params.outputPath. Success and
                // failure are reported through the same state and callback as the main chain. The
                // parsed reVideoParams are not used by any of the steps.
                File file = new File(params.outputPath);
                VideoParams reVideoParams = VideoParams.parse(params.originVideoPath);
                startTime = System.currentTimeMillis();
                //第一步 裁剪
                String cropPath = getSizePath(params.recordVideoPath);
                // For a recording named rec.mp4 the scaled file is rec_hfsize.mp4. Names not
                // ending in .mp4 get _size appended.
                File cropFile = new File(cropPath);
                FZLogger.error("aaa", "裁剪文件名称:---->" + cropFile.getAbsolutePath());
                //这里做一下裁剪文件和编码
                VideoSizeParams videoSizeParams = sizeParams;
                // The overlay is 70% of the given size, truncated by the int cast. For example,
                // 400x300 becomes 280x210, and 401 wide gives 280.7, which truncates to 280.
                int w = (int) (videoSizeParams.width * 0.7);
                int h = (int) (videoSizeParams.height * 0.7);
                String[] cmd = crop(params.recordVideoPath, cropFile.getAbsolutePath(), w, h);
                int result = FFmpeg.execute(cmd);
                FZLogger.error("aaa", "裁剪文件结果------->" + result);
                if (result != 0) {
                    emitter.onError(new Throwable("裁剪时发生错误"));
                    emitter.onComplete();
                }
                FZLogger.debug("DubWholeHelper", "裁剪耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                //第二步 翻转
                startTime = System.currentTimeMillis();
                // The mirrored copy of the scaled file is named with _hflip. For example,
                // rec_hfsize.mp4 becomes rec_hfsize_hflip.mp4.
                File f = new File(getHflipPath(cropFile.getAbsolutePath()));
                String hCmd = String.format("-y -i %s -vf hflip -b:v 1500K %s", cropFile.getAbsolutePath(), f.getAbsolutePath());
                int res = FFmpeg.execute(hCmd);
                if (res != 0) {
                    emitter.onError(new Throwable("翻转时发生错误"));
                    emitter.onComplete();
                }
                FZLogger.debug("DubWholeHelper", "翻转耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                //第三步 画中画
                startTime = System.currentTimeMillis();
                // Fixed pixel position of the overlay's top-left corner inside the original
                // video's frame.
                int addW = 50;
                int addH = 59;
                String[] pinpCmd = null;
                // The original video is the first input and so the background. The mirrored,
                // scaled recording is drawn over it.
                pinpCmd = pinp(params.originVideoPath, f.getAbsolutePath(), addW, addH, file.getAbsolutePath());
                int fcmd = FFmpeg.execute(pinpCmd);
                if (fcmd == 0) {
                    FZLogger.debug("DubWholeHelper", "画中画耗时:" + (System.currentTimeMillis() - startTime) + "ms");
                    emitter.onNext(file.getAbsolutePath());
                } else {
                    emitter.onError(new Throwable("画中画时发生错误"));
                    emitter.onComplete();
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        FZLogger.error("aaa", "画中画结束");
                        // The chain emits only strings, so the cast holds the output path.
                        extra.mStackVideoPath = (String) o;
                        state = 2;
                        callback.onSuccess(extra);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        state = 0;
                        callback.onError(throwable.getMessage());
                    }
                });
    }

    public void cancel() {
        // Both subscriptions are disposed because a picture-in-picture job lives in
        // pinpDisposable, not in the main chain's disposable.
        if (disposable != null) disposable.dispose();
        if (pinpDisposable != null) pinpDisposable.dispose();
        // Disposing does not interrupt an FFmpeg call already executing, so the native command is
        // cancelled as well.
        FFmpeg.cancel();
        state = 0;
    }

    /**
     * Stops any running job and drops the shared helper, so the next dubbing page starts with an
     * idle one.
     */
    public void release() {
        cancel();
        // Any callback set on this instance is dropped with it and must be set again on the new
        // helper.
        instance = null;
    }

    /**
     * Maps out.mp4 to out_crop.mp4. String.replace changes every ".mp4" in the path, not only the
     * suffix. Other names get _crop appended.
     */
    private static String getCropPath(String path) {
        String p = null;
        if (path.endsWith(".mp4")) {
            p = path.replace(".mp4", "_crop.mp4");
        } else {
            p = path + "_crop";
        }

        return p;
    }

    /**
     * Names the scaled picture-in-picture file: .mp4 paths become _hfsize.mp4, and others get
     * _size appended.
     */
    private static String getSizePath(String path) {
        String p = null;
        if (path.endsWith(".mp4")) {
            p = path.replace(".mp4", "_hfsize.mp4");
        } else {
            p = path + "_size";
        }

        return p;
    }

    /**
     * Despite the name, this scales to exactly w by h with no cropping.
     */
    private static String[] crop(String url, String output, int w, int h) {
        String cmd = String.format("-y -i %s " +
                "-vf scale=%d:%d %s", url, w, h, output);
        FZLogger.error("aaa", "裁剪命令--->" + cmd);
        // The command becomes an argument array by splitting on single spaces, so url and output
        // must not contain spaces.
        return cmd.split(" ");
    }

    /**
     * Names the mirrored file: clip.mp4 becomes clip_hflip.mp4. Names without .mp4 get _crop
     * appended.
     */
    private static String getHflipPath(String path) {
        String p = null;
        if (path.endsWith(".mp4")) {
            p = path.replace(".mp4", "_hflip.mp4");
        } else {
            p = path + "_crop";
        }

        return p;
    }

    /**
     * Builds an overlay command that draws the second input at (x, y) over the first, at a 1500k
     * video bitrate. Paths must contain no spaces because the string is split on single spaces.
     */
    private static String[] pinp(String bgPath, String path, int x, int y, String outPath) {
        String pinp = String.format("-y -i %s -i %s " +
                "-filter_complex overlay=%d:%d -b:v 1500k -preset:v ultrafast %s", bgPath, path, x, y, outPath);
        FZLogger.error("aaa", "画中画命令--->" + pinp);
        return pinp.split(" ");
    }

    /**
     * Both commands are built, but only the one chosen below is returned. FFmpeg's hstack needs
     * inputs of equal height and vstack needs equal width.
     */
    private static String[] getStackCmd(String path1, String path2, String path3, int mode) {
        String hStack = String.format("-y -i %s -i %s " +
                "-filter_complex hstack " +
                "-preset:v ultrafast -b:v 1500K %s", path1, path2, path3);
        String vStack = String.format("-y -i %s -i %s " +
                "-filter_complex vstack " +
                "-preset:v ultrafast -b:v 1500K %s", path1, path2, path3);
        // Mode 1 stacks path1 above path2. Any other mode places them side by side.
        String cmd = mode == 1 ? vStack : hStack;
        return cmd.split(" ");
    }

    /**
     * Receives the outcome of either flow on the main thread: the extra with mStackVideoPath set
     * on success, or the failing Throwable's message on error.
     */
    public interface Callback {
        void onSuccess(DubWholeMergeExtra extra);

        void onError(String msg);
    }
}
