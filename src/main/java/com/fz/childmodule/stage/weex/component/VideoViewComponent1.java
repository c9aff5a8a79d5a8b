/*
 * Hosts a video view as a Weex component, plays videos on request from JavaScript and reports
 * subtitle sentences and playback end back through a kept-alive JS callback. When playWithUrl gets
 * a subtitle URL, downloadSrt checks that the target path stays inside the draft-cache id folder
 * and downloads the .srt file. startParseSrt then parses it through getSrtList and parseSrt into
 * the static mDubbingSrt list, and only then calls playVideo. The listener built in
 * createVideoView scans that shared list on each duration update and sends the sentence whose time
 * range covers the current position. Most methods first offer the call to PatchProxy and return
 * early when it reports the call as supported.
 */
package com.fz.childmodule.stage.weex.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.stage.weex.module.DubbingSrt;
import com.fz.lib.childbase.FZVideoViewUtils;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.video.FZSimpleExoVideoView;
import com.fz.lib.media.video.FZVideoViewListener;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.download.SingleDownloadTask;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;


import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

/**
 * Weex component whose host view is an FZSimpleExoVideoView; playWithUrl does nothing until
 * initComponentHostView has created that view.
 */
public class VideoViewComponent1 extends WXComponent {
    /**
     * Passed to each PatchProxy.proxy guard in this class; when the guard reports the call as
     * supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SRT_SUFFIX = ".srt";
    public static final String TAG = "VideoViewComponent";
    public FZSimpleExoVideoView mViewVideo;
    public CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Static, so every instance of this component shares one subtitle list; downloadSrt and
     * handleSrtList clear it, and the video listener reads it during playback.
     */
    public static List<DubbingSrt> mDubbingSrt = new ArrayList();
    /**
     * Mirrors the last canSkip passed to playWithUrl, which also sets whether the seek bar is
     * enabled.
     */
    public boolean canSkip = false;
    public String strUrl;
    /**
     * Callback stored by playWithUrl and used by the video listener for both "showSentence" and
     * "end" messages; it stays null until playWithUrl runs with a created view.
     */
    public JSCallback jsCallback;

    public VideoViewComponent1(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public VideoViewComponent1(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public VideoViewComponent1(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public VideoViewComponent1(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    /**
     * Only logs the value; the view's size is not changed here.
     */
    @WXComponentProp(name = "videoWidth")
    public void setWaveWidth(int setvideoWidth) {
        if (PatchProxy.proxy(new Object[]{new Integer(setvideoWidth)}, this, changeQuickRedirect, false, 23711, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("setvideoWidth == ", setvideoWidth, "VideoViewComponent");
    }

    @WXComponentProp(name = "videoHeight")
    public void setWaveHeight(int videoHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(videoHeight)}, this, changeQuickRedirect, false, 23712, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.logInfoInt("videoHeight == ", videoHeight, "VideoViewComponent");
    }

    /**
     * Entry point from JavaScript: an empty soundUrl plays the video at once, otherwise soundUrl
     * is downloaded as a subtitle file and the video starts only after parsing succeeds.
     */
    @JSMethod
    public void playWithUrl(String videoUrl, String soundUrl, String dubbingTabId, boolean canSkip, JSCallback callBack) {
        if (PatchProxy.proxy(new Object[]{videoUrl, soundUrl, dubbingTabId, new Byte(canSkip ? (byte) 1 : (byte) 0), callBack}, this, changeQuickRedirect, false, 23713, new Class[]{String.class, String.class, String.class, Boolean.TYPE, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a host view the call is dropped entirely, so neither the callback nor canSkip is
        // stored.
        if (this.mViewVideo != null) {
            this.jsCallback = callBack;
            this.strUrl = soundUrl;
            this.canSkip = canSkip;
            this.mViewVideo.setSeekBarEnable(canSkip);
            FZLogger.debug("VideoViewComponent", "" + canSkip);
            FZLogger.debug("VideoViewComponent", "播放视频" + videoUrl);
            if (TextUtils.isEmpty(soundUrl)) {
                playVideo(videoUrl);
            } else {
                downloadSrt(dubbingTabId, videoUrl, soundUrl, callBack);
            }
        }
    }

    /**
     * The flag is inverted on its way to the view: noRadius true turns rounded corners off and
     * false turns them on.
     */
    @WXComponentProp(name = "noRadius")
    public void setNoRadius(boolean hasCorner) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasCorner ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 23710, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug("VideoViewComponent", "borderRadius == " + hasCorner);
        if (hasCorner) {
            this.mViewVideo.setIsRadius(false);
        } else {
            this.mViewVideo.setIsRadius(true);
        }
    }

    /**
     * Sets the source and starts playback; mViewVideo must already exist, as playWithUrl checks
     * before calling this.
     */
    public void playVideo(String videoUrl) {
        if (PatchProxy.proxy(new Object[]{videoUrl}, this, changeQuickRedirect, false, 23714, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mViewVideo.setVideoPath(videoUrl);
        this.mViewVideo.start(false);
    }

    /**
     * Parses the downloaded file and, on success, replaces the shared subtitle list and starts the
     * video; on failure the video is not played and the callback gets isSuccess false.
     */
    private void startParseSrt(final String videoUrl, final String filePath, final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{videoUrl, filePath, callback}, this, changeQuickRedirect, false, 23717, new Class[]{String.class, String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "开始解析字幕");
        // getSrtList sets no scheduler, so the file is read on the thread that subscribes here;
        // only the results are delivered on the main thread. The subscription is kept in
        // mSubscriptions.
        this.mSubscriptions.add(getSrtList(filePath).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<DubbingSrt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.functions.Consumer
            public void accept(List<DubbingSrt> list) throws Exception {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 23729, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleSrtList(list);
            }

            public void handleSrtList(List<DubbingSrt> srtAry) {
                if (PatchProxy.proxy(new Object[]{srtAry}, this, changeQuickRedirect, false, 23728, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Clearing before addAll makes the list hold only the subtitles of this file, even
                // though downloadSrt already cleared it.
                if (VideoViewComponent1.mDubbingSrt != null && VideoViewComponent1.mDubbingSrt.size() > 0) {
                    VideoViewComponent1.mDubbingSrt.clear();
                }
                VideoViewComponent1.mDubbingSrt.addAll(srtAry);
                // Playback starts only after the list is filled, so the first duration updates can
                // already find a matching sentence.
                VideoViewComponent1.this.playVideo(videoUrl);
            }
        }, new Consumer<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.functions.Consumer
            public void accept(Throwable throwable) throws Exception {
                if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 23731, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                handleError(throwable);
            }

            // Reports through the callback passed in, not the jsCallback field, and uses the key
            // isSuccess instead of the status key used by the download errors.
            public void handleError(Throwable e) {
                if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 23730, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(VideoViewComponent1.TAG, "字幕解析时发生错误");
                JSONObject map = new JSONObject();
                map.put("isSuccess", false);
                callback.invokeAndKeepAlive(map);
            }
        }));
    }

    /**
     * Builds the local path from dubbingTabId, rejects it if it resolves outside the id folder,
     * then downloads soundUrl there and hands the finished file to startParseSrt.
     */
    @JSMethod
    public void downloadSrt(String dubbingTabId, final String videoUrl, final String soundUrl, final JSCallback callback) {
        if (PatchProxy.proxy(new Object[]{dubbingTabId, videoUrl, soundUrl, callback}, this, changeQuickRedirect, false, 23716, new Class[]{String.class, String.class, String.class, JSCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Old subtitles are dropped at once, so a video still playing stops showing sentences
        // while the new file downloads.
        mDubbingSrt.clear();
        // For example, dubbingTabId "42" gives APP_DRAFTBOX_CACHE_DIR/id/42.srt.
        final String filePath = CommonHelper.concatThreeStrings(IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + "id" + File.separator, dubbingTabId, SRT_SUFFIX);
        // A dubbingTabId such as "../x" resolves outside the id folder, so the callback gets an
        // error and nothing is downloaded.
        if (!isInsideDir(new File(IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + "id"), new File(filePath))) {
            JSONObject errorMap = new JSONObject();
            errorMap.put("status", "error");
            errorMap.put("desc", "字幕解析错误");
            callback.invokeAndKeepAlive(errorMap);
            return;
        }
        SingleDownloadTask singleDownloadTak = FZTransManager.getInstance().createDownloadTask(soundUrl, filePath);
        singleDownloadTak.retrying = true;
        singleDownloadTak.setDownloadListener(new IDownloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onCancel(boolean success, String message) {
            }

            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onPending() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23724, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                ((CommonHelper) null).appendAndLog(((CommonHelper) null).newBuilderOf("准备下载字幕:"), soundUrl, VideoViewComponent1.TAG);
            }

            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onDownloading(long downloadedBytes, int progress) {
                if (PatchProxy.proxy(new Object[]{new Long(downloadedBytes), new Integer(progress)}, this, changeQuickRedirect, false, 23725, new Class[]{Long.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.debug(VideoViewComponent1.TAG, "字幕已下载：(" + progress + "/100)");
            }

            // Any download failure reaches JavaScript with the same error payload as a rejected
            // path.
            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onError(DownloadErrorInfo error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 23726, new Class[]{DownloadErrorInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                JSONObject map = new JSONObject();
                map.put("status", "error");
                map.put("desc", "字幕解析错误");
                callback.invokeAndKeepAlive(map);
            }

            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onPause() {
            }

            // The path passed in is ignored; parsing uses the filePath computed in downloadSrt.
            @Override // com.fz.lib.trans.download.IDownloadListener
            public void onDone(String filePath2) {
                if (PatchProxy.proxy(new Object[]{filePath2}, this, changeQuickRedirect, false, 23727, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                FZLogger.info(VideoViewComponent1.TAG, "字幕下载完成");
                VideoViewComponent1.this.startParseSrt(videoUrl, filePath, callback);
            }
        }).start();
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check;
     * any IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String base = baseDir.getCanonicalPath();
            String path = file.getCanonicalPath();
            // Appending the separator keeps a sibling folder from matching: with base "/c/id",
            // "/c/id2/a.srt" fails while "/c/id/a.srt" passes.
            return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Only pauses the view; the subtitle list and callback stay as they are, so resuming playback
     * keeps sending sentences.
     */
    @JSMethod
    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mViewVideo.pause();
    }

    /**
     * Cold Observable: nothing is read until subscription, and then the file is read with each
     * charset in turn.
     */
    public Observable<List<DubbingSrt>> getSrtList(final String filePath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath}, this, changeQuickRedirect, false, 23718, new Class[]{String.class}, Observable.class);
        return proxy.isSupported ? (Observable) proxy.result : Observable.create(new ObservableOnSubscribe<List<DubbingSrt>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // io.reactivex.ObservableOnSubscribe
            public void subscribe(ObservableEmitter<List<DubbingSrt>> emitter) throws Exception {
                if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 23732, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<DubbingSrt> srtArray = new ArrayList<>();
                if (FZUtils.isEmptyString(filePath)) {
                    CommonHelper.emitError("srtPath is empty", emitter);
                }
                try {
                    // try the encodings one after another until the file yields any subtitle
                    BufferedReader srtReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filePath)), "UTF-8"));
                    VideoViewComponent1.this.parseSrt(srtReader, srtArray);
                    // An empty result means parseSrt found no complete block, so the file is
                    // reopened from the start with the next charset into the same list.
                    if (srtArray.size() == 0) {
                        srtReader.close();
                        srtReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filePath)), "Unicode"));
                        VideoViewComponent1.this.parseSrt(srtReader, srtArray);
                        if (srtArray.size() == 0) {
                            srtReader.close();
                            srtReader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(filePath)), "ASCII"));
                            VideoViewComponent1.this.parseSrt(srtReader, srtArray);
                        }
                    }
                    srtReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
                // The list is emitted even when all three charsets produced no entries, so an
                // empty file still leads to playback with no subtitles.
                emitter.onNext(srtArray);
                emitter.onComplete();
            }
        });
    }

    /**
     * Reads SRT blocks (index line, time line, text lines, separated by blank lines) into the list.
     * Parsing stops at the first malformed block.
     */
    public void parseSrt(BufferedReader srtReader, List<DubbingSrt> ary2) {
        // A null reader adds nothing to the list.
        if (PatchProxy.proxy(new Object[]{srtReader, ary2}, this, changeQuickRedirect, false, 23719, new Class[]{BufferedReader.class, List.class}, Void.TYPE).isSupported || srtReader == null) {
            return;
        }
        // lines of the current block, joined with "@"
        StringBuilder sb = new StringBuilder();
        Exception parseError;
        // Each pass of this outer loop parses one block; it ends by returning at end of file or by
        // breaking out on an exception.
        while (true) {
            String[] params;
            DubbingSrt srtUnit;
            String timeStr;
            int beginTime;
            try {
                while (true) {
                    String line = srtReader.readLine();
                    // If the file ends while a block is still collected, the empty line below
                    // processes it; the next read then returns with the buffer empty.
                    if (line == null) {
                        if (sb.length() == 0) {
                            return;
                        }
                        // end of file closes the last block like a blank line
                        line = "";
                    }
                    if (!line.equals("")) {
                        sb.append(line);
                        sb.append("@");
                        continue;
                    }
                    // Lines "1", "00:00:01,000 --> 00:00:02,000", "Hi" and "你好" become
                    // "1@00:00:01,000 --> 00:00:02,000@Hi@你好@", which splits into 4 parts.
                    params = sb.toString().split("@");
                    if (params.length >= 3) {
                        break;
                    }
                    // A block with fewer than 3 lines, such as an extra blank line (one empty
                    // part), is discarded and reading goes on.
                    sb.delete(0, sb.length());
                }
                srtUnit = new DubbingSrt();
                // time line: hh:mm:ss,mmm-->hh:mm:ss,mmm
                timeStr = params[1].trim().replace(" ", "");
                // Fixed offsets: hours at 0-1, minutes at 3-4, seconds at 6-7 and milliseconds at
                // 9-11 of "hh:mm:ss,mmm"; a shorter or differently shaped time line throws and
                // ends parsing.
                int beginHour = Integer.parseInt(timeStr.substring(0, 2));
                // The begin fields go to CommonHelper.linearIndex with the constants 60 and 1000
                // and the hours times 3600; the result is compared with currentMs in
                // onDurationChanged.
                beginTime = CommonHelper.linearIndex(Integer.parseInt(timeStr.substring(3, 5)), 60, beginHour * 3600, Integer.parseInt(timeStr.substring(6, 8)), 1000, Integer.parseInt(timeStr.substring(9, 12)));
            } catch (Exception e) {
                parseError = e;
                break;
            }
            // With spaces removed, "-->" occupies offsets 12-14, so the end time starts at 15: in
            // "00:00:01,000-->00:00:02,000" the end hour is "00".
            String endHourStr = timeStr.substring(15, 17);
            int endHour;
            int endMinute;
            int endSecond;
            int endMillis;
            try {
                endHour = Integer.parseInt(endHourStr);
                endMinute = Integer.parseInt(timeStr.substring(18, 20));
                endSecond = Integer.parseInt(timeStr.substring(21, 23));
                endMillis = Integer.parseInt(timeStr.substring(24, 27));
            } catch (Exception e) {
                parseError = e;
                break;
            }
            int endTime = CommonHelper.linearIndex(endMinute, 60, endHour * 3600, endSecond, 1000, endMillis);
            try {
                String srtBody = "";
                // Every line after the time line is trimmed and joined with CRLF, so "Hi" and "你好"
                // give "Hi\r\n你好\r\n".
                for (int i = 2; i < params.length; i++) {
                    srtBody = srtBody + params[i].trim() + "\r\n";
                }
                if (srtBody.length() > 0) {
                    // Only the final "\n" is removed, so the body ends with "\r", e.g.
                    // "Hi\r\n你好\r".
                    srtBody = srtBody.substring(0, srtBody.length() - 1);
                }
                srtUnit.beginTime = beginTime;
                srtUnit.endTime = endTime;
                // An end before the begin gives a length of 0 instead of a negative one.
                srtUnit.timeLen = endTime - beginTime < 0 ? 0 : endTime - beginTime;
                srtUnit.srtBody = new String(srtBody.getBytes(), "UTF-8");
                ary2.add(srtUnit);
                // The buffer is emptied only after the entry is added, so the next block starts
                // fresh.
                sb.delete(0, sb.length());
            } catch (Exception e) {
                parseError = e;
                break;
            }
        }
        // Reached only through a break, so whatever was added before the failing block stays in
        // the list.
        parseError.printStackTrace();
    }

    /**
     * Returns the shared static list itself, so callers see later clears and additions.
     */
    public List<DubbingSrt> getdDubbingSrt() {
        return mDubbingSrt;
    }

    /**
     * Weex calls this to create the host view; it delegates to createVideoView, which also stores
     * the view in mViewVideo.
     */
    @Override // org.apache.weex.ui.component.WXComponent
    public View initComponentHostView(@NonNull Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23720, new Class[]{Context.class}, View.class);
        return proxy.isSupported ? (View) proxy.result : createVideoView(context);
    }

    /**
     * Builds the view with its proxy turned off and the seek bar off until playWithUrl or the end
     * of playback enables it, attaches the subtitle and status listener, and applies the view
     * utilities setup.
     */
    public FZSimpleExoVideoView createVideoView(@NonNull Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23709, new Class[]{Context.class}, FZSimpleExoVideoView.class);
        if (proxy.isSupported) {
            return (FZSimpleExoVideoView) proxy.result;
        }
        if (this.mViewVideo != null) {
            this.mViewVideo = null;
        }
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        builder.proxyEnabled = false;
        builder.seekBarEnabled = false;
        builder.listener = new FZVideoViewListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Body of the last sentence sent to JavaScript, so a sentence is reported once while
            // the position stays inside it.
            public String lastSrtBody = "";

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onUrlChanged(String url) {
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onVideoReady() {
                FZVideoViewListener.super.onVideoReady();
            }

            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onViewVisibilityChanged(View view, int i) {
            }

            // On each update, finds an entry whose range contains currentMs and whose body differs
            // from the last one sent, and sends its first line as sentence and its second as
            // sentenceCn.
            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onDurationChanged(int totalMs, int currentMs) {
                if (PatchProxy.proxy(new Object[]{new Integer(totalMs), new Integer(currentMs)}, this, changeQuickRedirect, false, 23723, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                int progress = (currentMs * 100) / totalMs;
                if (VideoViewComponent1.mDubbingSrt != null && VideoViewComponent1.mDubbingSrt.size() > 0) {
                    for (int i = 0; i < VideoViewComponent1.mDubbingSrt.size(); i++) {
                        // Both bounds are exclusive, so a position exactly at beginTime or endTime
                        // matches no entry.
                        if (currentMs > VideoViewComponent1.mDubbingSrt.get(i).beginTime && currentMs < VideoViewComponent1.mDubbingSrt.get(i).endTime) {
                            JSONObject map = new JSONObject();
                            // Splitting "Hi\r\n你好\r" on "\r" gives "Hi" and "\n你好"; the trailing
                            // empty part is dropped, and the second part keeps its leading
                            // newline.
                            String[] parts = VideoViewComponent1.mDubbingSrt.get(i).srtBody.split("\r");
                            CommonHelper.appendAndLog(CommonHelper.newBuilderOf(" mDubbingSrt.get(i).srtBody"), VideoViewComponent1.mDubbingSrt.get(i).srtBody, VideoViewComponent1.TAG);
                            // Entries with the same body as the last one sent are skipped, and the
                            // scan moves on to later entries.
                            if (!VideoViewComponent1.mDubbingSrt.get(i).srtBody.equals(this.lastSrtBody)) {
                                this.lastSrtBody = VideoViewComponent1.mDubbingSrt.get(i).srtBody;
                                if (parts.length > 0) {
                                    map.put("sentence", parts[0]);
                                }
                                if (parts.length > 1) {
                                    map.put("sentenceCn", parts[1]);
                                }
                                map.put("status", "showSentence");
                                VideoViewComponent1.this.jsCallback.invokeAndKeepAlive(map);
                                // At most one sentence is sent per update.
                                return;
                            }
                        }
                    }
                }
            }

            // Sends "end" to JavaScript and re-enables the seek bar for the two position values
            // checked below; every value is logged.
            @Override // com.fz.lib.media.video.FZVideoViewListener
            public void onPositionChanged(int pos) {
                if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 23722, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (pos == 9 || pos == -1) {
                    FZLogger.debug(VideoViewComponent1.TAG, "播放完成");
                    // After playback ends the user can seek even when canSkip was false.
                    VideoViewComponent1.this.mViewVideo.setSeekBarEnable(true);
                    JSONObject res = new JSONObject();
                    res.put("status", "end");
                    VideoViewComponent1.this.jsCallback.invokeAndKeepAlive(res);
                }
                FZLogger.debug(VideoViewComponent1.TAG, pos + "status");
            }
        };
        FZSimpleExoVideoView videoView = builder.build(context);
        this.mViewVideo = videoView;
        videoView.setBackVisible(true);
        this.mViewVideo.setIsRadius(true);
        // Applied after the listener and rounded corners are set, to the same view instance that
        // is returned and kept in mViewVideo.
        FZVideoViewUtils.setupExoVideoView(this.mViewVideo);
        return this.mViewVideo;
    }
}
