/*
 * Runs a pronunciation-correction session: it loads explanation scripts from the API, records the
 * learner, streams the audio to a grading engine, and picks the next scripted step from the score.
 * subscribe fills speechcraftMap, keyed both by "speechcraft" plus a scene number and by engine
 * phone codes, then creates the engine whose listener drives the flow. recodThenMix opens the
 * record file, starts the engine and subscribes to a microphone stream that is resampled to 16
 * kHz, saved and fed to the engine. stopRecod or the end of the stream hands the audio over for
 * scoring. A failing word score leads to one phone explanation (getFirstExplain), phoneme attempts
 * lead to video or praise scenes, and finishSoundRec closes the session. speechcraftMap must
 * already be filled by the API response before results arrive, since the listener and
 * getFirstExplain read it without waiting.
 */
package com.fz.childmodule.studynavigation.soundRectifying.presenter;

import android.media.AudioFormat;
import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.soundRectifying.contract.FZSoundRectifyingContract;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZPhoneticExplains;
import com.fz.childmodule.studynavigation.soundRectifying.model.bean.FZSoundRecLeftBean;
import com.fz.childmodule.studynavigation.utils.FZMergerHelper;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javabean.FZAudioData;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.FZMediaHelper;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradePhonogram;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.lib_grade.GradeUtils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.operators.OnSubscribeTimerOnce;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that holds all session state in public fields; the view and the engine callbacks both
 * read and change them on the same instance.
 */
public class FZSoundRectifyingPresenter extends FZBasePresenter implements FZSoundRectifyingContract.Presenter {


    /**
     * Text passed to the most recent recodThenMix, reused by stopRecod when it restarts a failed
     * engine.
     */
    public String mCurrentWord;
    /**
     * Score type of the current recording; type 3 means a single phoneme is being graded.
     */
    public int mScoreType;
    /**
     * isScoreing is set back to false by recodThenMix and set to true by stopRecod, so the engine
     * is stopped at most once per recording. mIsGradeEngineOk gates live writes to the engine.
     * isEnd starts true and turns false once a phone explanation has been started.
     * mIsPhoneTicGrade selects the branch in the result listener.
     */
    public boolean isScoreing, mIsGradeEngineOk, mIsRecording, isEnd = true, mIsPhoneTicGrade;
    public FZPhoneticExplains mPhoneticExplains;
    /**
     * Size of a canonical WAV header; addWavHeader subtracts it from the file size to get the
     * audio length.
     */
    public static final int WAV_HEADER_SIZE = 44;
    public static final String WAV_SUFFIX = ".wav";
    public static final String RECORD_SUFFIX = ".pcm";
    public RandomAccessFile mRecordFile;
    public String mRecordFilePath;
    public GradeEngine mGradeEngine;
    public int mGradeEngineType;
    public FZSoundRectifyingContract.View mView;
    public ModuleStudyNavigationApi mModel;
    /**
     * Engine phone code to phonogram; its en field is searched for in the view's phone string to
     * find where the phone sits in the word.
     */
    public final Map<String, GradePhonogram> gradePhonogramMap;
    public final User mUser;
    /**
     * Number of sub-60 outcomes that led to a correction step, returned by getUnder60Time.
     */
    public int lessScoreCount = 0;
    /**
     * Key of the phoneme now being graded; used to look up both speechcraftMap and
     * mGradedPhoneTic.
     */
    public String mPhoneTic;
    /**
     * Counts failed word gradings only; once it reaches 2 the next failure ends the session
     * instead of explaining another phone.
     */
    public int wordScoreCount;
    /**
     * Attempt counter recorded per recording; reset to 0 whenever a new phone explanation begins.
     */
    public int phoneGradeCount;
    /**
     * Explanation entries: "speechcraft"+scenelist for scripted scenes (3, 6, 7, 11 and 12 are
     * read here) and ssound_dict phone codes for per-phone explanations.
     */
    public HashMap<String, FZSoundRecLeftBean> speechcraftMap;
    /**
     * Phase label reported for tracking through getTrackPhase and replaced as the flow advances.
     */
    public String phase = "引入";
    /**
     * Maps a graded key to the value phoneGradeCount had when its recording started; 0 marks the
     * first attempt.
     */
    public Map<String, Integer> mGradedPhoneTic = new HashMap<>();
    public boolean mIsPlayingRecord;
    /**
     * Holds the recording and playback subscriptions, kept apart from the network ones in
     * mSubscriptions.
     */
    public CompositeSubscription mRecordSubscriptions;


    public FZSoundRectifyingPresenter(FZSoundRectifyingContract.View view, ModuleStudyNavigationApi model) {
        mRecordSubscriptions = new CompositeSubscription();
        this.mView = view;
        this.mModel = model;
        // The user is fetched once here, although the tracking blocks below fetch it again each
        // time.
        mUser = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
        this.mView.setPresenter(this);
        // Phonogram table is loaded from the application context once per presenter.
        this.gradePhonogramMap = GradeUtils.getGradePhonograms(StudyNavigationProviderManager.getInstance().getmPlatformProvider().getApplication());

    }


    @Override
    public void subscribe() {
        super.subscribe();
        // Request the explanation data; the entries are built only when the response succeeds.
        mSubscriptions.add(FZNetBaseSubscription.subscribe((mModel.getPhoneticExplains()), new FZNetBaseSubscriber<FZResponse<FZPhoneticExplains>>() {
            @Override
            public void onSuccess(FZResponse<FZPhoneticExplains> phoneticExplainsFZResponse) {
                super.onSuccess(phoneticExplainsFZResponse);
                mPhoneticExplains = phoneticExplainsFZResponse.data;
                // A new map replaces any earlier one, so a repeated subscribe discards edits made
                // to entries during a previous session.
                speechcraftMap = new HashMap<>();
                for (FZPhoneticExplains.SpeechcraftBean bean : phoneticExplainsFZResponse.data.speechcraft) {
                    FZSoundRecLeftBean soundRec = new FZSoundRecLeftBean();
                    soundRec.content = bean.content;
                    soundRec.audio_key = bean.audio_key;
                    soundRec.audio_duration = bean.audio_key_duration + "";
                    // Scene entries are keyed by scene number, e.g. scenelist 7 becomes
                    // "speechcraft7".
                    speechcraftMap.put("speechcraft" + bean.scenelist, soundRec);
                }
                for (FZPhoneticExplains.ExplainsBean bean : phoneticExplainsFZResponse.data.explains) {
                    FZSoundRecLeftBean soundRec = new FZSoundRecLeftBean();
                    soundRec.audio_key = bean.audio_key;
                    soundRec.content = bean.content;
                    soundRec.pronun_pic = bean.pronun_pic;
                    soundRec.pronun_video = bean.pronun_video;
                    soundRec.ipa_audio_file = bean.ipa_audio_file;
                    soundRec.brief_content = bean.brief_content;
                    soundRec.ipa88 = bean.ipa88;
                    // Duration covers both clips plus one, e.g. 3 + 2 + 1 gives "6"; it is kept as
                    // text because getFirstExplain parses it back with Integer.parseInt.
                    soundRec.audio_duration = (bean.audio_key_duration + bean.ipa_audio_duration + 1) + "";
                    // Keyed by the phone code, which is how the listener finds the explanation for
                    // a phone the engine reports.
                    speechcraftMap.put(bean.ssound_dict, soundRec);
                }
                mView.getPhoneticExplainS(phoneticExplainsFZResponse.data, speechcraftMap);
            }
        }));
        // Engine creation follows right after the request is queued and does not wait for its
        // response.
        initGradeEngine();
    }

    /**
     * 初始化打分引擎
     */
    private void initGradeEngine() {
        // The stored engine type decides which start calls startGradeEngine, recodThenMix and
        // stopRecod use.
        mGradeEngineType = PreferenceHelper.getInstance().getDubGradeType();
        mGradeEngine = StudyNavigationProviderManager.getInstance().mIGlobalProvider.initGradeEngine(mView.getContext(), mGradeEngineType);
        mGradeEngine.setResultListener(new GradeEngine.ResultListener() {
            @Override
            public void onResult(GradeResult result, int turnIndex) {
                FZLogger.debug(result.getTotalScore() + "result.getTotalScore()");
                FZLogger.debug("打分原始结果:" + result.getOriginalResult());
                // Word grading picks a phone to correct; phoneme grading (type 3 recordings)
                // decides between a video explanation and praise.
                if (!mIsPhoneTicGrade) {
                    //下面为打标准分逻辑
                    List<GradeResult.WordPhoneResult> wordPhoneResult = new ArrayList<>();
                    // Phone results are read only when the word list has an entry for this turn;
                    // otherwise the list stays empty and no phone counts as failing.
                    if (result.getWordResultList() != null && !result.getWordResultList().isEmpty() && result.getWordResultList().get(turnIndex) != null) {
                        wordPhoneResult = result.getWordResultList().get(turnIndex).getPhoneResults();
                    }
                    List<String> getPhoneArray = new ArrayList<>();
                    // A word score of 60 or more ends the session at once, e.g. 72 goes straight
                    // to the success scene.
                    if (result.getTotalScore() >= 60) {
                        finishSoundRec(result.getTotalScore());
                        return;
                    } else {
                        for (GradeResult.WordPhoneResult bean : wordPhoneResult) {
                            // Collects every phone under 60, e.g. phone scores 80, 45 and 30 give
                            // a list of two phones.
                            if (bean.getScore() < 60) {
                                getPhoneArray.add(bean.getPhone());
                            }
                        }
                        // Counted before the limit check: the first failure gives 1 and may
                        // explain a phone, the second gives 2 and falls to the finish branch.
                        wordScoreCount++;
                        //考虑到第一个音标纠音以后可能会录单词，打分，可能分也不一定及格，这里防止死循环，作限制次数
                        if (wordScoreCount != 2 && result.getTotalScore() < 60) {
                            //遍历一下不及格的音标
                            for (int i = 0; i < getPhoneArray.size(); i++) {
                                String phone = getPhoneArray.get(i);
                                // Only phones that have an explanation entry can be chosen.
                                if (speechcraftMap != null && speechcraftMap.get(phone) != null) {
                                    speechcraftMap.get(phone).mPhoneTic = speechcraftMap.get(phone).ipa88;
                                    // Position of the phone inside the word as shown by the view,
                                    // compared with the view's first position below.
                                    String en = gradePhonogramMap.get(phone).en;
                                    int index = mView.getPhone().indexOf(en);
                                    int firstPosition = mView.getFirstPosition();
                                    //只讲解还没打过分的音标，位于第一个位置的音标跳过
                                    if (speechcraftMap != null && !mGradedPhoneTic.containsKey(phone)) {
                                        if (index != firstPosition) {
                                            // The first phone that qualifies starts an explanation
                                            // with a fresh attempt counter; break limits each
                                            // failed word to one explanation.
                                            lessScoreCount++;
                                            isEnd = false;
                                            phoneGradeCount = 0;
                                            getFirstExplain(phone, false);
                                            break;
                                        }
                                    }
                                }

                            }
                            // Reached when no phone qualified; finishes with the failing score
                            // only while isEnd is still true, that is, before any explanation has
                            // started.
                            if (isEnd) {
                                finishSoundRec(result.getTotalScore());
                            }
                            return;
                        } else {
                            // Second failed word grade: the session ends on the low-score scene.
                            finishSoundRec(result.getTotalScore());
                        }
                    }
                } else {
                    // Only the first recording of this phoneme (stored count 0) changes the scene;
                    // later attempts produce no new step here.
                    if (mGradedPhoneTic.get(mPhoneTic) == 0) {
                        if (result.getTotalScore() < 60) {
                            lessScoreCount++;
                            // Scene 7 is reused as a video explanation, filled with the picture,
                            // video and audio of the phoneme being corrected.
                            if (speechcraftMap.get("speechcraft7") != null) {
                                speechcraftMap.get("speechcraft7").mPhoneTic = "";
                                speechcraftMap.get("speechcraft7").isShowPronunPic = true;
                                speechcraftMap.get("speechcraft7").isshowPronunVideo = true;
                                //下面是视频layout的图片和音频url
                                speechcraftMap.get("speechcraft7").pronun_pic = speechcraftMap.get(mPhoneTic).pronun_pic;
                                speechcraftMap.get("speechcraft7").pronun_video = speechcraftMap.get(mPhoneTic).pronun_video;
                                speechcraftMap.get("speechcraft7").ipa_audio_file = speechcraftMap.get(mPhoneTic).ipa_audio_file;
                                phase = "视频讲解";
                                mView.showResult(speechcraftMap.get("speechcraft7"), false, mPhoneTic);
                                // Tracking sits in a try block that swallows any exception, so an
                                // analytics failure cannot interrupt the scene change shown above.
                                try{
                                    boolean isFirstAccess = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickFollow",StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                                    HashMap<String, Object> mapType = new HashMap<>();
                                    User mUser = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                                    // VIP is tested before SVIP, so a user for whom both hold is
                                    // reported as VIP.
                                    if (mUser.isVip()) {
                                        mapType.put("user_vip_type", "VIP");
                                    } else if (mUser.isSVip()) {
                                        mapType.put("user_vip_type", "SVIP");
                                    } else {
                                        mapType.put("user_vip_type", "非会员");
                                    }
                                    mapType.put("click_location", "我要跟读");
                                    mapType.put("is_first_access", isFirstAccess);
                                    mapType.put("pronunciation_corretion_phase", "视频讲解");
                                    // Here one failed word grade already counts as the second
                                    // target, while finishSoundRec needs two.
                                    mapType.put("pronunciation_corretion_target", wordScoreCount >= 1? "第二个音标纠音" :"第一个音标纠音");
                                    StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", mapType);
                                }catch (Exception e){}

                            }

                        } else if (result.getTotalScore() >= 60) {
                            // A pass on the phoneme shows scene 6 with picture and video hidden.
                            if (speechcraftMap.get("speechcraft6") != null) {
                                speechcraftMap.get("speechcraft6").isshowPronunVideo = false;
                                speechcraftMap.get("speechcraft6").isShowPronunPic = false;
                                speechcraftMap.get("speechcraft6").mPhoneTic = "";
                                mView.showResult(speechcraftMap.get("speechcraft6"), false, mPhoneTic);
                            }
                        }
                    }

                }


            }

            @Override
            public void onError(int errorCode, String errorMessage, int turnIndex) {
                // A failed grade shows the failure and rolls the attempt count back so a retry is
                // treated as the same attempt. For example, stored 0 with phoneGradeCount 1
                // restores the counter to 0, and the next recording stores 0 again, which the
                // phoneme branch acts on.
                mView.showGradeFail();
                Integer gradedCount = mGradedPhoneTic.get(mPhoneTic);
                if (mIsPhoneTicGrade && gradedCount != null) {
                    phoneGradeCount = gradedCount;
                }
                // A stored count of 1 or more is lowered by one; 0 is left as is.
                if (gradedCount != null && gradedCount >= 1) {
                    mGradedPhoneTic.put(mPhoneTic, gradedCount - 1);
                }
            }
        });
    }

    /**
     * Ends the session: a pass shows scene 11, anything lower shows scene 12; both mark the entry
     * finished, set the end phase and send one tracking event. Scene 11 is null-checked, but scene
     * 12 is dereferenced directly, so it must exist in the map.
     */
    public void finishSoundRec(int totalScore) {

        if (totalScore >= 60) {
            if (speechcraftMap.get("speechcraft11") != null) {
                speechcraftMap.get("speechcraft11").isshowPronunVideo = false;
                speechcraftMap.get("speechcraft11").isShowPronunPic = false;
                speechcraftMap.get("speechcraft11").mPhoneTic = "";
                speechcraftMap.get("speechcraft11").isFinish = true;
                phase = "结束";
                mView.showFinished(speechcraftMap.get("speechcraft11"));
            }
        }
        else {
            speechcraftMap.get("speechcraft12").isshowPronunVideo = false;
            speechcraftMap.get("speechcraft12").isShowPronunPic = false;
            speechcraftMap.get("speechcraft12").mPhoneTic = "";
            speechcraftMap.get("speechcraft12").isFinish = true;
            phase = "结束";
            mView.showFinished(speechcraftMap.get("speechcraft12"));

        }
        try {
            boolean isFirstAccess = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickFollow",StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
            HashMap<String, Object> mapType = new HashMap<>();
            mapType.put("click_location", "我要跟读");
            mapType.put("is_first_access", isFirstAccess);
            mapType.put("pronunciation_corretion_phase", "结束语");
            // Two failed word grades are needed for the second-target label here.
            mapType.put("pronunciation_corretion_target", wordScoreCount >=2?"第二个音标纠音":"第一个音标纠音");
            User mUser = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
            if (mUser.isVip()) {
                mapType.put("user_vip_type", "VIP");
            } else if (mUser.isSVip()) {
                mapType.put("user_vip_type", "SVIP");
            } else {
                mapType.put("user_vip_type", "非会员");
            }
            StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", mapType);
        }catch (Exception e){}

    }

    /**
     * 开始打分引擎
     */
    public boolean startGradeEngine(String phonetic) {
        // Types 2 and 3 detect the text kind before starting; type 1 handles blended and phonetic
        // text with its own calls. For any other type both branches are skipped and the previous
        // mIsGradeEngineOk is returned.
        if (2 == mGradeEngineType || 3 == mGradeEngineType) {
            // Reduced to the first line with blend braces removed before the type is detected.
            phonetic = getScoreBody(phonetic);
            if (!FZUtils.isEmptyString(phonetic)) {
                GradeStartConfig startConfig = new GradeStartConfig.Builder()
                        .setOpenSymbol(false)
                        .create();
                // Phoneme mode skips type detection and returns straight away, without the error
                // display at the end.
                if (mIsPhoneTicGrade) {
                    // Phones arrive comma-separated but this call takes spaces, e.g. "k,ae,t"
                    // becomes "k ae t".
                    if (phonetic.contains(",")) {
                        String phoneticSecond = phonetic.replaceAll(",", " ");
                        CommonHelper.logInfoConcat("phonetic == ", phoneticSecond, TAG);
                        mIsGradeEngineOk = mGradeEngine.startPhonetic(phoneticSecond, startConfig) == 1;
                    } else {
                        mIsGradeEngineOk = mGradeEngine.startPhonetic(phonetic, startConfig) == 1;
                    }
                    FZLogger.debug(TAG, "打分词汇音标:" + phonetic + ", 宽松度为：默认宽松度,打分类型: 音标");
                    return mIsGradeEngineOk;
                }
                // getScoreType is called again for each comparison; text with no special
                // delimiters falls to the sentence start.
                if ("1".equals(getScoreType(phonetic))) {
                    mIsGradeEngineOk = mGradeEngine.startSentence(phonetic, startConfig) == 1;
                } else if ("2".equals(getScoreType(phonetic))) {
                    mIsGradeEngineOk = mGradeEngine.startWord(phonetic, startConfig) == 1;
                } else if ("3".equals(getScoreType(phonetic))) {
                    if (phonetic.contains(",")) {
                        //处理 国际音标要求分隔符号用空格的问题,中文音标又要用逗号
                        String phoneticSecond = phonetic.replaceAll(",", " ");
                        CommonHelper.logInfoConcat("phonetic == ", phoneticSecond, TAG);
                        mIsGradeEngineOk = mGradeEngine.startPhonetic(phoneticSecond, startConfig) == 1;
                    } else {
                        mIsGradeEngineOk = mGradeEngine.startPhonetic(phonetic, startConfig) == 1;
                    }
                } else if ("4".equals(getScoreType(phonetic)) || "5".equals(getScoreType(phonetic))) {
                    // Blended or type-5 text is started as a word with a "reftext:" prefix.
                    mIsGradeEngineOk = mGradeEngine.startWord("reftext:"+phonetic, startConfig) == 1;
                } else {
                    mIsGradeEngineOk = mGradeEngine.startSentence(phonetic, startConfig) == 1;
                }
                FZLogger.debug(TAG, "打分词汇:" + phonetic + ", 宽松度为：默认宽松度,打分类型:"+getScoreType(phonetic));
            } else {
                return false;
            }
        } else if (1 == mGradeEngineType) {
            // Empty text fails without showing an error.
            if (FZUtils.isEmptyString(phonetic)) {
                return false;
            } else if (isBlend(phonetic)) {
                GradeStartConfig.Builder builder = new GradeStartConfig.Builder();
                GradeStartConfig startConfig = builder.create();
                final String customWord = getCustomWord(phonetic);
                final String customPhonics = getCustomPhonics(phonetic);
                // Success for this engine type means any return other than 888, unlike the == 1
                // test above.
                mIsGradeEngineOk = mGradeEngine.startCustomSentence(customWord, customPhonics, startConfig) != 888;
            } else {
                phonetic = getScoreBody(phonetic);
                // Only sentence ("1") and phonetic ("3") text start this engine; other types leave
                // mIsGradeEngineOk as it was.
                if ("1".equals(getScoreType(phonetic))) {
                    mIsGradeEngineOk = mGradeEngine.start(phonetic, 0, "0") != 888;
                } else if ("3".equals(getScoreType(phonetic))) {
                    // Phonetic text is converted to the bracketed phone list built by
                    // getPhonicsToString.
                    final String phonics = getPhonicsToString(phonetic);
                    GradeStartConfig.Builder builder = new GradeStartConfig.Builder();
                    GradeStartConfig startConfig = builder.setChiYinPhonics(true).create();
                    mIsGradeEngineOk = mGradeEngine.startPhonetic(phonics, startConfig) != 888;
                }
            }
        }

        // Shown whenever the flag ends up false, including when a branch above left an earlier
        // false value.
        if (!mIsGradeEngineOk) {
            mView.showError(8);
        }
        return mIsGradeEngineOk;
    }

    /**
     * 写二进制wav文件头
     */
    private void addWavHeader() {
        // Writes the header over the first 44 bytes at offset 0. Lengths come from the file size,
        // e.g. 32044 bytes gives 32000 bytes of audio and a RIFF size of 32036. The byte rate for
        // 16-bit mono at 16000 Hz is 16*16000*1/8 = 32000 bytes per second.
        try {
            if (mRecordFile != null) {
                mRecordFile.seek(0);
                long totalAudioLen;
                long totalDataLen;
                long longSampleRate = 16000;//采样率
                totalAudioLen = mRecordFile.getChannel().size() - WAV_HEADER_SIZE;
                // RIFF chunk size per the WAV layout: data size plus the 36 header bytes that
                // follow the size field.
                totalDataLen = totalAudioLen + 36;
                int channels = 1;//声音通道
                long byteRate = 16 * longSampleRate * channels / 8;
                byte[] header = FZMergerHelper.getWavHeader(totalAudioLen, totalDataLen, longSampleRate, channels, byteRate);
                mRecordFile.write(header);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重采样
     */
    private byte[] convert(byte[] data, int initSampleRate, int finalSampleRate) {
        // Nearest-neighbour resampling of 16-bit samples, copying each sample as a byte pair. The
        // output size is scaled and rounded down to an even count, e.g. 4410 bytes at 44100 to
        // 16000 gives 1600 bytes (800 samples). Empty input gives an empty array because the loop
        // is never entered.
        byte[] bufferData = new byte[(int) (data.length * 1.0 * finalSampleRate / initSampleRate) / 2 * 2];
        // Indexes of the last sample on each side; positions are compared as fractions of these
        // spans.
        int intervalInout = data.length / 2 - 1;
        int intervalOutput = bufferData.length / 2 - 1;
        int indexInput = 0;
        int indexOutput = 0;
        // For each output sample, advance through the input until the input interval containing
        // the output's relative position is found. indexInput is not reset because the positions
        // only grow.
        while (indexOutput <= intervalOutput) {
            while (indexInput <= intervalInout - 1) {
                if ((indexOutput * 1.0 / intervalOutput >= (indexInput * 1.0 / intervalInout)) && indexOutput * 1.0 / intervalOutput < ((indexInput + 1) * 1.0 / intervalInout)) {
                    break;
                }
                indexInput += 1;
            }
            // Past the midpoint of the interval the next input sample is taken, otherwise the
            // current one.
            if (indexOutput * 1.0 / intervalOutput >= ((indexInput * 2 + 1) * 1.0 / 2 / intervalInout)) {
                bufferData[indexOutput * 2] = data[(indexInput + 1) * 2];
                bufferData[indexOutput * 2 + 1] = data[(indexInput + 1) * 2 + 1];
            } else {
                bufferData[indexOutput * 2] = data[indexInput * 2];
                bufferData[indexOutput * 2 + 1] = data[indexInput * 2 + 1];
            }
            indexOutput += 1;
        }
        return bufferData;
    }

    //判断是否是融合格式
    public boolean isBlend(String currentSentence) {
        // True when the first line holds a brace group containing a "(z:...)" or "(Z:...)" part,
        // e.g. "{cat(z:k ae t)}"; any later lines, including CR and LF, are allowed after the
        // closing brace.
        String reg = ".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*";
        return Pattern.matches(reg, currentSentence);
    }

    //讯飞评测的原文需要做format
    public String getCustomWord(String word) {
        // Empty text is returned unchanged; otherwise only the first line is kept.
        if (TextUtils.isEmpty(word)) {
            return word;
        }

        String[] sentences = word.split("\n");
        word = sentences[0];
        if (isBlend(word)) {
            // Each (z:...) part becomes "(p:1)" and braces and CR are removed, e.g. "{ap(z:ae
            // p)}ple" becomes "ap(p:1)ple".
            word = word.replaceAll("\\((z|Z):[^\\)]*\\)", "(p:1)").replaceAll("\\{", "").replaceAll("\\}","").replaceAll("\r","").trim();
        }
        return word;
    }

    //打分文本需要做format
    public String getScoreBody(String scoreBody) {
        if (TextUtils.isEmpty(scoreBody)) {
            return scoreBody;
        }
        // Keeps the first line only, e.g. "{cat(z:k ae t)}\nmore" becomes "cat(z:k ae t)" after
        // the braces are stripped.
        String[] bodies = scoreBody.split("\n");
        scoreBody = bodies[0];
        if (isBlend(scoreBody)) {
            scoreBody = scoreBody.replaceAll("\\{", "").replaceAll("\\}", "");
        }
        return scoreBody;
    }

    //自定义音标,讯飞引擎用，拼接完整的发音句子
    public String getCustomPhonics(String word) {
        if (TextUtils.isEmpty(word)) {
            return word;
        }
        // The blend test uses the first line, but the rewriting below runs on the whole input.
        String[] sentences = word.split("\n");
        String firstSentence = sentences[0];
        if (isBlend(firstSentence)) {
            word = word.replaceAll("\\{", "").replaceAll("\\}", "");
            word = word.replaceAll("\\((z|Z):", "(");
            // The lookbehind captures the text inside each parenthesis after the z: marker has
            // been dropped.
            final Pattern p = Pattern.compile("(?<=\\()[^\\)]+");
            final Matcher m = p.matcher(word);
            final StringBuffer sb = new StringBuffer();
            sb.append("[");
            while (m.find()) {
                final String[] subPhonics = m.group().split(" ");
                String[] phonicsArr = new String[subPhonics.length + 1];
                System.arraycopy(subPhonics, 0, phonicsArr, 0, subPhonics.length);
                phonicsArr[phonicsArr.length - 1] = "sil";
                // Each group becomes a pair of lists, the second ending in "sil", e.g. "{cat(z:k
                // ae t)}" yields "[[[k, ae, t],[k, ae, t, sil]]]".
                sb.append("[").append(Arrays.toString(subPhonics))
                        .append(",").append(Arrays.toString(phonicsArr)).append("]");
                sb.append(",");
            }
            // Drops the trailing comma left after the last group before the outer list is closed.
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");
            String phonics = sb.toString();
            return phonics;
        }
        // Non-blended text is returned as its first line.
        return firstSentence;
    }

    //评测类型(1说句子、2说词语、3说音标、4融合句子)
    public String getScoreType(String scoreBody) {
        // Only the first line decides the type; empty text counts as a sentence ("1").
        String[] bodies = scoreBody.split("\n");
        scoreBody = bodies[0];
        if (TextUtils.isEmpty(scoreBody)) {
            return "1";
        }
        // Removes a carriage return left by CRLF text so the closing delimiter is seen by
        // endsWith.
        scoreBody = scoreBody.replaceAll("\r", "");
        scoreBody = scoreBody.replaceAll("\n", "");
        // Text wrapped in slashes, square brackets or full-width brackets is phonetic, e.g.
        // "/kæt/" gives "3".
        if ((scoreBody.startsWith("/") && scoreBody.endsWith("/")) || (scoreBody.startsWith("[") && scoreBody.endsWith("]"))
                || (scoreBody.startsWith("【") && scoreBody.endsWith("】"))) {
            return "3";
        }
        // Blended text gives "4"; any other text falls back to "1".
        if (isBlend(scoreBody)) {
            return "4";
        }
        return "1";
    }

    //自定义音标，讯飞引擎用
    public static String getPhonicsToString(String music) {
        // Uses the first line only; an empty first line gives "".
        String[] speechcraftContents = music.split("\n");
        if (speechcraftContents.length > 0 && speechcraftContents[0] != null && !speechcraftContents[0].equals("")) {
            // Phone spellings are rewritten in this order, slashes are removed and "sil" goes
            // between phones, e.g. "/k ar/" becomes "k sil ea".
            String audioName = speechcraftContents[0].trim().replaceAll("oo", "oh").replaceAll("ir",
                    "ia").replaceAll("ar", "ea").replaceAll("ur", "ua").replaceAll("axr", "er").replaceAll("\\/", "").replaceAll(" ", " sil ");
            StringBuilder sb = new StringBuilder();
            String[] phones = audioName.split(" ");
            // Same list with a final "sil"; for "/k ar/" the result is "[[k, sil, ea],[k, sil, ea,
            // sil]]".
            String[] newPhones = new String[phones.length + 1];
            System.arraycopy(phones, 0, newPhones, 0, phones.length);
            newPhones[phones.length] = "sil";
            sb.append("[");
            sb.append(Arrays.toString(phones));
            sb.append(",");
            sb.append(Arrays.toString(newPhones));
            sb.append("]");
            String phones_asr = sb.toString();
            return phones_asr;
        }
        return "";
    }

    @Override
    public int getUnder60Time() {
        // Includes both word failures that started an explanation and phoneme attempts below 60.
        return lessScoreCount;
    }

    @Override
    public void getFirstExplain(String grade, boolean isNeedPlayAll) {
        // Offline, the step is reported as a failed grade and the map is left unchanged.
        if (!mView.isNetworkAvailable()) {
            mView.showGradeFail();
            return;
        }
        // Scene 3 and the phone entry must both exist and hold integer durations, since they are
        // parsed before the null checks below.
        int isRecordNameTime = Integer.parseInt(speechcraftMap.get("speechcraft3").audio_duration);
        int isGradeTime = Integer.parseInt(speechcraftMap.get(grade).audio_duration);
        if (isNeedPlayAll) {
            // Full playback joins the scene-3 text and the phone text with a full stop and sets
            // the audio-explanation phase.
            phase = "音频讲解";
            if (speechcraftMap.get(grade) != null) {
                speechcraftMap.get(grade).mPhoneTic = speechcraftMap.get(grade).ipa88;
                speechcraftMap.get(grade).wordGradeAudioKey = speechcraftMap.get("speechcraft3").audio_key;
                // The entry is edited in place, so each call prepends the scene-3 text again.
                speechcraftMap.get(grade).content = speechcraftMap.get("speechcraft3").content + "。" + speechcraftMap.get(grade).content;
                // Combined duration plus two, e.g. 4 + 6 + 2 gives "12"; it is based on the
                // entry's current duration, so it grows if called twice.
                speechcraftMap.get(grade).audio_duration = "" + (isRecordNameTime + isGradeTime + 2);
                speechcraftMap.get(grade).isNeedPlayAll = true;
                mView.showResult(speechcraftMap.get(grade), true, grade);
            }
        } else {
            if (speechcraftMap.get(grade) != null) {
                speechcraftMap.get(grade).mPhoneTic = speechcraftMap.get(grade).ipa88;
                speechcraftMap.get(grade).wordGradeAudioKey = speechcraftMap.get("speechcraft3").audio_key;
                // Without full playback the texts are joined with no separator and a tracking
                // event is sent; the entry is still marked isNeedPlayAll.
                speechcraftMap.get(grade).content = speechcraftMap.get("speechcraft3").content + speechcraftMap.get(grade).content;
                speechcraftMap.get(grade).audio_duration = "" + (isRecordNameTime + isGradeTime + 2);
                speechcraftMap.get(grade).isNeedPlayAll = true;
                mView.showResult(speechcraftMap.get(grade), true, grade);
            }
            try {
                boolean isFirstAccess = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_clickFollow",StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                HashMap<String, Object> mapType = new HashMap<>();
                mapType.put("click_location", "我要跟读");
                mapType.put("is_first_access", isFirstAccess);
                mapType.put("pronunciation_corretion_phase", "再次检测单词");
                mapType.put("pronunciation_corretion_target", wordScoreCount >=1?"第二个音标纠音":"第一个音标纠音");
                User mUser = StudyNavigationProviderManager.getInstance().mLoginProvider.getUser();
                if (mUser.isVip()) {
                    mapType.put("user_vip_type", "VIP");
                } else if (mUser.isSVip()) {
                    mapType.put("user_vip_type", "SVIP");
                } else {
                    mapType.put("user_vip_type", "非会员");
                }
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", mapType);
            }catch (Exception e){}
        }
    }

    @Override
    public String getTrackPhase() {
        return phase;
    }

    @Override
    public String getScoreTime() {
        // Two or more failed word grades are reported as the second check.
        return wordScoreCount >=2?"第二次检测":"第一次检测";
    }

    @Override
    public void recodThenMix(String grade, int type) {
        try {
            mCurrentWord = grade;
            mScoreType = type;
            // Stores the attempt count before incrementing it, e.g. the first recording of a phone
            // stores 0 and leaves the counter at 1, so only that attempt triggers the phoneme
            // scene.
            mGradedPhoneTic.put(grade,phoneGradeCount);
            phoneGradeCount++;
            isScoreing = false;
            mIsPhoneTicGrade = (type == 3);
            if (mIsPhoneTicGrade) {
                mPhoneTic = grade;
            }
            // The file name is grade plus the view's chat count; playRecod must receive the same
            // pair to find it.
            mRecordFilePath = IFileConstants.APP_DUB_TEMP_RECORD + grade + mView.getChatCount() + WAV_SUFFIX;
            mRecordFile = new RandomAccessFile(mRecordFilePath, "rw");
            // A reused path starts empty, so earlier audio never mixes into this take.
            mRecordFile.getChannel().truncate(0);
            if(mGradeEngine != null){
                if (mView.isNetworkAvailable()) {
                    // Engine type 1 starts phonemes with startPhonetic and symbols off; all other
                    // cases use start with the score type. Success is any result other than 888.
                    if (1 == mGradeEngineType) {
                        if (type == 3) {
                            GradeStartConfig.Builder builder = new GradeStartConfig.Builder();
                            GradeStartConfig startConfig = builder.setOpenSymbol(false).create();
                            mIsGradeEngineOk = mGradeEngine.startPhonetic(grade, startConfig) != 888;
                        } else {
                            mIsGradeEngineOk = mGradeEngine.start(type, grade, 0, "") != 888;
                        }
                    } else {
                        mIsGradeEngineOk = mGradeEngine.start(type, grade, 0, "") != 888;
                    }
                    if (!mIsGradeEngineOk) {
                        mView.showError(8);
                    }
                } else {
                    // Offline, recording still goes ahead, but no audio is sent to the engine.
                    mIsGradeEngineOk = false;
                    mView.showError(9);
                }
            }

            // Waits 100 ms on the computation scheduler, then opens a 44.1 kHz mono 16-bit
            // microphone stream.
            Observable<Integer> observable = Observable.create(new OnSubscribeTimerOnce(100L, TimeUnit.MILLISECONDS, Schedulers.computation())).flatMap(new Func1<Long, Observable<FZAudioData>>() {
                @Override
                public Observable<FZAudioData> call(Long aLong) {
                    return FZMediaHelper.produceRxRecord(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                }
            }).flatMap(new Func1<FZAudioData, Observable<Integer>>() {
                @Override
                public Observable<Integer> call(FZAudioData audioData) {
                    // Volume is shifted by 50 and louder input is weighted more, e.g. 75 gives
                    // 25*4 = 100, while 60 gives 10*2 = 20.
                    double db = audioData.volume - 50.0;
                    int weight = db >= 20 ? 4 : 2;
                    double bar = db * weight;
                    mView.showDubWave(bar);
                    // Resampled to 16 kHz to match the WAV header and the playback rate.
                    byte[] am = convert(audioData.data, 44100, 16000);
                    try {
                        mRecordFile.write(am);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    //边录边写入打分引擎
                    if (mIsGradeEngineOk && mGradeEngine != null) {
                        mGradeEngine.writeAudio(am, am.length);
                    }
                    try {
                        FileOutputStream fos = new FileOutputStream("");//合成录音传空，不保存合成录音
                        return FZMergerHelper.rxMixMerge(audioData, fos, mRecordFile, mRecordFile, false);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    // Reached only when opening the output stream fails; this chunk then emits
                    // nothing.
                    return Observable.<Integer>empty();
                }
            });
            Subscriber<Integer> mGradeSubscriber = new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    FZLogger.info("record", "record onCompleted");
                    // Grade types 1 and 3 get the whole file and are stopped here, when recording
                    // ends; type 2 is handled in stopRecod. The file has no header yet at this
                    // point, because addWavHeader runs after.
                    if (PreferenceHelper.getInstance().getDubGradeType() == 3 || PreferenceHelper.getInstance().getDubGradeType() == 1) {
                        mGradeEngine.writeAudio(mRecordFilePath);
                        mGradeEngine.stop();
                    }
                    addWavHeader();
                    // Closes and clears the file so a later recording opens its own handle.
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    FZLogger.error(e.getMessage());
                    // On a stream error the file is closed without a header.
                    finish();
                }

                @Override
                public void onNext(Integer integer) {

                }

                public void finish() {
                    mIsRecording = false;
                    try {
                        if (mRecordFile != null) {
                            mRecordFile.close();
                            mRecordFile = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            // Recording runs on the io scheduler and callbacks come on the main thread; the
            // subscription is kept with the playback ones.
            mRecordSubscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mGradeSubscriber));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRecod(boolean isPlayAfterGrade) {
        // Offline, only the stop flag is set and the engine is not stopped.
        if (!mView.isNetworkAvailable()) {
            FZMediaHelper.isRecordStopped = true;
            mView.showGradeFail();
            return;
        }
        // After playback the once-only guard is reset, and an engine that failed to start gets one
        // more start with the stored word and type.
        if (isPlayAfterGrade) {
            isScoreing = false;
            //播放后停止打分
            if (!mIsGradeEngineOk) {//初始化失败后播放完再次初始化打分
                mIsGradeEngineOk = mGradeEngine.start(mScoreType, mCurrentWord, 0, "") != 888;
            }
        }
        // Runs once per recording; later calls do nothing until recodThenMix clears isScoreing.
        if (!isScoreing) {
            isScoreing = true;
            FZMediaHelper.isRecordStopped = true;
            // Type 2 engines get the recorded file and are stopped here rather than when the
            // stream completes.
            if (PreferenceHelper.getInstance().getDubGradeType() == 2) {
                if (mGradeEngine != null) {
                    mGradeEngine.writeAudio(mRecordFilePath);
                    mGradeEngine.stop();
                }
            }
        }
    }

    @Override
    public void playRecod(String filename) {
        mIsPlayingRecord = true;
        // The path puts a separator between the folder and the name, while recodThenMix does not.
        Subscription subscription = FZMediaHelper.produceRxPlay(IFileConstants.APP_DUB_TEMP_RECORD + File.separator + filename + WAV_SUFFIX, 16000,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                mIsPlayingRecord = false;
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        });
        mRecordSubscriptions.add(subscription);
    }

}
