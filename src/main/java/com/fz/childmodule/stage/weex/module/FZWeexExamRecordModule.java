/*
 * Records microphone audio for script pages, sends it to a grading engine, plays recordings back
 * and uploads them as WAV files to Qiniu storage. Scripts first call initRecorederWithCallback to
 * build the engine and register the result callback, then one of the start methods, then stop.
 * Each start method asks for the record-audio permission, prepares two PCM output files and
 * subscribes to the service's record stream on io threads. Each chunk is written to both files
 * once an initial skip count is reached. The files, streams, engine, service and recording flag
 * are shared instance state, so only one session runs at a time.
 */
package com.fz.childmodule.stage.weex.module;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.util.FormatTransUtils;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

/**
 * One instance holds the state of a single session. mIsRecording blocks a second start until
 * stop() clears it. mGradeEngine must be set by initRecorederWithCallback before any start method
 * runs. mDubService is created anew by each start and is then reused by playAudio, stopAudio and
 * stop.
 */
public class FZWeexExamRecordModule extends WXModule {
    /**
     * Static redirect hook that PatchProxy.proxy checks at the head of every method. Each
     * anonymous listener below declares its own copy, so each has its own hook.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Score-type codes, kept as strings. startGradeEngine compares getScoreType's result against
     * the same literals.
     */
    public static final String SCORE_TYPE_BLEND = "5";
    public static final String SCORE_TYPE_PHO = "3";
    public static final String SCORE_TYPE_SEN = "1";
    public static final String SCORE_TYPE_SYLLABLE = "4";
    public static final String SCORE_TYPE_WORD = "2";
    public static final String TAG = "FZWeexExamRecordModule";
    /**
     * Temporary file that receives the output of resampleBytes(buffer, 44100, 16000). Each record
     * observer's onComplete passes its path to the grading engine as a whole file.
     */
    public String mAudioFilePath;
    /**
     * WAV file built by copyWaveFile when a startRecordWithCallback session completes. Both upload
     * methods send this file.
     */
    public String mAudioFilePathWav;
    /**
     * PCM file for the current session, named after the start time in seconds. It holds
     * duplicateBytes output and is the file reported as audioPath and localPcmPath and played by
     * playAudio.
     */
    public String mAudioUpFilePath;
    /**
     * Recording and playback service. It is null until the first start method runs, so playAudio
     * needs a recording first.
     */
    public DubService mDubService;
    /**
     * Writer for mAudioFilePath. It is closed quietly in onComplete and onError.
     */
    public FileOutputStream mFileOutputStream;
    /**
     * Writer for mAudioUpFilePath. It is opened per session.
     */
    public FileOutputStream mFileUpStream;
    /**
     * Grading engine shared by all start methods. Its result listener is installed once in
     * initRecorederWithCallback.
     */
    public GradeEngine mGradeEngine;
    /**
     * Set by every start method before the permission request and cleared only by stop(). Calling
     * a start method again while this is true does nothing.
     */
    public boolean mIsRecording;
    /**
     * Running count of bytes dropped at the start of a recording. It is set to zero when the
     * instance is created and again inside startRecordWithCallback.
     */
    public int mRecordDataLen = 0;
    /**
     * Collects playback subscriptions started by playAudio.
     */
    public CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Directory for the per-session PCM files named in mAudioUpFilePath.
     */
    public static final String mPcmTempPath = IFileConstants.APP_DUB_TEMP_RECORD + "/pcm";
    /**
     * Same value as the 5120 literal that the onNext handlers compare mRecordDataLen against.
     */
    public static final int RECORD_SKIP_SIZE = 5120;

    /**
     * Both temporary paths are fixed names under the dub temp directory. Every session overwrites
     * the same temp.pcm and temp.wav.
     */
    public FZWeexExamRecordModule() {
        this.mAudioFilePath = IFileConstants.APP_DUB_TEMP_RECORD + "/temp.pcm";
        this.mAudioFilePathWav = IFileConstants.APP_DUB_TEMP_RECORD + "/temp.wav";
    }

    /**
     * Gets the Application through the stage provider's platform provider. The grading engine and
     * the upload error toast need it.
     */
    private Application getApplication() {
        // If a redirect registered on changeQuickRedirect supports this call, its result is
        // returned and the body below is skipped. Every method here starts with this pattern.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23929, new Class[0], Application.class);
        if (proxyResult.isSupported) {
            return (Application) proxyResult.result;
        }
        return StageProviderManager.getInstance().mPlatformProvider.getApplication();
    }

    /**
     * Returns the text the engine should grade. That is the first line of refText, with curly
     * braces removed when the line is in blend form. For example, "{a(z:b)}\nrest" gives "a(z:b)".
     */
    public String getScoreBody(String refText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 23921, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Empty or null input is returned unchanged, so the split below never runs on null.
        if (TextUtils.isEmpty(refText)) {
            return refText;
        }
        String[] split = refText.split("\n");
        String firstLine = split[0];
        // isBlend is checked against the first line only, so braces on later lines have no effect
        // on the choice.
        return isBlend(split[0]) ? firstLine.replaceAll("\\{", "").replaceAll("\\}", "") : firstLine;
    }

    /**
     * Classifies the first line of refText and returns one of three codes. "3" means phonetic, "4"
     * means blend, and "1" means sentence, which is the default. An empty first line, for example
     * from "\nabc", gives "1".
     */
    public String getScoreType(String refText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 23922, new Class[]{String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Unlike getScoreBody, there is no empty check before the split, so refText must not be
        // null.
        String firstLine = refText.split("\n")[0];
        if (TextUtils.isEmpty(firstLine)) {
            return "1";
        }
        // Strips carriage returns so Windows line endings do not break the bracket checks. For
        // example, "/æ/\r" becomes "/æ/".
        String replaceAll = firstLine.replaceAll("\r", "").replaceAll("\n", "");
        // A line wrapped in slashes, square brackets or full-width brackets is phonetic ("3").
        // Otherwise a blend pattern gives "4", and anything else is "1". For example, "[kæt]"
        // gives "3" and "cat" gives "1".
        return (replaceAll.startsWith("/") && replaceAll.endsWith("/")) || (replaceAll.startsWith("[") && replaceAll.endsWith("]")) || (replaceAll.startsWith("【") && replaceAll.endsWith("】")) ? "3" : isBlend(replaceAll) ? "4" : "1";
    }

    /**
     * Builds the grading engine through the global provider and routes all its results to
     * callback. invokeAndKeepAlive keeps the callback usable, so one callback serves every later
     * session. Call this before any start method.
     */
    @JSMethod
    public void initRecorederWithCallback(final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 23913, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mGradeEngine = StageProviderManager.getInstance().mGlobalProvider.initGradeEngine(getApplication());
        // The listener stays in place for the life of the engine. Results from every later
        // recording come back through here.
        this.mGradeEngine.setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onError(int code, String msg, int supplier) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(supplier)}, this, changeQuickRedirect, false, 23932, new Class[]{Integer.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // An engine error is reported as success "false" with score "0", so scripts can
                // handle failure through the same fields.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("success", "false");
                jSONObject.put("score", "0");
                callback.invokeAndKeepAlive(jSONObject);
            }

            @Override
            public void onResult(GradeResult gradeResult, int supplier) {
                if (PatchProxy.proxy(new Object[]{gradeResult, new Integer(supplier)}, this, changeQuickRedirect, false, 23931, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "打分结果：" + gradeResult.getWordResultList());
                FZLogger.debug(FZWeexExamRecordModule.TAG, "打分结果：" + gradeResult.getTotalScore() + ", mAudioUpFilePath == " + FZWeexExamRecordModule.this.mAudioUpFilePath);
                FZLogger.debug("每日免费打分", "录音结束-----打分结果------GradeEngine-------->" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()));
                // Each graded result is recorded as a free dub for the current book before the
                // score is sent back to the script.
                String bookId = StageProviderManager.getInstance().mGlobalProvider.getBookId();
                StageProviderManager.getInstance().mDubProvider.recordFreeDub(bookId);
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("success", "true");
                jSONObject.put("score", gradeResult.getTotalScore() + "");
                // audioPath is read when the result arrives. If another session has started since,
                // it points to that session's file.
                jSONObject.put("audioPath", FZWeexExamRecordModule.this.mAudioUpFilePath);
                jSONObject.put("wordsScore", gradeResult.getWordResultList());
                callback.invokeAndKeepAlive(jSONObject);
            }
        });
    }

    /**
     * True when the text contains a brace pair that encloses a "(z:" or "(Z:" group, with anything
     * after it, including line breaks. For example, "{ab(z:c)}" matches but "ab(z:c)" does not.
     */
    public boolean isBlend(String refText) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 23923, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Pattern.matches needs the whole string to match. The trailing (.|\r|\n)* therefore lets
        // text after the closing brace, including line breaks, still count.
        return Pattern.matches(".*\\{.*\\((z|Z):[^)]*\\).*\\}(.|\r|\n)*", refText);
    }

    /**
     * Plays the current session's PCM file and reports progress to callback. playStart goes out
     * immediately, and later either success "false" or playFinish. Needs a previous start method,
     * because mDubService is created only there.
     */
    @JSMethod
    public void playAudio(final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 23926, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "播放录音:" + this.mAudioUpFilePath);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("status", "playStart");
        jSONObject.put("success", "true");
        callback.invokeAndKeepAlive(jSONObject);
        // The values 44100, 12 and 2 are passed to the service's play call. The subscription goes
        // into mSubscriptions so it can be disposed with the others.
        this.mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(this.mDubService.play(this.mAudioUpFilePath, 44100, 12, 2), new Consumer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Emitted playback items are ignored. Only an error or completion reaches the script.
            @Override
            public void accept(Object obj) throws Exception {
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // A playback failure is reported as success "false" on the same kept-alive callback.
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23964, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "播放失败");
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("success", "false");
                callback.invokeAndKeepAlive(jSONObject2);
            }
        }, new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Completion sends status playFinish, which pairs with the earlier playStart.
            @Override
            public void run() throws Exception {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23933, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "播放完成");
                FZLogger.debug("play onCompleted");
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("status", "playFinish");
                jSONObject2.put("success", "true");
                callback.invokeAndKeepAlive(jSONObject2);
            }
        }));
    }

    /**
     * Shorthand for startRecord with "0" as the second argument. The session gets no decibel
     * callback.
     */
    @JSMethod
    public void start(String refText) {
        if (PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 23914, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        startRecord(refText, "0");
    }

    /**
     * Starts an engine session for refText according to the dub grade type stored in preferences.
     * Types 2 and 3 pick an engine call by score type. Type 1 always grades as a sentence. Any
     * other type starts nothing, and later writeAudio calls then feed an engine that has not been
     * started.
     */
    public void startGradeEngine(String refText) {
        if (PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 23920, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        int dubGradeType = PreferenceHelper.getInstance().getDubGradeType();
        // Symbol scoring is turned off for every session started from here.
        GradeStartConfig create = new GradeStartConfig.Builder().setOpenSymbol(false).create();
        FZLogger.debug(TAG, "type ---->" + dubGradeType);
        // For example, with grade type 2 and refText "/æ/", getScoreType gives "3" and the body
        // goes to startPhonetic.
        if (2 == dubGradeType || 3 == dubGradeType) {
            String scoreBody = getScoreBody(refText);
            String scoreType = getScoreType(refText);
            if ("1".equals(scoreType)) {
                this.mGradeEngine.startSentence(scoreBody, create);
            } else if ("2".equals(scoreType)) {
                this.mGradeEngine.startWord(scoreBody, create);
            } else if ("3".equals(scoreType)) {
                // Commas between phonetic symbols become spaces before the text reaches the
                // engine. For example, "a,b" becomes "a b".
                if (scoreBody.contains(",")) {
                    String replaceAll = scoreBody.replaceAll(",", " ");
                    FZLogger.debug(TAG, "phonetic == " + replaceAll);
                    this.mGradeEngine.startPhonetic(replaceAll, create);
                } else {
                    this.mGradeEngine.startPhonetic(scoreBody, create);
                }
            } else if ("4".equals(scoreType) || "5".equals(scoreType)) {
                // Blend types are graded through startWord, with "reftext:" put in front of the
                // body, for example "reftext:a(z:b)".
                this.mGradeEngine.startWord("reftext:" + scoreBody, create);
            } else {
                this.mGradeEngine.startSentence(scoreBody, create);
            }
            FZLogger.debug(TAG, "打分词汇:" + scoreBody + ", 宽松度为：默认宽松度,打分类型:" + scoreType);
        } else if (1 == dubGradeType) {
            this.mGradeEngine.startSentence(getScoreBody(refText), create);
        }
    }

    /**
     * Records for the engine's translate mode, using the given word list. Audio goes to the engine
     * only as the whole temp.pcm file when recording completes, and no WAV file is made.
     */
    @JSMethod
    public void startLm(final List<String> list) {
        // The mIsRecording check makes repeated calls during a session do nothing.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23917, new Class[]{List.class}, Void.TYPE).isSupported || this.mIsRecording) {
            return;
        }
        FZLogger.debug(TAG, "startLm .. 开始录音");
        // The flag is set before the permission result arrives. If permission is cancelled, it
        // stays true until stop() is called.
        this.mIsRecording = true;
        // A new service is created for every session, replacing the one used by earlier playback.
        this.mDubService = DubService.Factory.getInstance().create();
        ArrayList permissions = new ArrayList();
        // The permission item carries the user-facing titles and the text shown when microphone
        // access is denied.
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", FZWeexExamRecordModule.class.getSimpleName()));
        FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23939, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The engine session starts before the files are opened, so it is ready before the
                // first chunk.
                FZWeexExamRecordModule.this.mGradeEngine.startTranslate(list);
                try {
                    // Creates the parent directory when needed, then the file. new
                    // FileOutputStream truncates an existing file, so each session starts from an
                    // empty temp.pcm.
                    File file = new File(FZWeexExamRecordModule.this.mAudioFilePath);
                    if (!file.exists()) {
                        File audioDir = new File(file.getParent());
                        if (audioDir.exists()) {
                            file.createNewFile();
                        } else if (audioDir.mkdirs()) {
                            file.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileOutputStream = new FileOutputStream(file);
                    // The file name is the start time in whole seconds. For example, 12345678 ms
                    // gives "12345.pcm", and two starts in the same second reuse one file.
                    FZWeexExamRecordModule.this.mAudioUpFilePath = FZWeexExamRecordModule.mPcmTempPath + "/" + System.currentTimeMillis() / 1000 + ".pcm";
                    File upFile = new File(FZWeexExamRecordModule.this.mAudioUpFilePath);
                    if (!upFile.exists()) {
                        File upDir = new File(upFile.getParent());
                        if (upDir.exists()) {
                            upFile.createNewFile();
                        } else if (upDir.mkdirs()) {
                            upFile.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileUpStream = new FileOutputStream(upFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Recording is started with the values 44100, 16 and 2. The observer callbacks run
                // on io threads, not the script thread.
                FZWeexExamRecordModule.this.mDubService.record(44100, 16, 2).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23942, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZWeexExamRecordModule.TAG, "录音完成");
                        // The stream is closed before the file path goes to the engine, so all
                        // buffered bytes are on disk when the engine reads it.
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                        // The engine reads the whole temp file and then stop() ends the session.
                        // That is what leads to a result or error on the listener.
                        FZWeexExamRecordModule.this.mGradeEngine.writeAudio(FZWeexExamRecordModule.this.mAudioFilePath);
                        FZWeexExamRecordModule.this.mGradeEngine.stop();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23941, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On a recording error only the temp stream is closed. The engine is not
                        // stopped, so no result is sent.
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 23940, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Chunks are dropped until the count reaches 5120. With 2048-byte chunks
                        // the count goes 2048, 4096, 6144, so three chunks are dropped and the
                        // fourth is written. The check comes before the add, so the total dropped
                        // can be more than 5120.
                        if (FZWeexExamRecordModule.this.mRecordDataLen < 5120) {
                            FZWeexExamRecordModule.this.mRecordDataLen += audioData.size;
                            return;
                        }
                        try {
                            FZWeexExamRecordModule.this.mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.buffer));
                            FZWeexExamRecordModule.this.mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000));
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onPermissionCancle() {
            }
        });
    }

    /**
     * Script entry point that records without a decibel callback. It forwards to
     * startRecordWithCallback with a null callback.
     */
    @JSMethod
    public void startRecord(String refText, String str2) {
        if (PatchProxy.proxy(new Object[]{refText, str2}, this, changeQuickRedirect, false, 23916, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        startRecordWithCallback(refText, str2, null);
    }

    /**
     * Main grading session. It starts the engine from refText, streams each resampled chunk to the
     * engine, and sends each chunk's decibel value to callback when one is given. When recording
     * completes it also writes the per-session PCM out as temp.wav for the upload methods.
     */
    @JSMethod
    public void startRecordWithCallback(final String refText, String str2, final JSCallback callback) {
        // Like the other start methods, it does nothing while mIsRecording is true. stop() must
        // run before the next session.
        if (PatchProxy.proxy(new Object[]{refText, str2, callback}, this, changeQuickRedirect, false, 23915, new Class[]{String.class, String.class, JSCallback.class}, Void.TYPE).isSupported || this.mIsRecording) {
            return;
        }
        FZLogger.debug(TAG, "startRecordWithCallback .. 开始录音");
        this.mIsRecording = true;
        this.mDubService = DubService.Factory.getInstance().create();
        ArrayList permissions = new ArrayList();
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", FZWeexExamRecordModule.class.getSimpleName()));
        FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23934, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Engine type and text are chosen before the files open, so streamed chunks reach
                // a session that is already running.
                FZWeexExamRecordModule.this.startGradeEngine(refText);
                try {
                    File file = new File(FZWeexExamRecordModule.this.mAudioFilePath);
                    if (!file.exists()) {
                        File audioDir = new File(file.getParent());
                        if (audioDir.exists()) {
                            file.createNewFile();
                        } else if (audioDir.mkdirs()) {
                            file.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileOutputStream = new FileOutputStream(file);
                    FZWeexExamRecordModule.this.mAudioUpFilePath = FZWeexExamRecordModule.mPcmTempPath + "/" + System.currentTimeMillis() / 1000 + ".pcm";
                    File upFile = new File(FZWeexExamRecordModule.this.mAudioUpFilePath);
                    if (!upFile.exists()) {
                        File upDir = new File(upFile.getParent());
                        if (upDir.exists()) {
                            upFile.createNewFile();
                        } else if (upDir.mkdirs()) {
                            upFile.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileUpStream = new FileOutputStream(upFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Only this start method resets the skip counter, so each of its sessions drops
                // its own first 5120 bytes.
                FZWeexExamRecordModule.this.mRecordDataLen = 0;
                // Same recording setup as the other start methods. The differences are in onNext
                // and onComplete below.
                FZWeexExamRecordModule.this.mDubService.record(44100, 16, 2).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23937, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZWeexExamRecordModule.TAG, "录音完成");
                        // Closes the temp stream first, then hands the whole file to the engine.
                        // The engine has also been receiving chunks through writeAudio while
                        // recording.
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                        FZWeexExamRecordModule.this.mGradeEngine.writeAudio(FZWeexExamRecordModule.this.mAudioFilePath);
                        FZWeexExamRecordModule.this.mGradeEngine.stop();
                        // Builds temp.wav from the per-session PCM file, passing 44100, 2 and 16.
                        // Both upload methods upload this file, so they depend on this step having
                        // run.
                        FormatTransUtils.copyWaveFile(FZWeexExamRecordModule.this.mAudioUpFilePath, FZWeexExamRecordModule.this.mAudioFilePathWav, 44100, 2, 16);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23936, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 23935, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Decibel values go out for every chunk, including the skipped ones, so a
                        // level meter moves from the start.
                        if (callback != null) {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("decibel", Double.valueOf(audioData.decibel));
                            FZLogger.debug("分贝值：" + audioData.decibel);
                            callback.invokeAndKeepAlive(jSONObject);
                        }
                        // Skipped chunks return here, before the engine write below, so the engine
                        // never gets the first 5120 bytes.
                        if (FZWeexExamRecordModule.this.mRecordDataLen < 5120) {
                            FZWeexExamRecordModule.this.mRecordDataLen += audioData.size;
                            return;
                        }
                        try {
                            // If a file write throws, the exception is only printed. The chunk
                            // still reaches the engine below.
                            FZWeexExamRecordModule.this.mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.buffer));
                            FZWeexExamRecordModule.this.mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000));
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                        // Resampled again rather than reusing the bytes written above. The engine
                        // gets the same data as temp.pcm.
                        byte[] resampleBytes2 = FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000);
                        if (FZWeexExamRecordModule.this.mGradeEngine != null) {
                            FZWeexExamRecordModule.this.mGradeEngine.writeAudio(resampleBytes2, resampleBytes2.length);
                        }
                    }
                });
            }

            @Override
            public void onPermissionCancle() {
            }
        });
    }

    /**
     * Grades the concatenated list as one sentence, using the default config. Audio reaches the
     * engine only as the complete temp.pcm file when recording completes.
     */
    @JSMethod
    public void startWithArray(final List<String> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23918, new Class[]{List.class}, Void.TYPE).isSupported || this.mIsRecording) {
            return;
        }
        FZLogger.debug(TAG, "startWithArray .. 开始录音");
        this.mIsRecording = true;
        this.mDubService = DubService.Factory.getInstance().create();
        ArrayList permissions = new ArrayList();
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", FZWeexExamRecordModule.class.getSimpleName()));
        FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23944, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Stops any engine session still running before starting a new one.
                FZWeexExamRecordModule.this.mGradeEngine.stop();
                StringBuffer stringBuffer = new StringBuffer();
                // Items are joined with no separator. For example, ["ab", "cd"] becomes "abcd".
                for (String str : list) {
                    stringBuffer.append(str);
                }
                // Uses the builder's default config, not the setOpenSymbol(false) config that
                // startGradeEngine uses.
                FZWeexExamRecordModule.this.mGradeEngine.startSentence(stringBuffer.toString(), new GradeStartConfig.Builder().create());
                try {
                    File file = new File(FZWeexExamRecordModule.this.mAudioFilePath);
                    if (!file.exists()) {
                        File audioDir = new File(file.getParent());
                        if (audioDir.exists()) {
                            file.createNewFile();
                        } else if (audioDir.mkdirs()) {
                            file.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileOutputStream = new FileOutputStream(file);
                    FZWeexExamRecordModule.this.mAudioUpFilePath = FZWeexExamRecordModule.mPcmTempPath + "/" + System.currentTimeMillis() / 1000 + ".pcm";
                    File upFile = new File(FZWeexExamRecordModule.this.mAudioUpFilePath);
                    if (!upFile.exists()) {
                        File upDir = new File(upFile.getParent());
                        if (upDir.exists()) {
                            upFile.createNewFile();
                        } else if (upDir.mkdirs()) {
                            upFile.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileUpStream = new FileOutputStream(upFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                FZWeexExamRecordModule.this.mDubService.record(44100, 16, 2).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23947, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZWeexExamRecordModule.TAG, "录音完成");
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                        FZWeexExamRecordModule.this.mGradeEngine.writeAudio(FZWeexExamRecordModule.this.mAudioFilePath);
                        FZWeexExamRecordModule.this.mGradeEngine.stop();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23946, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 23945, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (FZWeexExamRecordModule.this.mRecordDataLen < 5120) {
                            FZWeexExamRecordModule.this.mRecordDataLen += audioData.size;
                            return;
                        }
                        try {
                            FZWeexExamRecordModule.this.mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.buffer));
                            FZWeexExamRecordModule.this.mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000));
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onPermissionCancle() {
            }
        });
    }

    /**
     * Picture-book session that streams audio to the engine and reports which word should be
     * active. Each entry in arrayList needs Integer beginTime and endTime values, in milliseconds
     * from the start of recording. The current index is sent to callback with status playing.
     */
    @JSMethod
    public void startWithArrayPicBook(final List<String> list, final ArrayList<Map<String, Object>> arrayList, final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{list, arrayList, callback}, this, changeQuickRedirect, false, 23919, new Class[]{List.class, ArrayList.class, JSCallback.class}, Void.TYPE).isSupported || this.mIsRecording) {
            return;
        }
        FZLogger.debug(TAG, "startWithArray .. 开始录音");
        this.mIsRecording = true;
        this.mDubService = DubService.Factory.getInstance().create();
        ArrayList permissions = new ArrayList();
        permissions.add(new FZPermissionItem("android.permission.RECORD_AUDIO", "录音权限", "开启录音权限,才能进行录音哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", FZWeexExamRecordModule.class.getSimpleName()));
        FZPermissionSDK.requestPermissions(permissions, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23949, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The list is joined without separators and graded through startGradeEngine. The
                // choice of engine call therefore follows the stored grade type and the score type
                // of the joined text.
                StringBuffer stringBuffer = new StringBuffer();
                for (String str : list) {
                    stringBuffer.append(str);
                }
                new GradeStartConfig.Builder().setOpenSymbol(false).create();
                FZWeexExamRecordModule.this.startGradeEngine(stringBuffer.toString());
                try {
                    File file = new File(FZWeexExamRecordModule.this.mAudioFilePath);
                    if (!file.exists()) {
                        File audioDir = new File(file.getParent());
                        if (audioDir.exists()) {
                            file.createNewFile();
                        } else if (audioDir.mkdirs()) {
                            file.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileOutputStream = new FileOutputStream(file);
                    FZWeexExamRecordModule.this.mAudioUpFilePath = FZWeexExamRecordModule.mPcmTempPath + "/" + System.currentTimeMillis() / 1000 + ".pcm";
                    File upFile = new File(FZWeexExamRecordModule.this.mAudioUpFilePath);
                    if (!upFile.exists()) {
                        File upDir = new File(upFile.getParent());
                        if (upDir.exists()) {
                            upFile.createNewFile();
                        } else if (upDir.mkdirs()) {
                            upFile.createNewFile();
                        }
                    }
                    FZWeexExamRecordModule.this.mFileUpStream = new FileOutputStream(upFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                // Captured just before subscribing. Elapsed times in onNext are measured from
                // here, not from when audio actually begins.
                final long startTime = System.currentTimeMillis();
                FZWeexExamRecordModule.this.mDubService.record(44100, 16, 2).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23952, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZWeexExamRecordModule.TAG, "录音完成");
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                        FZWeexExamRecordModule.this.mGradeEngine.writeAudio(FZWeexExamRecordModule.this.mAudioFilePath);
                        FZWeexExamRecordModule.this.mGradeEngine.stop();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23951, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Utils.closeQuietly(FZWeexExamRecordModule.this.mFileOutputStream);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 23950, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Compared against each entry's window. A missing beginTime or endTime key
                        // would fail when the null Integer is unboxed.
                        long elapsed = System.currentTimeMillis() - startTime;
                        // Entries are scanned in order and only the first match is reported.
                        // Windows [0,500] and [500,900] with 500 ms elapsed give wordIndex "0".
                        for (int i = 0; i < arrayList.size(); i++) {
                            Integer beginTime = (Integer) ((Map) arrayList.get(i)).get("beginTime");
                            Integer endTime = (Integer) ((Map) arrayList.get(i)).get("endTime");
                            // Both ends are inclusive. When no window contains the elapsed time,
                            // no callback is sent for this chunk.
                            if (beginTime.intValue() <= elapsed && elapsed <= endTime.intValue()) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("status", "playing");
                                jSONObject.put("success", "true");
                                jSONObject.put("wordIndex", i + "");
                                callback.invokeAndKeepAlive(jSONObject);
                                break;
                            }
                        }
                        // The engine gets every chunk before the skip check, including the first
                        // 5120 bytes that the files never receive.
                        byte[] resampleBytes = FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000);
                        if (FZWeexExamRecordModule.this.mGradeEngine != null) {
                            FZWeexExamRecordModule.this.mGradeEngine.writeAudio(resampleBytes, resampleBytes.length);
                        }
                        // mRecordDataLen is not reset in this method. The value left by an earlier
                        // session decides whether any chunks are dropped here.
                        if (FZWeexExamRecordModule.this.mRecordDataLen < 5120) {
                            FZWeexExamRecordModule.this.mRecordDataLen += audioData.size;
                            return;
                        }
                        try {
                            FZWeexExamRecordModule.this.mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.buffer));
                            FZWeexExamRecordModule.this.mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.buffer, 44100, 16000));
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onPermissionCancle() {
            }
        });
    }

    /**
     * Ends the current session. It clears mIsRecording so a new start is accepted, and asks the
     * service to stop recording. Grading finishes in the record observers' onComplete handlers.
     */
    @JSMethod
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23928, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "stopRecord .. 停止录音");
        FZLogger.debug("每日免费打分", "录音结束-----开始打分------GradeEngine--------->" + new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()));
        // Cleared even when no service exists, so stop() also releases a session whose permission
        // was cancelled.
        this.mIsRecording = false;
        if (this.mDubService != null) {
            // The null check covers stop() being called before any start method has created the
            // service.
            this.mDubService.stopRecord();
        }
    }

    /**
     * Stops playback started by playAudio. If no service exists yet, it does nothing.
     */
    @JSMethod
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "点击录音");
        if (this.mDubService != null) {
            this.mDubService.stopPlay();
        }
    }

    /**
     * Uploads temp.wav to Qiniu under a key built from the day, the time in seconds and the user
     * id. The result goes to callback. fromType "1" selects the user's illustration upload token,
     * and any other value selects the regular upload token.
     */
    @JSMethod
    public void uploadRecordingQiniu(Map<String, Object> map, final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{map, callback}, this, changeQuickRedirect, false, 23925, new Class[]{Map.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Appending "" turns a missing fromType into the string "null", which selects the regular
        // token.
        String fromType = (String) map.get("fromType") + "";
        User user = StageProviderManager.getInstance().mLoginProvider.getUser();
        Date date = new Date();
        // Key format is the day as yyyy-MM-dd, the path separator, then seconds, "_", uid and
        // ".wav". For example, 12345 seconds and uid 7 end in "12345_7.wav".
        String keyName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + File.separator + (System.currentTimeMillis() / 1000) + "_" + user.uid + ".wav";
        FZLogger.debug(TAG, "keyName == " + keyName);
        // The file uploaded is always temp.wav. It contains the last recording only if that
        // recording came from startRecordWithCallback.
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(this.mAudioFilePathWav, keyName, fromType.equals("1") ? user.upload_illustration_token : user.upload_token);
        task.listener = new IUploadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone(String key, ResponseInfo responseInfo, org.json.JSONObject jSONObject) {
                if (PatchProxy.proxy(new Object[]{key, responseInfo, jSONObject}, this, changeQuickRedirect, false, 23963, new Class[]{String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success the script gets the storage key and the local per-session PCM path,
                // so it can play or reference the recording locally.
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传成功 key == " + key + ", mAudioUpFilePath == " + FZWeexExamRecordModule.this.mAudioUpFilePath);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("status", "success");
                jSONObject2.put("recordKey", key);
                jSONObject2.put("localPcmPath", FZWeexExamRecordModule.this.mAudioUpFilePath);
                callback.invokeAndKeepAlive(jSONObject2);
            }

            @Override
            public void onError(ResponseInfo responseInfo) {
                if (PatchProxy.proxy(new Object[]{responseInfo}, this, changeQuickRedirect, false, 23960, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传失败");
                JSONObject jSONObject = new JSONObject();
                // Failure sends the same status value as success. Callers can tell them apart only
                // by the empty recordKey.
                jSONObject.put("status", "success");
                jSONObject.put("recordKey", "");
                callback.invokeAndKeepAlive(jSONObject);
                // The toast shows the raw response fields to the user, including the upload token.
                FZToast.showShortToast(FZWeexExamRecordModule.this.getApplication(), responseInfo.toString() + ";" + responseInfo.error + ";" + responseInfo.statusCode + ";" + responseInfo.upToken + ";" + responseInfo.totalSize);
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23959, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "开始上传");
            }

            @Override
            public void onUploading(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23961, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传中...");
            }
        };
        task.upload();
    }

    /**
     * Same upload as uploadRecordingQiniu, but it always uses the regular upload token and shows
     * no toast on failure.
     */
    @JSMethod
    public void uploadRecordingQiniuCallback(final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 23924, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = StageProviderManager.getInstance().mLoginProvider.getUser();
        Date date = new Date();
        String keyName = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date) + File.separator + (System.currentTimeMillis() / 1000) + "_" + user.uid + ".wav";
        FZLogger.debug(TAG, "keyName == " + keyName);
        // Same key format and source file as the map-based upload. Only the token choice differs.
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(this.mAudioFilePathWav, keyName, user.upload_token);
        task.listener = new IUploadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDone(String key, ResponseInfo responseInfo, org.json.JSONObject jSONObject) {
                if (PatchProxy.proxy(new Object[]{key, responseInfo, jSONObject}, this, changeQuickRedirect, false, 23958, new Class[]{String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传成功 key == " + key + ", mAudioUpFilePath == " + FZWeexExamRecordModule.this.mAudioUpFilePath);
                JSONObject jSONObject2 = new JSONObject();
                jSONObject2.put("status", "success");
                jSONObject2.put("recordKey", key);
                jSONObject2.put("localPcmPath", FZWeexExamRecordModule.this.mAudioUpFilePath);
                callback.invokeAndKeepAlive(jSONObject2);
            }

            @Override
            public void onError(ResponseInfo responseInfo) {
                if (PatchProxy.proxy(new Object[]{responseInfo}, this, changeQuickRedirect, false, 23955, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传失败");
                // Failure is again reported with status "success" and an empty recordKey, matching
                // the other upload method.
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("status", "success");
                jSONObject.put("recordKey", "");
                callback.invokeAndKeepAlive(jSONObject);
            }

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23954, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "开始上传");
            }

            @Override
            public void onUploading(int i) {
                if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 23956, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZWeexExamRecordModule.TAG, "上传中...");
            }
        };
        task.upload();
    }
}
