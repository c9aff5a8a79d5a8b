/*
 * Drives a whole-course dubbing screen: it loads the course detail, prepares cache files, records
 * the user's voice over the video and feeds a resampled copy to a grade engine. subscribe fetches
 * the course or reuses one, then initRecording runs publish to recreate whole.pcm, whole.wav and
 * wholegrade.pcm under cacheDir plus dubWhole. After onAudioReady, setVolume(0) starts an RxJava
 * recording pipeline that appends raw PCM to whole.pcm and 16 kHz PCM to the grade file. seekTo
 * stops recording and converts PCM to WAV, while selectSrt hands the grade file to the engine,
 * whose listener calls back into seekTo. Most methods first let PatchProxy take the call and skip
 * their own body when it does.
 */
package com.fz.childmodule.dubbing.ui.presenter;

import android.util.Log;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.base.AppException;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DubWholeExtra;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.ui.contract.DubWholeContract;
import com.fz.childmodule.dubbing.ui.onedub.OneDubViewModel;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.FZMergerHelper;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.utils.FZUtils;
import com.fz.lib_ffmpeg.box.bean.VideoParams;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DubWholePresenter extends AbsDubPresenter implements DubWholeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DubWholeContract.View view;
    public DubWholeExtra extra;
    public GradeEngine gradeEngine;
    public int gradeType;
    public GradeResult gradeResult;
    public boolean graded;
    public boolean logEnabled;
    /**
     * Holds 0 or 1, as set by setPlayPosition. The WAV conversion in seekTo runs only when it is
     * 0, and grading in selectSrt runs only when it is not 1.
     */
    public int dubType = 0;
    /**
     * True at start and again after play(); false from the moment setVolume begins playback or
     * recording. isCompleted reports it.
     */
    public boolean needReset = true;
    public File wholePcmFile;
    public File wholeWavFile;
    /**
     * Set by onAudioReady. Until then setVolume does nothing and hasVideo reports false.
     */
    public boolean resourcesLoaded = false;
    public File gradePcmFile;
    /**
     * Both writers are open only while a recording runs: they are opened in setVolume and closed
     * in releaseRecording.
     */
    public RandomAccessFile gradePcmWriter;
    public RandomAccessFile pcmWriter;
    public List<DubbingSrt> srtList = new ArrayList<>();
    public List<List<DubbingSrt>> paragraphGroups = new ArrayList<>();
    public String srtText;
    /**
     * Last index passed to selectSrt. The grade listener checks it for 5 to choose between
     * seekTo(5) and a plain view refresh.
     */
    public int pendingAction = 1;
    /**
     * Bytes of audio seen in the current take, counted whether or not they were written. It is
     * reset to 0 before each recording.
     */
    public int writtenBytes;
    /**
     * True only when startChineseParagraph returned 1. It is assigned only inside setVolume, so
     * when that branch is skipped it keeps the value from an earlier take, which is false at
     * first.
     */
    public boolean chineseStarted;
    /**
     * Parsed from videoPath on the first getVideoParams call and reused afterwards.
     */
    public VideoParams videoParams;
    public OneDubViewModel viewModel;

    /**
     * Registers itself with the view first, then creates and initialises the dub service that
     * records audio; the grade engine is only created later, in subscribe.
     */
    public DubWholePresenter(DubWholeContract.View view, @NonNull final DubWholeExtra extra) {
        this.view = view;
        view.setPresenter(this);
        this.extra = extra;
        dubService = new DubServiceImpl();
        dubService.init();
    }

    @Override
    public void subscribe() {
        // The nested PatchProxy checks below guard the course load and the engine setup
        // separately, so either one can be taken over on its own.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        if (!PatchProxy.proxy(new Object[]{extra.courseId()}, this, changeQuickRedirect, false, 6830, new Class[]{String.class}, Void.TYPE).isSupported) {
            // The course is fetched only when none is present yet. Both branches end in
            // initRecording; the network branch gets there through DubWholePresenter$2, and only
            // when the response carries data.
            if (courseDetail != null) {
                cachePath = courseDetail.getId();
                initRecording();
            } else {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getCourseDetail(extra.courseId(), extra.albumId(), null), new DubWholePresenter$2(this)));
            }
        }
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6828, new Class[0], Void.TYPE).isSupported) {
            // The engine type is read from the stored preference each time subscribe runs and is
            // handed to the global provider to build the engine.
            gradeType = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
            FZLogger.debug(TAG, "mGradeEngineType == " + gradeType);
            gradeEngine = DubProviderManager.getInstance().mIGlobalProvider.initGradeEngine(view.getContext(), gradeType);
            // Without this listener, grading results would never reach gradeResult or trigger
            // seekTo(5).
            gradeEngine.setResultListener(new DubWholePresenter$1(this));
        }
    }

    @Override
    public void unsubscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6829, new Class[0], Void.TYPE).isSupported) {
            super.unsubscribe();
            // The engine is null-checked because it only exists once subscribe has created it.
            // Teardown also releases the dub service and cancels every pending download.
            if (gradeEngine != null) {
                gradeEngine.destroy();
            }

            if (null != dubService){
                dubService.release();
            }

            FZFileDownloader.getInstance().cancelAll();
        }
    }

    public void initRecording() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6831, new Class[0], Void.TYPE).isSupported) {
            // Needs courseDetail to be set. initPaths(false) runs before publish, which builds its
            // files from cacheDir, and prepareVideo runs last.
            view.getVHController().showCover(courseDetail.getPic());
            if (!PatchProxy.proxy(new Object[]{new Byte((byte) 0)}, this, changeQuickRedirect, false, 6832, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                super.initPaths(false);
                publish();
            }
            prepareVideo();
        }
    }

    @Override
    public String getAudioPath() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6847, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Like the other path getters below, this appends a fixed relative path to cacheDir, so it
        // depends on cacheDir already being set.
        return CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole");
    }

    @Override
    public List<DubbingSrt> getSrtList() {
        return srtList;
    }

    @Override
    public String getTitle() {
        return srtText;
    }

    @Override
    public String getCoverUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6846, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/face_record.mp4");
    }

    @Override
    public String getWorkId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6843, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/stack.mp4");
    }

    @Override
    public void publish() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6848, new Class[0], Void.TYPE).isSupported) {
            // Deleting and then recreating gives each session three empty files. play() also calls
            // this, which discards any earlier take. The parent directory is made before
            // createNewFile, and an IOException is only printed, leaving whichever files were
            // already created.
            wholePcmFile = new File(CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/whole.pcm"));
            wholeWavFile = new File(CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/whole.wav"));
            gradePcmFile = new File(CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/wholegrade.pcm"));
            wholePcmFile.delete();
            wholeWavFile.delete();
            gradePcmFile.delete();
            try {
                FZUtils.makeDirs(wholePcmFile.getParent());
                wholePcmFile.createNewFile();
                wholeWavFile.createNewFile();
                gradePcmFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String[] getImagePaths() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6842, new Class[0], String[].class);
        if (result.isSupported) {
            return (String[]) result.result;
        }
        // wholeWavFile stays null until publish has run, so this needs initRecording to have
        // happened first.
        return new String[]{audioPath, wholeWavFile.getAbsolutePath()};
    }

    @Override
    public String getUserName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6844, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return CommonHelper.appendTwoString(new StringBuilder(), cacheDir, "dubWhole/extract_audio.wav");
    }

    @Override
    public VideoParams getVideoParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6845, new Class[0], VideoParams.class);
        if (result.isSupported) {
            return (VideoParams) result.result;
        }
        // Returns null while there is no videoPath; otherwise the video is parsed once and the
        // result is cached for later calls.
        if (videoPath == null) {
            return null;
        }
        if (videoParams == null) {
            videoParams = VideoParams.parse(videoPath);
        }
        FZLogger.debug(TAG, videoParams.toString());
        return videoParams;
    }

    @Override
    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public void play() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6836, new Class[0], Void.TYPE).isSupported) {
            needReset = true;
            publish();
        }
    }

    @Override
    public void setPlayPosition(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6834, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Only 0 and 1 are accepted. Any other index shows a toast and leaves dubType
            // unchanged.
            if (index != 0 && index != 1) {
                FZToast.showShortToast(view.getContext(), "未知的配音类型");
            } else {
                dubType = index;
            }
        }
    }

    @Override
    public int getCurrentIndex() {
        return dubType;
    }

    @Override
    public void selectSrt(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6849, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // The index is stored before the checks, so the grade listener sees it even when
            // grading is skipped here. Grading runs only when dubType is not 1 and the view is
            // active. It grades the 16 kHz file that the recording pipeline fills, and play stays
            // enabled until the listener disables it.
            pendingAction = index;
            if (dubType != 1) {
                if (view.isActive()) {
                    gradeEngine.writeAudio(gradePcmFile.getAbsolutePath());
                    FZLogger.error("aaa", "开始打分用户录音路径path--->" + gradePcmFile.getAbsolutePath());
                    view.setPlayEnabled(true);
                }
            }
        }
    }

    @Override
    public void showError(int code, String message) {
        if (!PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 6837, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
            if (view != null) {
                view.showItemText(code, message);
            }
        }
    }

    @Override
    public GradeResult getGradeResult() {
        return gradeResult;
    }

    @Override
    public void onDubbingSrtsLoaded(ArrayList<DubbingSrt> srts) {
        if (!PatchProxy.proxy(new Object[]{srts}, this, changeQuickRedirect, false, 6838, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            // Replaces the whole list. courseDetail must already be set, because its
            // paragraph_group is read next.
            srtList.clear();
            srtList.addAll(srts);
            if (!FZUtils.isEmptyString(courseDetail.paragraph_group)) {
                // Clearing first also empties the list object that any earlier getParagraphs
                // caller still holds, before the field is pointed at a new list.
                paragraphGroups.clear();
                paragraphGroups = DubbingSrt.transformGroup(courseDetail.paragraph_group, srtList);
            }
            // mIntervalTime is the silence before each line: for the first line it is its own
            // beginTime, otherwise the gap since the previous line ended. Lines spanning 1000–3000
            // and 3500–5000 give 1000 and 500.
            for (int i = 0; i < srts.size(); i++) {
                DubbingSrt dubbingSrt = srts.get(i);
                if (i == 0) {
                    dubbingSrt.mIntervalTime = dubbingSrt.beginTime;
                } else {
                    dubbingSrt.mIntervalTime = dubbingSrt.beginTime - srts.get(i - 1).endTime;
                }
            }
            if (view != null) {
                // Recording mode is reported as on only when the course has a paragraph group.
                view.setRecording(!FZUtils.isEmptyString(courseDetail.paragraph_group));
            }
        }
    }

    @Override
    public String getTip() {
        return videoPath;
    }

    @Override
    public int getSrtIndex(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6835, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A linear scan with inclusive bounds, so the first line wins where one line ends exactly
        // where the next begins. With lines at 1000–3000 and 3000–5000, position 3000 gives 0, and
        // a position inside no line gives -1.
        for (int i = 0; i < srtList.size(); i++) {
            DubbingSrt dubbingSrt = srtList.get(i);
            if (position >= dubbingSrt.beginTime && position <= dubbingSrt.endTime) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean hasVideo() {
        return resourcesLoaded;
    }

    @Override
    public boolean canShowScore(boolean isSing) {
        return false;
    }

    @Override
    public void setVolume(int volume) {
        if (!PatchProxy.proxy(new Object[]{new Integer(volume)}, this, changeQuickRedirect, false, 6839, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Ignored until onAudioReady has marked the resources as loaded.
            if (!resourcesLoaded) {
                return;
            }
            // When Utils.isTimeWithin(280L) reports true, the call only logs a warning and does
            // nothing else.
            if (Utils.isTimeWithin(280L)) {
                FZLogger.warn(TAG, "");
            } else if (view.isSrtVisible()) {
                view.setLoading(false);
                seekTo(-1);
            } else {
                view.setLoading(true);
                needReset = false;
                final StringBuilder sb;
                // A value of 1 plays the video only and 0 records. Any other value just shows
                // loading and clears needReset.
                if (volume == 1) {
                    view.getVHController().play(true);
                } else if (volume == 0) {
                    if (view.isActive()) {
                        // The title text is all subtitle bodies joined without separators. It is
                        // built only while the view is active, and the grading setup below uses
                        // it.
                        sb = new StringBuilder();
                        for (int i = 0; i < srtList.size(); i++) {
                            sb.append(srtList.get(i).srtBody);
                        }
                        FZLogger.error("aaa", "" + sb.toString());
                        srtText = sb.toString();
                        // Grading is skipped when there is no score text, recording still starts
                        grade:
                        if (!PatchProxy.proxy(new Object[]{srtText}, this, changeQuickRedirect, false, 6840, new Class[]{String.class}, Void.TYPE).isSupported) {
                            int dubGradeType = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
                            // Grading is set up only for types 2 and 3. Only the Chinese paragraph
                            // path actually starts the engine here, for courses whose is_cn_score
                            // is at least 1 and that are Chinese.
                            if ((2 == dubGradeType || 3 == dubGradeType)) {
                                String scoreBody = DubbingSrt.getScoreBody(srtText);
                                if (FZUtils.isEmptyString(scoreBody)) {
                                    DubProviderManager.getInstance().mITrackProvider.trackException(new AppException("englishStr is null"));
                                    break grade;
                                }
                                String str = "";
                                GradeStartConfig create = new GradeStartConfig.Builder().setIndex(0).setOpenSymbol(false).create();
                                if (courseDetail.is_cn_score >= 1 && courseDetail.isCn()) {
                                    String cnScoreBody = DubbingSrt.getCnScoreBody(srtText);
                                    str = cnScoreBody;
                                    chineseStarted = gradeEngine.startChineseParagraph(cnScoreBody, create) == 1;
                                }
                                FZLogger.debug(TAG, "" + str + "" + DubbingSrt.getScoreType(scoreBody));
                            }
                            // Item text 8 is shown whenever no Chinese paragraph grading has been
                            // started.
                            if (!chineseStarted) {
                                view.showItemText(8, "");
                            }
                        }
                    }
                    // writtenBytes restarts at 0, so the opening bytes of this take are skipped
                    // again by the pipeline.
                    writtenBytes = 0;
                    try {
                        // whole.pcm is opened for append, so takes accumulate in it until publish
                        // recreates the file. The grade file is rewritten from the same offset on
                        // every take.
                        pcmWriter = new RandomAccessFile(wholePcmFile, "rw");
                        pcmWriter.seek(wholePcmFile.length());
                        gradePcmWriter = new RandomAccessFile(gradePcmFile, "rw");
                        // leave room for the 44-byte WAV header
                        gradePcmWriter.seek(44);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // When either file fails to open, a toast is shown and no recording
                        // pipeline is started.
                        FZToast.showShortToast(view.getContext(), "文件创建时发生错误");
                        return;
                    }
                    // After 300 ms the view refreshes its subtitles, then the service records with
                    // arguments 44100, 16 and 2. Each chunk drives the volume meter, is written to
                    // disk and has its size counted. Once the stream ends, the last count reaches
                    // the main thread, where the writers are released; an error releases them too.
                    Disposable subscription = Observable.timer(300, TimeUnit.MILLISECONDS)
                            .flatMap(new Function<Long, ObservableSource<Long>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public ObservableSource<Long> apply(Long aLong) throws Exception {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 6869, new Class[]{Long.class}, ObservableSource.class);
                                    if (result.isSupported) {
                                        return (ObservableSource) result.result;
                                    }
                                    view.refreshSrts();
                                    return Observable.just(aLong);
                                }
                            })
                            .observeOn(Schedulers.computation())
                            .flatMap(new Function<Long, ObservableSource<AudioData>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public ObservableSource<AudioData> apply(Long aLong) throws Exception {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{aLong}, this, changeQuickRedirect, false, 6867, new Class[]{Long.class}, ObservableSource.class);
                                    if (result.isSupported) {
                                        return (ObservableSource) result.result;
                                    }
                                    return dubService.startRecording(44100, 16, 2);
                                }
                            })
                            .map(audioData -> {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 6851, new Class[]{AudioData.class}, AudioData.class);
                                if (result.isSupported) {
                                    return (AudioData) result.result;
                                }
                                // Meter value: subtract 50 from the chunk volume, multiply by 4 at
                                // 20 or more and by 2 below that, then divide by 100. Volume 80
                                // gives 30×4/100 = 1.2, 60 gives 0.2 and 40 gives -0.2; the result
                                // is not clamped.
                                double strength = audioData.volume - 50.0;
                                double db = strength * (strength >= 20.0 ? 4.0 : 2.0);
                                viewModel.progress.postValue((float) (db * 1.0 / 100.0));
                                return audioData;
                            })
                            .observeOn(Schedulers.computation())
                            .flatMap(new Function<AudioData, ObservableSource<Integer>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public ObservableSource<Integer> apply(AudioData audioData) throws Exception {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 6865, new Class[]{AudioData.class}, ObservableSource.class);
                                    if (result.isSupported) {
                                        return (ObservableSource) result.result;
                                    } else if (writtenBytes < 5120) {
                                        FZLogger.debug(TAG, "跳过电流。。。");
                                        return Observable.just(audioData.size);
                                    } else {
                                        try {
                                            // The grade copy is resampled from 44100 to 16000 and
                                            // written only while the view is active, whereas the
                                            // full copy always gets the raw buffer. A write
                                            // failure is printed and the chunk is still counted.
                                            if (view.isActive()) {
                                                gradePcmWriter.write(FZMergerHelper.resamplePcm(audioData.buffer, 44100, 16000));
                                            }
                                            pcmWriter.write(audioData.buffer);
                                        } catch (IOException root) {
                                            root.printStackTrace();
                                        }
                                        return Observable.just(audioData.size);
                                    }
                                }
                            })
                            .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public ObservableSource<Integer> apply(Integer num) throws Exception {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 6863, new Class[]{Integer.class}, ObservableSource.class);
                                    if (result.isSupported) {
                                        return (ObservableSource) result.result;
                                    }
                                    // This running total is what the skip check in the step above
                                    // reads.
                                    writtenBytes += num.intValue();
                                    return Observable.just(num);
                                }
                            })
                            .lastOrError()
                            .observeOn(Schedulers.computation())
                            .flatMap(new Function<Integer, SingleSource<Integer>>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public SingleSource<Integer> apply(Integer num) throws Exception {
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{num}, this, changeQuickRedirect, false, 6861, new Class[]{Integer.class}, SingleSource.class);
                                    if (result.isSupported) {
                                        return (SingleSource) result.result;
                                    }
                                    FZLogger.debug(TAG, "");
                                    return Single.just(num);
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<Integer>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(Integer o) throws Exception {
                                    if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 6857, new Class[]{Integer.class}, Void.TYPE).isSupported) {
                                        FZLogger.debug(TAG, "录音完成 record onCompleted");
                                        releaseRecording();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (!PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6859, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                        CommonHelper.appendThrowableAndLog(throwable, new StringBuilder("录音时发生错误 throwable == "), TAG);
                                        releaseRecording();
                                    }
                                }
                            });
                    mSubscriptions.add(subscription);
                }
            }
        }
    }

    @Override
    public void seekTo(int index) {
        if (!PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6841, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Any index other than 5 stops the recording and pauses the video. Index 5, passed in
            // by the grade listener, leaves both untouched.
            CommonHelper.appendAndLog(new StringBuilder(""), index == 1 ? "" : "", TAG);
            if (index != 5) {
                dubService.stopRecording();
                view.getVHController().pause();
            }
            // For index 1 or 5 with dubType 0, whole.pcm is converted to whole.wav as 44100 Hz, 1
            // channel and 16 bit. Only index 5 then refreshes the view, so the listener's refresh
            // comes after the WAV exists.
            if (index == 1 || index == 5) {
                if (dubType == 0) {
                    Utils.pcmToWav(wholePcmFile.getAbsolutePath(), wholeWavFile.getAbsolutePath(), 44100, 1, 16);
                    if (index == 5) {
                        view.notifyDataChanged();
                    }
                }
            }
        }
    }

    private void releaseRecording() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6850, new Class[0], Void.TYPE).isSupported) {
            // Runs on the main thread for both outcomes of the pipeline. pcmWriter is closed
            // quietly, while a failure closing the grade writer is logged with its stack trace.
            view.setLoading(false);
            view.getVHController().pause();
            FZUtils.closeQuietly(pcmWriter);
            try {
                gradePcmWriter.close();
            } catch (IOException e) {
                FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
                e.printStackTrace();
            }
        }
    }


    @Override
    public DubWholeExtra getExtra() {
        return extra;
    }

    @Override
    public List<List<DubbingSrt>> getParagraphs() {
        return paragraphGroups;
    }

    @Override
    public boolean isCompleted() {
        // Reports needReset: true at first and after play, false from the moment setVolume starts
        // playback or recording.
        return needReset;
    }

    @Override
    public void onAudioReady() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6833, new Class[0], Void.TYPE).isSupported) {
            FZLogger.debug(TAG, "配音资源加载完成");
            // From here on, setVolume stops ignoring calls and hasVideo returns true. courseDetail
            // must be set, since its video_srt is passed to the view.
            resourcesLoaded = true;
            view.showError(courseDetail.video_srt);
        }
    }

    @Override
    public void bindViewModel(OneDubViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
