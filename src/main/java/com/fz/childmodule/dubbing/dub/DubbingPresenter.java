/*
 * Runs a sentence-by-sentence dubbing screen: it loads the course detail and any saved draft,
 * builds per-course file paths, and once the base class reports the files ready it restores
 * earlier takes from the cache directory. Each take is an RxJava pipeline that records audio and
 * writes a 16 kHz WAV for the grading engine, a copy without background and a mix against the
 * background track, then closes every file in onRecordFinished. Grades come back through the
 * engine listener, which stores them on the sentence, uses up a daily free grade when only that
 * chance made the score visible, and saves the draft without notifying the view. mergeAndPreview
 * encodes the mixed PCM to AAC, averages the scores and hands a DubbingPreview to the view.
 * unsubscribe nulls the view, so most asynchronous callbacks check it before use.
 */
package com.fz.childmodule.dubbing.dub;

import android.view.Gravity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fz.childmodule.dubbing.DubApplication;
import com.fz.childmodule.dubbing.DubPreferenceHelper;
import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.album.model.AbTestCount;
import com.fz.childmodule.dubbing.album.model.AlbumDetail;
import com.fz.childmodule.dubbing.base.AppException;
import com.fz.lib.childbase.utils.translate.TranslateRequest;
import com.fz.childmodule.dubbing.course.model.CourseDetail;
import com.fz.childmodule.dubbing.data.bean.DayFreeGradeCount;
import com.fz.childmodule.dubbing.data.bean.DubExplainVote;
import com.fz.childmodule.dubbing.dub.view.DubbingVideoVH;
import com.fz.childmodule.dubbing.dub.model.DubbingAnalysisConfig;
import com.fz.childmodule.dubbing.dub.model.DubbingGradeResult;
import com.fz.childmodule.dubbing.dub.model.DubbingScoreResult;
import com.fz.childmodule.dubbing.dub.model.DubbingSentenceInfo;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.fz.childmodule.dubbing.dub.model.FZExplain;
import com.fz.childmodule.dubbing.dub.model.IVideoView;
import com.fz.childmodule.dubbing.dub.model.SaveDubInfo;
import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.nwords.model.bean.FZNewWordsSettingBean;
import com.fz.childmodule.dubbing.preview.DubbingPreview;
import com.fz.childmodule.dubbing.service.DaGuanExtra;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.dubbing.ui.presenter.AbsDubPresenter;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.service.DraftBoxCourse;
import com.fz.childmodule.mine.service.InsDraftBoxCourse;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.lib.childbase.common.FZApplicationGlobalData;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZInstituteUtil;
import com.fz.lib.childbase.utils.FZMergerHelper;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.utils.translate.TranslateRequestCallBack;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.CommonGradeResult;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeResultImpl;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.surina.soundtouch.SoundTouch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sentence data (dubbingSrts), cacheDir, the path fields, courseDetail, gradeResults, dubCounts
 * and mSubscriptions are not declared here and come from AbsDubPresenter. Most state is public and
 * is written both from main-thread callbacks and from the computation-thread steps of the
 * recording pipeline.
 */
public class DubbingPresenter extends AbsDubPresenter implements DubbingContract.Presenter {
    /**
     * Phone with the lowest score inside the last tapped low-scoring word, set by showWordPhonetic
     * and emptied at the start of every call to it; getWordKey hands it out.
     */
    public String weakPhone = "";
    /**
     * Concatenation of the GradePhonogram en values of each phone in the tapped word, built by
     * showWordPhonetic and read through getEnPhonetic and getPictureFileName.
     */
    public String enPhonetic = "";
    /**
     * Same as enPhonetic but built from the GradePhonogram us values; read through getUsPhonetic
     * and getPictureUrl.
     */
    public String usPhonetic = "";
    /**
     * Created by initGradeEngine from the stored grade type and destroyed in unsubscribe. It stays
     * null until prepareVideo or onResume builds it, which is why startRecording and the pipeline
     * test it before use.
     */
    public GradeEngine gradeEngine;
    public Gson gson;
    public DubbingContract.View view;
    /**
     * 存储已经配音的句子index
     */
    public List<Integer> dubbedIndexes = new ArrayList<>();
    /**
     * Launch arguments of the screen; most methods read it without a null check, so it is expected
     * to be set.
     */
    public DubbingExtra extra;
    public Cartoon cartoon;
    public String sourceId;
    /**
     * True only when the engine accepted the current take's reference text. The recording pipeline
     * feeds audio to the engine, hands it the WAV and stops it only while this holds.
     */
    public boolean isGradeStarted;
    /**
     * Index of the selected sentence. selectSentence sets it; replaySentence and
     * updateAnalysisState read it.
     */
    public int currentIndex;
    /**
     * Rebuilt by calcErrorWords for each preview; a word is listed when its score is under 60.
     */
    public List<String> errorWords = new ArrayList<>();
    /**
     * Reused list that calcErrorSentences clears and refills with every graded sentence.
     */
    public List<DubbingSentenceInfo> sentenceInfos = new ArrayList<>();
    //预览json
    public String gradeResultJson;
    /**
     * Draft key for institution courses. subscribe replaces the constructor value with the course
     * id plus institution id and any task, punch or match ids; initPaths and saveDraft build paths
     * and records from it.
     */
    public String insCourseId;
    /**
     * Course attributes collected in prepareVideo; addWordToNotebook uses its own local map
     * instead of this one.
     */
    public Map<String, Object> trackParams = new HashMap<>();
    /**
     * Grade type read from preferences when the engine is created; prepareVideo passes it to
     * CommonGradeResult.change when a stored draft result cannot be rebuilt from its original
     * engine output.
     */
    public int gradeEngineType;
    public boolean headerPending = true;
    public IVideoView videoView;
    /**
     * The handles from here to noBgPcmStream are opened for each take in startRecording, used by
     * the pipeline on a computation thread, and closed and nulled in onRecordFinished.
     * startRecording treats a call during recording as a stop, so two takes do not hold them at
     * once.
     */
    public RandomAccessFile recordPcmFile;
    public FileOutputStream recordPcmStream;
    public RandomAccessFile bgPcmFile;
    public RandomAccessFile originPcmFile;
    public RandomAccessFile originalWavFile;
    public RandomAccessFile slowDubFile;
    public FileOutputStream noBgPcmStream;
    /**
     * Native tempo processor used only to speed up slow-dubbing takes; unsubscribe deletes its
     * handle and sets it to 0.
     */
    public SoundTouch soundTouch;
    /**
     * Subdirectories of cacheDir set by initPaths. original receives the per-sentence 16 kHz WAV
     * that goes to the grader and into the preview; nobg receives the recording without
     * background.
     */
    public String originalRecordDir;
    public String noBgRecordDir;
    public String dubType;
    public boolean isInstitutionCourse;
    public User user;
    public TranslateInfo translateInfo;
    public TranslateRequestCallBack translateCallback;
    /**
     * PCM of the original soundtrack; startRecording opens and seeks it only when the file exists.
     */
    public String originPcmPath;
    public String aacPath;
    /**
     * Set in onAllFilesDownloaded. Until then startRecording returns at once and grading errors
     * are not passed to the view.
     */
    public boolean isFilesReady;
    /**
     * Set when a take starts and cleared in onRecordFinished; the playback callbacks leave the
     * video muted while it holds.
     */
    public boolean isRecording;
    /**
     * True while a recorded take plays back; a playSentence call during playback stops it instead
     * of starting another.
     */
    public boolean isPlayingRecord;
    public MagicExtra magicExtra;
    public DaGuanExtra daGuanExtra;
    /**
     * True once any grade exists, from the engine or from a restored draft. mergeAndPreview then
     * builds a score summary and sets gradeType to 100.
     */
    public boolean isScored;
    public AlbumDetail albumDetail;
    /**
     * Set from the mark card info in prepareVideo or after a card is used. It lets canShowScore
     * allow scores and keeps the daily free count from being consumed.
     */
    public boolean isPrivilegeFree;
    public FZNewWordsSettingBean newWordsSetting;
    /**
     * Placeholder until getNoneVipDaily replaces it with the server value, or with built-in
     * defaults when the request fails.
     */
    public AbTestCount abTestCount = new AbTestCount();

    /**
     * The view must be non-null and receives this presenter right away. cachePath starts as the
     * course id from extra and is replaced by the loaded course's id later. The dub service and
     * SoundTouch instance made here are released in unsubscribe.
     */
    public DubbingPresenter(@NonNull DubbingContract.View view,
                            DubbingExtra extra, Cartoon cartoon,
                            String insCourseId, String sourceId, String dubType) {
        this.view = FZUtils.checkNotNull(view);
        this.view.setPresenter(this);
        cachePath = extra.courseId;
        this.extra = extra;
        // isInstitutionCourse is derived once here from insId and punch_id and is not updated
        // later, even when subscribe builds insCourseId.
        if (extra != null) {
            isInstitutionCourse = FZUtils.isEmptyString(extra.insId) && !FZUtils.isEmptyString(this.extra.punch_id);
        }
        this.cartoon = cartoon;
        user = DubProviderManager.getInstance().getUser();
        dubService = new DubServiceImpl();
        dubService.init();
        int retryCount = FZApplicationGlobalData.getInstance().retryCount;
        gson = new Gson();
        soundTouch = new SoundTouch();
        this.sourceId = sourceId;
        this.dubType = dubType;
    }

    @Override
    public String getType() {
        return dubType;
    }

    @Override
    public DubbingExtra getExtra() {
        return extra;
    }

    @Override
    public AlbumDetail getAlbumDetail() {
        return albumDetail;
    }

    @Override
    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    @Override
    public String getSourceId() {
        return sourceId;
    }

    @Override
    public boolean isInstitutionCourse() {
        return isInstitutionCourse;
    }

    @Override
    public String getEnPhonetic() {
        return enPhonetic;
    }

    @Override
    public String getUsPhonetic() {
        return usPhonetic;
    }

    @Override
    public String getWeakPhone() {
        return weakPhone;
    }

    @Override
    public void setVideoView(IVideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * Free mode needs one of the two preference switches isOpenWholeDubC or isOpenFaceDubC, and
     * none of classTaskId, punch_id, match_self_id or contestId; any one of those ids turns it
     * off.
     */
    @Override
    public boolean isFreeDubMode() {
        return (DubPreferenceHelper.instance.isOpenWholeDubC() || DubPreferenceHelper.instance.isOpenFaceDubC())
                && TextUtils.isEmpty(extra.classTaskId)
                && TextUtils.isEmpty(extra.punch_id)
                && TextUtils.isEmpty(extra.match_self_id)
                && TextUtils.isEmpty(extra.contestId);
    }

    public boolean hasDubbedSentence() {
        return dubbedIndexes.size() > 0;
    }

    /**
     * Both places that add to dubbedIndexes check contains first, so its size counts distinct
     * sentences; compared against srtCount, e.g. 5 of 5 gives true and 4 of 5 false.
     */
    @Override
    public boolean isAllSentenceDubbed() {
        return dubbedIndexes.size() >= srtCount;
    }

    @Override
    public void startDownload() {
        super.prepareVideo();
    }

    /**
     * Works as a toggle. Any recording is stopped first; if a take is already playing, playback
     * stops and the method returns. Otherwise the sentence span of the video plays muted while the
     * dub service plays the take's PCM.
     */
    @Override
    public void playSentence(int position) {
        pauseDubService();
        if (isPlayingRecord) {
            isPlayingRecord = false;
            stopDubService();
            if (view == null) {
                return;
            }
            view.setIsPlaying(false);
            return;
        }
        // The take is read from cacheDir + position + ".pcm", the same name startRecording gives
        // srt.recordFilePath and restoreRecords looks for.
        final DubbingSrt srt = dubbingSrts.get(position);
        videoView.setIsMute(true);
        videoView.play(srt.beginTime, srt.endTime, false, srt.isOpenSlowDub);
        if (view == null) {
            return;
        }
        view.setIsPlaying(true);
        srt.isPlayingRecord = true;
        isPlayingRecord = true;
        // Both the error and completion handlers clear the playing flags on the presenter and the
        // sentence. The video is unmuted and paused only when no recording has started meanwhile,
        // because a recording needs the video muted.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(
                dubService.playFile(cacheDir + position + ".pcm", 44100, 12, 2),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        isPlayingRecord = false;
                        srt.isPlayingRecord = false;
                        if (view != null) {
                            view.setIsPlaying(false);
                            if (!isRecording) {
                                videoView.setIsMute(false);
                                videoView.pause();
                            }
                        }
                    }
                },
                new Action() {
                    @Override
                    public void run() {
                        FZLogger.info(FZLogger.loganTag(TAG), "play onCompleted");
                        isPlayingRecord = false;
                        srt.isPlayingRecord = false;
                        if (view == null) {
                            return;
                        }
                        view.setIsPlaying(false);
                        if (!isRecording) {
                            videoView.setIsMute(false);
                            videoView.pause();
                        }
                    }
                }));
    }

    /**
     * Institution drafts go to the mine provider keyed by insCourseId, others keyed by cachePath,
     * both with the user id. The whole cacheDir, with every take in it, is then deleted.
     */
    public void deleteDraftCourse() {
        if (this.extra != null && !TextUtils.isEmpty(this.extra.insId)) {
            DubProviderManager.getInstance().getMineProvider().hasDraftCourse(user.uid, insCourseId);
        } else {
            DubProviderManager.getInstance().getMineProvider().deleteDraftBoxCourse(user.uid, cachePath);
        }
        FZUtils.deleteFileOrDir(cacheDir);
    }

    @Override
    public void pauseDubService() {
        dubService.stopRecording();
    }

    @Override
    public void stopDubService() {
        dubService.stop();
    }

    /**
     * Stops the video, then the dub service through stop, then its recording through
     * stopRecording.
     */
    public void stopDubbing() {
        videoView.stop();
        stopDubService();
        pauseDubService();
    }

    @Override
    public void replaySentence() {
        // The bounds check keeps a stale index from throwing. Unlike playSentence and
        // startRecording, this passes true as the third play argument and leaves the mute state as
        // it is.
        if (currentIndex < dubbingSrts.size()) {
            DubbingSrt srt = dubbingSrts.get(currentIndex);
            videoView.play(srt.beginTime, srt.endTime, true, srt.isOpenSlowDub);
        }
    }

    @Override
    public void pauseVideo() {
        videoView.pause();
    }

    /**
     * Only the chosen sentence gets isEnable; the analysis flags are then recomputed for the new
     * index before the list is redrawn.
     */
    @Override
    public void selectSentence(int position) {
        currentIndex = position;
        for (DubbingSrt srt : dubbingSrts) {
            srt.isEnable = dubbingSrts.indexOf(srt) == currentIndex;
        }
        updateAnalysisState();
        if (view != null) {
            view.updateList();
        }
    }

    @Override
    public void showError(int code, String message) {
        if (view != null) {
            view.onError(code, message);
        }
    }

    /**
     * Picks the engine call from the stored grade type. Types 2 and 3 reduce the text with
     * DubbingSrt.getScoreBody, dispatch on DubbingSrt.getScoreType and count a return of 1 as
     * started; type 1 takes a blend or plain path and counts anything other than 888 as started.
     * An empty body records an exception and returns false, and a start that fails sends error 8
     * to the view.
     */
    public boolean startGrade(String engStr, int index) {
        int gradeType = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
        if (2 == gradeType || 3 == gradeType) {
            String scoreBody = DubbingSrt.getScoreBody(engStr);
            if (FZUtils.isEmptyString(scoreBody)) {
                DubProviderManager.getInstance().mITrackProvider.trackException(new AppException("englishStr is null"));
                return false;
            }
            GradeStartConfig config = new GradeStartConfig.Builder().setIndex(index).setOpenSymbol(false).create();
            // Courses with is_cn_score of at least 1 that report isCn use the Chinese body,
            // whatever the score type.
            if (courseDetail.is_cn_score >= 1 && courseDetail.isCn()) {
                String cnScoreBody = DubbingSrt.getCnScoreBody(engStr);
                isGradeStarted = (1 == gradeEngine.startChineseSentence(cnScoreBody, config));
            } else if ("1".equals(DubbingSrt.getScoreType(scoreBody))) {
                isGradeStarted = (1 == gradeEngine.startSentence(scoreBody, config));
            } else if ("2".equals(DubbingSrt.getScoreType(scoreBody))) {
                isGradeStarted = (1 == gradeEngine.startWord(scoreBody, config));
            } else if ("3".equals(DubbingSrt.getScoreType(scoreBody))) {
                // Comma-separated phonetic bodies are passed with spaces instead, so "a,b,c"
                // reaches startPhonetic as "a b c".
                if (scoreBody.contains(",")) {
                    String phonetic = scoreBody.replaceAll(",", " ");
                    FZLogger.debug(TAG, "phonetic == " + phonetic);
                    isGradeStarted = (1 == gradeEngine.startPhonetic(phonetic, config));
                } else {
                    isGradeStarted = (1 == gradeEngine.startPhonetic(scoreBody, config));
                }
            } else if ("4".equals(DubbingSrt.getScoreType(scoreBody)) || "5".equals(DubbingSrt.getScoreType(scoreBody))) {
                // Score types 4 and 5 both go to startWord with the body prefixed by "reftext:";
                // any other type falls through to startSentence.
                isGradeStarted = (1 == gradeEngine.startWord("reftext:" + scoreBody, config));
            } else {
                isGradeStarted = (1 == gradeEngine.startSentence(scoreBody, config));
            }
            FZLogger.debug(TAG, "打分词汇:" + scoreBody + ", 宽松度为：默认宽松度,打分类型:" + DubbingSrt.getScoreType(scoreBody));
        } else if (1 == gradeType) {
            if (FZUtils.isEmptyString(engStr)) {
                DubProviderManager.getInstance().mITrackProvider.trackException(new AppException("englishStr is null"));
                return false;
            }
            // Blended text is split into a sentence part and a phonics part for
            // startCustomSentence.
            if (DubbingSrt.isBlend(engStr)) {
                GradeStartConfig config = new GradeStartConfig.Builder()
                        .setIndex(index)
                        .create();
                String customSentence = DubbingSrt.getCustomWord(engStr);
                String customWord = DubbingSrt.getCustomPhonics(engStr);
                int ret = gradeEngine.startCustomSentence(customSentence, customWord, config);
                isGradeStarted = (888 != ret);
            } else {
                String pureBody = DubbingSrt.getScoreBody(engStr);
                // On this path only score types 1 and 3 start the engine; type 3 first converts
                // the body with getPhonicsToString and turns setChiYinPhonics on.
                if ("1".equals(DubbingSrt.getScoreType(pureBody))) {
                    isGradeStarted = (888 != gradeEngine.start(pureBody, index, cachePath));
                } else if ("3".equals(DubbingSrt.getScoreType(pureBody))) {
                    pureBody = DubbingSrt.getPhonicsToString(pureBody);
                    GradeStartConfig config = new GradeStartConfig.Builder()
                            .setIndex(index)
                            .setChiYinPhonics(true)
                            .create();
                    isGradeStarted = (888 != gradeEngine.startPhonetic(pureBody, config));
                }
            }
        }
        if (!isGradeStarted) {
            view.onError(8, "");
        }
        return isGradeStarted;
    }

    /**
     * Toggle entry for a take: the first call records the sentence at position, a call during
     * recording stops it and lets the pipeline finish. Nothing happens before the files are ready,
     * or when Utils.isTimeWithin(280L) reports a recent call, which drops rapid taps.
     */
    @Override
    public void startRecording(final int position) {
        FZLogger.info(FZLogger.loganTag(TAG), "recordThenMix position : " + position);
        if (!isFilesReady) {
            return;
        }
        if (Utils.isTimeWithin(280L)) {
            FZLogger.info(FZLogger.loganTag(TAG), "快速点击..return");
            return;
        }
        // Playback of a previous take is stopped before either stopping or starting a recording.
        stopDubService();
        if (isRecording) {
            isRecording = false;
            pauseDubService();
            return;
        }
        FZLogger.info(FZLogger.loganTag(TAG), "开始录音， position == " + position);
        // Both counters rise on every started take. dubCount goes into drafts and the preview
        // JSON; dubCountContinue decides the analysis tip in updateAnalysisState.
        dubbingSrts.get(position).dubCount++;
        dubbingSrts.get(position).dubCountContinue++;
        // The timer adds up dubbing time for the draft and the preview; an IllegalStateException
        // from startTimer is logged and recording goes on.
        try {
            DubTimeHelper.getInstance().startTimer();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            FZLogger.info(TAG, "DubTimeHelper.getInstance().startTimer()--error: " + e.getMessage());
        }

        String engStr = dubbingSrts.get(position).srtBody;
        // Grading starts only with an engine, a score that may be shown counting the daily free
        // chance, and a network connection. Offline takes still record, with grading off and error
        // 9 sent to the view.
        if (gradeEngine != null && canShowScore(false)) {
            if (view.isNetworkAvailable()) {
                engStr = dubbingSrts.get(position).srtBody;
                if (engStr != null) {
                    startGrade(engStr, position);
                    if (!isGradeStarted) {
                        view.onError(8, "");
                    }
                } else {
                    FZLogger.warn(FZLogger.loganTag(TAG), "englishStr is null");
                    DubProviderManager.getInstance().mITrackProvider.trackException(new AppException("englishStr is null"));
                }
            } else {
                isGradeStarted = false;
                view.onError(9, "");
            }
        } else {
            isGradeStarted = false;
        }
        // The sentence counts as dubbed as soon as recording starts, before any audio arrives.
        if (!dubbedIndexes.contains(position)) {
            dubbedIndexes.add(position);
        }
        FZLogger.info(FZLogger.loganTag(TAG), "dubbed count = " + dubbedIndexes.size());
        final DubbingSrt srt = dubbingSrts.get(position);
        // Per-sentence outputs: cacheDir/position.pcm is the stream handed to mixAudio,
        // nobg/position.pcm and nobg/position.wav take the recording without background, and
        // original/position.wav takes the 16 kHz copy.
        srt.recordFilePath = cacheDir + position + ".pcm";
        srt.recodeNoBgWavPath = noBgRecordDir + position + ".wav";
        srt.recodeNoBgFilePath = noBgRecordDir + position + ".pcm";
        srt.recordOriginalPath = originalRecordDir + position + ".wav";
        srt.isShowTip = courseDetail.isCanScore();

        // The sentence span plays muted during the take; onRecordFinished unmutes it unless a take
        // is playing.
        videoView.setIsMute(true);
        videoView.play(srt.beginTime, srt.endTime, false, srt.isOpenSlowDub);
        isRecording = true;
        // In dubbing test mode the progress bar waits for the first audio chunk instead, in the
        // main-thread step below.
        if (!DubPreferenceHelper.instance.isDubbingTest()) {
            view.startProgress();
        }
        try {
            // Note that recordPcmFile opens bgPcmPath and bgPcmFile opens composePcmPath.
            // FileOutputStream truncates its target on each take, while the RandomAccessFile
            // targets keep their contents and are written at the seek position. Any failure here
            // shows a short toast and returns before the pipeline starts.
            recordPcmFile = new RandomAccessFile(bgPcmPath, "rw");
            noBgPcmStream = new FileOutputStream(srt.recodeNoBgFilePath);
            bgPcmFile = new RandomAccessFile(composePcmPath, "rw");
            originalWavFile = new RandomAccessFile(srt.recordOriginalPath, "rw");
            // 预留wav头部
            originalWavFile.seek(44L);
            if (FZUtils.isFileExists(originPcmPath)) {
                originPcmFile = new RandomAccessFile(originPcmPath, "rw");
            }
            recordPcmStream = new FileOutputStream(srt.recordFilePath);
            slowDubFile = new RandomAccessFile(srt.recodeNoBgWavPath, "rw");
            // The byte offset is the sentence start's share of the file, computed in long and
            // rounded down to a multiple of 16, and all three shared files seek to it. With
            // beginTime 1234, a 1,000,000-byte file and audioDuration 10000: 1234 * 1000000 /
            // 10000 = 123400, / 16 = 7712, * 16 = 123392.
            long offset = dubbingSrts.get(position).beginTime * recordPcmFile.length() / audioDuration / 16L * 16L;
            recordPcmFile.seek(offset);
            bgPcmFile.seek(offset);
            if (originPcmFile != null) {
                originPcmFile.seek(offset);
            }
            srt.recordDataLen = 0;
        } catch (Exception e) {
            e.printStackTrace();
            FZToast.showShortToast(view.getContext(), "文件创建时发生错误");
            return;
        }

        // Marks when the pipeline was set up so the first chunk's latency can tune the stored
        // start delay.
        final long start = System.currentTimeMillis();
        int delay = DubPreferenceHelper.instance.getDubbingRecordDelay();
        // Waits the stored delay, then records from the dub service; chunks are written and mixed
        // on a computation thread, counted on the main thread, and reduced by lastOrError to the
        // last count once recording completes. If no chunk ever arrived, lastOrError emits an
        // error instead.
        Disposable subscribe = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, ObservableSource<AudioData>>() {
                    @Override
                    public ObservableSource<AudioData> apply(Long aLong) throws Exception {
                        view.onRecordStart();
                        return dubService.startRecording(44100, 16, 2);
                    }
                })
                .observeOn(Schedulers.computation())
                .flatMap(new Function<AudioData, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(final AudioData audioData) throws Exception {
                        // 开头的数据只计长度，不写入文件
                        if (srt.recordDataLen < 5120) {
                            // recordDataLen grows only in the later main-thread step, so with
                            // 2048-byte chunks the lengths 0, 2048 and 4096 are below 5120 and
                            // those three chunks are dropped; the chunk seen at 6144 is the first
                            // written.
                            return Observable.just(audioData.size);
                        } else {
                            // Each chunk is resampled from 44100 to 16000 for the original WAV and
                            // the engine, while the unresampled buffer goes to the slow-dub file
                            // or to the no-background stream.
                            byte[] resamplePcmChunk = FZMergerHelper.resamplePcm(audioData.buffer, 44100, 16000);
                            try {
                                originalWavFile.write(resamplePcmChunk);
                                if (srt.isOpenSlowDub) {
                                    slowDubFile.write(audioData.buffer);
                                } else {
                                    noBgPcmStream.write(audioData.buffer);
                                }
                            } catch (IOException e) {
                                FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
                                e.printStackTrace();
                            }
                            // The engine receives the same 16 kHz bytes as the WAV, and only when
                            // this take's grading actually started.
                            if (isGradeStarted && gradeEngine != null) {
                                gradeEngine.writeAudio(resamplePcmChunk, resamplePcmChunk.length);
                            }
                            // Slow-dub takes skip live mixing; their audio is sped up and mixed in
                            // the final stage instead.
                            if (srt.isOpenSlowDub) {
                                return Observable.just(audioData.size);
                            } else {
                                return dubService.mixAudio(audioData, recordPcmStream, bgPcmFile, recordPcmFile, headerPending);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Integer integer) throws Exception {
                        // Only for the first chunk in test mode: progress starts now, and a first
                        // chunk that came in under 280 ms raises the stored delay by the
                        // shortfall, e.g. a delay of 100 and a 180 ms first chunk store 200 for
                        // the next take.
                        if (srt.recordDataLen == 0 && DubPreferenceHelper.instance.isDubbingTest()) {
                            view.startProgress();
                            long end = System.currentTimeMillis();
                            long deltaTime = end - start;
                            if (deltaTime < 280) {
                                DubPreferenceHelper.instance.setDubbingRecordDelay((int) (DubPreferenceHelper.instance.getDubbingRecordDelay()
                                        + 280 - deltaTime));
                            }
                        }
                        // Running byte count of the take, which the write step reads to decide
                        // when writing begins.
                        srt.recordDataLen += integer;
                        return Observable.just(integer);
                    }
                })
                .lastOrError()
                .observeOn(Schedulers.computation())
                .flatMap(new Function<Integer, SingleSource<Integer>>() {
                    @Override
                    public SingleSource<Integer> apply(Integer integer) throws Exception {
                        // Final stage, reached once the recording stream completes; it runs on a
                        // computation thread before onRecordFinished closes the files.
                        FZLogger.debug(TAG, "进入最终处理阶段 。。。");
                        FZLogger.debug(FZLogger.loganTag(TAG), "进入最终处理阶段 addWavHeader 。。。");
                        // The header must be written before the engine is handed the file and
                        // before the file is closed in onRecordFinished. The 16000 rate matches the
                        // resampled chunks written to it.
                        writeWavHeader(originalWavFile, 16000);
                        // With grading started, the engine gets the whole WAV path and is stopped;
                        // its result arrives later through the listener set in initGradeEngine.
                        // Otherwise a gradable course drops any earlier grade for the sentence and
                        // shows the tip.
                        if (isGradeStarted && gradeEngine != null) {
                            gradeEngine.writeAudio(srt.recordOriginalPath);
                            gradeEngine.stop();
                        } else {
                            if (canGradeCourse()) {
                                srt.gradeResult = null;
                                setTip(srt, position);
                            }
                        }

                        // Slow-dub final stage: the raw 44.1 kHz capture gets a header, SoundTouch
                        // writes a _slow.wav copy at tempo 1.3, so about 2.6 s of speech becomes
                        // about 2 s, and its samples are copied to the no-background stream and
                        // mixed block by block like live takes.
                        if (srt.isOpenSlowDub) {
                            FZLogger.debug(FZLogger.loganTag(TAG), "进入最终处理阶段 慢速配音 addWavHeader 。。。");
                            writeWavHeader(slowDubFile, 44100);
                            try {
                                originalWavFile.close();
                            } catch (IOException e) {
                                FZLogger.error(FZLogger.loganTag(TAG), Log.getStackTraceString(e));
                                e.printStackTrace();
                            }
                            soundTouch.setTempo(soundTouch.handle, 1.3f);
                            String target = srt.recodeNoBgWavPath.replace(".wav", "_slow.wav");
                            soundTouch.processFile(soundTouch.handle, srt.recodeNoBgWavPath, target);
                            int readLength = 0;
                            try {
                                byte[] cacheByArray = new byte[4096];
                                RandomAccessFile randomAccessFile = new RandomAccessFile(target, "rw");
                                // Reading starts after the 44-byte WAV header so only sample data
                                // reaches the streams and the mix.
                                randomAccessFile.seek(44L);
                                while (readLength != -1) {
                                    readLength = randomAccessFile.read(cacheByArray);
                                    if (readLength > 0) {
                                        noBgPcmStream.write(cacheByArray, 0, readLength);
                                    }
                                    RandomAccessFile center = bgPcmFile;
                                    // Each 4096-byte block is mixed through
                                    // FZMergerHelper.mixPcmChunk with the same stream and files
                                    // that mixAudio uses for live takes.
                                    FZMergerHelper.mixPcmChunk(cacheByArray, readLength, recordPcmStream, center, recordPcmFile);
                                }
                                randomAccessFile.close();
                            } catch (Exception e) {
                                FZLogger.error(FZLogger.loganTag(TAG), "慢速配音数据合并error: " + Log.getStackTraceString(e));
                            }
                        }
                        FZLogger.debug(TAG, "进入最终处理阶段 integer == " + integer);
                        return Single.just(integer);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        FZLogger.debug(FZLogger.loganTag(TAG), "录音完成 record onCompleted");
                        // Both consumers end in onRecordFinished, so a take whose pipeline fails
                        // still closes its files and clears isRecording.
                        onRecordFinished(srt);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        FZLogger.error(FZLogger.loganTag(TAG), "录音时发生错误 throwable == " + throwable);
                        onRecordFinished(srt);
                    }
                });
        // Kept in mSubscriptions so the base unsubscribe can dispose a take still in progress.
        mSubscriptions.add(subscribe);
    }

    /**
     * Unlike canShowScore, this ignores user, privilege and free-chance rules and only asks
     * whether the course itself can be scored.
     */
    public boolean canGradeCourse() {
        return courseDetail.isCanScore();
    }

    /**
     * Checks run in order and the first match wins. No course, or one that cannot be scored, gives
     * false; an institution id, a vip user, a free class task, a magic extra, retryCount 3 with
     * privilege 20, retryCount 4 with privilege 32, a match id with privilege 10, or
     * isPrivilegeFree give true. Only with isShowToast false does the daily free chance count, so
     * true from (false) but false from (true) means that chance alone allows the score.
     */
    @Override
    public boolean canShowScore(boolean isShowToast) {
        if (courseDetail == null) {
            return false;
        }
        if (!courseDetail.isCanScore()) {
            return false;
        }
        /**
         * 机构课程，无论是否是svip用户都给打分
         */
        if (FZInstituteUtil.isValidInstituteId(extra.insId)) {
            return true;
        }
        if (user.isVip()) {
            return true;
        }
        if (extra.isClassTaskFreeGrade) {
            return true;
        }
        if (magicExtra != null) {
            return true;
        }
        if (FZApplicationGlobalData.getInstance().retryCount == 3
                && FZApplicationGlobalData.getInstance().hasPrivilege(extra.insId, new int[]{20})) {
            return true;
        }
        if (FZApplicationGlobalData.getInstance().retryCount == 4
                && FZApplicationGlobalData.getInstance().hasPrivilege(extra.insId, new int[]{32})) {
            return true;
        }
        if (!TextUtils.isEmpty(extra.match_self_id)
                && FZApplicationGlobalData.getInstance().hasPrivilege(extra.insId, new int[]{10})) {
            return true;
        }
        if (isPrivilegeFree) {
            return true;
        }
        if (!isShowToast) {
            return hasFreeGradeChance();
        }
        return false;
    }

    /**
     * Ordinary courses take their paths from the base class and add the origin PCM and AAC by
     * course id. Institution courses build every path from insCourseId, e.g. 1239 gives 1239.mp4,
     * 1239bg.pcm and 1239.pcm_compose_new.
     */
    @Override
    public void initPaths(boolean clearCache) {
        if (TextUtils.isEmpty(extra.insId)) {
            super.initPaths(clearCache);
            originPcmPath = cacheDir + courseDetail.getId() + "_origin.pcm";
            aacPath = cacheDir + courseDetail.getId() + ".aac";
        } else {
            cacheDir = IFileConstants.APP_INS_DRAFTBOX_CACHE_DIR + File.separator + insCourseId + File.separator;
            videoPath = cacheDir + insCourseId + ".mp4";
            audioPath = cacheDir + insCourseId + "_bg" + ".mp3";
            bgPcmPath = cacheDir + insCourseId + "bg" + ".pcm";
            pcmPath = cacheDir + insCourseId + ".pcm";
            originPcmPath = cacheDir + insCourseId + "_origin" + ".pcm";
            composePcmPath = cacheDir + insCourseId + ".pcm_compose_new";
            bgComposePcmPath = cacheDir + insCourseId + "bg" + ".pcm_compose_new";
            srtPath = cacheDir + insCourseId + ".srt";
            aacPath = cacheDir + insCourseId + ".aac";
        }
        // Wiping happens before the two subdirectories are made, so they are created again after a
        // clear.
        if (clearCache) {
            FZUtils.deleteFileOrDir(cacheDir);
        }
        originalRecordDir = cacheDir + "original" + File.separator;
        noBgRecordDir = cacheDir + "nobg" + File.separator;
        FZUtils.makeDirs(originalRecordDir);
        FZUtils.makeDirs(noBgRecordDir);
    }

    /**
     * Any of a class task, punch or institution id binds the course; mergeAndPreview then requires
     * every sentence to be dubbed.
     */
    @Override
    public boolean isCourseBound() {
        return !TextUtils.isEmpty(extra.classTaskId) ||
                !TextUtils.isEmpty(extra.punch_id) ||
                !TextUtils.isEmpty(extra.insId);
    }

    /**
     * Needs courseDetail and cachePath set; subscribe calls it on both of its paths. It restores
     * the draft's scores, dub counts and duration, builds paths without clearing so earlier takes
     * survive for restoreRecords, then starts the download and the grade engine and may offer a
     * mark card.
     */
    public void prepareVideo() {
        trackParams.put("is_album", courseDetail.isalbum == 1);
        trackParams.put("video_title", courseDetail.title);
        trackParams.put("video_id", courseDetail.id);
        trackParams.put("video_difficulty", courseDetail.dif_level);
        trackParams.put("video_classify", courseDetail.category);
        trackParams.put("event_attribute", courseDetail.nature);
        if (TextUtils.isEmpty(extra.insId)) {
            DraftBoxCourse draftBoxCourse = DubProviderManager.getInstance().getMineProvider().findDraftCourse(user.uid, cachePath);
            if (draftBoxCourse != null) {
                DubTimeHelper.getInstance().setDuration(draftBoxCourse.getDubDuration());
                // Each stored entry becomes a CommonGradeResult from its original engine output,
                // or from its fields with gradeEngineType when that yields null. Null entries stay
                // null, so the list index still equals the sentence index.
                List<DubbingGradeResult> scoreList = gson.fromJson(draftBoxCourse.getScoreList(),
                        new TypeToken<List<DubbingGradeResult>>() {}.getType());
                if (FZUtils.isNotEmptyList(scoreList)) {
                    isScored = true;
                    gradeResults = new ArrayList<>();
                    for (DubbingGradeResult gradeResult : scoreList) {
                        if (gradeResult != null) {
                            CommonGradeResult commonGradeResult = CommonGradeResult.change(gradeResult.getOriginalResult());
                            if (commonGradeResult == null) {
                                commonGradeResult = CommonGradeResult.change(gradeResult, gradeEngineType);
                            }
                            gradeResults.add(commonGradeResult);
                            continue;
                        }
                        gradeResults.add(null);
                    }
                }
                // Dub counts are restored from the draft's JSON list, one entry per sentence as
                // saveDraft wrote them.
                dubCounts = new Gson().fromJson(draftBoxCourse.getDubCount(), new TypeToken<List<Integer>>() {}.getType());
            }
            initPaths(false);
        } else {
            InsDraftBoxCourse insDraftBoxCourse = DubProviderManager.getInstance().getMineProvider().findInsDraftCourse(user.uid, insCourseId);
            if (insDraftBoxCourse != null) {
                List<DubbingGradeResult> scoreList = new Gson().fromJson(insDraftBoxCourse.getScoreList(),
                        new TypeToken<List<DubbingGradeResult>>() {}.getType());
                if (FZUtils.isNotEmptyList(scoreList)) {
                    isScored = true;
                    gradeResults = new ArrayList<>();
                    for (DubbingGradeResult gradeResult : scoreList) {
                        if (gradeResult != null) {
                            CommonGradeResult commonGradeResult = CommonGradeResult.change(gradeResult.getOriginalResult());
                            if (commonGradeResult == null) {
                                commonGradeResult = CommonGradeResult.change(gradeResult, gradeEngineType);
                            }
                            gradeResults.add(commonGradeResult);
                            continue;
                        }
                        gradeResults.add(null);
                    }
                }
                DubTimeHelper.getInstance().setDuration(insDraftBoxCourse.getDubDuration());
                dubCounts = new Gson().fromJson(insDraftBoxCourse.getDubCount(), new TypeToken<List<Integer>>() {}.getType());
            }
            initPaths(false);
        }
        // From here on courseDetail must be set: the cover and course info are shown before the
        // download and the grade engine start.
        videoView.showCover(courseDetail.getPic());
        view.showCourseInfo(courseDetail, extra, magicExtra);
        startDownload();
        initGradeEngine();
        CourseDetail.MarkCardInfo markCardInfo = courseDetail.mark_card_info;
        // isPrivilegeFree is set before the check. The dialog appears only for a gradable course
        // that canShowScore(true) rejects, without privilege and with at least one card; since
        // canShowScore(true) ignores daily free chances, it can show while some remain. Confirming
        // calls useMarkCard.
        if (markCardInfo != null) {
            isPrivilegeFree = "1".equals(markCardInfo.has_mark_privilege);
            if (canGradeCourse() && !canShowScore(true) && !isPrivilegeFree && courseDetail.mark_card_info.mark_card_num > 0) {
                MagicSimpleDialog dialog = new MagicSimpleDialog(view.getContext()).setTitleText("温馨提示")
                        .setContent("您有未使用的口语评分卡，是否使用？")
                        .setConfirmText("使用");
                dialog.clickListener = new SimpleDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        useMarkCard();
                    }

                    @Override
                    public void onCancelClick(View v) {
                    }
                };
                dialog.getMessageView().setGravity(Gravity.LEFT);
                dialog.show();
            }
        }
        User loginUser = DubProviderManager.getInstance().mLoginProvider.getUser();
        DubPreferenceHelper.instance.markFirstDailyTestOpen("" + loginUser.uid, "dubbing_page_browse");
    }

    /**
     * 使用口语评分卡
     */
    private void useMarkCard() {
        // Spends a card on this course with card_type 5 and type 1, keyed by cachePath. Only a
        // successful response sets isPrivilegeFree; a failure leaves scoring as it was.
        HashMap<String, String> params = new HashMap<>();
        params.put("card_type", String.valueOf(5));
        params.put("object_id", cachePath);
        params.put("type", "1");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(DubModel.getApi().useCardCoupon(params),
                new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        isPrivilegeFree = true;
                    }
                }));
    }

    /**
     * Pauses the timer, then turns each sentence's grade into a DubbingGradeResult, or null when
     * ungraded, next to its dubCount, so both lists stay index-aligned with the sentences. With
     * isNeedLoginAndVip true the view is not told; the grade listener saves this way after every
     * score.
     */
    public void saveDraft(boolean isNeedLoginAndVip) {
        DubTimeHelper.getInstance().pauseTimer();
        if (courseDetail != null) {
            List<DubbingGradeResult> gradeResultList = new ArrayList<>();
            List<Integer> dubCounts = new ArrayList<>();
            for (DubbingSrt srt : dubbingSrts) {
                GradeResult result = srt.gradeResult;
                dubCounts.add(srt.dubCount);
                DubbingGradeResult dubbingGradeResult = null;
                if (result != null) {
                    dubbingGradeResult = new DubbingGradeResult();
                    dubbingGradeResult.totalScore = result.getTotalScore();
                    dubbingGradeResult.accuracyScore = result.getAccuracyScore();
                    dubbingGradeResult.integrityScore = result.getIntegrityScore();
                    dubbingGradeResult.fluencyScore = result.getFluencyScore();
                    ArrayList<DubbingGradeResult.Word> wordList = null;
                    // Words and phones are copied field by field; a word without phone results
                    // leaves wordPhoneResults unset.
                    if (result.getWordResultList() != null) {
                        wordList = new ArrayList<>();
                        for (GradeResult.WordResult wordResult : result.getWordResultList()) {
                            DubbingGradeResult.Word word = new DubbingGradeResult.Word();
                            word.score = wordResult.getScore();
                            word.word = wordResult.getWord();
                            word.start = wordResult.getStart();
                            word.end = wordResult.getEnd();
                            word.duration = wordResult.getDur();
                            word.audioUrl = wordResult.getAudioUrl();
                            LinkedList<GradeResultImpl.WordPhone> wordPhones = new LinkedList<>();
                            if (!Utils.isListEmpty(wordResult.getPhoneResults())) {
                                FZLogger.debug(TAG, "word.word == " + word.word + "音标信息存在");
                                for (GradeResult.WordPhoneResult wordPhoneResult : wordResult.getPhoneResults()) {
                                    GradeResultImpl.WordPhone wordPhone = new GradeResultImpl.WordPhone();
                                    wordPhone.phid = wordPhoneResult.getPhid();
                                    wordPhone.phone = wordPhoneResult.getPhone();
                                    wordPhone.score = wordPhoneResult.getScore();
                                    wordPhones.add(wordPhone);
                                }
                                word.wordPhoneResults = wordPhones;
                            } else {
                                FZLogger.debug(TAG, "word.word ==" + word.word + "音标信息不存在");
                            }
                            wordList.add(word);
                        }
                    }
                    dubbingGradeResult.wordResultList = wordList;
                    // The engine's original output is kept so prepareVideo can rebuild the result
                    // with CommonGradeResult.change.
                    dubbingGradeResult.gradeResult = result.getOriginalResult();
                }
                gradeResultList.add(dubbingGradeResult);
            }
            // Ordinary drafts are looked up by uid and cachePath, institution drafts by uid and
            // insCourseId; an existing record is updated in place, otherwise a new one is filled.
            if (TextUtils.isEmpty(extra.insId)) {
                DraftBoxCourse draftBoxCourse = DubProviderManager.getInstance().getMineProvider().findDraftCourse(user.uid, cachePath);
                if (draftBoxCourse == null) {
                    draftBoxCourse = new DraftBoxCourse();
                }
                draftBoxCourse.album_id = courseDetail.album_id;
                draftBoxCourse.uid = user.uid;
                draftBoxCourse.course_id = cachePath;
                draftBoxCourse.title = courseDetail.title;
                draftBoxCourse.video = videoPath;
                draftBoxCourse.complete_srt = dubbedIndexes.size();
                draftBoxCourse.max_srt = srtCount;
                draftBoxCourse.add_time = System.currentTimeMillis();
                draftBoxCourse.pic = courseDetail.getPic();
                draftBoxCourse.scoreList = new Gson().toJson(gradeResultList);
                draftBoxCourse.dubDuration = (int) DubTimeHelper.getInstance().getDuration();
                draftBoxCourse.dubCount = new Gson().toJson(dubCounts);
                // The filled record is handed to the mine provider through canDeleteCourse;
                // institution records go through isInsCourseSelectable below.
                DubProviderManager.getInstance().getMineProvider().canDeleteCourse(draftBoxCourse);
                if (isNeedLoginAndVip) {
                    return;
                }
                view.onDraftSaved();
            } else {
                InsDraftBoxCourse insDraftBoxCourse = DubProviderManager.getInstance().getMineProvider().findInsDraftCourse(user.uid, insCourseId);
                if (insDraftBoxCourse == null) {
                    insDraftBoxCourse = new InsDraftBoxCourse();
                }
                if (!TextUtils.isEmpty(extra.punch_id)) {
                    insDraftBoxCourse.punch_id = extra.punch_id;
                }
                if (!TextUtils.isEmpty(extra.classTaskId)) {
                    insDraftBoxCourse.classTaskId = extra.classTaskId;
                }
                if (!TextUtils.isEmpty(extra.insId)) {
                    insDraftBoxCourse.insId = extra.insId;
                }
                if (!TextUtils.isEmpty(extra.match_self_id)) {
                    insDraftBoxCourse.match_self_id = extra.match_self_id;
                }
                // match_self_group_id is copied only when match_self_id is set.
                if (!TextUtils.isEmpty(extra.match_self_id)) {
                    insDraftBoxCourse.match_self_group_id = extra.match_self_group_id;
                }
                insDraftBoxCourse.ins_course_id = insCourseId;
                insDraftBoxCourse.album_id = courseDetail.album_id;
                insDraftBoxCourse.uid = user.uid;
                insDraftBoxCourse.course_id = cachePath;
                insDraftBoxCourse.title = courseDetail.title;
                insDraftBoxCourse.video = videoPath;
                insDraftBoxCourse.complete_srt = dubbedIndexes.size();
                insDraftBoxCourse.max_srt = srtCount;
                insDraftBoxCourse.add_time = System.currentTimeMillis();
                insDraftBoxCourse.pic = courseDetail.getPic();
                insDraftBoxCourse.insId = extra.insId;
                // A missing institution name is stored as an empty string.
                String name = DubProviderManager.getInstance().mClassServiceProvider.getInsName(extra.insId);
                if (TextUtils.isEmpty(name)) {
                    insDraftBoxCourse.insName = "";
                } else {
                    insDraftBoxCourse.insName = name;
                }
                insDraftBoxCourse.scoreList = new Gson().toJson(gradeResultList);
                insDraftBoxCourse.dubDuration = (int) DubTimeHelper.getInstance().getDuration();
                insDraftBoxCourse.dubCount = new Gson().toJson(dubCounts);
                DubProviderManager.getInstance().getMineProvider().isInsCourseSelectable(insDraftBoxCourse);
                if (isNeedLoginAndVip) {
                    return;
                }
                view.onDraftSaved();
            }
        }
    }

    /**
     * State goes into DubApplication's saveDubInfo rather than outState; onRestoreState reads it
     * back from there.
     */
    public void onSaveState(Bundle outState) {
        FZLogger.debug(TAG, "onSaveInstanceState");
        DubApplication.getInstance().saveDubInfo = new SaveDubInfo(isScored, gradeResultJson, dubbingSrts);
    }

    /**
     * Runs on the main thread after every take, whether it succeeded or failed. The video is
     * unmuted and paused unless a take is playing, and the view's progress, list and analysis
     * state are refreshed.
     */
    public void onRecordFinished(DubbingSrt srt) {
        isRecording = false;
        if (!isPlayingRecord) {
            videoView.setIsMute(false);
            videoView.pause();
        }
        view.stopProgress();
        updateAnalysisState();
        view.updateList();
        view.onRecordFinish();
        // Each handle is closed and nulled so the next take opens fresh ones; an IOException on
        // one close skips the closes and deletions after it.
        try {
            if (originPcmFile != null) {
                originPcmFile.close();
                originPcmFile = null;
            }
            if (bgPcmFile != null) {
                bgPcmFile.close();
                bgPcmFile = null;
            }
            if (recordPcmStream != null) {
                recordPcmStream.close();
                recordPcmStream = null;
            }
            if (originalWavFile != null) {
                originalWavFile.close();
                originalWavFile = null;
            }
            if (recordPcmFile != null) {
                recordPcmFile.close();
                recordPcmFile = null;
            }
            if (noBgPcmStream != null) {
                noBgPcmStream.close();
                noBgPcmStream = null;
            }
            // The no-background WAV and its _slow copy are deleted after the take; the
            // no-background PCM stays.
            if (srt != null) {
                FZUtils.deleteFileOrDir(srt.recodeNoBgWavPath);
                FZUtils.deleteFileOrDir(srt.recodeNoBgWavPath.replace(".wav", "_slow.wav"));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no daily allowance there is no chance. With an allowance and no stored record, or one
     * from an earlier day, there is a chance and an old record is cleared. On the same day it
     * holds while fewer courses than the allowance were graded, or when this course is already
     * listed: with allowance 3 and three graded courses, a listed course may still be graded and
     * an unlisted one may not.
     */
    public final boolean hasFreeGradeChance() {
        int dubCount = DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid());
        if (dubCount > 0) {
            DayFreeGradeCount freeGrade = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
            if (freeGrade != null) {
                List<String> courses = freeGrade.courseIdList;
                long time = freeGrade.time;
                boolean isSameDay = FZUtils.isSameDay(time, System.currentTimeMillis());
                if (isSameDay) {
                    return freeGrade.gradeCourseCount < dubCount || (FZUtils.isNotEmptyList(courses) && courses.contains(cachePath));
                } else {
                    DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), null);
                    return true;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Both the guest login state and the stored no-login free flag are needed; unsubscribe clears
     * that flag.
     */
    public final boolean isGuestNoLoginFree() {
        return DubProviderManager.getInstance().mLoginProvider.isGuesterUser()
                && DubPreferenceHelper.instance.isNoLoginFreeGrade();
    }

    /**
     * Uses the translateInfo left by the last lookUpWord, and nothing is sent without it. The
     * tracking block sits in a catch-all, so a null translateInfo or course only skips the event.
     */
    @Override
    public void addWordToNotebook() {
        if (translateInfo != null) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    dubModel.addWord(translateInfo.word, translateInfo.meaning, translateInfo.usphonetic),
                    new FZNetBaseSubscriber<FZResponse>() {
                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                        }

                        @Override
                        public void onSuccess(FZResponse response) {
                            if (view == null) {
                                return;
                            }
                            view.onWordAdded(false);
                        }
                    }));
        }
        try {
            Map<String, Object> trackParams = new HashMap<>();
            trackParams.put("course_id", courseDetail.id);
            trackParams.put("course_title", courseDetail.title);
            trackParams.put("click_location", "加入生词本");
            trackParams.put("word", translateInfo.word);
            DubProviderManager.getInstance().mITrackProvider.track("dubbing_page_words", trackParams);
        } catch (Exception e) {
        }
    }

    /**
     * 获取生词配置
     */
    private void getNewWordsSetting() {
        // A failed request leaves newWordsSetting null, which mergeAndPreview treats as permission
        // to upload low-scoring words.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getNewWordsSetting(), new FZNetBaseSubscriber<FZResponse<FZNewWordsSettingBean>>() {
            @Override
            public void onSuccess(FZResponse<FZNewWordsSettingBean> response) {
                super.onSuccess(response);
                newWordsSetting = response.data;
            }
        }));
    }

    /**
     * Only album courses call this; the stored albumDetail later fills the album fields and
     * album_id of the preview.
     */
    private void requestAlbumDetail() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getAlbumDetail(courseDetail.album_id + "", 0, ""),
                new FZNetBaseSubscriber<FZResponse<AlbumDetail>>() {
                    @Override
                    public void onSuccess(FZResponse<AlbumDetail> response) {
                        super.onSuccess(response);
                        albumDetail = response.data;
                    }
                }));
    }

    /**
     * Starts the daily-count and word-setting requests, then prepares with an already known course
     * or loads it first.
     */
    @Override
    public void subscribe() {
        super.subscribe();
        getNoneVipDaily();
        getNewWordsSetting();
        if (courseDetail != null) {
            cachePath = courseDetail.getId();
            prepareVideo();
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    dubModel.getCourseDetail(cachePath, extra.album_id + "", null),
                    new FZNetBaseSubscriber<FZResponse<CourseDetail>>() {
                        @Override
                        public void onSuccess(FZResponse<CourseDetail> response) {
                            super.onSuccess(response);
                            if (response.data != null) {
                                courseDetail = response.data;
                                // An album id in extra overrides the course's own.
                                if (extra != null && extra.album_id > 0) {
                                    courseDetail.album_id = (int) extra.album_id;
                                }
                                cachePath = courseDetail.getId();
                                // Institution courses get insCourseId by appending the institution
                                // id and each present id after a marker: course 123, institution
                                // 9, class task 77 and punch 5 give 1239, then 1239477, then
                                // 123947765.
                                if (extra != null && !TextUtils.isEmpty(extra.insId)) {
                                    insCourseId = courseDetail.getId() + extra.insId;
                                    if (!TextUtils.isEmpty(extra.classTaskId)) {
                                        insCourseId = insCourseId + "4" + extra.classTaskId;
                                    }
                                    if (!TextUtils.isEmpty(extra.punch_id)) {
                                        insCourseId = insCourseId + "6" + extra.punch_id;
                                    }
                                    if (!TextUtils.isEmpty(extra.match_self_id)) {
                                        insCourseId = insCourseId + "2" + extra.match_self_id;
                                    }
                                }
                                prepareVideo();
                                if (courseDetail.isAlbum()) {
                                    requestAlbumDetail();
                                }
                                // The view learns whether a daily free grade remains only for
                                // gradable courses.
                                if (courseDetail.isCanScore()) {
                                    view.setHasFreeGrade(hasFreeGradeChance());
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            super.onFail(msg);
                            // A load failure is sent to the view as error 1 and nothing is
                            // prepared.
                            view.onError(1, "");
                        }
                    }));
        }
    }

    /**
     * Builds the grade engine if it was not yet made for a loaded course, and rereads the current
     * user from the provider.
     */
    @Override
    public void onResume() {
        if (gradeEngine == null && courseDetail != null) {
            initGradeEngine();
        }
        this.user = DubProviderManager.getInstance().getUser();
    }

    /**
     * After the base unsubscribe the view is nulled, so later callbacks return early; the
     * translation callback, grade engine and dub service are released.
     */
    @Override
    public void unsubscribe() {
        super.unsubscribe();
        view = null;
        if (translateCallback != null) {
            translateCallback = null;
            TranslateRequest.getInstance().setCallBack(null);
        }
        if (gradeEngine != null) {
            gradeEngine.destroy();
        }
        if (dubService != null) {
            dubService.release();
        }
        // The SoundTouch handle is zeroed after deletion; the guest free-grade flag is then
        // switched off.
        soundTouch.deleteInstance(soundTouch.handle);
        soundTouch.handle = 0L;
        DubPreferenceHelper.instance.setNoLoginFreeGrade(false);
    }

    /**
     * Needs the view for its context. The listener maps results to sentences by the index passed
     * in GradeStartConfig or start, stores the parsed result, may use up a daily free grade, then
     * tells the view and saves the draft quietly.
     */
    public final void initGradeEngine() {
        gradeEngineType = PreferenceHelper.getInstance(view.getContext()).getDubGradeType();
        FZLogger.debug(FZLogger.loganTag(TAG), "mGradeEngineType == " + gradeEngineType);
        gradeEngine = DubProviderManager.getInstance().mIGlobalProvider.initGradeEngine(view.getContext(), gradeEngineType);
        gradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int index) {
                if (result != null) {
                    FZLogger.debug(FZLogger.loganTag(TAG), "打分原始结果:" + result.getOriginalResult());
                    FZLogger.debug(TAG, "第" + index + "句打分成功， " + "得分:" + result.getTotalScore());
                    // The stored result is reparsed from the engine's original output, not the
                    // object passed in; isScored then turns on for the preview.
                    dubbingSrts.get(index).gradeResult = gradeEngine.parseCommonResult(result.getOriginalResult());
                    isScored = true;
                    boolean isFreeGrade = canShowScore(true);
                    // True from canShowScore(false) but false from canShowScore(true) means the
                    // daily free chance alone allows this score, so one is used up unless the user
                    // is a guest with free grading, a vip or privileged.
                    if (!isFreeGrade) {
                        boolean isWillShow = canShowScore(false);
                        if (isWillShow) {
                            if (isGuestNoLoginFree()) {
                                DubPreferenceHelper.instance.setConsumeNoLoginFreeGrade(isGuestNoLoginFree());
                            }
                            // 消耗一次每日免费打分
                            if (!(isGuestNoLoginFree() || DubProviderManager.getInstance().getUser().isVip() || isPrivilegeFree)) {
                                if (hasFreeGradeChance()) {
                                    if (DubPreferenceHelper.instance.getDayFreeDubCount(user.getStringUid()) > 0) {
                                        // The first graded course of the day starts a record with
                                        // count 1; later courses are added once each, so grading
                                        // the same course again costs nothing.
                                        DayFreeGradeCount freeGrade = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
                                        if (freeGrade == null) {
                                            freeGrade = new DayFreeGradeCount();
                                            ArrayList<String> list = new ArrayList<>();
                                            list.add(cachePath);
                                            freeGrade.courseIdList = list;
                                            freeGrade.time = System.currentTimeMillis();
                                            freeGrade.gradeCourseCount = 1;
                                        } else {
                                            List<String> courses = freeGrade.courseIdList;
                                            if (!courses.contains(cachePath)) {
                                                courses.add(cachePath);
                                                freeGrade.gradeCourseCount++;
                                            }
                                        }
                                        DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), freeGrade);
                                    }
                                }
                            }
                        }
                    }
                    // The view gets the engine's raw result; the draft save passes true so
                    // onDraftSaved is not triggered.
                    view.onGradeResult(index, result);
                    saveDraft(true);
                }
            }

            @Override
            public void onError(int code, String message, int index) {
                FZLogger.debug(FZLogger.loganTag(TAG), "打分时发生错误, code == " + code + ", msg == " + message);
                // Errors before the files are ready or after unsubscribe are dropped.
                if (!isFilesReady) {
                    return;
                }
                if (view == null) {
                    return;
                }
                FZLogger.error(message);
                view.onGradeError(code);
            }
        });
    }

    /**
     * Called for gradable takes that were not graded; both tip flags end up true.
     */
    public void setTip(DubbingSrt dubbingSrt, int position) {
        if (!hasFreeGradeChance()) {
            dubbingSrt.isShowImgTip = true;
            dubbingSrt.isShowTextTip = true;
        } else {
            dubbingSrt.isShowImgTip = true;
            dubbingSrt.isShowTextTip = true;
        }
    }

    @Override
    public CompositeDisposable getSubscriptions() {
        return mSubscriptions;
    }

    /**
     * A failed request falls back to fixed values: 5 and 3 for the two counts, 3 free analyses,
     * the lead switch on, and 2 continuous takes before the analysis tip, or 0 for vip users. Both
     * sides store the lock switch and free count in preferences.
     */
    @Override
    public void getNoneVipDaily() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getNoneVipDailyCount(),
                new FZNetBaseSubscriber<FZResponse<AbTestCount>>() {
                    @Override
                    public void onFail(String msg) {
                        abTestCount = new AbTestCount();
                        abTestCount.evalueTimes = 5;
                        abTestCount.rectifyTimes = 3;
                        DubbingAnalysisConfig dubbingAnalysisConfig = new DubbingAnalysisConfig();
                        dubbingAnalysisConfig.notSvipFreeTimes = 3;
                        dubbingAnalysisConfig.leadSvipSwitch = 1;
                        if (DubProviderManager.getInstance().mLoginProvider.getUser().is_vip == 1) {
                            dubbingAnalysisConfig.continuousDubTimes = 0;
                        } else {
                            dubbingAnalysisConfig.continuousDubTimes = 2;
                        }
                        abTestCount.explainConfig = dubbingAnalysisConfig;
                        DubPreferenceHelper.instance.setSrtAnalysisSvipLock(dubbingAnalysisConfig.leadSvipSwitch == 1);
                        DubPreferenceHelper.instance.setSrtAnalysisSvipLockNumber(abTestCount.explainConfig.notSvipFreeTimes);
                        FZLogger.debug(TAG, msg);
                    }

                    @Override
                    public void onSuccess(FZResponse<AbTestCount> response) {
                        super.onSuccess(response);
                        // The server value replaces abTestCount; a missing explain config gets the
                        // same defaults as a failed request, and vip users again get 0 continuous
                        // takes.
                        abTestCount = response.data;
                        if (abTestCount.explainConfig == null) {
                            DubbingAnalysisConfig explainConfig = new DubbingAnalysisConfig();
                            explainConfig.notSvipFreeTimes = 3;
                            explainConfig.leadSvipSwitch = 1;
                            explainConfig.continuousDubTimes = 2;
                            abTestCount.explainConfig = explainConfig;
                        }
                        if (DubProviderManager.getInstance().mLoginProvider.getUser().is_vip == 1) {
                            abTestCount.explainConfig.continuousDubTimes = 0;
                        }

                        DubPreferenceHelper.instance.setSrtAnalysisSvipLock(abTestCount.explainConfig.leadSvipSwitch == 1);
                        DubPreferenceHelper.instance.setSrtAnalysisSvipLockNumber(abTestCount.explainConfig.notSvipFreeTimes);
                        DubPreferenceHelper.instance.saveDayFreeDubCount(user.getStringUid(), abTestCount.evalueDayTimes);
                        // A free grade spent as a guest is carried over: when a chance remains,
                        // the day's record is set to one graded course at the current time, and
                        // the carry-over flag is cleared either way.
                        if (DubPreferenceHelper.instance.isConsumeNoLoginFreeGrade()) {
                            if (hasFreeGradeChance()) {
                                DayFreeGradeCount freeGrade = DubPreferenceHelper.instance.getDayFreeGrade(user.getStringUid());
                                if (freeGrade == null) {
                                    freeGrade = new DayFreeGradeCount();
                                }
                                freeGrade.gradeCourseCount = 1;
                                freeGrade.time = System.currentTimeMillis();
                                DubPreferenceHelper.instance.setDayFreeGrade(user.getStringUid(), freeGrade);
                            }
                            DubPreferenceHelper.instance.setConsumeNoLoginFreeGrade(false);
                        }
                    }
                }));
    }

    @Override
    public AbTestCount getAbTestCount() {
        return abTestCount;
    }

    @Override
    public MagicExtra getMagicExtra() {
        return magicExtra;
    }

    @Override
    public void onDubbingSrtsLoaded(ArrayList<DubbingSrt> dubbingSrts) {
        if (view != null) {
            view.showSrtList(dubbingSrts);
        }
    }

    /**
     * The callback is registered with the shared TranslateRequest once and reused; each result
     * replaces translateInfo and goes to the view.
     */
    @Override
    public void lookUpWord(final String word) {
        if (translateCallback == null) {
            translateCallback = new TranslateRequestCallBack() {
                @Override
                public void translateCallBack(TranslateInfo info, String word) {
                    translateInfo = info;
                    view.showTranslateInfo(info);
                }
            };
            TranslateRequest.getInstance().setCallBack(translateCallback);
        }
        TranslateRequest.getInstance().translateWord(word);
    }

    /**
     * This request is not added to mSubscriptions, so unsubscribe does not dispose it; the success
     * handler checks the view for that reason.
     */
    @Override
    public void submitFeedback(String content, String audioUrl, DubExplainVote dubExplainVote) {
        FZNetBaseSubscription.subscribe(
                dubModel.submitFeedback(content, audioUrl, dubExplainVote.userVoteId), new FZNetBaseSubscriber<FZResponse>() {
                    @Override
                    public void onSuccess(FZResponse response) {
                        super.onSuccess(response);
                        if (view != null) {
                            view.onFeedbackSuccess();
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                });
    }

    /**
     * Explanations are keyed by ssound_dict, a repeated key keeping the last entry; an empty or
     * failed response leaves the previous map.
     */
    @Override
    public void loadExplain() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(dubModel.getExplains(),
                new FZNetBaseSubscriber<FZResponse<FZExplain>>() {
                    @Override
                    public void onSuccess(FZResponse<FZExplain> o) {
                        super.onSuccess(o);
                        if (o.data != null && FZUtils.isNotEmptyList(o.data.explains)) {
                            try {
                                HashMap<String, FZExplain.Phonetic> map = new HashMap<>();
                                for (FZExplain.Phonetic phonetic : o.data.explains) {
                                    map.put(phonetic.ssound_dict, phonetic);
                                }
                                phoneticMap = map;
                                view.setPhoneticMap(phoneticMap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                    }
                }
        ));
    }

    /**
     * Checks that enough is dubbed, encodes composePcmPath to aacPath, builds gradeResultJson on
     * an io thread, then on the main thread fills a DubbingPreview and opens it.
     */
    @Override
    public void mergeAndPreview(final boolean permanently) {
        DubTimeHelper.getInstance().pauseTimer();
        long dubDuration = DubTimeHelper.getInstance().getDuration();
        // A class task with no recorded dubbing time is refused with a toast before any other
        // check.
        if (dubDuration == 0 && !TextUtils.isEmpty(extra.classTaskId)) {
            FZToast.showShortToast(view.getContext(), "当前练习未检测到配音时长，请重新配音");
            return;
        }
        boolean isOk = false;
        // Album and bound courses need every sentence dubbed, others at least one; with no
        // sentences nothing qualifies.
        if (dubbingSrts.isEmpty()) {
            isOk = false;
        } else if (courseDetail.isAlbum() || isCourseBound()) {
            isOk = dubbedIndexes.size() >= srtCount;
        } else {
            isOk = dubbedIndexes.size() > 0;
        }
        // Refusals send error 12 for class tasks, 13 for punch, 7 for other album or bound courses
        // and 6 otherwise.
        if (!isOk) {
            if (courseDetail.isAlbum() || isCourseBound()) {
                if (view != null) {
                    if (!TextUtils.isEmpty(extra.classTaskId)) {
                        view.onError(12, "");
                    } else if (!TextUtils.isEmpty(extra.punch_id)) {
                        view.onError(13, "");
                    } else {
                        view.onError(7, "");
                    }
                }
            } else {
                if (view != null) {
                    view.onError(6, "");
                }
            }
            return;
        }
        stopDubService();
        pauseDubService();
        videoView.pause();
        view.showMerging();
        final String mixPath = composePcmPath;

        FZLogger.debug(TAG, "mixPath == " + mixPath + ", mAACPath == " + aacPath);
        // Encodes with the arguments 44100, 128000 and 2; the map step runs after encoding
        // succeeds.
        Disposable subscribe = dubService.encodeToAac(mixPath, aacPath, 44100, 128000, 2)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {
                        // One JSON object per sentence with index, dubCount, evalueType 100, its
                        // grade as JSON or an empty string, and the first two text lines as
                        // caption and captionZh: "Hello\nsecond" gives caption Hello and captionZh
                        // second.
                        JSONArray array = new JSONArray();
                        for (DubbingSrt srt : dubbingSrts) {
                            JSONObject object = new JSONObject();
                            try {
                                // indexOf returns the first list element equal to srt, which is
                                // then used for both the index field and the text lookup.
                                int index = dubbingSrts.indexOf(srt);
                                object.put("index", index);
                                object.put("dubCount", srt.dubCount);
                                object.put("evalueType", 100);
                                object.put("gradeResult", srt.gradeResult != null ? gson.toJson(srt.gradeResult) : "");
                                String text = dubbingSrts.get(index).srtBody;
                                if (!FZUtils.isEmptyString(text) && text.split("\n").length > 0) {
                                    String[] texts = text.split("\n");
                                    object.put("caption", texts[0]);
                                    if (texts.length >= 2) {
                                        object.put("captionZh", texts[1]);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            array.put(object);
                        }
                        gradeResultJson = array.toString();
                        return "ok";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) {
                        FZLogger.info(FZLogger.loganTag(TAG), "merge onCompleted");
                        // Runs on the main thread once the encoding and JSON steps succeed; the
                        // preview also carries videoPath, aacPath and cachePath.
                        DubbingPreview dubbingPreview = new DubbingPreview();
                        dubbingPreview.videoPath = videoPath;
                        dubbingPreview.cartoon = cartoon;
                        dubbingPreview.audioPath = aacPath;
                        dubbingPreview.courseId = cachePath;
                        if (!TextUtils.isEmpty(insCourseId)) {
                            dubbingPreview.insCourseId = insCourseId;
                        }

                        if (albumDetail != null) {
                            dubbingPreview.album_id = albumDetail.getIdInt();
                        }
                        dubbingPreview.courseTitle = courseDetail.title;
                        dubbingPreview.cover = courseDetail.pic;
                        DubbingScoreResult scoreResult = null;
                        // Sums cover graded sentences but are divided by the count of all
                        // sentences: scores 90 and 80 with a third sentence ungraded give 170 / 3
                        // = 56 by integer division. Words under 60 count as errors.
                        if (isScored) {
                            scoreResult = new DubbingScoreResult();
                            int totalScore = 0;
                            int accuracyScore = 0;
                            int fluencyScore = 0;
                            int integrityScore = 0;
                            int errorWordCount = 0;
                            int sentenceCount = dubbingSrts.size();
                            for (DubbingSrt srt : dubbingSrts) {
                                GradeResult result = srt.gradeResult;
                                if (result != null) {
                                    totalScore += result.getTotalScore();
                                    accuracyScore += result.getAccuracyScore();
                                    fluencyScore += result.getFluencyScore();
                                    integrityScore += result.getIntegrityScore();
                                    for (GradeResult.WordResult word : result.getWordResultList()) {
                                        if (word.getScore() < 60) {
                                            errorWords.add(word.getWord());
                                            errorWordCount++;
                                        }
                                    }
                                }
                            }
                            // The zero check guards the divisions; without sentences the summary
                            // keeps its defaults.
                            if (sentenceCount != 0) {
                                scoreResult.errorWordCount = errorWordCount;
                                scoreResult.totalScore = totalScore / sentenceCount;
                                scoreResult.accuracy = accuracyScore / sentenceCount;
                                scoreResult.fluency = fluencyScore / sentenceCount;
                                scoreResult.integrity = integrityScore / sentenceCount;
                                scoreResult.isOnlyTotalScore = false;
                            }
                        }
                        // Core type 2 reports accuracy as -1.
                        if (courseDetail.getCoreType() == 2) {
                            if (scoreResult != null) {
                                scoreResult.accuracy = -1;
                            }
                        }
                        dubbingPreview.scoreResult = scoreResult;
                        dubbingPreview.skip_url = extra.skip_url;
                        dubbingPreview.dubDuration = (int) DubTimeHelper.getInstance().getDuration();
                        // gradeType is 100 once anything was graded, 0 for a gradable course with
                        // no grades yet, and -1 otherwise.
                        dubbingPreview.gradeType = isScored ? 100 : -1;
                        if (dubbingPreview.gradeType == -1) {
                            dubbingPreview.gradeType = courseDetail.isCanScore() ? 0 : -1;
                        }
                        dubbingPreview.gradeResult = gradeResultJson;
                        dubbingPreview.originalRecordDir = originalRecordDir;
                        dubbingPreview.rootDir = cacheDir;
                        dubbingPreview.classGroupId = extra.classGroupId;
                        dubbingPreview.classTaskId = extra.classTaskId;
                        dubbingPreview.grade = extra.grade;
                        dubbingPreview.isCanSocre = courseDetail.isCanScore();
                        dubbingPreview.match_self_id = extra.match_self_id;
                        dubbingPreview.match_self_group_id = extra.match_self_group_id;
                        dubbingPreview.subtitle_en = extra.subtitle_en;
                        dubbingPreview.magicExtra = magicExtra;
                        dubbingPreview.videoUrl = extra.videoUrl;
                        dubbingPreview.if_subtitle = extra.if_subtitle;
                        /**
                         * 跟读竞赛id
                         */
                        dubbingPreview.contestId = extra.contestId;
                        // calcErrorWords clears errorWords first, so the preview gets a list
                        // rebuilt from the current grades.
                        dubbingPreview.words = calcErrorWords();
                        dubbingPreview.sentences = calcErrorSentences();
                        dubbingPreview.courseDetail = courseDetail;
                        dubbingPreview.institution_id = extra.insId;
                        dubbingPreview.punch_id = extra.punch_id;
                        dubbingPreview.mIsFromWeb = extra.isFromWebView;
                        dubbingPreview.mToWebUrl = extra.web_url;

                        dubbingPreview.courseIndex = extra.courseIndex;

                        //大管相关
                        if (daGuanExtra != null) {
                            dubbingPreview.request_id = daGuanExtra.request_id;
                            dubbingPreview.data_from = daGuanExtra.data_from;
                            dubbingPreview.scene_type = daGuanExtra.scene_type;
                        }
                        if (albumDetail != null) {
                            dubbingPreview.class_title = albumDetail.getClassTitle();
                            dubbingPreview.dif_level = albumDetail.dif_level;
                            dubbingPreview.tag = albumDetail.tag;
                            dubbingPreview.dif_volume = albumDetail.dif_volume;
                            if (!TextUtils.isEmpty(albumDetail.publish_name)) {
                                dubbingPreview.publish_name = albumDetail.publish_name;
                            }
                        }
                        dubbingPreview.isClassTaskFreeGrade = extra.isClassTaskFreeGrade;
                        dubbingPreview.hasCompleteBefore = extra.hasCompleteBefore;
                        dubbingPreview.isPrivilegeFree = isPrivilegeFree;
                        /**
                         * 中文打分
                         */
                        dubbingPreview.isScoreByCn = courseDetail.isCnScore();
                        view.toPreview(dubbingPreview);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (throwable != null && view != null) {
                            view.onError(3, throwable.getMessage());
                        } else {
                            if (view != null) {
                                view.onError(3, "");
                            }
                        }
                    }
                });
        mSubscriptions.add(subscribe);
        try {
            // Low-score words are uploaded while the merge runs, unless the word setting has
            // score_low_add of 0 or less; a missing setting counts as on.
            if (newWordsSetting == null || newWordsSetting.score_low_add > 0) {
                StringBuilder strBuild = new StringBuilder();
                strBuild.append("[");
                for (int i = 0; i < dubbingSrts.size(); i++) {
                    DubbingSrt dubbingSrt = dubbingSrts.get(i);
                    GradeResult gradeResult = dubbingSrt.gradeResult;
                    if (gradeResult != null) {
                        for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                            if (wordResult.getScore() < 60) {
                                strBuild.append("{\"word\":");
                                strBuild.append("\"");
                                strBuild.append(wordResult.getWord());
                                strBuild.append("\"");
                                strBuild.append("}");
                                strBuild.append(",");
                            }
                        }
                    }
                }
                String werrorWords;
                // The builder starts with a bracket, so a length above 1 means at least one word;
                // the trailing comma is swapped for a closing bracket, e.g.
                // [{"word":"cat"},{"word":"dog"}].
                if (strBuild.length() > 1) {
                    strBuild.deleteCharAt(strBuild.length() - 1);
                    strBuild.append("]");
                    werrorWords = strBuild.toString();
                    FZNetBaseSubscription.subscribe(
                            DubModel.getApi().wordsAdd(2, werrorWords),
                            new FZNetBaseSubscriber<FZResponse>() {
                                @Override
                                public void onSuccess(FZResponse response) {
                                    super.onSuccess(response);
                                    FZLogger.debug(TAG, "low add success");
                                }

                                @Override
                                public void onFail(String msg) {
                                    super.onFail(msg);
                                }
                            });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lists every graded sentence with its index, the engine's text and its total score as a
     * string; ungraded sentences are left out.
     */
    private List<DubbingSentenceInfo> calcErrorSentences() {
        sentenceInfos.clear();
        for (int i = 0; i < dubbingSrts.size(); i++) {
            DubbingSrt dubbingSrt = dubbingSrts.get(i);
            GradeResult gradeResult = dubbingSrt.gradeResult;
            if (gradeResult != null) {
                DubbingSentenceInfo dubbingSentenceInfo = new DubbingSentenceInfo();
                dubbingSentenceInfo.id = i;
                dubbingSentenceInfo.sentence = gradeResult.getText();
                dubbingSentenceInfo.score = "" + gradeResult.getTotalScore();
                sentenceInfos.add(dubbingSentenceInfo);
            }
        }
        return sentenceInfos;
    }

    /**
     * Collects every word under 60 from every graded sentence, keeping repeats, e.g. the same word
     * failed in two sentences appears twice.
     */
    private List<String> calcErrorWords() {
        errorWords.clear();
        for (int i = 0; i < dubbingSrts.size(); i++) {
            DubbingSrt dubbingSrt = dubbingSrts.get(i);
            GradeResult gradeResult = dubbingSrt.gradeResult;
            if (gradeResult != null) {
                for (GradeResult.WordResult wordResult : gradeResult.getWordResultList()) {
                    if (wordResult.getScore() < 60) {
                        errorWords.add(wordResult.getWord());
                    }
                }
            }
        }
        return errorWords;
    }

    /**
     * Loaded on first use by showWordPhonetic from the app context and kept for the presenter's
     * life.
     */
    public Map<String, GradePhonogram> phonogramMap;
    public Map<String, FZExplain.Phonetic> phoneticMap;

    /**
     * Finds the first graded word that matches the tapped word; for a word under 60 it
     * concatenates the phonograms of its phones and remembers the lowest-scoring phone, the first
     * one on a tie. Any exception is swallowed.
     */
    @Override
    public void showWordPhonetic(TextView tvEn, TextView tvUs, ImageView ivPlay, GradeResult gradeResult, String word) {
        // weakPhone is cleared on every call, but the two phonetic strings only after the early
        // checks, so an early return leaves the previous word's phonetics.
        weakPhone = "";
        try {
            if (gradeResult == null || FZUtils.isEmptyString(word)) {
                return;
            }
            List<GradeResult.WordResult> wordResults = gradeResult.getWordResultList();
            if (!FZUtils.isNotEmptyList(wordResults)) {
                return;
            }
            enPhonetic = "";
            usPhonetic = "";
            List<String> lows = new ArrayList<>();
            for (GradeResult.WordResult gradeWord : wordResults) {
                // Three tests: the tapped word with non-word characters removed, the tapped word
                // against the engine word trimmed to letters, or the lowercased tapped word
                // against that trimmed form; "Don't" becomes Dont for the first test.
                if (word.replaceAll("[^\\w]", "").equals(gradeWord.getWord())
                        || word.equals(trimToWord(gradeWord.getWord()))
                        || word.toLowerCase().equals(trimToWord(gradeWord.getWord()))) {
                    if (gradeWord.getScore() < 60) {
                        List<GradeResult.WordPhoneResult> phones = gradeWord.getPhoneResults();
                        if (FZUtils.isNotEmptyList(phones)) {
                            float score = 0;
                            // Scores are compared with a strict less-than, so phones scoring 40,
                            // 30 and 30 give the second one as weakPhone.
                            for (int i = 0; i < phones.size(); i++) {
                                if (i == 0) {
                                    weakPhone = phones.get(i).getPhone();
                                    score = phones.get(i).getScore();
                                } else {
                                    if (phones.get(i).getScore() < score) {
                                        weakPhone = phones.get(i).getPhone();
                                        score = phones.get(i).getScore();
                                    }
                                }
                                FZLogger.debug(weakPhone);
                                // The phonogram table is loaded once, the first time a phone needs
                                // looking up.
                                if (phonogramMap == null) {
                                    phonogramMap = GradeUtils.getGradePhonograms(DubApplication.getInstance().context);
                                }
                                GradePhonogram gradePhonogram = phonogramMap.get(phones.get(i).getPhone());
                                if (gradePhonogram != null) {
                                    enPhonetic += gradePhonogram.en;
                                    usPhonetic += gradePhonogram.us;
                                    if (phones.get(i).getScore() < 60) {
                                        lows.add(gradePhonogram.en);
                                    }
                                }
                            }
                        }
                    }
                    // Only the first matching word is used, whatever its score.
                    break;
                }
            }
            if (FZUtils.isNotEmptyList(lows)) {
                String text = "/" + enPhonetic + "/";
                SpannableString spanText = new SpannableString(text);
                for (String low : lows) {
                    int start = text.indexOf(low);
                    int end = low.length() + start;
                    if (start > 0 && start < end && end < text.length()) {
                        spanText.setSpan(new ForegroundColorSpan(DubApplication.getInstance().context.getResources().getColor(R.color.c10)), start,
                                end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the current sentence can gain the analysis entry, and only when it has analysis; its
     * tip shows once dubCountContinue reaches continuousDubTimes, so at once with the vip value 0
     * and after the second take with 2.
     */
    public final void updateAnalysisState() {
        for (int i = 0; i < dubbingSrts.size(); i++) {
            DubbingSrt dubbingSrt = dubbingSrts.get(i);
            if (i == currentIndex) {
                if (dubbingSrt.analysis != null) {
                    dubbingSrt.mAnalysisEnterShow = true;
                    DubbingAnalysisConfig dubbingAnalysisConfig = abTestCount.explainConfig;
                    if (dubbingAnalysisConfig != null && dubbingSrt.dubCountContinue >= dubbingAnalysisConfig.continuousDubTimes) {
                        dubbingSrt.mAnalysisEnterTipShow = true;
                    } else {
                        dubbingSrt.mAnalysisEnterTipShow = false;
                    }
                } else {
                    dubbingSrt.mAnalysisEnterShow = false;
                    dubbingSrt.mAnalysisEnterTipShow = false;
                }
            } else {
                // Other sentences lose both flags unless mAnalysisLinearShow is set.
                if (!dubbingSrt.mAnalysisLinearShow) {
                    dubbingSrt.mAnalysisEnterShow = false;
                    dubbingSrt.mAnalysisEnterTipShow = false;
                }
            }
        }
    }

    /**
     * Cuts non-letters from both ends and keeps inner ones: "'don't!" gives don't.
     */
    public final String trimToWord(String word) {
        //切除前置非法字符
        boolean findFirstChar = false;
        String filterFirstChar = null;
        for (int i = 0; i < word.length(); i++) {
            if (Character.isLetter(word.charAt(i))) {
                findFirstChar = true;
                filterFirstChar = word.substring(i);
                break;
            }
        }
        // A string with no letter at all gives null, which never equals a tapped word in
        // showWordPhonetic.
        if (!findFirstChar) {
            return null;
        }
        //切除后置非法字符
        for (int i = filterFirstChar.length() - 1; i >= 0; i--) {
            if (Character.isLetter(filterFirstChar.charAt(i))) {
                filterFirstChar = filterFirstChar.substring(0, i + 1);
                break;
            }
        }

        return filterFirstChar;
    }

    /**
     * Nothing runs once the view is gone. Takes left in the cache are restored, the video is
     * loaded and the current sentence replayed, every sentence is marked initialized and the first
     * is selected before the view is told.
     */
    @Override
    public void onAllFilesDownloaded() {
        if (view == null) {
            return;
        }
        FZLogger.debug(TAG, "所有文件下载完成");
        // Set before the view is told so startRecording works at once.
        isFilesReady = true;
        restoreRecords();
        videoView.setVideoUrl(videoPath);
        replaySentence();
        Iterator<DubbingSrt> iterator = dubbingSrts.iterator();
        while (iterator.hasNext()) {
            iterator.next().isInitOk = true;
        }
        selectSentence(0);
        view.onFilesReady();
    }

    /**
     * 根据缓存目录中已有的录音文件恢复每句的配音状态
     */
    private void restoreRecords() {
        // A take counts only when cacheDir/i.pcm exists, the name startRecording writes. Its
        // length becomes both data lengths, recordTime becomes the full sentence length, dubCount
        // is at least 1, and dubbable sentences join dubbedIndexes.
        int i = 0;
        for (DubbingSrt srt : dubbingSrts) {
            String path = cacheDir + i + ".pcm";
            if (FZUtils.isFileExists(path)) {
                srt.recordFilePath = path;
                srt.recordDataLen = (int) new File(path).length();
                srt.totalDataLen = (int) new File(path).length();
                srt.recordTime = srt.timeLen;
                if (srt.dubCount <= 0) {
                    srt.dubCount = 1;
                }
                if (srt.isCanDub && !dubbedIndexes.contains(i)) {
                    dubbedIndexes.add(i);
                }
            } else if (srt.gradeResult != null) {
                // A grade without a take file, e.g. from a restored draft whose cache was cleared,
                // is dropped with its record time.
                srt.gradeResult = null;
                srt.recordTime = 0;
            }
            i++;
        }
    }

    /**
     * When the application holds saved state, the saved sentence list replaces dubbingSrts along
     * with the score flag and preview JSON.
     */
    public void onRestoreState(Bundle savedInstanceState) {
        FZLogger.debug(TAG, "onCreate");
        SaveDubInfo saveDubInfo = DubApplication.getInstance().saveDubInfo;
        if (saveDubInfo != null) {
            isScored = saveDubInfo.mIsScored;
            gradeResultJson = saveDubInfo.mGradeResult;
            dubbingSrts = saveDubInfo.mSrtList;
            FZLogger.debug(TAG, saveDubInfo.toString());
        }
    }

    @Override
    public void onTagChanged(String newTag) {

    }

    @Override
    public void setUser(User user) {
        this.user = user;
    }

    /** The base presenter reports the background audio ready last, after video and subtitles. */
    @Override
    public void onAudioReady() {
        onAllFilesDownloaded();
    }

    public String currentWord;

    @Override
    public DubbingExtra getDubbingExtra() {
        return extra;
    }

    /** The dubbing activity hands the page it was opened from in the fourth constructor slot. */
    @Override
    public String getPageFrom() {
        // Returns insCourseId, which subscribe may have replaced with the composite institution
        // draft key.
        return insCourseId;
    }

    @Override
    public boolean isInClass() {
        return extra != null && !TextUtils.isEmpty(extra.classTaskId);
    }

    @Override
    public void retryDownload() {
        startDownload();
    }

    @Override
    public void setVideoVH(DubbingVideoVH videoVH) {
        setVideoView(videoVH);
    }

    @Override
    public void setCurrentPosition(int position) {
        // Out-of-range positions and a missing list are ignored instead of selected.
        if (dubbingSrts != null && position >= 0 && position < dubbingSrts.size()) {
            selectSentence(position);
        }
    }

    /** Plays the original of the current sentence. */
    @Override
    public void playCurrentSentence() {
        if (dubbingSrts != null && videoView != null) {
            replaySentence();
        }
    }

    /** Plays the user's take of the sentence over the muted video. */
    @Override
    public void playUserDub(int position) {
        if (dubbingSrts != null && position >= 0 && position < dubbingSrts.size()) {
            playSentence(position);
        }
    }

    @Override
    public void stopPlayback() {
        // The dub service is stopped only while a take plays; isPlayingRecord is not cleared here.
        if (isPlayingRecord) {
            stopDubService();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void startRecord(int position) {
        startRecording(position);
    }

    /** Ends a recording in progress; the take then goes on to grading as usual. */
    @Override
    public void stopRecord() {
        // pauseDubService stops the dub service's recording, which completes the pipeline started
        // in startRecording.
        if (isRecording) {
            pauseDubService();
        }
    }

    /** The grading hint is left out where no score can be shown. */
    @Override
    public boolean shouldSkipGradeHint() {
        // Uses canShowScore(false), so a remaining daily free chance keeps the hint.
        return !canShowScore(false);
    }

    @Override
    public void createPreview(boolean permanently) {
        mergeAndPreview(permanently);
    }

    @Override
    public void setCurrentWord(String word) {
        this.currentWord = word;
    }

    @Override
    public void translate(String word) {
        lookUpWord(word);
    }

    @Override
    public void addWordToBook() {
        addWordToNotebook();
    }

    /** Loads the phonetic explanations; the view then opens the correction for the weak phone. */
    @Override
    public void requestPhoneticCorrection() {
        loadExplain();
    }

    @Override
    public void showPhonetic(TextView tvEn, TextView tvUs, ImageView ivPlay, GradeResult gradeResult, String word) {
        showWordPhonetic(tvEn, tvUs, ivPlay, gradeResult, word);
    }

    /** UK phonetic of the tapped word, for the correction screen. */
    @Override
    public String getPictureFileName() {
        return getEnPhonetic();
    }

    /** US phonetic of the tapped word, for the correction screen. */
    @Override
    public String getPictureUrl() {
        return getUsPhonetic();
    }

    /** The weakest phone of the tapped word: the key of its phonetic explanation. */
    @Override
    public String getWordKey() {
        return getWeakPhone();
    }

    @Override
    public void submitExplainFeedback(String content, String audioUrl, DubExplainVote vote) {
        submitFeedback(content, audioUrl, vote);
    }

    /** With an uploaded recording, its key goes as the audio of the feedback. */
    @Override
    public void submitExplainFeedback(String content, String audioUrl, DubExplainVote vote, String illustrationUrl) {
        // An empty illustrationUrl falls back to audioUrl.
        submitFeedback(content, TextUtils.isEmpty(illustrationUrl) ? audioUrl : illustrationUrl, vote);
    }

    @Override
    public void commitExplainVote(String content, String audioUrl, DubExplainVote vote) {
        submitFeedback(content, audioUrl, vote);
    }
}
