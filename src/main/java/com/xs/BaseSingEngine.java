/*
 * Abstract Android base class that drives the native SSound speech-evaluation engine. It first
 * builds an init JSON in mNewCfg with a cloud server block, offline resource paths and VAD
 * settings, then creates the engine on a single background thread. For each evaluation it builds a
 * start JSON, opens a native session and feeds audio from the microphone recorder, a PCM file or
 * caller-supplied buffers. Native JSON results go to the abstract ssoundCallBack, while progress
 * and errors reach the ResultListener through the notify methods. The usual order is: configure
 * with the setters, set mNewCfg, call createEngine, wait for onReady, call setStartCfg, then start
 * and stop. mEngineState holds the native handle used by every call, and mIsEngineInitSuccess and
 * mIsRecording decide whether starts and feeds are accepted.
 */
package com.xs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.constraint.AudioTypeEnum;
import com.constraint.AudioTypeForEvaEnum;
import com.constraint.CoreProvideTypeEnum;
import com.constraint.OffLineSourceEnum;
import com.constraint.QuestionTypeEnum;
import com.constraint.ResultBody;
import com.core.HttpDnsListener;
import com.core.entity.ServiceConfigEntity;
import com.core.sp.PreferencesManager;
import com.tt.SSound;
import com.xs.dynvisit.HttpDNS2;
import com.xs.impl.AudioCreateCallback;
import com.xs.impl.AudioErrorCallback;
import com.xs.impl.EvalReturnRequestIdCallback;
import com.xs.impl.EvalReturnTokenIdCallback;
import com.xs.impl.OnCompressAudioStreamCallback;
import com.xs.impl.OnRealTimeResultListener;
import com.xs.impl.ResultListener;
import com.xs.impl.SEIpCallback;
import com.xs.impl.UploadLogListener;
import com.xs.impl.WarrantIdNeedUpdateCallback;
import com.xs.record.StreamAudioPlayer;
import com.xs.record.XSAudioRecorder;
import com.xs.res.NativeResource;
import com.xs.utils.AiUtil;
import com.xs.utils.AuthorityUtils;
import com.xs.utils.LocalLog;
import com.xs.utils.LogUtil;
import com.xs.utils.MD5Utils;
import com.xs.utils.MuteUtils;
import com.xs.utils.NetWorkUtil;
import com.xs.utils.UploadLogUtil;
import com.xs.utils.UploadLoggerLightUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音引擎基类
 */
public abstract class BaseSingEngine implements HttpDnsListener {
    /**
     * log标记
     */
    public static final String TAG = "BaseSingEngine";
    /**
     * Given the chosen server address each time newEngine runs, before the account and environment
     * check.
     */
    public SEIpCallback mSEIpCallback;
    /**
     * Unzips the offline resource archive for buildNativePath. The constructor registers its
     * unzip-error listener, which reports code 70013 "space is not enough".
     */
    public ZipMD5Manager mZipMD5Manager;
    /**
     * 版本名称
     */
    public final String VERSIONNAME = "2.1.8";
    /**
     * 控制设备测试地址
     */
    public final String mControlTestServerAPI = "wss://" + HttpDNS2.CONTROL_NATIVE_URLS_DEBUG[0];
    /**
     * 控制设备发布地址
     */
    public final String mControlServerAPI = "wss://" + HttpDNS2.CONTROL_NATIVE_URLS_RELEASE[0];
    /**
     * 上下文
     */
    public Context mContext;
    /**
     * 是否使用HttpDNS获取的地址
     */
    public boolean mIsUseNewEngine = false;
    /**
     * 初始化资源路径
     */
    public String mLocalResourcePath = null;
    /**
     * Cached path of the VAD resource copied from assets. buildAvdPath fills it and reuses it on
     * later engine creations unless mNeedCheckResource forces a fresh lookup.
     */
    public String mAvdLocalPath = null;
    /**
     * 引擎state
     */
    public long mEngineState = 0;
    /**
     * 当前评测使用的服务类型
     */
    public String mResultTag;
    /**
     * 播放音频
     */
    public StreamAudioPlayer mStreamAudioPlayer = null;
    /**
     * 用户id
     */
    public String mUserId;
    /**
     * 引擎是否初始化成功
     */
    public boolean mIsEngineInitSuccess = false;
    /**
     * 授权信息提醒时间和过期判定时间（秒）
     */
    public long mAuthTipTime = 900;
    /**
     * Margin in seconds for isTipWarrantTimeout. With mAuthTimeout set to now + 5 s, now + 10 ≥
     * mAuthTimeout holds, so the warrant already counts as expired and starts are refused with
     * 70017. The 900 s value above is the earlier margin that only triggers the update reminder.
     */
    public long mAuthTimeOutTime = 10;
    /**
     * 授权到期时间（秒）
     */
    public long mAuthTimeout;
    /**
     * 录音标记
     */
    public volatile boolean mIsRecording = false;
    /**
     * 录音开始和停止时间戳
     */
    public long mStartRecordTimeStamp, mStopRecordTimeStamp;
    /**
     * 需要关闭引擎标记
     */
    public boolean mINeedStopEngine = false;
    /**
     * Set by buildInitJson and replaced by "" in createCondition when blank, so isTestAccount can
     * call startsWith on it. A leading "t" selects the test server path and also changes the
     * environment check.
     */
    public String mAppKey;
    /**
     * Created in createCondition only for AUTO or CLOUD providers. Its listener is this object,
     * and delete detaches it so a late address lookup cannot create an engine afterwards.
     */
    public HttpDNS2 mHttpDNS;
    /**
     * Receiver of every notify method. Each notify call does nothing while it is null, and delete
     * clears it, so events after deletion are dropped.
     */
    public ResultListener mResultListener;
    /**
     * Gets compressed audio chunks from the native BIN messages, plus an end call when the native
     * side sends an empty chunk.
     */
    public OnCompressAudioStreamCallback onCompressAudioStreamCallback;
    /**
     * 提供类型
     */
    public CoreProvideTypeEnum mCoreProvideTypeEnum = CoreProvideTypeEnum.CLOUD;
    /**
     * 离线资源配置类型
     */
    public OffLineSourceEnum mOffLineEnum = OffLineSourceEnum.SOURCE_EN;
    /**
     * 资源名称
     */
    public String mZipResourceName;
    /**
     * 离线资源地址
     */
    public String mUserNativeUnZipPath = null;
    /**
     * Location of the offline zip archive. It is passed unchanged to both unzip attempts in
     * buildNativePath.
     */
    public String mUserNativeZipPath = null;
    /**
     * 音频参数
     */
    public long mSampleRate = 16000;
    /**
     * Bytes per sample. Together with mSampleRate and mChannel it sizes the mute block from
     * MuteUtils and is copied into the start JSON "audio" section.
     */
    public int mSampleBytes = 2;
    /**
     * Channel count, used both for the mute block and in the start JSON.
     */
    public int mChannel = 1;
    /**
     * Sent as "saveAudio" in the start JSON. Per setSaveAudio, 1 asks the server to include an
     * audio link and 0 does not.
     */
    public int mSaveAudio = 0;
    /**
     * 发布环境地址
     */
    public String mServerAPI = "wss://" + HttpDNS2.NATIVE_URLS_DEBUG[0];
    /**
     * 测试环境地址
     */
    public String mTestServerAPI = "wss://" + HttpDNS2.NATIVE_URLS_DEBUG[6];
    /**
     * Sent as "soundIntensityEnable" in the start JSON. enableVolume and disableVolume toggle it
     * between 1 and 0, and the change only takes effect in the next buildStartJson.
     */
    public int mVolume = 1;
    /**
     * 连接超时时间和服务端超时时间
     */
    public long mDefaultServerTimeout = 60;
    /**
     * Seconds, written into the cloud init block. setConnectTimeout never stores less than 5,
     * while setServerTimeout stores any value it is given.
     */
    public long mDefaultConnectTimeout = 20;
    /**
     * 异步和网络连接方式
     */
    public int enableAsync = 0;
    /**
     * Written as "enableContonative" into the start JSON by buildStartJson.
     */
    public int enableContonative = 0;
    public boolean mIsEnableWS = false;
    /**
     * 启用日志开关
     */
    public long mLogEnable = 1;
    /**
     * 启用日志级别开关
     */
    public long mLogLevel = 3;
    /**
     * 启用VAD
     */
    public int mVadEnable = 1;
    /**
     * 打开或关闭本地VAD
     */
    public boolean mUseVad = false;
    /**
     * 评测稳定性机制（补静音）开关
     */
    public boolean mEvalStability = false;
    /**
     * 是否网络错误时切换引擎
     */
    public boolean mIsInitEngineByNetError = true;
    /**
     * 是否为控制设备
     */
    public boolean mIsControlDevice = false;
    /**
     * Called by each start method when the warrant is inside the 900 s reminder window but not yet
     * expired. The start still goes ahead.
     */
    public WarrantIdNeedUpdateCallback mWarrantIdNeedUpdateCallback;
    /**
     * Deprecated receiver of the trimmed native request id. It is notified alongside
     * mEvalReturnRequestId.
     */
    public EvalReturnTokenIdCallback mEvalReturnTokenId;
    /**
     * Receives the trimmed 64-byte native request id after SSoundStart. In start() this happens
     * even when the native start failed; the other start methods only report it on success.
     */
    public EvalReturnRequestIdCallback mEvalReturnRequestId;
    /**
     * 音频压缩格式
     */
    public String mCompress;
    /**
     * 授权id
     */
    public String mWarrantId;
    /**
     * 重连策略
     */
    public int enableRetry = 1;
    /**
     * VAD配置
     */
    public long mFrontVadTime = 2000;
    /**
     * Milliseconds of trailing silence. buildAvdInitJson turns it into rightMargin by integer
     * division by 50, and the front time into maxBeginSil by division by 30. With the 2000 ms
     * defaults that gives 40 and 66.
     */
    public long mBackVadTime = 2000;
    /**
     * 录音文件路径
     */
    public String mAudioPath;
    /**
     * Path of the last microphone recording, with the audio-type extension added by
     * getLastRecordFilePath. getWavPath returns it and the no-argument playback methods play it.
     * It stays null until the first start() gets a request id.
     */
    public String mLastRecordPath;
    /**
     * 音频文件类型
     */
    public AudioTypeEnum mAudioType = AudioTypeEnum.WAV;
    /**
     * Format of the audio sent to the engine, written as "audioType" in the start JSON. addMute
     * only adds silence when this is WAV or MP3.
     */
    public AudioTypeForEvaEnum mAudioTypeForEva = AudioTypeForEvaEnum.WAV;
    /**
     * Receives recorder error codes from onError. delete clears it.
     */
    public AudioErrorCallback mAudioErrorCallback;
    /**
     * 本地评测每次喂入数据后的休眠时间
     */
    public long mLocalEvalBlankSleepTime = 10;
    /**
     * 录音间隔
     */
    public long mRecordInterval = 60;
    /**
     * 音频来源
     */
    public int mAudioSource = 1;
    /**
     * 是否需要重新检查资源
     */
    public boolean mNeedCheckResource = false;
    /**
     * 新版配置参数
     */
    public JSONObject mNewCfg = null;
    /**
     * 评测开始配置信息
     */
    public JSONObject mStartCfg = null;
    /**
     * Told the file path once the recorder has written the recording file.
     */
    public AudioCreateCallback mAudioCreate;
    // 授权服务地址
    public String authenServer;
    /**
     * One worker thread, so engine creation in newEngine and the body of start() run one after
     * another in submission order. A start() queued right after createEngine therefore runs after
     * ssound_new, although the flag checks in start() happen earlier on the caller thread.
     */
    public ExecutorService mExecutorService;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public BaseSingEngine(Context context) {
        // The application context is stored rather than the passed one, so an Activity given here
        // is not held for the engine's lifetime.
        LocalLog.w(TAG, "BaseSingEngine Structure");
        mContext = context.getApplicationContext();
        initLocalLog(context);
        // Default recording directory is "<files dir>/record/". getRecordFilePathV1 treats it as a
        // directory because it has no audio extension.
        setWavPath(getWavDefaultPath(context));
        // Creates crash.txt under the files directory. buildInitJson later names this same file as
        // the native "prof" output.
        AiUtil.createFile(AiUtil.getFilesDir(context.getApplicationContext()).getPath() + "/crash.txt");
        mZipMD5Manager = new ZipMD5Manager(mContext);
        // Unzip failures while preparing offline resources are reported through the normal
        // end-result path, so the ResultListener sees code 70013.
        mZipMD5Manager.setOnUzipErrorListener(new ZipMD5Manager.OnUnzipError() {
            @Override
            public void unZipError() {
                buildEndResult(70013, "space is not enough");
            }
        });
        // The executor must exist before createEngine or start, because both submit work to it.
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 获取版本号
     *
     * @return String
     */
    public String getVersionName() {
        return VERSIONNAME;
    }


    /**
     * 评测回调
     *
     * @param strRequestId 评测请求id
     * @param strTextJson  返回json
     */
    public abstract void ssoundCallBack(String strRequestId, String strTextJson);

    /**
     * native start
     *
     * @param reqId 评测id
     * @return int
     */
    private int SSoundStart(final byte[] reqId) {
        // Opens a native evaluation session using the JSON in mStartCfg. The native code writes
        // the request id into reqId and then calls the callback below, on its own thread, for
        // every result or compressed-audio message.
        LocalLog.w(TAG, "SSoundStart");
        try {
            int nStart = 0;
            // Clears any stop request left by updateWssUrl in an earlier session. Otherwise the
            // first ssoundFeed of this session would stop the recorder straight away.
            mINeedStopEngine = false;
            log_thread("ssound_ssound_start_test", Thread.currentThread().getId());
            nStart = SSound.ssound_start(mEngineState, mStartCfg.toString(), reqId, new SSound.ssound_callback() {
                        @Override
                        public int run(byte[] reqId, int nType, byte[] data, int dataLen) {
                            log_thread("ssound_ssound_start", Thread.currentThread().getId());
                            // JSON messages are decoded with the platform default charset and
                            // trimmed. An empty message is only logged and is still passed to
                            // ssoundCallBack, so subclasses must handle an empty string.
                            if (nType == SSound.SSOUND_MESSAGE_TYPE_JSON) {
                                String strText = new String(data, 0, dataLen).trim();
                                if (strText.isEmpty())
                                // 服务器异常，超时，随即可能会收到一次空的json，此处需要处理空json
                                {
                                    SSound.ssound_log(mEngineState, " empty result：" + strText);
                                }
                                // The callback's own reqId is used here rather than the outer
                                // buffer. A null id becomes "empty".
                                String strRequestId = getRequestIdByCloud(reqId);
                                // 获取json返回结果，交给回调类解析
                                ssoundCallBack(strRequestId, strText);
                            } else if (nType == SSound.SSOUND_MESSAGE_TYPE_BIN) {
                                // 获取到的是压缩后音频流或压缩后的音频流结束标记
                                if (data == null || dataLen == 0) {
                                    // 接收到结束标记
                                    if (onCompressAudioStreamCallback != null) {
                                        onCompressAudioStreamCallback.onCompressAudioStreamEnd();
                                    }
                                } else {
                                    // 数据传给回调
                                    if (onCompressAudioStreamCallback != null) {
                                        onCompressAudioStreamCallback.onCompressAudioStream(data, dataLen);
                                    }
                                }
                            }
                            // The callback always returns 0 to the native side, whatever the
                            // message type.
                            return 0;
                        }
                    }, mContext
            );
            // A non-zero start code stops the microphone recorder. Callers must also treat any
            // non-zero return as failure and skip feeding.
            if (nStart != 0) {
                stop();
            }
            return nStart;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 covers exceptions such as a null mStartCfg. Callers treat it like any other non-zero
        // failure code.
        return -1;
    }

    /**
     * 直接传输文件时候获取requestId
     *
     * @param reqId byte
     * @return String
     */
    private String getRequestIdByCloud(byte[] reqId) {
        // A null id gives "empty". For a real buffer, trim() drops the NUL padding left in the
        // 64-byte buffer, because it removes every character up to U+0020. A 20-character id
        // therefore comes back as exactly 20 characters.
        if (reqId == null) {
            return "empty";
        }
        return new String(reqId).trim();
    }

    /**
     * Static so that the constructor and clearWavWithDefaultPath can compute the same "<files
     * dir>/record/" path without an engine.
     */
    public static String getWavDefaultPath(Context context) {
        return AiUtil.getFilesDir(context.getApplicationContext()).getPath() + "/record/";
    }

    public static boolean clearWavWithDefaultPath(Context context) {
        // Deletes the whole default recording directory. Recordings saved under a custom path set
        // with setWavPath are not touched.
        String cacheDir = getWavDefaultPath(context);
        boolean state = AiUtil.deleteDirectory(cacheDir);
        LocalLog.d(TAG, "clearWavWithDefaultPath，state: " + state);
        return state;
    }

    /**
     * 选择服务器
     */
    private void selectServerTypeWhenAuto() {
        // CLOUD and NATIVE are fixed choices and only set mResultTag. In AUTO mode the network is
        // checked at each start, and the result overwrites "coreProvideType" in mStartCfg,
        // replacing the "auto" value buildStartJson wrote. mResultTag later decides whether playR
        // applies the cloud duration limits.
        LocalLog.w(TAG, "selectServerTypeWhenAuto");
        try {
            if (mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
                mResultTag = CoreProvideTypeEnum.CLOUD.getValue();
                return;
            }
            if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
                mResultTag = CoreProvideTypeEnum.NATIVE.getValue();
                return;
            }
            if (!NetWorkUtil.getInstance().isConnected(mContext)) {
                mStartCfg.put("coreProvideType", CoreProvideTypeEnum.NATIVE.getValue());
                mResultTag = CoreProvideTypeEnum.NATIVE.getValue();
            } else {
                mStartCfg.put("coreProvideType", CoreProvideTypeEnum.CLOUD.getValue());
                mResultTag = CoreProvideTypeEnum.CLOUD.getValue();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored only. buildStartJson adds it as "audio.compress" when it is non-empty.
     */
    public void setCompress(String compress) {
        LocalLog.w(TAG, "setCompress: " + compress);
        mCompress = compress;
    }


    /**
     * 补充静音数据
     */
    private void addMute() {
        //解决流式播放过快的情况
        if (mEvalStability) {
            // Feeds one block of silence straight into the native engine before any real audio,
            // but only with the stability option on and for WAV or MP3 input. Its length comes
            // from the sample rate, sample width and channel count.
            if (mAudioTypeForEva == AudioTypeForEvaEnum.WAV || mAudioTypeForEva == AudioTypeForEvaEnum.MP3) {
                byte[] mute = getMuteByte();
                int muteLength = mute.length;
                SSound.ssound_feed(mEngineState, mute, muteLength);
                LocalLog.w(TAG, "writing mute:   " + mute + "  ,length: " + muteLength);
            }
        }
    }

    /**
     * 静音数组
     *
     * @return byte[]
     */
    private byte[] getMuteByte() {
        // Same silence block that start() hands to the recorder, so microphone, PCM-file and
        // custom-audio sessions use identical padding.
        return MuteUtils.getMuteByte(mSampleRate, mSampleBytes, mChannel);
    }

    /**
     * 录音文件类型编号
     *
     * @return int
     */
    private int getAudioType() {
        // Maps the saved-file format to the recorder's numeric code: WAV is 1, MP3 is 2, and any
        // other value, including PCM, is 0.
        int type = 0;
        switch (mAudioType) {
            case WAV:
                type = 1;
                break;
            case MP3:
                type = 2;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * 错误信息
     *
     * @param strError 错误信息
     */
    private void log(String strError) {
        // Every message goes out at error level under TAG, including ones that report success.
        LocalLog.e(TAG, strError);
    }

    /**
     * 线程id检测工具
     *
     * @param strTrace 错误tag
     * @param lThread  线程id
     */
    private void log_thread(String strTrace, long lThread) {
        // Uses the trace name as the log tag, so thread ids can be grouped by which native call
        // ran.
        LocalLog.e(strTrace, "线程ID：" + lThread);
    }

    /**
     * 评测请求ID返回
     *
     * @param requestId 请求ID
     */
    private void notifyEvalRequestId(String requestId) {
        // Does nothing when no request-id callback is set.
        if (mEvalReturnRequestId != null) {
            mEvalReturnRequestId.onGetEvalRequestId(requestId);
        }
    }

    /**
     * 评测tokenID返回
     *
     * @param tokenId token
     */
    private void notifyEvalTokenId(String tokenId) {
        // Same pattern for the deprecated token-id callback, which receives the same id string.
        if (mEvalReturnTokenId != null) {
            mEvalReturnTokenId.onGetEvalTokenId(tokenId);
        }
    }

    /**
     * 录音方法
     */
    public void start() {
        // Checks run in a fixed order: engine ready (60002), not already recording (70012), record
        // permission (70006), warrant expired (70017). Each failure reports an end result and
        // returns before anything is queued. The reminder check comes last and does not block.
        LocalLog.w(TAG, "start");
        // 重新初始化引擎标志
        if (!mIsEngineInitSuccess) {
            LocalLog.w(TAG, "Engine is reIniting.");
            buildEndResult(60002, "Engine is reIniting.");
            return;
        }
        // 正在录音
        if (mIsRecording) {
            LocalLog.w(TAG, "Please try again later.");
            buildEndResult(70012, "Please try again later.");
            return;
        }
        // 录音权限异常
        if (!AuthorityUtils.permissionChecks(mContext, android.Manifest.permission.RECORD_AUDIO)) {
            LocalLog.w(TAG, "no record authority");
            buildEndResult(70006, "no record authority");
            return;
        }
        // 授权信息到期
        if (isTipWarrantTimeout(true)) {
            LocalLog.w(TAG, "warrantId timeout");
            buildEndResult(70017, "warrantId timeout");
            return;
        }
        // 提醒更新授权信息
        if (isTipWarrantTimeout(false)) {
            // Inside the 900 s reminder window the caller is asked to refresh the warrant, but
            // recording still starts.
            if (mWarrantIdNeedUpdateCallback != null) {
                mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
            }
        }
        // 开启录音
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Everything from here runs on the executor thread, so any exception is only
                    // printed and never reaches the listener.
                    log_thread("start", Thread.currentThread().getId());
                    // The VAD start block is added before the AUTO server choice. Both change
                    // mStartCfg in place before it is serialised in SSoundStart.
                    buildAvdStartJson();
                    selectServerTypeWhenAuto();
                    log(" " + mStartCfg.toString());
                    // 评测开始
                    byte[] reqId = new byte[64];
                    // A 64-byte buffer receives the native request id, and trimming removes its
                    // NUL padding.
                    int nStart = SSoundStart(reqId);
                    String requestId = new String(reqId).trim();
                    // 是否有请求
                    notifyEvalTokenId(requestId);
                    notifyEvalRequestId(requestId);
                    // The ids were already reported, so on failure the callers get an id for a
                    // session that never recorded.
                    if (nStart != 0) {
                        return;
                    }
                    // 录音回调文件路径
                    String filePath = getRecordFilePathV1(requestId);
                    // The recorder gets the path without an extension, while the player later uses
                    // this extended path. Both rely on getLastRecordFilePath matching the
                    // extension the recorder writes.
                    mLastRecordPath = getLastRecordFilePath(filePath);
                    boolean recordSuccess = XSAudioRecorder.getInstance().start(mRecordInterval, mEvalStability, getMuteByte(), filePath, mAudioSource, getAudioType(), new XSAudioRecorder.OnAudioDataCallback() {
                        // Each captured buffer goes through playR, which applies the cloud
                        // duration limits and then ssoundFeed.
                        @Override
                        public void onAudioData(byte[] audioData, int size) {
                            //回调ssoundfeed
                            playR(audioData, size);
                        }

                        // Fires after the recording file is complete. The path comes from the
                        // recorder, not from mLastRecordPath.
                        @Override
                        public void onAudioCreate(String filePaths) {
                            LocalLog.w(TAG, "audio create complete");
                            if (mAudioCreate != null) {
                                mAudioCreate.onAudioCreate(filePaths);
                            }
                        }

                        // mIsRecording becomes true only here. Buffers that arrive before this
                        // still reach the listener through ssoundFeed but are not fed to the
                        // engine.
                        @Override
                        public void onBeginRecorder() {
                            LocalLog.w(TAG, "onBeginRecorder: ");
                            notifyBegin();
                            mIsRecording = true;
                            mStartRecordTimeStamp = System.currentTimeMillis();
                        }

                        // A recorder cancel cancels the native session too. cancelNative reports
                        // 70003 if the native cancel fails, and the listener still gets
                        // onRecordStop.
                        @Override
                        public void onCancel() {
                            LocalLog.w(TAG, "onCancel: ");
                            // 引擎取消
                            cancelNative();
                            mIsRecording = false;
                            notifyRecordStop();
                        }

                        // A normal stop, from stop(), VAD or a feed failure, finishes the native
                        // session here. The final result then arrives later through the native
                        // JSON callback.
                        @Override
                        public void onRecordStop() {
                            LocalLog.w(TAG, "onRecordStop() called");
                            LocalLog.e(TAG, "pcmToWav:   onRecordStop  start  ");
                            stopNative();
                            LocalLog.e(TAG, "pcmToWav:   onRecordStop  stop   ");
                            mIsRecording = false;
                            notifyRecordStop();
                        }

                        // Recorder errors clear the recording flag and go only to
                        // mAudioErrorCallback. No end result is built and the native session is
                        // not stopped here.
                        @Override
                        public void onError(int errCode, String msg) {
                            LocalLog.w(TAG, "onError 权限错误: " + msg);
                            mIsRecording = false;
                            if (mAudioErrorCallback != null) {
                                mAudioErrorCallback.onAudioError(errCode);
                            }
                        }

                        // A quiet cancel destroys the whole engine. After it, createEngine must
                        // run again before any start.
                        @Override
                        public void onCancelQuiet() {
                            LocalLog.w(TAG, "onCancelQuiet() called");
                            mIsRecording = false;
                            delete();
                        }
                    });
                    // Failure to start the recorder is reported as 70004. The native session
                    // opened above stays open.
                    if (!recordSuccess) {
                        buildEndResult(70004, "StreamAudioRecorder start error");
                    } else {
                        log("StreamAudioRecorder start success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * start with custom audio
     */
    public void startWithCustomAudio() {
        // Synchronous version of start for audio the caller supplies: no permission check, no
        // executor and no recorder. Afterwards the caller passes buffers to
        // ssoundFeedWithCustomAudio and ends the session with stopWithCustomAudio or
        // cancelWithCustomAudio.
        LocalLog.w(TAG, "startWithCustomAudio");
        // 重新初始化引擎标志
        if (!mIsEngineInitSuccess) {
            LocalLog.w(TAG, "Engine is reIniting.");
            buildEndResult(60002, "Engine is reIniting.");
            return;
        }
        // 正在录音
        if (mIsRecording) {
            LocalLog.w(TAG, "Please try again later.");
            buildEndResult(70012, "Please try again later.");
            return;
        }

        // 授权信息到期
        if (isTipWarrantTimeout(true)) {
            LocalLog.w(TAG, "warrantId timeout");
            buildEndResult(70017, "warrantId timeout");
            return;
        }
        // 提醒更新授权信息
        if (isTipWarrantTimeout(false)) {
            if (mWarrantIdNeedUpdateCallback != null) {
                mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
            }
        }
        // vad start
        buildAvdStartJson();
        // if is auto select server
        selectServerTypeWhenAuto();
        log("StartCfg" + mStartCfg.toString());
        byte[] reqId = new byte[64];
        int nStart = SSoundStart(reqId);
        // Unlike start(), a failed native start returns before any request id is reported.
        if (nStart != 0) {
            return;
        }
        notifyEvalTokenId(new String(reqId).trim());
        notifyEvalRequestId(new String(reqId).trim());
        // The start timestamp and the recording flag must be set before any feeds. playR measures
        // durations from this time, and ssoundFeed ignores data while mIsRecording is false.
        mStartRecordTimeStamp = System.currentTimeMillis();
        mIsRecording = true;
        notifyBegin();
        // Silence is fed after the flag is set but before the caller's first buffer, so it is the
        // first audio the engine receives.
        addMute();
    }

    /**
     * Evaluates a raw PCM file synchronously on the calling thread, which is blocked until the
     * whole file is fed and the session is stopped. An empty path returns with no end result. No
     * VAD start block is added, and mIsRecording is never set, because feeding bypasses
     * ssoundFeed.
     */
    public void startWithPCM(String pcmFilePath) {
        LocalLog.w(TAG, "startWithPCM: " + pcmFilePath);
        try {
            if (TextUtils.isEmpty(pcmFilePath)) {
                return;
            }
            // 重新初始化引擎标志
            if (!mIsEngineInitSuccess) {
                LocalLog.w(TAG, "Engine is reIniting.");
                buildEndResult(60002, "Engine is reIniting.");
                return;
            }
            // 正在录音
            if (mIsRecording) {
                LocalLog.w(TAG, "Please try again later.");
                buildEndResult(70012, "Please try again later.");
                return;
            }
            // 授权信息到期
            if (isTipWarrantTimeout(true)) {
                LocalLog.w(TAG, "warrantId timeout");
                buildEndResult(70017, "warrantId timeout");
                return;
            }
            // 提醒更新授权信息
            if (isTipWarrantTimeout(false)) {
                if (mWarrantIdNeedUpdateCallback != null) {
                    mWarrantIdNeedUpdateCallback.onWarrantIdNeedUpdate();
                }
            }
            // if is auto select server
            selectServerTypeWhenAuto();
            log("StartCfg" + mStartCfg.toString());
            byte[] reqId = new byte[64];
            int nStart = SSoundStart(reqId);
            if (nStart != 0) {
                return;
            }
            notifyEvalTokenId(new String(reqId).trim());
            notifyEvalRequestId(new String(reqId).trim());
            // 4096-byte buffer, but each read is capped at 3072 bytes. At the default 16 kHz,
            // 2-byte mono audio that is 96 ms per chunk, followed by a sleep of
            // mLocalEvalBlankSleepTime, 10 ms by default.
            int buff_len = 3072 + 1024;
            byte[] pcm_buff = new byte[buff_len];
            try {
                InputStream in = new FileInputStream(pcmFilePath);
                int len;
                addMute();
                while ((len = in.read(pcm_buff, 0, buff_len - 1024)) > 0) {
                    // A non-zero feed result ends the loop early. stopNative still runs, so the
                    // session is closed rather than left open.
                    if (SSound.ssound_feed(mEngineState, pcm_buff, len) != 0) {
                        //参数错误
                        break;
                    }
                    Thread.sleep(mLocalEvalBlankSleepTime);
                }
                in.close();
            } catch (IOException e) {
                // A read failure reports 70011, and stopNative below still ends the session.
                buildEndResult(70011, "feed audio data fail");
            }
            stopNative();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击评测停止
     */
    public void stop() {
        // Only stops the recorder. The native stop happens afterwards in the recorder's
        // onRecordStop callback, so calling this for custom-audio or PCM sessions does not stop
        // the engine.
        LocalLog.w(TAG, "stop");
        XSAudioRecorder.getInstance().stop();
    }

    /**
     * 录音停止
     */
    private void stopNative() {
        // Elapsed time around ssound_stop is logged because the call blocks until the native
        // session finishes. A non-zero result is reported as 70002.
        LocalLog.w(TAG, "stopNative");
        long tt3 = System.currentTimeMillis();
        LocalLog.e(TAG, "stopNative: start   : " + tt3);
        int nStop = SSound.ssound_stop(mEngineState);
        LocalLog.e(TAG, "stopNative:  end    : " + (System.currentTimeMillis() - tt3));
        if (nStop != 0) {
            buildEndResult(70002, "engine stop error");
        }
        log_thread("ssound_stop", Thread.currentThread().getId());
    }

    /**
     * 引擎取消评测
     */
    private void cancelNative() {
        // A non-zero native cancel result is reported as 70003. The thread id is logged either
        // way.
        LocalLog.w(TAG, "cancelNative");
        if (SSound.ssound_cancel(mEngineState) != 0) {
            buildEndResult(70003, "cancel error");
        }
        log_thread("ssound_cancel", Thread.currentThread().getId());
    }

    /**
     * 取消录音
     */
    public void cancel() {
        // Like stop, this only talks to the recorder. The recorder's onCancel then cancels the
        // native session and notifies the listener.
        LocalLog.w(TAG, "cancel");
        XSAudioRecorder.getInstance().cancel();
    }

    @Deprecated
    public void cancelQuiet() {
        // The flag is cleared only when the recorder confirms the cancel. No native cancel and no
        // listener call happen here.
        LocalLog.w(TAG, "cancelQuiet");
        if (XSAudioRecorder.getInstance().cancel()) {
            mIsRecording = false;
        }
    }

    /**
     * 安全销毁：正在录音时交给录音器处理，否则直接销毁引擎
     */
    public void deleteSafe() {
        // While the recorder is active, the recorder is asked to handle teardown. Otherwise delete
        // runs right away on the calling thread.
        LocalLog.w(TAG, "deleteSafe");
        if (XSAudioRecorder.getInstance().isRecording()) {
            XSAudioRecorder.getInstance().deleteSafe();
        } else {
            delete();
        }
    }

    /**
     * 主动取消自定义音频评测
     */
    public void cancelWithCustomAudio() {
        // The flag is cleared before the native cancel so that buffers still arriving through
        // ssoundFeedWithCustomAudio are no longer fed to a session being cancelled.
        mIsRecording = false;
        // 引擎取消
        cancelNative();
        notifyRecordStop();
    }

    /**
     * 结束自定义音频评测
     */
    public void stopWithCustomAudio() {
        // 修改录音状态
        mIsRecording = false;
        // 录音结束引擎
        stopNative();
        // The listener hears about the stop only after ssound_stop has returned, and stopNative
        // has already reported 70002 if it failed.
        notifyRecordStop();
    }

    @Deprecated
    public void createEngine() {
        // Passes a placeholder id so the empty-userId check in createCondition passes.
        // createCondition then replaces it with "".
        createCondition("deprecatedCreateEngine");
    }

    /**
     * 初始化引擎
     *
     * @param userId userId
     */
    public void createEngine(String userId) {
        // A null or empty userId is refused with 70020 before any engine work starts.
        createCondition(userId);
    }

    private void createCondition(String userId) {
        // Three paths: a test app key creates the engine at once with the test address; AUTO or
        // CLOUD first resolves an address through HttpDNS2, which calls httpDNSDataSuccess or
        // httpDNSDataFail; NATIVE creates it directly with the release address. For example, an
        // app key "t1" skips the address lookup entirely.
        try {
            // A null or empty key becomes "", so isTestAccount can call startsWith, and
            // checkAccountAndEnvironment treats it as neither account type.
            if (TextUtils.isEmpty(mAppKey)) {
                mAppKey = "";
            }
            // Checked before the placeholder is replaced, so the deprecated no-argument path
            // passes here and then continues with an empty id.
            if (TextUtils.isEmpty(userId)) {
                buildEndResult(70020, " init fail, please set userId");
                return;
            }
            // 为了兼容老版本没有userId
            if (userId.equals("deprecatedCreateEngine")) {
                userId = "";
            }
            if (isTestAccount()) {
                newEngine(false, mIsControlDevice ? mControlTestServerAPI : mTestServerAPI);
                return;
            }
            if (mCoreProvideTypeEnum == CoreProvideTypeEnum.AUTO || mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
                mHttpDNS = new HttpDNS2(mContext, mAppKey, userId, "187654", getUid(), mWarrantId, mIsControlDevice);
                // Registering this object means the lookup result comes back into
                // httpDNSDataSuccess or httpDNSDataFail, and those go on to newEngine.
                mHttpDNS.setHttpDnsListener(this);
                if (mHttpDNS != null) {
                    mHttpDNS.getCurrentUsableIp();
                }
                return;
            }
            newEngine(false, mIsControlDevice ? mControlServerAPI : mServerAPI);
        } catch (JSONException e) {
        }
    }

    /**
     * 保存录音文件
     *
     * @return String
     */
    public String getWavPath() {
        // Returns the extended path from the last start(). Custom-audio and PCM sessions do not
        // change it.
        return mLastRecordPath;
    }

    /**
     * 切换实时反馈模式
     */
    public void enableRealTimeMode() {
        // Toggles rather than enables. The first call adds request.feedback = 1, and a second call
        // removes it again. Nothing happens without a "request" object or a start config.
        if (mStartCfg == null) {
            return;
        }
        try {
            if (mStartCfg.has("request")) {
                JSONObject request = mStartCfg.getJSONObject("request");
                if (!request.has("feedback")) {
                    request.put("feedback", 1);
                } else {
                    request.remove("feedback");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void enableVolume() {
        // Only affects the next buildStartJson, because the value is copied into the start JSON
        // there.
        mVolume = 1;
    }

    public void disableVolume() {
        mVolume = 0;
    }

    /**
     * 关闭实时反馈模式
     */
    public void disableRealTimeMode() {
        // Always removes feedback, whatever its current state. It works on the request object
        // inside mStartCfg.
        if (mStartCfg == null) {
            return;
        }
        if (mStartCfg.has("request")) {
            JSONObject request = null;
            try {
                request = mStartCfg.getJSONObject("request");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.remove("feedback");
        }
    }

    /**
     * 销毁引擎
     */
    public void delete() {
        // Flags are cleared first so that buffers still arriving from the recorder thread make
        // ssoundFeed stop the recorder instead of feeding a deleted handle.
        LocalLog.w(TAG, "delete");
        mIsEngineInitSuccess = false;
        mIsRecording = false;
        int nDelete = SSound.ssound_delete(mEngineState);
        // The handle is zeroed whether or not deletion succeeded. buildNativePath's failure path
        // uses a zero handle to skip a second delete.
        mEngineState = 0;
        if (nDelete != 0) {
            buildEndResult(70010, "delete error");

        }
        log_thread("ssound_delete", Thread.currentThread().getId());
        // Detaching the listener stops an outstanding address lookup from calling newEngine after
        // deletion.
        if (mHttpDNS != null) {
            mHttpDNS.setHttpDnsListener(null);
        }
        // Listeners are cleared only after the 70010 result, so a delete failure still reaches the
        // current listener.
        mResultListener = null;
        mAudioErrorCallback = null;
        mSEIpCallback = null;
    }

    /**
     * Device id kept in preferences ("singsound_sdk"/"uid") and reused across launches. On first
     * use it is the MD5 of "Android", the version name, the app key, the current millis and a
     * random number from 10000 to 999999 (nextInt(990000) + 10000).
     */
    private String getUid() {
        String uid = (String) PreferencesManager.getInstance(mContext).preferencesManager.get("singsound_sdk", "uid",
                "");
        if (!TextUtils.isEmpty(uid)) {
            LogUtil.d(TAG, "uid: " + uid);
            return uid;
        }

        int random = new Random().nextInt(990000) + 10000;
        StringBuilder builder = new StringBuilder();
        builder.append("Android").append(VERSIONNAME).append(mAppKey).append(System.currentTimeMillis());
        builder.append(random);
        String data = builder.toString();
        LocalLog.e(TAG, data);
        String strMD5 = MD5Utils.getStrMD5(data);
        LogUtil.d(TAG, "strMD5: " + strMD5);
        PreferencesManager.getInstance(mContext).preferencesManager.put("singsound_sdk", "uid", strMD5);
        return strMD5;
    }

    /**
     * 准备就绪回调
     */
    public void notifyReady() {
        // Called from the executor thread once ssound_new returns a non-zero handle, so listeners
        // must not assume the main thread.
        if (mResultListener != null) {
            mResultListener.onReady();
        }
    }

    /**
     * 录音截止
     */
    public void notifyRecordStop() {
        // Sent after native stop or cancel, from the recorder callbacks or the custom-audio stop
        // and cancel methods.
        if (mResultListener != null) {
            mResultListener.onRecordStop();
        }
    }

    /**
     * 播放完成
     */
    public void notifyPlayComplected() {
        if (mResultListener != null) {
            mResultListener.onPlayCompeleted();
        }
    }

    /**
     * 评测音量大小返回
     *
     * @param volume 音量
     */
    public void notifyUpdateVolume(int volume) {
        // Like the other notify methods, it silently does nothing when no listener is set.
        if (mResultListener != null) {
            mResultListener.onUpdateVolume(volume);
        }
    }

    /**
     * 录音中数据返回
     *
     * @param oriBuf 音频数据
     * @param size   数据长度
     */
    public void notifyRecordingBuffer(byte[] oriBuf, int size) {
        // Gets every valid buffer from ssoundFeed, including buffers that arrive before recording
        // begins.
        if (mResultListener != null) {
            mResultListener.onRecordingBuffer(oriBuf, size);
        }
    }

    /**
     * 录音前置静音超时
     */
    public void notifyFrontVadTimeOut() {
        if (mResultListener != null) {
            mResultListener.onFrontVadTimeOut();
        }
    }

    /**
     * 录音后置静音超时
     */
    public void notifyBackVadTimeOut() {
        if (mResultListener != null) {
            mResultListener.onBackVadTimeOut();
        }
    }

    /**
     * 录音超时
     */
    public void notifyRecordLengthOut() {
        // playR calls this for every chunk once the duration limit for the question type is
        // passed, so it can fire many times in one session.
        if (mResultListener != null) {
            mResultListener.onRecordLengthOut();
        }
    }

    /**
     * 开始
     */
    public void notifyBegin() {
        // Sent from onBeginRecorder in microphone mode and directly from startWithCustomAudio.
        if (mResultListener != null) {
            mResultListener.onBegin();
        }
    }

    /**
     * 评测结束回调
     *
     * @param errorCode 错误码
     * @param errorMsg  错误信息
     */
    public void buildEndResult(int errorCode, String errorMsg) {
        // Errors raised locally have no request id, so the "empty" placeholder from
        // getRequestIdByCloud is used.
        buildEndResult(errorCode, errorMsg, getRequestIdByCloud(null));
    }

    /**
     * 评测结束回调
     *
     * @param errorCode      错误码
     * @param errorMsg       错误信息
     * @param errorRequestId 请求ID
     */
    public void buildEndResult(int errorCode, String errorMsg, String errorRequestId) {
        // ResultBody fields are reused: resultTag carries the message and reportButton carries the
        // request id.
        ResultBody body = new ResultBody();
        body.statusError = errorCode;
        body.resultTag = errorMsg;
        body.reportButton = errorRequestId;
        notifyEnd(body);
    }

    /**
     * 设置授权信息
     *
     * @param warrantId warrantId
     * @param authTime  authTime
     */
    public void setAuthInfo(String warrantId, long authTime) {
        // authTime is compared with System.currentTimeMillis()/1000 in isTipWarrantTimeout, so it
        // must be an absolute time in epoch seconds, not a duration. The warrant id is also passed
        // to the log-upload helper when it exists.
        LocalLog.w(TAG, "setAuthInfo: mWarrantId: " + warrantId + "  mAuthTimeout: " + authTime);
        mWarrantId = warrantId;
        mAuthTimeout = authTime;
        UploadLoggerLightUtils instance = UploadLoggerLightUtils.getInstance();
        if (instance != null) {
            instance.setWarrantId(warrantId);
        }
    }

    public void setAuthenServer(String url) {
        LocalLog.w(TAG, "setAuthenServer: " + url);
        // Added to the native resource JSON only when non-empty.
        authenServer = url;
    }


    /**
     * 设置资源配置
     *
     * @param sharedType OffLineSourceEnum
     */
    public void setOffLineSource(OffLineSourceEnum sharedType) {
        // Decides which resource files getNativeZipResPath scans and the default archive name in
        // getResourceName.
        LocalLog.w(TAG, "setShareType: " + sharedType.getValue());
        mOffLineEnum = sharedType;
    }

    /**
     * chn
     */
    private void addResourcePathForCHN(JSONObject resourcePathJson, String resourcePath) {
        // Scans "<resourcePath>/eval/bin" for files starting with "chn" and keys each one by the
        // second dot-separated part. For example "chn.wrd.x" maps to "cn.word.score", "chn.snt.x"
        // to "cn.sent.score", and "chn.pred.x" to "cn.pred.score", each holding {"res": full
        // path}.
        LocalLog.w(TAG, "addResourcePathForCHN");
        try {
            String evalPath1 = resourcePath + "/eval/bin";
            File localDestinationPath = new File(evalPath1);
            File[] files = localDestinationPath.listFiles();
            // listFiles returns null when the directory is missing or unreadable. No Chinese keys
            // are added, and engine creation still goes ahead.
            if (files == null) {
                LocalLog.e(TAG, "chn resource, bin file is empty");
                return;
            }
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                if (fileName.startsWith("chn")) {
                    String[] arr = fileName.split("\\.");
                    if (arr.length >= 2) {
                        String mode = arr[1];
                        String key;
                        if (TextUtils.equals("wrd", mode)) {
                            key = "cn.word.score";
                        } else if (TextUtils.equals("snt", mode)) {
                            key = "cn.sent.score";
                        } else {
                            key = "cn." + mode + ".score";
                        }
                        JSONObject object = buildJsonObject(evalPath1 + "/" + fileName);
                        // JSONObject.put replaces an existing key, so for two files with the same
                        // mode the one listed later wins.
                        resourcePathJson.put(key, object);
                    } else {
                        LocalLog.e(TAG, "chn resource, arr.length < 2, fileName: " + fileName);
                    }
                }
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "addResourcePathForCHN exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * eng
     */
    private void addResourcePathForENG(JSONObject resourcePathJson, String resourcePath) {
        // English counterpart of the Chinese scan: files starting with "eng" become
        // "en.word.score", "en.sent.score" or "en.<mode>.score".
        LocalLog.w(TAG, "addResourcePathForENG");
        try {
            String evalPath1 = resourcePath + "/eval/bin";
            File localDestinationPath = new File(evalPath1);
            File[] files = localDestinationPath.listFiles();

            if (files == null) {
                LocalLog.e(TAG, "eng resource, bin file is empty");
                return;
            }
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                if (fileName.startsWith("eng")) {
                    String[] arr = fileName.split("\\.");
                    if (arr.length >= 2) {
                        String mode = arr[1];
                        String key;
                        if (TextUtils.equals("wrd", mode)) {
                            key = "en.word.score";
                        } else if (TextUtils.equals("snt", mode)) {
                            key = "en.sent.score";
                        } else {
                            key = "en." + mode + ".score";
                        }
                        JSONObject object = buildJsonObject(evalPath1 + "/" + fileName);
                        // Keys from both scans can sit in the same object because they use
                        // different "cn." and "en." prefixes.
                        resourcePathJson.put(key, object);
                    } else {
                        LocalLog.e(TAG, "eng resource, arr.length < 2, fileName: " + fileName);
                    }
                }
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "addResourcePathForENG exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Wraps one resource path as {"res": path}, the form each score key expects.
     */
    private JSONObject buildJsonObject(String resPath) {
        JSONObject res = new JSONObject();
        try {
            res.put("res", resPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * 获取自定义路径
     *
     * @return Json
     */
    private JSONObject getNativeZipResPath(String resourcePath) {
        // Always writes shareType and adds authenServer when set. SOURCE_CH scans only Chinese
        // files, SOURCE_BOTN scans both, and any other value, SOURCE_EN included, scans only
        // English files.
        LocalLog.d(TAG, "localResourcePath: " + resourcePath);
        JSONObject nativeZipJson = new JSONObject();
        try {
            nativeZipJson.put("shareType", mOffLineEnum.getValue());
            if (!TextUtils.isEmpty(authenServer)) {
                nativeZipJson.put("authenServer", authenServer);
            }
            switch (mOffLineEnum) {
                case SOURCE_CH:
                    addResourcePathForCHN(nativeZipJson, resourcePath);
                    break;
                case SOURCE_BOTN:
                    addResourcePathForCHN(nativeZipJson, resourcePath);
                    addResourcePathForENG(nativeZipJson, resourcePath);
                    break;
                default:
                    addResourcePathForENG(nativeZipJson, resourcePath);
                    break;
            }
        } catch (JSONException e) {
            LocalLog.e(TAG, "getNativeZipResPath exception, msg: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        LocalLog.w(TAG, "nativeZipJson: " + nativeZipJson);
        return nativeZipJson;
    }

    /**
     * 设置资源文件名
     *
     * @param zipResourceName 资源文件名
     */
    public void setNativeZip(String zipResourceName) {
        // A non-empty name overrides the default archive names chosen in getResourceName.
        LocalLog.w(TAG, "setNativeZip: " + zipResourceName);
        mZipResourceName = zipResourceName;
    }

    /**
     * 重连接口更新WebSocketUrl
     *
     * @param json 评测返回的json
     * @hide
     */
    public void updateWssUrl(String json) {
        // 告知引擎需要停止
        mINeedStopEngine = true;
        // The stop request is recorded before the early returns, so the next ssoundFeed stops the
        // recorder in every case. Only engines built from a looked-up address (mIsUseNewEngine)
        // with the switch on go further, and for the listed errId values they schedule an address
        // refresh and mark the engine as not ready.
        if (!mIsInitEngineByNetError) {
            return;
        }
        if (!mIsUseNewEngine) {
            return;
        }
        ResultBody body = preaseResultJson(json);
        switch (body.statusError) {
            case 16385:
            case 16386:
            case 16387:
            case 16388:
            case 16389:
                if (mHttpDNS != null) {
                    mHttpDNS.updateWssUrlWithTimer();
                    // Until the engine is rebuilt, the start methods refuse with 60002 and
                    // ssoundFeed stops any recording.
                    mIsEngineInitSuccess = false;
                }
                break;
        }
    }


    /**
     * 获取录音文件路径
     *
     * @param requestId requestId
     * @return String
     */
    @NonNull
    private String getRecordFilePathV1(@NonNull String requestId) {
        // A path that already ends in .wav, .mp3, .pcm or .m is a fixed file that every session
        // overwrites. Any other path is a directory, and the request id is appended: "/a/record"
        // with id "abc" gives "/a/record/abc".
        if (mAudioPath.endsWith("." + AudioTypeEnum.WAV.getValue())
                || mAudioPath.endsWith("." + AudioTypeEnum.MP3.getValue())
                || mAudioPath.endsWith("." + AudioTypeEnum.PCM.getValue())
                || mAudioPath.endsWith(".m")) {
            return mAudioPath;
        }
        if (!mAudioPath.endsWith(File.separator)) {
            // This changes mAudioPath itself, so the separator is added only once.
            mAudioPath += File.separator;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(mAudioPath).append(requestId);
        return builder.toString();
    }

    /**
     * 获取对应文件后缀
     *
     * @param orgRecordPath orgRecordPath
     * @return String
     */
    private String getLastRecordFilePath(String orgRecordPath) {
        // Adds "." plus the value of mAudioType unless a known extension is already there.
        // "/a/record/abc" becomes "/a/record/abc." followed by the configured type's value.
        if (orgRecordPath.endsWith("." + AudioTypeEnum.WAV.getValue())
                || orgRecordPath.endsWith("." + AudioTypeEnum.MP3.getValue())
                || orgRecordPath.endsWith("." + AudioTypeEnum.PCM.getValue())
                || orgRecordPath.endsWith(".m")) {
            return orgRecordPath;
        }
        orgRecordPath = orgRecordPath + "." + mAudioType.getValue();
        return orgRecordPath;
    }

    /**
     * 设置录音文件路径
     *
     * @param audioPath 路径
     */
    public void setWavPath(String audioPath) {
        LocalLog.w(TAG, "setWavPath: " + audioPath);
        // Takes effect at the next start(), where getRecordFilePathV1 decides between file mode
        // and directory mode.
        mAudioPath = audioPath;
    }

    /**
     * 暂停播放
     */
    public void stopPlayBack() {
        LocalLog.w(TAG, "stopPlayBack");
        // mStreamAudioPlayer is assigned only after ssound_new succeeds, so playback calls need a
        // created engine.
        mStreamAudioPlayer.stopPlay();
    }

    /**
     * 播放录音
     */
    public void playback() {
        LocalLog.w(TAG, "playback");
        try {
            // Playback is attempted only when the last path contains one of the audio extensions
            // as a substring. Otherwise the call does nothing.
            if (mLastRecordPath != null && (mLastRecordPath.contains(".wav") || mLastRecordPath.contains(".mp3") || mLastRecordPath.contains(".pcm") || mLastRecordPath.contains(".m"))) {
                mStreamAudioPlayer.play(mLastRecordPath, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                    @Override
                    public void onAudioPlayCompeleted() {
                        notifyPlayComplected();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 错误信息返回
     *
     * @param requestId 请求ID
     * @param json      评测返回的json
     */
    public void buildEndResult(String requestId, String json) {
        // Builds the end body from a native JSON message and attaches the native request id in
        // place of the "empty" placeholder.
        ResultBody body = preaseResultJson(json);
        body.reportButton = requestId;
        notifyEnd(body);
    }

    /**
     * 解析错误信息
     *
     * @param json 评测返回的json
     */
    public ResultBody preaseResultJson(String json) {
        // Defaults are -1 and "" when a key is missing or the JSON does not parse. For example
        // {"errId":5,"error":"bad"} gives statusError 5 and resultTag "bad". The raw string is
        // always kept in resultJson.
        int error = -1;
        String errMsg = "";
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("errId")) {
                error = jsonObject.optInt("errId");
            }
            if (jsonObject.has("error")) {
                errMsg = jsonObject.optString("error");
            }
        } catch (Exception e) {
            errMsg = "";
        }
        ResultBody body = new ResultBody();
        body.extraInfo = "";
        body.reservedInfo = "";
        body.statusError = error;
        body.resultTag = errMsg;
        body.reportButton = "";
        body.resultJson = json;

        return body;
    }

    /**
     * Result返回
     *
     * @param jsonObject 结果
     */
    public void notifyResult(JSONObject jsonObject) {
        // Result JSON goes to the listener only. Nothing here checks for errors.
        if (mResultListener != null) {
            LocalLog.e(TAG, "notifyResult: ");
            mResultListener.onResult(jsonObject);
        }
    }

    /**
     * 评测结束返回
     *
     * @param body 结果
     */
    public void notifyEnd(ResultBody body) {
        // Any non-zero status is logged and may trigger automatic log upload. The listener
        // receives the body whether or not there is an error.
        if (body.statusError != 0) {
            LocalLog.e(TAG, String.format("errorCode:%d;\terrorMsg:%s;", body.statusError, body.resultTag));
            autoUploadLog(body.statusError);
        }
        if (mResultListener != null) {
            mResultListener.onEnd(body);
        }
    }

    public void setListener(ResultListener listener) {
        // Replacing the listener takes effect for the next notification, including ones from
        // threads already running.
        mResultListener = listener;
    }

    /**
     * 设置连接超时时间，默认为20s
     *
     * @param connectTimeout 秒, 需>=5，否则会被设置为5
     */
    public void setConnectTimeout(long connectTimeout) {
        LocalLog.w(TAG, "setConnectTimeout: " + connectTimeout);
        // Values below 5 are raised to 5: 3 becomes 5, while 10 stays 10.
        this.mDefaultConnectTimeout = connectTimeout >= 5 ? connectTimeout : 5;
    }

    /**
     * 设置重连次数，默认为1
     *
     * @param retry 重连次数
     * @hide
     */
    public void setEnableRetry(int retry) {
        LocalLog.w(TAG, "setEnableRetry: " + retry);
        // Stored and sent as "enableRetry" in the start JSON.
        enableRetry = retry;
    }

    /**
     * 设置服务端超时时长,默认60s
     *
     * @param serverTimeout 秒
     */
    public void setServerTimeout(long serverTimeout) {
        LocalLog.w(TAG, "setServerTimeout: " + serverTimeout);
        // Seconds, written into the cloud init block, so it only applies to engines created
        // afterwards.
        this.mDefaultServerTimeout = serverTimeout;
    }

    /**
     * 设置服务器前台录音静音超时时间
     *
     * @param frontVadTime 单位：毫秒
     */
    public void setFrontVadTime(long frontVadTime) {
        LocalLog.w(TAG, "setFrontVadTime: " + frontVadTime);
        // Milliseconds. buildAvdInitJson divides it by 30 for maxBeginSil, so 3000 ms gives 100.
        mFrontVadTime = frontVadTime;
    }

    /**
     * 设置服务器后台录音静音超时时间
     *
     * @param backVadTime 单位：毫秒
     */
    public void setBackVadTime(long backVadTime) {
        LocalLog.w(TAG, "setBackVadTime: " + backVadTime);
        // Milliseconds. buildAvdInitJson divides it by 50 for rightMargin, so 1000 ms gives 20.
        mBackVadTime = backVadTime;
    }

    /**
     * 设置本地评测时，音频数据块喂入后休眠的时间
     *
     * @param sleepTime 默认值为10ms，小于0时按0处理
     */
    public void setLocalEvaluationBlankSleepTime(long sleepTime) {
        LocalLog.w(TAG, "setLocalEvaluationBlankSleepTime: " + sleepTime);
        // Negative values become 0, which makes startWithPCM feed chunks with no pause.
        mLocalEvalBlankSleepTime = sleepTime > 0 ? sleepTime : 0;
    }

    /**
     * 配置录音音频源
     * <p>
     * DEFAULT             = 0,
     * MIC                 = 1,
     * VOICE_RECOGNITION   = 6,
     * VOICE_COMMUNICATION = 7
     *
     * @param audioSource 音频源
     */
    public void setAudioSource(int audioSource) {
        LocalLog.w(TAG, "setAudioSource: " + audioSource);
        // Passed as-is to the recorder on each start(). The listed values follow the Android
        // MediaRecorder.AudioSource constants.
        mAudioSource = audioSource;
    }

    /**
     * 设置波纹回调时间
     * 每多少毫秒返回一次
     *
     * @param timeGap 时间，单位毫秒
     * @hide
     */
    public void setRecordInterval(long timeGap) {
        LocalLog.w(TAG, "setRecordInterval: " + timeGap);
        // Passed as the first argument to the recorder's start, setting how often it delivers
        // buffers.
        mRecordInterval = timeGap;
    }

    /**
     * 设置评测开始配置
     *
     * @param jsonObject 配置
     */
    public void setStartCfg(JSONObject jsonObject) {
        LocalLog.w(TAG, "setStartCfg: " + jsonObject);
        // Kept by reference and changed in place: the start methods add "vad" and may rewrite
        // "coreProvideType", and the real-time toggles edit "request". The caller's object
        // therefore changes too.
        mStartCfg = jsonObject;
    }

    /**
     * 设置引擎初始化配置
     *
     * @param jsonObject 配置
     */
    public void setNewCfg(JSONObject jsonObject) {
        LocalLog.w(TAG, "setNewCfg: " + jsonObject);
        // Kept by reference. Each newEngine adds or replaces "cloud", "native", "vad" and
        // "logLevel" in it, so it must be non-null before createEngine.
        mNewCfg = jsonObject;
    }

    /**
     * 网络错误时是否重新初始化引擎
     *
     * @param initEngineByNetError 开关
     */
    public void setInitEngineByNetError(boolean initEngineByNetError) {
        LocalLog.w(TAG, "setInitEngineByNetError: " + initEngineByNetError);
        // When false, updateWssUrl only sets the stop flag and never schedules an address refresh.
        mIsInitEngineByNetError = initEngineByNetError;
    }

    /**
     * 是否为控制设备
     *
     * @param isControlDevice 开关
     */
    public void setIsControlDevice(boolean isControlDevice) {
        LocalLog.w(TAG, "setIsControlDevice: " + isControlDevice);
        // Chooses the control-device addresses in createCondition and httpDNSDataFail and is also
        // passed to HttpDNS2.
        mIsControlDevice = isControlDevice;
    }

    /**
     * 更新授权信息回调
     *
     * @param callback 回调
     * @hide
     */
    public void setWarrantIdNeedUpdateCallback(WarrantIdNeedUpdateCallback callback) {
        mWarrantIdNeedUpdateCallback = callback;
    }

    /**
     * 设置SDK日志模式
     *
     * @param logEnable 是否开启日志，默认为1
     */
    public void setLogEnable(long logEnable) {
        LocalLog.w(TAG, "setLogEnable: " + logEnable);
        // Copied into the init JSON only when buildInitJson runs after this call.
        mLogEnable = logEnable;
    }

    /**
     * 设置日志级别，默认为3
     *
     * @param logLevel 日志级别
     */
    public void setLogLevel(long logLevel) {
        LocalLog.w(TAG, "setLogLevel: " + logLevel);
        mLogLevel = logLevel;
    }

    /**
     * 设置服务器地址
     *
     * @param serverAPI 服务器地址
     */
    public void setServerAPI(String serverAPI) {
        LocalLog.w(TAG, "setServerAPI: " + serverAPI);
        // Used for NATIVE creation and as the fallback when the address lookup fails.
        mServerAPI = serverAPI;
    }

    /**
     * 设置服务类型
     * 请使用setServerType(CoreProvideTypeEnum)
     *
     * @param serverType 字符串类型
     **/
    @Deprecated
    public void setServerType(String serverType) {
        // Matches the enum values exactly. Any other string, including different case, selects
        // CLOUD.
        if (serverType.equals(CoreProvideTypeEnum.AUTO.getValue())) {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.AUTO;
        } else if (serverType.equals(CoreProvideTypeEnum.NATIVE.getValue())) {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.NATIVE;
        } else {
            mCoreProvideTypeEnum = CoreProvideTypeEnum.CLOUD;
        }
    }

    /**
     * @param serverType enum类型
     **/
    public void setServerType(CoreProvideTypeEnum serverType) {
        LocalLog.w(TAG, "setServerType: " + serverType.getValue());
        mCoreProvideTypeEnum = serverType;
    }

    /**
     * 设置服务端的返回结果中增加音频文件的链接开关
     *
     * @param saveAudioSwitch 1 时，返回音频地址。0 时，不返回音频地址。
     */
    public void setSaveAudio(int saveAudioSwitch) {
        LocalLog.w(TAG, "setSaveAudio: " + saveAudioSwitch);
        // Copied into the start JSON only by later buildStartJson calls.
        mSaveAudio = saveAudioSwitch;
    }

    /**
     * 设置采样率
     *
     * @param sampleRate 采样率
     */
    public void setSampleRate(long sampleRate) {
        LocalLog.w(TAG, "setSampleRate: " + sampleRate);
        // Used in the start JSON and in the mute block size, so an already built start config
        // keeps the old value.
        mSampleRate = sampleRate;
    }

    /**
     * 设置采样字节数
     *
     * @param sampleBytes 采样字节数
     */
    public void setSampleBytes(int sampleBytes) {
        LocalLog.w(TAG, "setSampleBytes: " + sampleBytes);
        mSampleBytes = sampleBytes;
    }

    /**
     * 设置声道数
     *
     * @param channel 声道数
     */
    public void setChannel(int channel) {
        LocalLog.w(TAG, "setChannel: " + channel);
        mChannel = channel;
    }

    /**
     * 指定启用异步方案
     *
     * @param useAsync 1. 表示开启异步
     *                 0. 表示关闭异步
     *                 默认关闭异步
     */
    public void setEnableAsync(int useAsync) {
        LocalLog.w(TAG, "setEnableAsync: " + useAsync);
        this.enableAsync = useAsync;
    }

    /**
     * 指定启用长连接方案
     */
    public void setEnableContonative(int enableContonative) {
        LocalLog.w(TAG, "setEnableContonative: " + enableContonative);
        this.enableContonative = enableContonative;
    }

    /**
     * 设置测试环境服务器地址
     *
     * @param path 服务器地址
     */
    public void setTestServerAPI(String path) {
        LocalLog.w(TAG, "setTestServerAPI: " + path);
        mTestServerAPI = path;
    }

    /**
     * 设置离线资源解压路径
     *
     * @param path 路径
     */
    public void setUserNativeUnZipPath(String path) {
        LocalLog.w(TAG, "setUserNativeUnZipPath: " + path);
        mUserNativeUnZipPath = path;
    }

    /**
     * 设置离线资源压缩包路径
     *
     * @param path 路径
     */
    public void setUserNativeZipPath(String path) {
        LocalLog.w(TAG, "setUserNativeZipPath: " + path);
        mUserNativeZipPath = path;
    }

    /**
     * 创建引擎
     *
     * @param ip 服务器地址
     */
    private void newEngine(boolean ipSuccess, final String ip) throws JSONException {
        // mIsUseNewEngine is true only for addresses from a successful lookup. The IP callback
        // fires before the checks, so it reports even addresses that are later refused. Creation
        // then happens on the executor thread, queued behind any earlier tasks.
        LocalLog.w(TAG, "newEngine");
        mIsUseNewEngine = ipSuccess;
        if (mSEIpCallback != null) {
            mSEIpCallback.onSEIp(ip);
        }
        if (mExecutorService.isShutdown()) {
            return;
        }
        // An account-and-address mismatch is reported as 70016 and no engine is created.
        if (!checkAccountAndEnvironment(ip)) {
            return;
        }
        // 异步创建引擎
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    log("before buildEngine");
                    // SDK初始化json配置
                    buildEngineJson(ip);
                    log("after buildEngine and before buildAvd");
                    buildAvdInitJson();
                    log("after buildAvd and before ssound_new");
                    changeFinalLogLevel();
                    log("NewCfg" + mNewCfg.toString());
                    // 创建引擎
                    mEngineState = SSound.ssound_new(mNewCfg.toString(), mContext);
                    log("after ssound_new");
                    if (mEngineState == 0) {
                        buildEndResult(60001, " init fail, please check param");
                        return;
                    }
                    mStreamAudioPlayer = StreamAudioPlayer.getInstance();
                    // The ready flag is set before notifyReady, so a start called from the onReady
                    // callback passes the engine check.
                    mIsEngineInitSuccess = true;
                    notifyReady();
                    log_thread("ssound_new", Thread.currentThread().getId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * SDK初始化json配置
     *
     * @param server 服务器IP
     */
    private void buildEngineJson(String server) throws JSONException {
        LocalLog.w(TAG, "buildEngineJson");
        // AUTO writes both the cloud and the native blocks, so the engine can serve whichever
        // provider selectServerTypeWhenAuto later picks.
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.AUTO) {
            addCloudInitJson(server);
            addNativeInitJson();
            return;
        }
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.CLOUD) {
            addCloudInitJson(server);
            return;
        }
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
            addNativeInitJson();
        }
    }

    /**
     * 在线初始化json
     *
     * @param server ip
     */
    private void addCloudInitJson(String server) throws JSONException {
        // Only the server address and the timeout and async settings go into the cloud block, and
        // it replaces any earlier "cloud" entry in mNewCfg.
        LocalLog.w(TAG, "addCloudInitJson");
        JSONObject cloud = new JSONObject();
        cloud.put("enable", 1)
                .put("server", server)
                .put("connectTimeout", mDefaultConnectTimeout)
                .put("serverTimeout", mDefaultServerTimeout)
                .put("enableAsync", enableAsync);
        mNewCfg.put("cloud", cloud);
    }

    /**
     * 离线初始化json
     */
    private void addNativeInitJson() throws JSONException {
        // Runs the unzip synchronously on the executor thread, so engine creation waits for
        // resource extraction to finish.
        LocalLog.w(TAG, "addNativeInitJson");
        JSONObject nativeJson = buildNativePath();
        mNewCfg.put("native", nativeJson);
    }

    public JSONObject buildInitJson(String appKey, String secretKey) throws JSONException {
        // Also sets mAppKey, which createCondition and checkAccountAndEnvironment read. It must
        // therefore run before createEngine for the test-account and environment logic to see the
        // key. The returned object points native profiling output at crash.txt.
        LocalLog.w(TAG, "buildInitJson appKey: " + appKey);
        if (appKey == null || secretKey == null) {
            buildEndResult(60000, "please check your appKey,secretKey");

        }
        mAppKey = appKey;
        String crashFile = AiUtil.getFilesDir(mContext.getApplicationContext()).getPath() + "/crash.txt";
        JSONObject jsonProf = new JSONObject();
        jsonProf.put("enable", 1);
        jsonProf.put("output", crashFile);
        JSONObject init = new JSONObject();
        init.put("appKey", appKey)
                .put("secretKey", secretKey)
                .put("logEnable", mLogEnable)
                .put("logLevel", mLogLevel)
                .put("prof", jsonProf);
        return init;
    }

    /**
     * 构建自定义路径
     *
     * @return Json
     */
    private JSONObject buildNativePath() {
        // Unzips the offline archive into the chosen directory. The first failure triggers one
        // retry with the same archive and target; a second failure deletes any live engine and
        // reports 70014 with the exception message.
        LocalLog.w(TAG, "buildNativePath");
        final String path = makeSureResourcePathNotNull();
        // 解压离线资源，失败时重试一次
        String localResourcePath = mZipMD5Manager.unzipResourceFile(getResourceName(), mUserNativeZipPath, path,
                mOffLineEnum, new ZipMD5Manager.DecErrorCallback() {
                    @Override
                    public void decErrorCallback(Exception exception) {
                        mUserNativeUnZipPath = "";
                        LocalLog.e(TAG, "第一次解析zip资源失败 ： error_msg = " + exception.toString());
                        mLocalResourcePath = mZipMD5Manager.unzipResourceFile(getResourceName(), mUserNativeZipPath, path, mOffLineEnum, new ZipMD5Manager.DecErrorCallback() {
                            @Override
                            public void decErrorCallback(Exception exception) {
                                String error_msg = exception.getMessage();
                                LocalLog.e(TAG, "第二次解析zip资源失败 ： error_msg = " + error_msg + " cause = " + exception.getCause() + " LocalizedMessag = " + exception.getLocalizedMessage());
                                if (mEngineState != 0) {
                                    delete();
                                }
                                buildEndResult(70014, error_msg);
                            }
                        }).toString();
                    }
                }).toString();
        // The returned path is passed on as the native resource root used by getNativeZipResPath.
        mLocalResourcePath = localResourcePath;
        // The extraction root becomes the base for the per-mode "res" paths built from its
        // eval/bin directory.
        JSONObject key_value = getNativeZipResPath(localResourcePath);
        LocalLog.e(TAG, "buildNativePath: " + key_value.toString());
        return key_value;
    }

    /**
     * A name set through setNativeZip wins. Otherwise SOURCE_EN uses "resource_en.zip", SOURCE_CH
     * uses "resource_cn.zip", and any other type, such as SOURCE_BOTN, uses "resource.zip".
     */
    public String getResourceName() {
        String resourceName;
        if (!TextUtils.isEmpty(mZipResourceName)) {
            resourceName = mZipResourceName;
        } else if (mOffLineEnum == OffLineSourceEnum.SOURCE_EN) {
            resourceName = "resource_en.zip";
        } else if (mOffLineEnum == OffLineSourceEnum.SOURCE_CH) {
            resourceName = "resource_cn.zip";
        } else {
            resourceName = "resource.zip";
        }
        LocalLog.d(TAG, "resourceName: " + resourceName);
        return resourceName;
    }

    /**
     * Without a user path, the archive name minus its last extension becomes a folder under the
     * external files directory: "resource_cn.zip" becomes "<external files>/resource_cn".
     */
    private String makeSureResourcePathNotNull() {
        String path;
        if (!TextUtils.isEmpty(mUserNativeUnZipPath)) {
            path = mUserNativeUnZipPath;
        } else {
            path = new File(AiUtil.externalFilesDir(mContext), getResourceName().replaceAll("\\.[^.]*$", "")).getPath();
        }
        return path;
    }

    public void setSEIpCallback(SEIpCallback callback) {
        mSEIpCallback = callback;
    }

    /**
     * 设置评测音频类型
     *
     * @param audioTypeForEva 音频类型
     */
    public void setAudioTypeForEva(AudioTypeForEvaEnum audioTypeForEva) {
        // Changes the "audioType" of later start configs and decides whether addMute feeds
        // silence.
        LocalLog.w(TAG, "setAudioTypeForEva: " + audioTypeForEva.getValue());
        mAudioTypeForEva = audioTypeForEva;
    }

    /**
     * 设置保存音频类型
     *
     * @param audioType 音频类型
     */
    public void setAudioType(AudioTypeEnum audioType) {
        LocalLog.w(TAG, "setAudioType: " + audioType.getValue());
        // Changes the extension added by getLastRecordFilePath and the code from getAudioType on
        // the next start().
        mAudioType = audioType;
    }

    @Deprecated
    public void setAudioType(String audioType) {
        // Only exact lowercase "pcm", "wav" or "mp3" are accepted. "WAV" or null throws a
        // RuntimeException.
        LocalLog.w(TAG, "setAudioType: " + audioType);
        if ("pcm".equals(audioType)) {
            mAudioType = AudioTypeEnum.PCM;
        } else if ("wav".equals(audioType)) {
            mAudioType = AudioTypeEnum.WAV;
        } else if ("mp3".equals(audioType)) {
            mAudioType = AudioTypeEnum.MP3;
        } else {
            throw new RuntimeException("audioType is invalid");
        }

    }

    /**
     * 配置静音自动检测开关
     *
     * @param vadSwitch 1. 表示开启自动静音检测
     *                  0. 表示关闭自动静音检测
     */
    public void setVadEnable(int vadSwitch) {
        LocalLog.w(TAG, "setVadEnable: " + vadSwitch);
        // Only used when local VAD is on. buildAvdStartJson then sends it as "vad.vadEnable" in
        // the start config.
        mVadEnable = vadSwitch;
    }

    /**
     * 是否启用ws地址方式连接
     *
     * @param enable true 使用 ws://ip:8080，false 使用 wss://ip
     */
    public void setEnableWS(boolean enable) {
        LocalLog.w(TAG, "setEnableWS: " + enable);
        mIsEnableWS = enable;
    }

    /**
     * 开启或关闭本地VAD
     *
     * @param isOpenVAD 默认false，不开启
     */
    public void setOpenVad(boolean isOpenVAD, String resourceName) {
        // The resource name goes into a static field of NativeResource, so it is shared by every
        // engine in the process. It is set only when enabling, so disabling keeps the old name.
        LocalLog.w(TAG, "setOpenVad isOpenVAD: " + isOpenVAD + "  resourceName: " + resourceName);
        mUseVad = isOpenVAD;
        if (mUseVad) {
            NativeResource.vadResourceName = resourceName;
        }
    }

    /**
     * 是否开启本地评测稳定性机制
     *
     * @param isOpenEvalStability true 启用
     *                            false 不启用
     */
    public void setOpenEvalStability(boolean isOpenEvalStability) {
        LocalLog.w(TAG, "setOpenEvalStability: " + isOpenEvalStability);
        mEvalStability = isOpenEvalStability;
    }

    /**
     * 检查离线评测资源
     *
     * @param isOpenCheckResource true 启用
     *                            false 不启用
     */
    public void setOpenCheckResource(boolean isOpenCheckResource) {
        LocalLog.w(TAG, "setOpenCheckResource: " + isOpenCheckResource);
        mNeedCheckResource = isOpenCheckResource;
    }

    /**
     * 创建vad需要的json
     */
    private void buildAvdInitJson() throws JSONException {
        // The VAD block is added only when local VAD is on. Millisecond settings become frame
        // counts by integer division: 100 ms gives maxBeginSil 3 and rightMargin 2.
        LocalLog.w(TAG, "buildAvdInitJson");
        if (mUseVad) {
            JSONObject vadObject = new JSONObject();
            vadObject.put("enable", 1);
            vadObject.put("res", buildAvdPath());
            vadObject.put("maxBeginSil", mFrontVadTime / 30);
            vadObject.put("rightMargin", mBackVadTime / 50);
            mNewCfg.put("vad", vadObject);
        }
    }

    /**
     * 构建开始评测时的VAD配置
     */
    private void buildAvdStartJson() {
        // Runs on every start() and startWithCustomAudio but not startWithPCM. With local VAD on
        // it replaces "vad" in mStartCfg with the current mVadEnable.
        LocalLog.w(TAG, "buildAvdStartJson");

        try {
            if (mUseVad) {
                JSONObject vadObject = new JSONObject();
                vadObject.put("vadEnable", mVadEnable);
                mStartCfg.put("vad", vadObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取vad资源路径
     */
    private String buildAvdPath() throws JSONException {
        // With resource checking on, the asset is looked up again on every engine creation.
        // Otherwise the first result is cached for the engine's life.
        LocalLog.w(TAG, "buildAvdPath");
        if (mNeedCheckResource) {
            mAvdLocalPath = AiUtil.getFilePathFromAssets(mContext, NativeResource.vadResourceName);
        } else {
            if (mAvdLocalPath == null) {
                mAvdLocalPath = AiUtil.getFilePathFromAssets(mContext, NativeResource.vadResourceName);
            }
        }

        return mAvdLocalPath;
    }

    public void setAudioErrorCallback(AudioErrorCallback audioErrorCallback) {
        mAudioErrorCallback = audioErrorCallback;
    }

    /**
     * NATIVE always passes. With a key, test keys need an address containing "trial" and other
     * keys must not contain it; either mismatch reports 70016. For example key "t1" with a lookup
     * address lacking "trial" fails, and an empty key passes.
     */
    private boolean checkAccountAndEnvironment(String ip) {
        if (mCoreProvideTypeEnum == CoreProvideTypeEnum.NATIVE) {
            return true;
        }
        if (!TextUtils.isEmpty(mAppKey) && !isTestAccount()) {
            if (ip.contains("trial")) {
                buildEndResult(70016, " The account does not match the environment");
                return false;
            }
        } else if (!TextUtils.isEmpty(mAppKey) && isTestAccount()) {
            if (!ip.contains("trial")) {
                buildEndResult(70016, " The account does not match the environment");
                return false;
            }
        }
        return true;
    }

    /**
     * Only a lowercase "t" prefix counts as a test key.
     */
    private boolean isTestAccount() {
        return mAppKey.startsWith("t");
    }

    /**
     * 获取地址失败，使用默认地址创建引擎
     *
     * @hide
     */
    @Override
    public void httpDNSDataFail() {
        // Falls back to the release or control address. mIsUseNewEngine becomes false, so
        // updateWssUrl will not schedule address refreshes for this engine.
        LocalLog.w(TAG, "httpDNSDataFail");
        try {
            newEngine(false, mIsControlDevice ? mControlServerAPI : mServerAPI);
        } catch (JSONException e) {
        }
    }

    /**
     * 获取地址成功，使用该地址创建引擎
     *
     * @param ip 服务器IP
     * @hide
     */
    @Override
    public void httpDNSDataSuccess(String ip) {
        LocalLog.w(TAG, "httpDNSDataSuccess ip: " + ip);
        try {
            newEngine(true, mIsEnableWS ? "ws://" + ip + ":8080" : "wss://" + ip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置AudioCreate回调
     *
     * @param audioCreate 回调
     * @hide
     */
    public void setAudioCreateCallback(AudioCreateCallback audioCreate) {
        // Called from the recorder callback thread once the file is written.
        mAudioCreate = audioCreate;
    }

    public void setOnCompressAudioStreamback(OnCompressAudioStreamCallback onCompressAudioStreamCallback) {
        // Receives compressed stream data from the native callback thread during the session.
        this.onCompressAudioStreamCallback = onCompressAudioStreamCallback;
    }


    /**
     * 上传日志文件
     *
     * @param context   上下文
     * @param appKey    appKey
     * @param userId    用户id
     * @param listener_ 回调
     * @hide
     */
    public static void uploadLog(Context context, String appKey, String userId, UploadLogListener listener_) {
        // Static so it can be called without an engine. automatic uploads from autoUploadLog go
        // through the same path.
        UploadLogUtil.getInstance().uploadLog(context, appKey, userId, listener_);
    }


    /**
     * Runs only when the upload helper exists and automatic upload is on. Codes 60000–60002,
     * 70000–70006 and 70010–70017 are skipped. Anything else, such as -1 from an unparsable native
     * result or 70020, uploads logs and sends back the task id with the app key and user id.
     */
    private void autoUploadLog(final int errorCode) {
        final UploadLoggerLightUtils instance = UploadLoggerLightUtils.getInstance();
        if (instance == null) {
            return;
        }
        if (!instance.isAutoUploadCrash()) {
            return;
        }
        // 以下错误码不自动上传日志
        ArrayList<Integer> whiteList = new ArrayList<>();
        // 初始化参数错误
        whiteList.add(60000);
        whiteList.add(60001);
        whiteList.add(60002);
        // 使用错误
        whiteList.add(70000);

        whiteList.add(70001);
        whiteList.add(70002);
        whiteList.add(70003);
        whiteList.add(70004);
        whiteList.add(70005);
        whiteList.add(70006);
        whiteList.add(70010);
        whiteList.add(70011);
        whiteList.add(70012);
        whiteList.add(70013);
        whiteList.add(70014);
        whiteList.add(70015);
        whiteList.add(70016);
        whiteList.add(70017);
        if (whiteList.contains(errorCode)) {
            return;
        }
        uploadLog(mContext, mAppKey, mUserId, new UploadLogListener() {
            @Override
            public void uploadLogCallback(int result, String taskIdOrErrorMessage) {
                if (result == 0) {
                    instance.sendTaskIdMsg(String.format("appKey: %s, userId:%s, taskId: %s", mAppKey, mUserId, taskIdOrErrorMessage));
                } else {
                    LocalLog.e(TAG, "auto upload crash failed, code: " + result);
                }
            }
        });
    }


    /**
     * Overrides the top-level "logLevel" in mNewCfg with the service-config value, if that config
     * and its sdk section exist. It runs just before ssound_new so the override applies to the
     * engine being created.
     */
    private void changeFinalLogLevel() {
        UploadLoggerLightUtils instance = UploadLoggerLightUtils.getInstance();
        if (instance == null) {
            return;
        }
        ServiceConfigEntity serviceConfigEntity = instance.getServiceConfigEntity();
        if (serviceConfigEntity == null) {
            return;
        }
        ServiceConfigEntity.GingerSdkBean sdk = serviceConfigEntity.sdk;
        if (sdk == null) {
            return;
        }
        int secondValue = sdk.secondValue;
        try {
            mNewCfg.put("logLevel", secondValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * File name and path are set here, but switchLog turns on only Android logging, so nothing is
     * written to the local log file by default.
     */
    public void initLocalLog(Context context) {
        LocalLog.w(TAG, "initLocalLog");
        LocalLog.setFileName("studio_local_log");
        switchLog(true, false);
        LocalLog.setLogPath(AiUtil.getFilesDir(context.getApplicationContext()).getPath());
    }

    public void switchLog(boolean isOpenAndroidLog, boolean isOpenLocalLog) {
        LocalLog.w(TAG, "switchLog, androidLogOn: " + isOpenAndroidLog + ", localLogOn: " + isOpenLocalLog);
        // Global switch. It affects LocalLog output for every engine in the process.
        LocalLog.switchLog(isOpenAndroidLog, isOpenLocalLog);
    }

    @Deprecated
    public void setEvalReturnTokenIdCallback(EvalReturnTokenIdCallback evalReturnTokenIdCallback) {
        // Deprecated. The same id also goes to the request-id callback.
        mEvalReturnTokenId = evalReturnTokenIdCallback;
    }

    public void setEvalReturnRequestIdCallback(EvalReturnRequestIdCallback eEvalReturnRequestIdCallback) {
        // Called on the executor thread for start() and on the caller thread for the synchronous
        // start methods.
        mEvalReturnRequestId = eEvalReturnRequestIdCallback;
    }

    /**
     * 喂入自定义音频数据
     *
     * @param customAudioData 音频数据
     */
    public void ssoundFeedWithCustomAudio(byte[] customAudioData, int size) {
        // Uses the same path as microphone buffers: duration limits in cloud mode, then
        // ssoundFeed. Data is ignored until startWithCustomAudio has set the recording flag.
        playR(customAudioData, size);
    }

    /**
     * 喂入音频数据，云端评测时按题型检查录音时长
     *
     * @param audioData 音频数据
     * @param size      数据长度
     */
    private void playR(byte[] audioData, int size) {
        // Only cloud sessions check duration. The time since the session start is compared with a
        // limit per question type: 18 s for English and Chinese words, 38 s for English sentences,
        // and 295 s for English free speech and Chinese sentences and free speech. Audio keeps
        // being fed after the limit; only the listener is told.
        LocalLog.w(TAG, "playR");
        if (mResultTag != null && mResultTag.equals(CoreProvideTypeEnum.CLOUD.getValue())) {
            JSONObject request = mStartCfg.optJSONObject("request");
            String coreType = request.optString("coreType");
            mStopRecordTimeStamp = System.currentTimeMillis();
            long subtract = mStopRecordTimeStamp - mStartRecordTimeStamp;
            if (coreType != null && coreType.equals(QuestionTypeEnum.EN_WORD_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                // For a word question, a chunk arriving 20000 ms after the start gives 20000 ≥
                // 18000, so onRecordLengthOut fires, and it fires again for every later chunk.
                if (subtract >= 18 * 1000) {
                    log("record timeout : en word");
                    notifyRecordLengthOut();
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.EN_SENT_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                if (subtract >= 38 * 1000) {
                    log("record timeout : en sent");
                    notifyRecordLengthOut();
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.EN_PRED_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                if (subtract >= 295 * 1000) {
                    log("record timeout : en pred");
                    notifyRecordLengthOut();
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_WORD_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                if (subtract >= 18 * 1000) {
                    log("record timeout : cn word");
                    notifyRecordLengthOut();
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_SENT_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                if (subtract >= 295 * 1000) {
                    log("record timeout : cn sent");
                    notifyRecordLengthOut();
                }
            } else if (coreType != null && coreType.equals(QuestionTypeEnum.CN_PRED_SCORE.getValue())) {
                ssoundFeed(audioData, size);
                if (subtract >= 295 * 1000) {
                    log("record timeout : cn pred");
                    notifyRecordLengthOut();
                }
            } else {
                // Question types without a limit are fed with no duration check.
                ssoundFeed(audioData, size);
            }
        } else {
            ssoundFeed(audioData, size);
        }
    }

    /**
     * 把音频数据喂给引擎
     *
     * @param data   音频数据
     * @param length 数据长度
     */
    private void ssoundFeed(byte[] data, int length) {
        // 引擎失败
        if (!mIsEngineInitSuccess) {
            // After delete or an address refresh the engine is not ready, so an active recorder is
            // stopped instead of feeding a stale handle.
            LocalLog.w(TAG, "engine is delete, stop record");
            if (XSAudioRecorder.getInstance().isRecording()) {
                XSAudioRecorder.getInstance().stopRecord();
            }
            return;
        }
        //有效数据控制
        if (data == null || data.length == 0 || length == 0) {
            // Null, empty or zero-length buffers are dropped before they reach the listener or the
            // engine.
            return;
        }
        // 回调波纹
        notifyRecordingBuffer(data, length);
        // The listener has already been given the buffer, so waveform updates continue while
        // recording is not active, but the engine is fed only between begin and stop.
        if (!mIsRecording) {
            return;
        }
        int length1 = SSound.ssound_feed(mEngineState, data, length);
        // A native feed error or a stop request from updateWssUrl stops the recorder. That leads
        // to onRecordStop, which finishes the native session.
        if (length1 != 0 || mINeedStopEngine) {
            stop();
        }
    }

    /**
     * 授权是否已到期或即将到期
     *
     * @param warringTip true 判断是否到期，false 判断是否需要提醒更新
     * @return B
     */
    private boolean isTipWarrantTimeout(boolean warringTip) {
        // With mAuthTimeout at now + 600 s, the reminder check (900) is true and the expiry check
        // (10) is false, so the caller is reminded and the start proceeds. An empty warrant id
        // always gives false.
        long timeTip = warringTip ? mAuthTimeOutTime : mAuthTipTime;
        boolean tip = System.currentTimeMillis() / 1000 + timeTip >= mAuthTimeout && !TextUtils.isEmpty(mWarrantId);
        LocalLog.w(TAG, "isTipWarrantTimeout: " + tip);
        return tip;
    }

    public void playWithInterrupt() {
        // Uses the last recording only when it is non-empty and contains a known audio extension.
        // Otherwise nothing plays.
        LocalLog.w(TAG, "playWithInterrupt: " + mLastRecordPath);
        if (!TextUtils.isEmpty(mLastRecordPath)) {
            if (mLastRecordPath.contains(".wav") || mLastRecordPath.contains(".mp3") || mLastRecordPath.contains(".pcm") || mLastRecordPath.contains(".m")) {
                playWithInterrupt(mLastRecordPath);
            }
        }
    }

    public void playWithInterrupt(String path) {
        LocalLog.w(TAG, "playWithInterrupt: " + path);
        if (path != null) {
            try {
                if (path.contains(".wav") || path.contains(".mp3") || path.contains(".pcm") || path.contains(".m")) {
                    // The interrupting play call is passed the same completion hook as plain
                    // playback, so the listener gets onPlayCompeleted either way.
                    mStreamAudioPlayer.playWithInterrupt(path, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                        @Override
                        public void onAudioPlayCompeleted() {
                            notifyPlayComplected();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void playback(String path) {
        LocalLog.w(TAG, "playback: " + path);
        if (path != null) {
            try {
                if (path.contains(".wav") || path.contains(".mp3") || path.contains(".pcm") || path.contains(".m")) {
                    // Plays any path containing an audio extension. Exceptions from the player are
                    // printed and not reported to the listener.
                    mStreamAudioPlayer.play(path, new StreamAudioPlayer.AudioPlayCompeletedCallback() {
                        @Override
                        public void onAudioPlayCompeleted() {
                            notifyPlayComplected();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 实时评测结果返回
     *
     * @param message 数据
     */
    public void notifyRealTimeEval(JSONObject message) {
        // Real-time results reach only listeners that also implement OnRealTimeResultListener;
        // plain listeners never see them.
        if (mResultListener != null && mResultListener instanceof OnRealTimeResultListener) {
            ((OnRealTimeResultListener) mResultListener).onRealTimeEval(message);
        }
    }

    /**
     * 构建评测开始配置
     *
     * @param userId  用户id
     * @param request 请求参数
     * @return Json
     */
    public JSONObject buildStartJson(String userId, JSONObject request) throws JSONException {
        // A null user id becomes "guest", and the trimmed id is stored for log uploads. The
        // caller's request object is changed in place to add attachAudioUrl = 1. The device id
        // comes from getUid, and compress and warrant id are added only when set. Values are
        // copied now, so later setter calls need a new start config.
        LocalLog.w(TAG, "buildStartJson UserId: " + userId + "  request: " + request);
        if (userId == null) {
            userId = "guest";
        }
        UploadLoggerLightUtils instance = UploadLoggerLightUtils.getInstance();
        if (instance != null) {
            instance.setUsertId(userId);
        }
        JSONObject audio = new JSONObject();
        JSONObject app = new JSONObject();
        mUserId = userId.trim();
        app.put("userId", mUserId);
        String mac = getUid();
        app.put("deviceId", mac);
        if (request != null) {
            request.put("attachAudioUrl", 1);
        }
        audio.put("saveAudio", mSaveAudio)
                .put("audioType", mAudioTypeForEva.getValue())
                .put("sampleRate", mSampleRate)
                .put("sampleBytes", mSampleBytes)
                .put("channel", mChannel);
        // 配置了压缩格式
        if (!TextUtils.isEmpty(mCompress)) {
            audio.put("compress", mCompress);
        }
        // 授权信息不为空则作为参数json传递
        if (!TextUtils.isEmpty(mWarrantId)) {
            app.put("warrantId", mWarrantId);
        }
        JSONObject start = new JSONObject();
        // "coreProvideType" holds the enum value here. In AUTO mode selectServerTypeWhenAuto
        // overwrites it at each start with the provider it picks.
        start.put("coreProvideType", mCoreProvideTypeEnum.getValue()).put("soundIntensityEnable", mVolume).put("enableRetry", enableRetry).put("enableContonative", enableContonative).put("app", app).put("audio", audio).put("request", request);
        return start;
    }
}
