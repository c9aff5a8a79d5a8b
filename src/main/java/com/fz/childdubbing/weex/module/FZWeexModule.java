/*
 * Connects a Weex JavaScript page to native Android features. These include screen metrics, user
 * info, routing, sentence and paragraph recording with pronunciation scoring, PCM playback,
 * merging and AAC upload to Qiniu, file and subtitle downloads, translation, sharing, analytics
 * and proxied HTTP calls. Results go back as fastjson JSONObjects through JSCallback, mostly with
 * invokeAndKeepAlive so one callback can fire several times. Recording shares mutable fields
 * across calls: start or startWithArray opens two output streams and sets both PCM paths, and
 * scoring, playback and upload later read those paths. initRecorederWithCallback should therefore
 * run first, and playback or upload should run after recording. Most methods first hand the call
 * to PatchProxy.proxy and return its result whenever isSupported is true.
 */
package com.fz.childdubbing.weex.module;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.fz.childdubbing.weex.impl.ICommonModule;
import com.fz.childdubbing.weex.utils.WeexUtils;
import com.fz.lib.childbase.utils.translate.TranslateRequest;
import com.fz.childmodule.dubbing.dialog.DubbingGuideDialog;
import com.fz.childmodule.dubbing.dialog.FZShareDDDialog;
import com.fz.childmodule.dubbing.service.IDubProvider;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mclass.data.eventbus.FZEventCompleteTask;
import com.fz.childmodule.mclass.data.eventbus.FinishPicbookTaskEvent;
import com.fz.childmodule.picbook.data.event.FinishListenEvent;
import com.fz.childmodule.picbook.data.event.FinishReadEvent;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.service.provider.IPlatformProvider;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.childmodule.stage.util.FormatTransUtils;
import com.fz.childmodule.stage.weex.module.DubbingSrt;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.utils.GradeHelper;
import com.fz.lib.childbase.utils.NetUtils;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.utils.translate.TranslateRequestCallBack;
import com.fz.lib.dub.AudioData;
import com.fz.lib.dub.DubService;
import com.fz.lib.dub.DubServiceImpl;
import com.fz.lib.lib_grade.GradeEngine;
import com.fz.lib.lib_grade.GradeResult;
import com.fz.lib.lib_grade.GradeStartConfig;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.trans.download3.DownloadListener;
import com.fz.lib.trans.download3.FZFileDownloader;
import com.fz.lib.trans.download3.FileDownloadTask;
import com.fz.lib.trans.upload.IUploadListener;
import com.fz.lib.trans.upload.QiNiuUploadTask;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.utils.FZSystemBarUtils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;
import org.greenrobot.eventbus.EventBus;

public class FZWeexModule extends WXModule implements IKeep, ICommonModule {

    /**
     * Static redirect handle handed to each PatchProxy.proxy call of this class. Every anonymous
     * class below declares its own field of the same name, which shadows this one inside that
     * class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "FZWeexModule";
    public static final String TAG_NET = "weex_net";

    /**
     * Receives the 16 kHz PCM produced while recording. That file is fed to the grader, returned
     * as audioPath in the score callback and played by playAudio.
     */
    public static final String mAudioFileDir = IFileConstants.APP_DUB_TEMP_RECORD + "/record";
    /**
     * Holds the merged PCM file built by mergePcm and the AAC file encoded from it in mergeAudios.
     */
    public static final String mAudioMergeDir = IFileConstants.APP_DUB_TEMP_RECORD + "/merge";
    /**
     * Holds the 44.1 kHz copy of each recording, written through duplicateBytes. Its path is
     * returned as localPcmPath after an upload.
     */
    public static final String mPcmTempPath = IFileConstants.APP_DUB_TEMP_RECORD + "/pcm";

    /**
     * Fixed path, so each completed start() recording overwrites the previous WAV.
     * uploadRecordingQiniuCallback always uploads whatever file is here.
     */
    public String mAudioFilePathWav = IFileConstants.APP_DUB_TEMP_RECORD + "/temp.wav";
    //Pcm先保存的目录，再生成wav
    public String mAudioUpFilePath;
    //最终pcm保存的路径
    public String mAudioRecordFilePath;

    @Autowired(name = "/globalprovider/iplatformprovider")
    public IPlatformProvider mPlatformProvider;
    @Autowired(name = "/dub/router/dubbing")
    public IDubProvider    mDubProvider;
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mTrackProvider;

    /**
     * mFileOutputStream writes the resampled 16 kHz PCM, and mFileUpStream writes the 44.1 kHz
     * copy used to build the WAV. Each start call replaces both streams.
     */
    public FileOutputStream mFileOutputStream;
    public FileOutputStream mFileUpStream;
    /**
     * Set true by start and startWithArray and cleared only by stop. While it is true, a second
     * start call returns without recording.
     */
    public boolean          mIsRecording;
    public FZShareDDDialog  mShareDialog;
    public DubbingGuideDialog dubbingGuideDialog;
    public Map<String,Integer> mDurationMap = new HashMap<>();
    /**
     * Created lazily in several places. start always replaces it, while startWithArray and
     * mergeAudios create one only when it is null. playAudio uses it directly, so it needs an
     * earlier recording or merge to have set it.
     */
    public DubService mDubService;
    /**
     * Only releaseTemp touches this player.
     */
    public MediaPlayer mTempMediaPlayer;

    /**
     * Holds the playAudio subscription. Nothing else is added to it.
     */
    public CompositeDisposable mSubscriptions = new CompositeDisposable();

    /**
     * Injection has to happen here, before any JS call, because getCurActivity, sensorsAnalytics
     * and the 403 handling all dereference injected providers.
     */
    public FZWeexModule() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Every UI or Context lookup in this module goes through the platform provider's current
     * activity, not through the Weex instance context. Dialogs and toasts therefore attach to
     * whichever activity that provider reports.
     */
    private Activity getCurActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1139, new Class[0], Activity.class);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return mPlatformProvider.getCurActivity();
    }

    /**
     * Maps a URL to a file under APP_WEEX_DIR/downloadFile using Utils.getLocalFileName. The same
     * URL always yields the same local path, which lets callers detect an earlier download by
     * checking that path.
     */
    private String getFilePath(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1124, new Class[]{String.class}, String.class);
        return result.isSupported ? (String) result.result : IFileConstants.APP_WEEX_DIR + "/downloadFile/" + Utils.getLocalFileName(url);
    }

    /**
     * Same mapping as getFilePath with the extension switched to .pcm. If the local name is
     * song.mp3 the result ends in song.pcm. String.replace changes every occurrence, so a name
     * like a.wav.mp3 becomes a.pcm.pcm.
     */
    private String getPcmFilePath(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 1125, new Class[]{String.class}, String.class);
        return result.isSupported ? (String) result.result : IFileConstants.APP_WEEX_DIR + "/downloadFile/" + Utils.getLocalFileName(url).replace(".wav", ".pcm").replace(".mp3", ".pcm");
    }

    // Emits true once the pcm copy of the downloaded audio exists
    private Observable<Boolean> getToPcmObservable(final String audioPath) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{audioPath}, this, changeQuickRedirect, false, 1123, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 1166, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The shared service is created and initialised only once here. Later decodes and
                // other methods reuse the same instance.
                if (mDubService == null) {
                    mDubService = new DubServiceImpl();
                    mDubService.init();
                }
                // A PCM file left on disk by an earlier decode is treated as a cache hit. The
                // decoder is skipped and true is emitted straight away.
                if (new File(getPcmFilePath(audioPath)).exists()) {
                    FZLogger.debug(TAG, "需要转化的pcm已存在，无需转化");
                    emitter.onNext(true);
                } else {
                    // Decoding reads the downloaded file at getFilePath and writes the PCM at
                    // getPcmFilePath, both off the main thread. The emitter is signalled from the
                    // io scheduler.
                    mDubService.decodeToPcm(getFilePath(audioPath), getPcmFilePath(audioPath)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void accept(String s) throws Exception {
                            if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1167, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            FZLogger.info(TAG, "mp3转pcm成功");
                            emitter.onNext(true);
                        }
                    }, new Consumer<Throwable>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        public void accept(Throwable throwable) throws Exception {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1169, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // On a decode failure the error is logged with the source path,
                            // forwarded through CommonHelper.emitError, and the emitter is then
                            // completed.
                            FZLogger.info(TAG, CommonHelper.newBuilderOf("mp3转pcm时发生错误").append(getFilePath(audioPath)).toString());
                            CommonHelper.emitError("mp3转pcm时发生错误", emitter);
                            emitter.onComplete();
                        }
                    });
                }
            }
        });
    }

    /**
     * Passes the scheme string unchanged to GlobalRouter, which opens it in a web view activity.
     * Nothing is returned to JS.
     */
    @Override
    @JSMethod
    public void schemesRouter(String scheme) {
        if (PatchProxy.proxy(new Object[]{scheme}, this, changeQuickRedirect, false, 1109, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        GlobalRouter.getInstance().startWebViewActivity(scheme);
    }

    /**
     * With uiThread = false, Weex runs this on its JS thread and hands the return value back to
     * the page synchronously. The width comes from the current activity, as an int converted to
     * float.
     */
    @Override
    @JSMethod(uiThread = false)
    public float screenWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1114, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        int width = FZUtils.getScreenWidth(getCurActivity());
        CommonHelper.logInfoInt("screenWidth == ", width, TAG);
        return width;
    }

    @Override
    @JSMethod(uiThread = false)
    public float screenHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1115, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Prefers the visible Weex view height stored in WeexPreferenceHelper. A stored 0 means no
        // height was saved, and the full screen height is used instead.
        int height = WeexPreferenceHelper.getInstance(getCurActivity()).getWeexVisibleViewHeight();
        if (height == 0) {
            height = FZUtils.getScreenHeight(getCurActivity());
        }
        CommonHelper.logInfoInt("screenHeight == ", height, TAG);
        return height;
    }

    @Override
    @JSMethod(uiThread = false)
    public float navigationHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1113, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Fixed 45 dp converted to pixels for the current activity. At a density of 3 this returns
        // 135.
        return FZUtils.dpToPx(getCurActivity(), 45);
    }

    @Override
    @JSMethod(uiThread = false)
    public float statusHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1112, new Class[0], Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        // Status bar height in pixels, read through the current activity as a Context.
        return FZSystemBarUtils.getStatusBarHeight((Context) getCurActivity());
    }

    /**
     * Shows the guide dialog once. The flag is read with getBoolean(0, "pic_guide", false) and
     * written as true with putWithUid(0, ...) right after show, so later calls return early.
     * Outside taps are disabled, so only the cancel click closes the dialog.
     */
    @JSMethod
    public void showPicGuide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1140, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        boolean show = PreferenceHelper.getInstance(getCurActivity()).getBoolean(0, "pic_guide", false);
        if (show) {
            return;
        }
        dubbingGuideDialog = new DubbingGuideDialog(getCurActivity(), new DubbingGuideDialog.OnDialogClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCancelClick(View view) {
                if(PatchProxy.proxy(new Object[]{view},this,changeQuickRedirect,false,1208,new Class[]{View.class},Void.TYPE).isSupported){
                    return;
                }
                dubbingGuideDialog.dismiss();
            }
        });
        dubbingGuideDialog.setCanceledOnTouchOutside(false);
        dubbingGuideDialog.show();
        PreferenceHelper.getInstance(getCurActivity()).putWithUid(0, "pic_guide", true);
    }

    /**
     * No merging happens here. The page receives status success with desc set to the same
     * sourcePath it passed in.
     */
    @JSMethod(uiThread = true)
    public void megerBlankFileWithAudioFilePath(String sourcePath, JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{sourcePath, callback}, this, changeQuickRedirect, false, 1106, new Class[]{String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put("status", "success");
        json.put("desc", sourcePath);
        callback.invokeAndKeepAlive(json);
    }

    /**
     * Starts the grader with the current activity, a fixed 1 and the user's string uid, then
     * registers the listener that reports scores to mCallback. The callback is kept alive because
     * each later recording reports through it. It must run before start or startWithArray, or
     * scores have nowhere to go.
     */
    @Override
    @JSMethod
    public void initRecorederWithCallback(final JSCallback mCallback) {
        if (PatchProxy.proxy(new Object[]{mCallback}, this, changeQuickRedirect, false, 1116, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        GradeHelper.getInstance().init(getCurActivity(), 1, StageProviderManager.getInstance().getUser().getStringUid());
        GradeHelper.getInstance().setResultListener(new GradeEngine.ResultListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onResult(GradeResult result, int supplier) {
                if (PatchProxy.proxy(new Object[]{result, new Integer(supplier)}, this, changeQuickRedirect, false, 1212, new Class[]{GradeResult.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, CommonHelper.newBuilderOf("打分结果：").append(result.getTotalScore()).append(", mAudioRecordFilePath == ").append(mAudioRecordFilePath).toString());
                JSONObject json = new JSONObject();
                // Every value is sent as a string, with success as "true" and score as the total
                // score's text. audioPath is read from mAudioRecordFilePath when the result
                // arrives, so it names the 16 kHz file of the recording just graded.
                json.put("success", "true");
                json.put("score", CommonHelper.newBuilderOf("").append(result.getTotalScore()).toString());
                json.put("audioPath", mAudioRecordFilePath);
                mCallback.invokeAndKeepAlive(json);
            }

            @Override
            public void onError(int code, String msg, int supplier) {
                Object[] objArr = {new Integer(code), msg, new Integer(supplier)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[3];
                clsArr[0] = Integer.TYPE;
                clsArr[1] = String.class;
                clsArr[2] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 1213, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                // A grading error sends success "false", score "0" and an empty audioPath, so the
                // page can tell failure apart without an error field.
                JSONObject json = new JSONObject();
                json.put("success", "false");
                json.put("score", "0");
                json.put("audioPath", "");
                mCallback.invokeAndKeepAlive(json);
            }
        });
    }

    @JSMethod(uiThread = false)
    public void enterLoginPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Delegates entirely to the login provider's isGeusterUser with true. Nothing is returned
        // to the page.
        ProviderManager.getInstance().mLoginProvider.isGeusterUser(true);
    }

    /**
     * Runs synchronously on the JS thread and returns a plain map with keys nickName, authToken
     * and userID. Each value comes from a separate getUser() call on the login provider.
     */
    @JSMethod(uiThread = false)
    public Map<String, Object> userInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1132, new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> dService = new HashMap<>();
        dService.put("nickName", ProviderManager.getInstance().mLoginProvider.getUser().getNickname());
        dService.put("authToken", ProviderManager.getInstance().mLoginProvider.getUser().auth_token);
        dService.put("userID", ProviderManager.getInstance().mLoginProvider.getUser().getUid());
        return dService;
    }

    @JSMethod
    public void log(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 1141, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Page messages are logged at verbose level under the logan form of TAG.
        FZLogger.verbose(FZLogger.loganTag(TAG), message);
    }

    /**
     * Starts recording one sentence for grading. Audio arrives from DubService as 44.1 kHz mono
     * 16-bit chunks. Each chunk goes to two files: a 16 kHz file for the grader and a duplicated
     * 44.1 kHz file that becomes the WAV on completion. The score arrives later through the
     * listener from initRecorederWithCallback.
     */
    @JSMethod
    public void start(String refText) {
        if (PatchProxy.proxy(new Object[]{refText}, this, changeQuickRedirect, false, 1117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Returns early when requestPermission() yields true or a recording is already running.
        // Either way no stream is opened and mIsRecording is left unchanged.
        if (requestPermission() || mIsRecording) {
            return;
        }

        FZLogger.debug(TAG, "stopRecord .. 开始录音");
        // The flag is set before anything can fail below, so a failed recording still blocks
        // further starts until stop is called. A new DubService replaces any earlier one.
        mIsRecording = true;
        mDubService = DubService.Factory.getInstance().create();

        // Stops any previous grading session before starting a sentence evaluation of refText with
        // default config.
        GradeHelper.getInstance().stop();
        GradeHelper.getInstance().startSentence(refText, new GradeStartConfig.Builder().create());

        try {
            // File names come from epoch seconds. For example, 12345678 ms gives 12345.pcm, so two
            // recordings started within the same second share a name and the second overwrites the
            // first.
            mAudioRecordFilePath = mAudioFileDir + "/" + (System.currentTimeMillis() / 1000) + ".pcm";
            File file = new File(mAudioRecordFilePath);
            // Creates the parent directory when it is missing. The FileOutputStream below creates
            // or truncates the file in any case.
            if (!file.exists()) {
                File dir = new File(file.getParent());
                if (dir.exists()) {
                    file.createNewFile();
                } else if (dir.mkdirs()) {
                    file.createNewFile();
                }
            }
            //给最终录制的pcm用
            mFileOutputStream = new FileOutputStream(file);
            // Uses the same seconds-based name as the grading file, but in the pcm temp directory.
            mAudioUpFilePath = mPcmTempPath + "/" + (System.currentTimeMillis() / 1000) + ".pcm";
            File fileUpStream = new File(mAudioUpFilePath);
            if (!fileUpStream.exists()) {
                File dir = new File(fileUpStream.getParent());
                if (dir.exists()) {
                    fileUpStream.createNewFile();
                } else if (dir.mkdirs()) {
                    fileUpStream.createNewFile();
                }
            }
            //给创建wav用
            mFileUpStream = new FileOutputStream(fileUpStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Records at 44100 Hz, mono, 16-bit on the io scheduler. Chunks and completion are
        // delivered on the Android main thread, so file writes here happen on that thread.
        mDubService.startRecord(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1215, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A recording error closes the grading stream only. No score or error
                        // reaches the page from this path.
                        Utils.closeQuietly(mFileOutputStream);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1216, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "录音完成");
                        // The grading stream is closed before writeAudio so the grader reads a
                        // complete file. The result then comes back through the listener
                        // registered in initRecorederWithCallback.
                        Utils.closeQuietly(mFileOutputStream);
                        GradeHelper.getInstance().writeAudio(mAudioRecordFilePath);
                        // Wraps the temp PCM in a WAV header declaring 44100 Hz, 2 channels and 16
                        // bits. That layout is what the duplicateBytes output in onNext must
                        // match. The result overwrites mAudioFilePathWav.
                        Utils.pcmToWav(mAudioUpFilePath, mAudioFilePathWav, 44100, 2, 16);
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 1214, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            // Each chunk is written twice: doubled through duplicateBytes for the
                            // WAV file, and resampled from 44100 to 16000 Hz for grading. By the
                            // rate ratio, 0.1 s of audio (4410 samples) becomes about 1600 samples
                            // in the grading file.
                            mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.data));
                            mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.data, 44100, 16000));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @JSMethod
    public void startWithArray(List<String> refTextArray) {
        if (PatchProxy.proxy(new Object[]{refTextArray}, this, changeQuickRedirect, false, 1118, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (requestPermission() || mIsRecording) {
            return;
        }

        FZLogger.debug(TAG, "stopRecord .. 开始录音");
        mIsRecording = true;
        if (mDubService == null) {
            mDubService = DubService.Factory.getInstance().create();
        }

        ArrayList<FZPermissionItem> permissionItem = new ArrayList<>();
        permissionItem.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO));

        GradeHelper.getInstance().stop();

        // Reference texts are joined with no separator, so ["Hi.", "Bye."] becomes "Hi.Bye.". The
        // joined text is graded as one paragraph.
        StringBuffer buffer = new StringBuffer();
        for (String refText : refTextArray) {
            buffer.append(refText);
        }
        GradeHelper.getInstance().startParagraph(buffer.toString(), new GradeStartConfig.Builder().create());

        try {
            // Same seconds-based naming and file setup as start. A second call within the same
            // second reuses and truncates both files.
            mAudioRecordFilePath = mAudioFileDir + "/" + (System.currentTimeMillis() / 1000) + ".pcm";
            File file = new File(mAudioRecordFilePath);
            if (!file.exists()) {
                File dir = new File(file.getParent());
                if (dir.exists()) {
                    file.createNewFile();
                } else if (dir.mkdirs()) {
                    file.createNewFile();
                }
            }
            mFileOutputStream = new FileOutputStream(file);

            mAudioUpFilePath = mPcmTempPath + "/" + (System.currentTimeMillis() / 1000) + ".pcm";
            File fileUpStream = new File(mAudioUpFilePath);
            if (!fileUpStream.exists()) {
                File dir = new File(fileUpStream.getParent());
                if (dir.exists()) {
                    fileUpStream.createNewFile();
                } else if (dir.mkdirs()) {
                    fileUpStream.createNewFile();
                }
            }
            mFileUpStream = new FileOutputStream(fileUpStream);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Same recording format and threading as start. Chunks are written to both streams in the
        // same way.
        mDubService.startRecord(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AudioData>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(AudioData audioData) {
                        if (PatchProxy.proxy(new Object[]{audioData}, this, changeQuickRedirect, false, 1218, new Class[]{AudioData.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        try {
                            mFileUpStream.write(FormatTransUtils.duplicateBytes(audioData.data));
                            mFileOutputStream.write(FormatTransUtils.resampleBytes(audioData.data, 44100, 16000));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 1219, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // On a recording error only the grading stream is closed, and the page is
                        // not told.
                        Utils.closeQuietly(mFileOutputStream);
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1220, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, "录音完成");
                        Utils.closeQuietly(mFileOutputStream);
                        // The grading stream is closed before writeAudio so the grader sees every
                        // byte. No WAV conversion follows here.
                        GradeHelper.getInstance().writeAudio(mAudioRecordFilePath);
                    }
                });
    }

    /**
     * Ends a recording. The flag is cleared first so a new start is accepted, the recorder is
     * stopped if a service exists, and the stored picture-book id is passed to recordFreeDub
     * before the grader is stopped.
     */
    @Override
    @JSMethod
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "stopRecord .. 停止录音");
        mIsRecording = false;
        if(mDubService != null) {
            mDubService.stopRecord();
        }

        String picBookId = com.fz.childdubbing.PreferenceHelper.getInstance().getPicBookId();
        // The picture-book id comes from the childdubbing PreferenceHelper, not the lib
        // PreferenceHelper imported at the top. A null or empty id is passed through unchanged.
        ProviderManager.getInstance().mDubProvider.recordFreeDub(picBookId);
        GradeHelper.getInstance().stop();
        FZLogger.debug("每日免费打分", "stopRecord .. 停止录音");

    }

    /**
     * Plays the last grading file as raw PCM. Its rate must stay 16000 to match the resampling in
     * start. Playing it at 44100 would run it at about 2.76 times speed.
     */
    @Override
    @JSMethod
    public void playAudio(final JSCallback mCallback) {
        if (PatchProxy.proxy(new Object[]{mCallback}, this, changeQuickRedirect, false, 1120, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // The page is told only about failure (success "false") and completion (status
        // "playFinish", success "true"). Intermediate items are only logged.
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(mDubService.playPcm(mAudioRecordFilePath, 16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), new Consumer<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(Object data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1227, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "播放");

            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1228, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "播放失败");
                JSONObject json = new JSONObject();
                json.put("success", "false");
                mCallback.invokeAndKeepAlive(json);
            }
        }, new Action() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1153, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "播放完成");
                FZLogger.debug("play onCompleted");
                JSONObject json = new JSONObject();
                json.put("status", "playFinish");
                json.put("success", "true");
                mCallback.invokeAndKeepAlive(json);
            }
        }));
    }

    /**
     * Stops playback if a service exists. Calling it before any recording does nothing.
     */
    @Override
    @JSMethod
    public void stopAudio() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1121, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "点击录音");
        if(mDubService != null) {
            mDubService.stopPlay();
        }
    }

    /**
     * Uploads the WAV from the last completed start() recording to Qiniu with the user's
     * upload_token. The object key is built from a yyyy-MM-dd date, a separator, the current
     * millis, the uid and ".wav".
     */
    @Override
    @JSMethod
    public void uploadRecordingQiniuCallback(final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1119, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        User user = StageProviderManager.getInstance().mLoginProvider.getUser();
        Date date = new Date();
        // SimpleDateFormat is created per call, so no formatter is shared across threads.
        // File.separator is "/" on Android, which makes the date a key prefix.
        String keyName = CommonHelper.appendAndBuild(new StringBuilder().append(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date)).append(File.separator).append(System.currentTimeMillis()), user.uid, ".wav");
        FZLogger.debug(TAG, "keyName == " + keyName);
        QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(mAudioFilePathWav, keyName, user.upload_token);
        task.listener = new IUploadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1222, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "开始上传");
            }

            // The failure path also reports status "success". Only the empty recordKey tells it
            // apart from onDone.
            @Override
            public void onError(ResponseInfo info) {
                if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1223, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "上传失败");
                JSONObject json = new JSONObject();
                json.put("status", "success");
                json.put("recordKey", "");
                callback.invokeAndKeepAlive(json);
            }

            @Override
            public void onUploading(int percent) {
                if (PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 1224, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "上传中...");
            }

            @Override
            public void onDone(String key, ResponseInfo info, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 1226, new Class[]{String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The success callback returns the Qiniu key and mAudioUpFilePath, the 44.1 kHz
                // temp PCM. That is the file mergeAudios expects in its audioList.
                FZLogger.debug(TAG, CommonHelper.newBuilderThree("上传成功 key == ", key, ", mAudioUpFilePath == ").append(mAudioUpFilePath).toString());
                JSONObject json = new JSONObject();
                json.put("status", "success");
                json.put("recordKey", key);
                json.put("localPcmPath", mAudioUpFilePath);
                callback.invokeAndKeepAlive(json);
            }

            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1225, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(TAG, "取消上传...");
            }
        };
        task.upload();
    }

    /**
     * Stops and resets the temp player so it can be reused. Only if that throws is the player
     * released and the field set to null; errors from release itself are swallowed.
     */
    private void releaseTemp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mTempMediaPlayer != null) {
            try {
                mTempMediaPlayer.stop();
                mTempMediaPlayer.reset();
            } catch (Exception e) {
                try {
                    mTempMediaPlayer.release();
                    mTempMediaPlayer = null;
                } catch (Exception e1) {
                }
            }
        }

    }

    /**
     * Builds a ShareEntity from the page's map and opens the share dialog. A "type" of "1" shares
     * a link, "2" an image downloaded to the cache first, and "3" music from audioUrl. An empty
     * type returns at once, and any other value emits nothing, so no dialog appears.
     */
    @Override
    @JSMethod
    public void share(Map<String, String> map) {

        if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, 1126, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        String param = map.get("type");
        String title = map.get("title");
        String subTitle = map.get("subTitle");
        String shareUrl = map.get("url");
        String audioUrl = map.get("audioUrl");
        String cover = map.get("pic");
        String logoUrl = map.get("logoUrl");
        if (TextUtils.isEmpty(param)) {
            return;
        }
        // Entity building runs on the io scheduler and the dialog is created on the main thread.
        // The image case waits for its download before emitting.
        Observable.create(new ObservableOnSubscribe<ShareEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribe(final ObservableEmitter<ShareEntity> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 1181, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                final ShareEntity shareEntity = new ShareEntity();
                shareEntity.title = title;
                shareEntity.text = subTitle;
                // An empty pic value falls back to a fixed cover URL. That fallback is used only
                // for coverUrl.
                if (TextUtils.isEmpty(cover)) {
                    shareEntity.coverUrl = "https://img.example/2019-09-27%2F5d8db33e6ef0f.jpg";
                } else {
                    shareEntity.coverUrl = cover;
                }
                switch (param) {
                    case "1":
                        shareEntity.type = 0;
                        shareEntity.url = shareUrl;
                        emitter.onNext(shareEntity);
                        break;
                    case "2":
                        shareEntity.type = 1;
                        WeexUtils.getDownloadObservable(cover, IFileConstants.APP_GENERATE_CACHE_DIR + "/share_pic").subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void accept(String s) {
                                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1182, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                shareEntity.coverLocal = s;
                                emitter.onNext(shareEntity);
                            }
                        });
                        break;
                    case "3":
                        shareEntity.type = 2;
                        shareEntity.musicDataUrl = audioUrl;
                        emitter.onNext(shareEntity);
                        break;
                    default:
                        break;
                }
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareEntity>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(ShareEntity shareEntity) {
                if (PatchProxy.proxy(new Object[]{shareEntity}, this, changeQuickRedirect, false, 1171, new Class[]{ShareEntity.class}, Void.TYPE).isSupported) {
                    return;
                }
                mShareDialog = new FZShareDDDialog(getCurActivity(), new ShareDialog.ShareListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onShare(ShareDialog.ShareItem item) {
                        int shareModel;
                        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 1173, new Class[]{ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Maps the dialog item's enum ordinal to a ShareProxy model: 3→4, 5→1,
                        // 6→2, 7→5, 19→7, anything else→3. For ordinal 3 the title is also
                        // replaced by subTitle. Because ordinals are used, reordering
                        // ShareDialog.ShareItem changes which channel each button uses.
                        switch (item.ordinal()) {
                            case 3:
                                shareModel = 4;
                                shareEntity.title = subTitle;
                                break;
                            case 5:
                                shareModel = 1;
                                break;
                            case 6:
                                shareModel = 2;
                                break;
                            case 7:
                                shareModel = 5;
                                break;
                            case 19:
                                shareModel = 7;
                                break;
                            default:
                                shareModel = 3;
                                break;
                        }
                        ShareProxy.getInstance().share(getCurActivity(), shareModel, shareEntity, new ShareCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void onCancel() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1174, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                FZToast.showShortToast(getCurActivity(), "分享取消");
                            }

                            public void onError(String error, String type) {
                                if (PatchProxy.proxy(new Object[]{error, type}, this, changeQuickRedirect, false, 1175, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                FZToast.showShortToast(getCurActivity(), "分享错误");
                                mShareDialog.dismiss();
                            }

                            public void onSuccess() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1176, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                FZToast.showShortToast(getCurActivity(), "分享成功");
                                // After a successful share, a picBookShowId in the map triggers a
                                // getShares report on the io scheduler. Only success is logged.
                                // The dialog is dismissed either way.
                                if (map.containsKey("picBookShowId")) {
                                    String picBookShowId = map.get("picBookShowId");
                                    NetManager.getInstance().getApi().getShares(picBookShowId).subscribeOn(Schedulers.io()).subscribe(new Consumer<FZResponse>() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        public void accept(FZResponse response) {
                                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1177, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            FZLogger.debug(TAG, "绘本分享上报成功");
                                        }
                                    });
                                }
                                mShareDialog.dismiss();
                            }
                        });
                    }
                });
                mShareDialog.show();
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void accept(Throwable throwable) {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1179, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZToast.showShortToast(getCurActivity(), "分享时发生错误");
            }
        });

    }

    /**
     * Reads the per-user "key_institute" preference keyed by uid and returns "0" when it was never
     * stored.
     */
    @JSMethod
    public void getInstitute(JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 1142, new Class[]{JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject json = new JSONObject();
        User user = StageProviderManager.getInstance().mLoginProvider.getUser();
        String instituteId = PreferenceHelper.getInstance(getCurActivity()).getString(user.uid, "key_institute", "0");
        json.put("instituteId", instituteId);
        callback.invokeAndKeepAlive(json);
    }

    /**
     * Merges the recorded PCM files listed under "audioList", encodes the merge to AAC and uploads
     * it to Qiniu. The page receives status "success" with the Qiniu key, or status "error" with a
     * message from notifyMergeFail.
     */
    @JSMethod(uiThread = false)
    public void mergeAudios(Map<String, Object> map, JSCallback mCallback) {
        if (PatchProxy.proxy(new Object[]{map, mCallback}, this, changeQuickRedirect, false, 1128, new Class[]{Map.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "mergeAudios .. 合并音频");

        List<String> audioSrc = (List<String>) map.get("audioList");
        List<String> audioList = new ArrayList<>();
        // Empty or missing paths are dropped silently. For example, ["a.pcm", "", "gone.pcm"] with
        // only a.pcm on disk merges just a.pcm. If nothing survives, the merge fails with an
        // empty-file message.
        for (String audioPath : audioSrc) {
            if (!TextUtils.isEmpty(audioPath) && Utils.fileExists(audioPath)) {
                audioList.add(audioPath);
            }
        }
        if (Utils.isEmpty(audioList)) {
            notifyMergeFail(mCallback, "发布失败：文件为空");
        } else {
            // mergePcm returns null on any IO failure. The empty check maps that to a pcm-merge
            // failure.
            final String mergePath = mergePcm(audioList);
            if (TextUtils.isEmpty(mergePath)) {
                notifyMergeFail(mCallback, "发布失败:pcm合并错误");
            } else {
                final User mUser = StageProviderManager.getInstance().mLoginProvider.getUser();
                //keyName的生成逻辑：用uc_id加上当前语音格式化后的时间戳，
                String keyName = mUser.uc_id + "/" + new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss", Locale.CHINA).format(new Date()) + ".aac";
                // Removes every ".pcm" in the merged path. The AAC is written to the merge
                // directory under the base name Utils.getFileName returns.
                String filenameWoExt = mergePath.replace(".pcm", "");
                String aacPath = mAudioMergeDir + "/" + Utils.getFileName(filenameWoExt) + ".aac";
                FZLogger.debug(TAG, "keyName == " + keyName + "\n aacPath == " + aacPath);

                if (mDubService == null) {
                    mDubService = DubService.Factory.getInstance().create();
                }
                // Encodes at 44100 Hz, 64000 bps and 2 channels. The merged raw PCM is read with
                // that layout, which the localPcmPath files from start() are built to match.
                mDubService.encodeAac(mergePath, aacPath, 44100, 64000, 2)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void accept(String s) {
                                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1186, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                String token = mUser.upload_token;
                                try {
                                    // "model" is read through an int cast. A missing value or a
                                    // non-Integer number throws, is caught, and falls back to
                                    // upload_token. Only model 1 selects
                                    // upload_illustration_token.
                                    int model = (int) map.get("model");
                                    if (1 == model) {
                                        token = mUser.upload_illustration_token;
                                    }
                                } catch (Exception e) {
                                    FZLogger.debug(TAG, "解析model时异常，使用默认upload_token");
                                    token = mUser.upload_token;
                                }
                                // The token is masked as *** in the log, or logged as empty when
                                // absent.
                                FZLogger.debug(TAG, "开始上传，token == " + (TextUtils.isEmpty(token) ? "" : "***"));
                                QiNiuUploadTask task = FZTransManager.getInstance().createUploadTask(s, keyName, token);
                                task.listener = new IUploadListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onError(ResponseInfo info) {
                                        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 1188, new Class[]{ResponseInfo.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        FZLogger.debug(TAG, "上传失败");
                                        notifyMergeFail(mCallback, "发布失败：上传失败");
                                    }

                                    @Override
                                    public void onUploading(int percent) {
                                        if (PatchProxy.proxy(new Object[]{new Integer(percent)}, this, changeQuickRedirect, false, 1189, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        FZLogger.debug(TAG, "上传中...");
                                    }

                                    @Override
                                    public void onDone(String key, ResponseInfo info, org.json.JSONObject response) {
                                        if (PatchProxy.proxy(new Object[]{key, info, response}, this, changeQuickRedirect, false, 1191, new Class[]{String.class, ResponseInfo.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        FZLogger.debug(TAG, CommonHelper.newBuilderThree("上传成功 key == ", key, ", mergePath == ").append(mergePath).toString());
                                        JSONObject json = new JSONObject();
                                        json.put("status", "success");
                                        json.put("desc", key);
                                        mCallback.invokeAndKeepAlive(json);
                                    }

                                    public void onCancel() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1190, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        }
                                        FZLogger.debug(TAG, "取消上传...");
                                    }
                                };
                                task.upload();
                            }
                        }, new Consumer<Throwable>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            public void accept(Throwable throwable) {
                                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1192, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Encoding errors reach the page as "发布失败:" followed by the
                                // throwable's message.
                                notifyMergeFail(mCallback, CommonHelper.newBuilderOf("发布失败:").append(throwable.getMessage()).toString());
                            }
                        });
            }
        }
    }

    /**
     * Concatenates the listed raw PCM files in list order into a new merger_<seconds>.pcm file.
     * Raw concatenation keeps headers out of the result, so the inputs must already be headerless
     * PCM of one shared format.
     */
    private String mergePcm(List<String> audioList) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{audioList}, this, changeQuickRedirect, false, 1136, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String fileName = mAudioMergeDir + "/merger_" + System.currentTimeMillis() / 1000 + ".pcm";
        // Deleting first means the file always starts empty, even if a merge in the same second
        // already created this name.
        new File(fileName).delete();

        if (!new File(mAudioMergeDir).exists()) {
            new File(mAudioMergeDir).mkdirs();
        }
        try {
            if (!new File(fileName).exists()) {
                new File(fileName).createNewFile();
            }
            FileOutputStream output = new FileOutputStream(fileName);

            for (int i = 0; i < audioList.size(); i++) {
                writePcmFile(output, audioList.get(i));
            }
            Utils.closeQuietly(output);
            return fileName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Always reports status "error". An empty tip falls back to the generic "发布失败" text.
     */
    private void notifyMergeFail(JSCallback callback, String tip) {
        if (PatchProxy.proxy(new Object[]{callback, tip}, this, changeQuickRedirect, false, 1135, new Class[]{JSCallback.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        JSONObject result = new JSONObject();
        result.put("status", "error");
        result.put("desc", TextUtils.isEmpty(tip) ? "发布失败" : tip);
        callback.invokeAndKeepAlive(result);
    }


    /**
     * Appends one file to the open output in 4 KB reads. A 10,000-byte file is copied as 4096,
     * 4096 and 1808 bytes before read returns -1 and the input is closed. The method is
     * synchronized on the module, so concurrent merges in one module write one file at a time.
     */
    private synchronized void writePcmFile(FileOutputStream fileOutput, String tempPath) throws Exception {
        if (PatchProxy.proxy(new Object[]{fileOutput, tempPath}, this, changeQuickRedirect, false, 1137, new Class[]{FileOutputStream.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        byte[] buffer = new byte[1024 * 4];
        File temp = new File(tempPath);
        FileInputStream inputStream = new FileInputStream(temp);
        while (true) {
            int readCount = inputStream.read(buffer);
            if (readCount != -1) {
                fileOutput.write(buffer, 0, readCount);
            } else {
                Utils.closeQuietly(inputStream);
                return;
            }
        }
    }

    /**
     * Forwards the page's event name and properties to the injected track provider. Any exception
     * is caught and logged, so a tracking failure never reaches the page.
     */
    @Override
    @JSMethod(uiThread = false)
    public void sensorsAnalytics(Map<String, Object> info, String key) {
        if (PatchProxy.proxy(new Object[]{info, key}, this, changeQuickRedirect, false, 1108, new Class[]{Map.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            mTrackProvider.track(key, info);
        } catch (Exception e) {
            e.printStackTrace();
            FZLogger.debug(TAG, e.getMessage());
        }
    }

    /**
     * Looks up a word and always answers with status 1 and a data map of word, usphonetic and
     * meaning. When the lookup yields no info, both fields are empty strings and errorMessage is
     * not passed on.
     */
    @Override
    @JSMethod
    public void fanYi(final String wordValue, final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{wordValue, callback}, this, changeQuickRedirect, false, 1131, new Class[]{String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        TranslateRequest.getInstance().translate(wordValue, new TranslateRequestCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void translateCallBack(TranslateInfo info, String errorMessage) {
                if (PatchProxy.proxy(new Object[]{info, errorMessage}, this, changeQuickRedirect, false, 1205, new Class[]{TranslateInfo.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("word", wordValue);
                map.put("usphonetic", (info != null) ? info.usphonetic : "");
                map.put("meaning", (info != null) ? info.meaning : "");
                JSONObject json = new JSONObject();
                json.put("data", map);
                json.put("status", 1);
                callback.invokeAndKeepAlive(json);
            }
        });
    }

    /**
     * Translates the word, then posts it to the "words/add" endpoint. Status "1" means the server
     * answered with HTTP 200, and "-1" means a network failure.
     */
    @Override
    @JSMethod(uiThread = true)
    public void addNewWord(final String newWord, final JSCallback jsCallback) {
        if (PatchProxy.proxy(new Object[]{newWord, jsCallback}, this, changeQuickRedirect, false, 1107, new Class[]{String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "添加单词， newWord == " + newWord);
        TranslateRequest.getInstance().translate(newWord, new TranslateRequestCallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void translateCallBack(TranslateInfo info, String errorMessage) {
                if (PatchProxy.proxy(new Object[]{info, errorMessage}, this, changeQuickRedirect, false, 1150, new Class[]{TranslateInfo.class, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                String meaning = null;
                String usphonetic = null;
                if (info != null) {
                    meaning = info.meaning;
                    usphonetic = info.usphonetic;
                }
                Map<String, String> dService = new HashMap<>();
                try {
                    // The value is a JSON array built by string concatenation. Only meaning is
                    // URL-encoded, so "a pet" becomes "a+pet". word and usphonetic are inserted as
                    // they are, and a null usphonetic becomes the text null.
                    dService.put("word", "[{\"word\":\"" + newWord + "\",\"meaning\":\"" + URLEncoder.encode(meaning == null ? "" : meaning, "UTF-8") + "\",\"usphonetic\":\"" + usphonetic + "\"}]");
                } catch (Exception e) {

                }
                NetUtils.getInstance().postJson("words/add", dService, new Callback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 1151, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZToast.showShortToast(getCurActivity(), "添加生词失败");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", e.getMessage());
                            json.put("status", "-1");
                            jsCallback.invokeAndKeepAlive(json);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 1152, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Responses other than 200 produce no callback at all, so the page sees
                        // only success or network failure.
                        if (response.code() == 200) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("msg", "添加生词成功");
                                json.put("status", "1");
                                jsCallback.invokeAndKeepAlive(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Downloads a file into APP_WEEX_DIR/downloadFile and reports the saved path. MP3 URLs reuse
     * an existing local copy and are also converted to AAC with FFmpeg. The reported desc is still
     * the MP3 savePath, and a conversion failure reports an error even though the MP3 is on disk.
     * All of this runs on the io scheduler, so the callback fires off the main thread.
     */
    @Override
    @JSMethod
    public void downloadFile(final String url, final JSCallback jsCallback) {
        if (PatchProxy.proxy(new Object[]{url, jsCallback}, this, changeQuickRedirect, false, 1122, new Class[]{String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null URL or any other extension takes the plain download branch below, which downloads
        // again even when the file already exists.
        if (url != null && url.endsWith("mp3")) {
            final String savePath = IFileConstants.APP_WEEX_DIR + "/downloadFile/" + Utils.getFileName(url);
            ObservableOnSubscribe<String> onSubscribe = new ObservableOnSubscribe<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                    if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 1161, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (new File(savePath).exists()) {
                        emitter.onNext(savePath);
                    } else {
                        FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
                        builder.url = url;
                        builder.savePath = savePath;
                        builder.listener = new DownloadListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void onError(String s) {
                                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1162, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Download failures go through CommonHelper.emitError. They reach
                                // the error consumer below, which reports "转换文件失败".
                                CommonHelper.emitError("下载文件失败", emitter);
                            }

                            @Override
                            public void onDone(String s) {
                                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1163, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                emitter.onNext(savePath);
                            }

                            @Override
                            public void onRepeatTask() {
                            }

                            @Override
                            public void onConnectIng() {
                            }

                            @Override
                            public void onGetSize(long size) {
                            }

                            @Override
                            public void onDownloadIng(float speed, int progress) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        };
                        builder.build().start();
                    }
                }
        };
            Observable.create(onSubscribe).flatMap(new Function<String, ObservableSource<String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ObservableSource<String> apply(String path) throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 1158, new Class[]{String.class}, ObservableSource.class);
                    if (result.isSupported) {
                        return (ObservableSource) result.result;
                    }
                        // FFmpeg.execute blocks until it finishes, so the conversion runs on the
                        // io thread chosen by subscribeOn.
                        return Observable.unsafeCreate(new ObservableSource<String>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                            @Override
                            public void subscribe(Observer<? super String> observer) {
                                if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 1160, new Class[]{Observer.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Puts the AAC beside the MP3, replacing ".mp3" in the file name
                                // with ".aac".
                                String presentPath = IFileConstants.APP_WEEX_DIR + "/downloadFile/" + Utils.getFileName(savePath).replace(".mp3", ".aac");
                                // "-y" lets FFmpeg overwrite an existing AAC from an earlier call,
                                // "-i" names the input, and the output extension selects the AAC
                                // encoder.
                                String[] cmd = new String[]{"-y", "-i", savePath, presentPath};

                                int rc = FFmpeg.execute(cmd);
                                if (rc == Config.RETURN_CODE_SUCCESS) {
                                    FZLogger.info(TAG, "aac转换成功");
                                    observer.onNext(presentPath);
                                } else {
                                    FZLogger.debug(TAG, "aac转换失败");
                                    observer.onError(new Throwable("mp3转aac失败"));
                                }
                            }
                        });
                    }
            }).subscribeOn(Schedulers.io()).subscribe(new Consumer<String>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(String s) throws Exception {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1154, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    JSONObject json = new JSONObject();
                    json.put("status", "success");
                    json.put("desc", savePath);
                    jsCallback.invokeAndKeepAlive(json);
                }
            }, new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object throwable) throws Exception {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1157, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    accept((Throwable) throwable);
                }

                public void accept(Throwable throwable) throws Exception {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1156, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(TAG, CommonHelper.newBuilderOf("error : ").append(throwable.getMessage()).toString());
                    JSONObject json = new JSONObject();
                    json.put("status", "error");
                    json.put("desc", "转换文件失败");
                    jsCallback.invokeAndKeepAlive(json);
                }
            });
        } else {
            final String savePath = IFileConstants.APP_WEEX_DIR + "/downloadFile/" + Utils.getFileName(url);
            FileDownloadTask.Builder builder = FZFileDownloader.getInstance().newBuilder();
            builder.url = url;
            builder.savePath = savePath;
            builder.listener = new DownloadListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onError(String s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1164, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    JSONObject json = new JSONObject();
                    json.put("status", "error");
                    json.put("desc", "下载文件失败");
                    jsCallback.invokeAndKeepAlive(json);
                }

                @Override
                public void onDone(String s) {
                    if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1165, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    JSONObject json = new JSONObject();
                    json.put("status", "success");
                    json.put("desc", savePath);
                    jsCallback.invokeAndKeepAlive(json);
                }

                @Override
                public void onRepeatTask() {
                }

                @Override
                public void onConnectIng() {
                }

                @Override
                public void onGetSize(long size) {
                }

                @Override
                public void onDownloadIng(float speed, int progress) {
                }

                @Override
                public void onCancel() {
                }
            };
            builder.build().start();
        }
    }

    /**
     * Downloads a subtitle file, parses it into DubbingSrt entries and returns status success with
     * a desc text and an srtArray of per-line maps. An empty URL answers with isSuccess false
     * instead of a status field.
     */
    @JSMethod
    public void downloadSrt(String srtUrl, final JSCallback mCallback) {
        if (PatchProxy.proxy(new Object[]{srtUrl, mCallback}, this, changeQuickRedirect, false, 1129, new Class[]{String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if(TextUtils.isEmpty(srtUrl)){
            JSONObject objectNO = new JSONObject();
            objectNO.put("isSuccess", false);
            mCallback.invokeAndKeepAlive(objectNO);
            return;
        }
        // The file name is appended straight to APP_TEMP_DIR with no separator added here.
        String srtPath = IFileConstants.APP_TEMP_DIR + Utils.getFileName(srtUrl);
        try {
            getDownloadObservable(srtUrl, srtPath, mCallback).flatMap(new Function<String, ObservableSource<List<DubbingSrt>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public ObservableSource<List<DubbingSrt>> apply(String path) throws Exception {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 1198, new Class[]{String.class}, ObservableSource.class);
                    if (result.isSupported) {
                        return (ObservableSource) result.result;
                    }
                        return WeexUtils.getSrtList(path);
                    }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DubbingSrt>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void accept(List<DubbingSrt> dubbingSrts) throws Exception {
                    if (PatchProxy.proxy(new Object[]{dubbingSrts}, this, changeQuickRedirect, false, 1194, new Class[]{List.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(TAG, "字幕解析完成");
                    List<Map<String, Object>> subtitleArray = new ArrayList<>();

                    //原始字幕
                    StringBuffer originSubtitle = new StringBuffer();
                    // Each entry gives beginTime, endTime and its text with any "\r\n===NO\r" or
                    // "\r\n===YES\r" marker removed plus a trailing space. contentLine2 is "===NO"
                    // only when the body contains it and "===YES" otherwise, including lines with
                    // no marker. contentLine3 is always empty.
                    for (DubbingSrt srt : dubbingSrts) {
                        originSubtitle.append(srt.srtBody);
                        Map<String, Object> map = new HashMap<>();
                        map.put("beginTime", srt.beginTime);
                        map.put("endTime", srt.endTime);
                        String content = srt.srtBody.replace("\r\n===NO\r","").replace("\r\n===YES\r","");

                        if(srt.srtBody.contains("===NO")){
                            map.put("contentLine1", content + " ");
                            map.put("contentLine2", "===NO");
                        }else{
                            map.put("contentLine1", content + " ");
                            map.put("contentLine2", "===YES");
                        }

                        map.put("contentLine3", "");
                        subtitleArray.add(map);
                    }

                    JSONObject json = new JSONObject();
                    // Joins all bodies, then drops "\r\n", turns "\r" into a space, "===YES" into
                    // a newline and removes "===NO". "Hi\r\n===YES\r" followed by "Bye\r\n===NO\r"
                    // becomes "Hi\n Bye ".
                    json.put("desc", originSubtitle.toString().replaceAll("\r\n","").replaceAll("\r"," ").replaceAll("===YES","\n").replaceAll("===NO",""));
                    json.put("status","success");
                    json.put("srtArray", subtitleArray);
                    mCallback.invokeAndKeepAlive(json);
                }
            }, new Consumer<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void accept(Throwable throwable) throws Exception {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 1196, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.info(TAG, throwable.getMessage());
                    JSONObject json = new JSONObject();
                    json.put("desc", throwable.getMessage());
                    json.put("status", "error");
                    mCallback.invokeAndKeepAlive(json);
                }
            });
        } catch (Exception e) {
            ToastUtils.show((CharSequence)"字幕文件下载出错～ 建议在稳定网络尝试下");
            JSONObject objectNO = new JSONObject();
            objectNO.put("isSuccess", false);
            if(mCallback != null){
                mCallback.invokeAndKeepAlive(objectNO);
            }
        }
    }

    /**
     * Returns an observable that emits the local path of url. Whether the file exists is checked
     * when this method is called, not at subscription. If it exists the path is emitted without
     * downloading; otherwise FZTransManager downloads it and the path from onDone is emitted.
     */
    public Observable<String> getDownloadObservable(final String url, final String localPath, final JSCallback mCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, localPath, mCallback}, this, changeQuickRedirect, false, 1130, new Class[]{String.class, String.class, JSCallback.class}, Observable.class);
        return result.isSupported ? (Observable) result.result : FZUtils.isFileExists(localPath) ? new Observable<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void subscribeActual(Observer<? super String> observer) {
                if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 1200, new Class[]{Observer.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(FZLogger.loganTag(TAG), url + "已经存在本地");
                observer.onNext(localPath);
            }
        } : new Observable<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void subscribeActual(Observer<? super String> observer) {
                if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 1201, new Class[]{Observer.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZTransManager.getInstance().createDownloadTask(url, localPath, new IDownloadListener2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onWaiting() {
                    }

                    public void onPending() {
                    }

                    public void onGetSize(long size) {
                    }

                    public void onDownloading(float kb, int pl) {
                        if (PatchProxy.proxy(new Object[]{new Float(kb), new Integer(pl)}, this, changeQuickRedirect, false, 1202, new Class[]{Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(TAG, url + " 已下载：(" + pl + "%)");
                    }

                    public void onDone(String path) {
                        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 1204, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.info(FZLogger.loganTag(TAG), url + "下载完成");
                        FZLogger.info("aaa", "下载url------------>" + url);
                        observer.onNext(path);
                    }

                    // A download error is shown as a toast and reported straight to mCallback when
                    // one is given. The observer receives no error, so downstream error consumers
                    // never see download failures.
                    public void onError(String msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1203, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        FZLogger.debug(FZLogger.loganTag(TAG), CommonHelper.newBuilderOf("下载时发生错误").append(url).toString());
                        ToastUtils.show((CharSequence)"字幕文件下载出错～ 建议在稳定网络重新进入此页面");
                        if (mCallback != null) {
                            JSONObject json = new JSONObject();
                            json.put("desc", msg);
                            json.put("status", "error");
                            mCallback.invokeAndKeepAlive(json);
                        }
                    }

                    public void onPause() {
                    }
                }).start();
            }
        };
    }

    /**
     * Runs a GET through NetUtils and hands the page the parsed FZResponse. A body status of 403
     * shows the login dialog and reports status "403". A non-200 code or missing body reports
     * status "-1". Success uses invoke, not invokeAndKeepAlive, so that callback is used only
     * once.
     */
    @Override
    @JSMethod(uiThread = true)
    public void netRequestGetUrl(final String apiName, Map<String, String> map, final JSCallback jsCallback) {
        if (PatchProxy.proxy(new Object[]{apiName, map, jsCallback}, this, changeQuickRedirect, false, 1110, new Class[]{String.class, Map.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.loganTag(TAG_NET), "weex内部执行get请求, apiName == " + apiName);
        NetUtils.getInstance().get(apiName, map, new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 1184, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZLogger.loganTag(TAG_NET), CommonHelper.newBuilderOf("请求失败 ").append(apiName).toString());
                JSONObject json = new JSONObject();
                try {
                    json.put("msg", e.getMessage());
                    json.put("status", "-1");
                    jsCallback.invokeAndKeepAlive(json);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    FZLogger.debug(TAG, e1.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 1185, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                ResponseBody body = response.body();
                if (body != null && response.code() == 200) {
                    // Gson reads the body stream directly into FZResponse, and only its status
                    // field is inspected here. The whole object is passed to the page.
                    FZResponse res = new Gson().fromJson(body.charStream(), FZResponse.class);
                    if (res.status == 403) {
                        mPlatformProvider.showLoginDialog("该账户已在其它地方登录.");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", "该账户已在其它地方登录.");
                            json.put("status", "403");
                            jsCallback.invokeAndKeepAlive(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                            FZLogger.debug(TAG, e.getMessage());
                        }
                    } else {
                        jsCallback.invoke(res);
                        // Only a successful "illustrationShow/detail" request posts
                        // FinishReadEvent, immediately and after the page has been answered.
                        if ("illustrationShow/detail".equals(apiName)) {
                            EventBus.getDefault().post(new FinishReadEvent());
                        }
                    }

                } else {
                    FZLogger.debug(FZLogger.loganTag(TAG_NET), CommonHelper.newBuilderOf("请求成功 ").append(apiName).toString());
                    JSONObject json = new JSONObject();
                    try {
                        json.put("msg", "body is empty");
                        json.put("status", "-1");
                        jsCallback.invokeAndKeepAlive(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FZLogger.debug(TAG, e.getMessage());
                    }
                }
            }

        });
    }


    /**
     * POSTs the map as JSON and handles 403, non-200 and failure as the GET variant does.
     * Successful calls to two picture-book endpoints also post completion events through
     * postEvent.
     */
    @Override
    @JSMethod(uiThread = true)
    public void netRequestPostUrl(final String apiName, Map<String, String> map, final JSCallback jsCallback) {
        if (PatchProxy.proxy(new Object[]{apiName, map, jsCallback}, this, changeQuickRedirect, false, 1111, new Class[]{String.class, Map.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(FZLogger.loganTag(TAG_NET), "weex内部执行post请求, apiName == " + apiName);
        NetUtils.getInstance().postJson(apiName, map, new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFailure(Call call, IOException e) {
                if (PatchProxy.proxy(new Object[]{call, e}, this, changeQuickRedirect, false, 1209, new Class[]{Call.class, IOException.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(FZLogger.loganTag(TAG_NET), CommonHelper.newBuilderOf("请求失败 ").append(apiName).toString());
                JSONObject json = new JSONObject();
                try {
                    json.put("msg", e.getMessage());
                    json.put("status", "-1");
                    // If the first invoke throws, the failure is sent again through
                    // invokeAndKeepAlive with a generic "数据请求失败" message.
                    jsCallback.invoke(json);
                } catch (Exception e1) {
                    FZLogger.debug(TAG, e1.getMessage());
                    e1.printStackTrace();
                    json.put("msg", "数据请求失败");
                    json.put("status", "-1");
                    jsCallback.invokeAndKeepAlive(json);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (PatchProxy.proxy(new Object[]{call, response}, this, changeQuickRedirect, false, 1210, new Class[]{Call.class, Response.class}, Void.TYPE).isSupported) {
                    return;
                }
                ResponseBody body = response.body();
                String tag = FZLogger.loganTag(TAG_NET);
                CommonHelper.logBuilderString(CommonHelper.newBuilderOf("请求成功 "), apiName, tag);
                if (body != null && response.code() == 200) {
                    FZResponse res = new Gson().fromJson(body.charStream(), FZResponse.class);
                    if (res.status == 403) {
                        mPlatformProvider.showLoginDialog("该账户已在其它地方登录.");
                        JSONObject json = new JSONObject();
                        try {
                            json.put("msg", "body is empty");
                            json.put("status", "403");
                            jsCallback.invokeAndKeepAlive(json);
                        } catch (Exception e) {
                            FZLogger.debug(TAG, e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        // "illustrationShow/finishListen" schedules FinishListenEvent.
                        // "illustrationShow/add" schedules FinishReadEvent,
                        // FZEventCompleteTask(true), and FinishPicbookTaskEvent when the map has
                        // task_id. Each is posted 1000 ms later, so the page's invoke below runs
                        // first.
                        if ("illustrationShow/finishListen".equals(apiName)) {
                            postEvent(new FinishListenEvent(), 1000L);

                        } else if ("illustrationShow/add".equals(apiName)) {
                            postEvent(new FinishReadEvent(), 1000L);
                            postEvent(new FZEventCompleteTask(true), 1000L);
                            if (map.containsKey("task_id")) {
                                postEvent(new FinishPicbookTaskEvent(), 1000L);
                            }
                        }
                        jsCallback.invoke(res);
                    }


                } else {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("msg", "body is empty");
                        json.put("status", "-1");
                        jsCallback.invokeAndKeepAlive(json);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FZLogger.debug(TAG, e.getMessage());
                    }
                }
            }

        });
    }


    /**
     * Posts event to the default EventBus after delay milliseconds. The "hello" item only carries
     * the timer. RxJava's delay runs on the computation scheduler, so the post happens from that
     * thread and subscribers' thread modes decide where they run.
     */
    private void postEvent(final Object event, long delay) {
        if (PatchProxy.proxy(new Object[]{event, new Long(delay)}, this, changeQuickRedirect, false, 1138, new Class[]{Object.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Observable.just("hello")
                .delay(delay, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<String>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(String s) throws Exception {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 1206, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        EventBus.getDefault().post(event);

                    }
                });
    }

    /**
     * Asks for microphone access through FZPermissionSDK with one RECORD_AUDIO item carrying a
     * title, a rationale and a settings hint. The SDK's result is returned unchanged. A cancelled
     * request shows a toast, and nothing here restarts recording after a grant, so the page must
     * call start again.
     */
    private boolean requestPermission() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1143, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        ArrayList<FZPermissionItem> permissionItems = new ArrayList<>();
        permissionItems.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "录音权限", "开启录音权限,才能使用使用配音功能哦~", "您未打开\"星星英语\"访问您的手机麦克风的权限，请在手机的设置中进行开启", FZWeexModule.class.getSimpleName()));

        return FZPermissionSDK.requestPermissions(permissionItems, new FZSimplePermissionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPermissionCancle() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1211, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ToastUtils.show((CharSequence)"录音权限被拒绝,无法使用配音功能~");
            }

            @Override
            public void onPermissionFinish() {
            }

        });
    }

    /**
     * Returns a constant synchronously and, unlike most methods here, does not consult PatchProxy.
     */
    @JSMethod(uiThread = false)
    public String getSchemePrefix() {
        return "kiddubbing:";
    }

}
