/*
 * Embeds an FZSimpleExoVideoView in a Weex page and reports playback events to JavaScript through
 * a kept-alive JSCallback. playWithUrl either plays the video at once or, given a subtitle URL,
 * downloads an .srt file into the draft-box cache. It then parses that file into the static
 * mDubbingSrt list and only after that starts the video. While the video plays, the listener
 * matches each reported position against the parsed cues and sends the matching sentence as a
 * showSentence event. The end of playback sends an end event unless stop has cleared
 * mNeedEndCallback.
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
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

public class VideoViewComponent extends WXComponent {
    public static final String TAG = "VideoViewComponent";
    /**
     * Host view built by initComponentHostView; playWithUrl checks it for null, but stop and
     * setNoRadius call it directly, so they need the host view to exist first.
     */
    public FZSimpleExoVideoView mViewVideo;
    /**
     * Set by each playWithUrl call and reused by the listener for end and showSentence events, so
     * events go to whichever caller played last.
     */
    public JSCallback jsCallback;
    public String strUrl;
    public boolean canSkip = false; //标识视频进度条不能拖动
    /**
     * Cleared by stop so that a completion reported after stopping sends no end event; playWithUrl
     * and playVideo set it back to true.
     */
    public boolean mNeedEndCallback = true;

    public VideoViewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public VideoViewComponent(WXSDKInstance instance, WXVContainer parent, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, lazy, basicComponentData);
    }


    public VideoViewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public VideoViewComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean lazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, lazy, basicComponentData);
    }

    public static final String SRT_SUFFIX = ".srt";
    public CompositeDisposable mSubscriptions = new CompositeDisposable();
    /**
     * Static, so every instance of this component reads and clears the same cue list; a download
     * started by one instance empties the cues another is showing.
     */
    public static List<DubbingSrt> mDubbingSrt = new ArrayList<DubbingSrt>();

    @NonNull
    @Override
    public FZSimpleExoVideoView initComponentHostView(@NonNull Context context) {
        if (mViewVideo != null) {
            mViewVideo = null;
        }
        FZSimpleExoVideoView.Builder builder = new FZSimpleExoVideoView.Builder();
        builder.proxyEnabled = false;
        // Seeking starts disabled; playWithUrl then applies canSkips, and a completion status
        // turns it on.
        builder.seekBarEnabled = false;
        builder.listener = new FZVideoViewListener() {

            // Kept per listener so that the many position ticks inside one cue send its sentence
            // only once; two back-to-back cues with identical text are also sent only once.
            private String lastSrtBody = "";

            @Override
            public void onUrlChanged(String url) {

            }

            @Override
            public void onPositionChanged(int status) {

                // Statuses 9 and -1 are both handled as the end of playback.
                if (status == 9 || status == -1) {
                    FZLogger.debug(TAG, "##weex## 播放完成");
                    mViewVideo.setSeekBarEnable(true); //完成之后设置seekBar可操作
                    if (mNeedEndCallback) {
                        JSONObject obj = new JSONObject();
                        obj.put("status", "end");
                        jsCallback.invokeAndKeepAlive(obj);
                    }
                }
                FZLogger.debug(TAG, status + "status");

            }

            @Override
            public void onViewVisibilityChanged(View changedView, int visibility) {

            }

            @Override
            public void onDurationChanged(int total, int current) {
                // Percent of the video played; zero while the total is not yet known.
                int abs = total > 0 ? (current * 100) / total : 0;
                // Scans the cues in list order and sends at most one per tick; a position exactly
                // on a cue's beginTime or endTime matches nothing, because both comparisons are
                // strict.
                if (mDubbingSrt != null && mDubbingSrt.size() > 0) {
                    for (int i = 0; i < mDubbingSrt.size(); i++) {
                        if (current > mDubbingSrt.get(i).beginTime && current < mDubbingSrt.get(i).endTime) {
                            JSONObject obj = new JSONObject();
                            // Cue bodies end each text line with "\r\n", minus the final "\n". So
                            // "Hello\r\n你好\r" splits into "Hello" and "\n你好", and the second part
                            // keeps its leading newline.
                            String[] split = mDubbingSrt.get(i).srtBody.split("\r");
                            CommonHelper.logBuilderString(CommonHelper.newBuilderOf(" mDubbingSrt.get(i).srtBody"),
                                    mDubbingSrt.get(i).srtBody, TAG);
                            // A cue whose text was the last one sent is skipped, and the scan goes
                            // on to later cues rather than stopping.
                            if(!mDubbingSrt.get(i).srtBody.equals(lastSrtBody)){
                                lastSrtBody = mDubbingSrt.get(i).srtBody;
                            }else {
                                continue;
                            }
                            if (split.length > 0) {
                                obj.put("sentence", split[0]);
                            }
                            if (split.length > 1) {
                                obj.put("sentenceCn", split[1]);
                            }
                            obj.put("status", "showSentence");
                            jsCallback.invokeAndKeepAlive(obj);
                            // Stops after the first new sentence so a tick never sends two events.
                            return;
                        }
                    }
                }
            }
        };
        FZSimpleExoVideoView videoView = builder.build(context);
        mViewVideo = videoView;
        videoView.setBackVisible(true);
        videoView.setIsRadius(true);
        FZVideoViewUtils.setupExoVideoView(mViewVideo);
        return videoView;
    }


    @WXComponentProp(name = "videoWidth")
    public void setWaveWidth(int videoWidth) {
        CommonHelper.logInfoInt("setvideoWidth == ", videoWidth, TAG);
    }

    @WXComponentProp(name = "videoHeight")
    public void setWaveHeight(int videoHeight) {
        CommonHelper.logInfoInt("videoHeight == ", videoHeight, TAG);
    }

    @WXComponentProp(name = "noRadius")
    public void setNoRadius(boolean noRadius) {

        FZLogger.debug(TAG, "borderRadius == " + noRadius);
        if (noRadius) {
            mViewVideo.setIsRadius(false);
        } else {
            mViewVideo.setIsRadius(true);
        }
    }

    /**
     * When strJson is non-empty it is used as the subtitle download URL, and the video starts only
     * after that file is parsed. Nothing happens, and the callback is never called, if the host
     * view is null.
     */
    @JSMethod
    public void playWithUrl(final String videoUrl, String strJson, String videoName, boolean canSkips, JSCallback jsCallback) {
        mNeedEndCallback = true;

        if (mViewVideo != null) {

            this.jsCallback = jsCallback;
            this.strUrl = strJson;
            this.canSkip = canSkips;
            mViewVideo.setSeekBarEnable(canSkips);
            FZLogger.debug(TAG, canSkips + "");
            FZLogger.debug(TAG, "播放视频" + videoUrl);
            // Without subtitles the shared list is emptied so cues from an earlier video are not
            // shown over this one.
            if (TextUtils.isEmpty(strJson)) {
                mDubbingSrt.clear();
                playVideo(videoUrl);
            } else {
                downloadSrt(videoName, videoUrl, strJson, jsCallback);
            }
        }
    }

    /**
     * Resets mNeedEndCallback so a video restarted after stop reports its end again.
     */
    public void playVideo(String url) {
        mNeedEndCallback = true;

        mViewVideo.setVideoPath(url);
        mViewVideo.start(false);
    }

    /**
     * Returns the shared static list itself, so callers see later clears and refills.
     */
    public List<DubbingSrt> getdDubbingSrt() {
        return mDubbingSrt;
    }

    /**
     * Reports failures through callback as status "error". On success it hands off to
     * startParseSrt, which starts the video, so without a successful download and parse the video
     * never plays.
     */
    @JSMethod
    public void downloadSrt(String videoName, String videoUrl, String srtUrl, JSCallback jsCallback) {
        final String videoPath = videoUrl;
        final JSCallback callback = jsCallback;
        // Cleared before the download so stale cues cannot match while the new file is fetched.
        mDubbingSrt.clear();
        // videoName is used unchanged as the file name, so a name containing separators or ".."
        // changes the target directory; the next check rejects any result that leaves the id
        // folder.
        final String srtPath = IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + "id" + File.separator + videoName + ".srt";
        if (!isInsideDir(new File(IFileConstants.APP_DRAFTBOX_CACHE_DIR + File.separator + "id"), new File(srtPath))) {
            JSONObject obj = new JSONObject();
            obj.put("status", "error");
            obj.put("desc", "字幕解析错误");
            callback.invokeAndKeepAlive(obj);
            return;
        }
        final SingleDownloadTask downloadTask = FZTransManager.getInstance().createDownloadTask(srtUrl, srtPath);
        downloadTask.retrying = true;
        downloadTask.setListener(new IDownloadListener() {
            @Override
            public void onPending() {
                StringBuilder builder = CommonHelper.newBuilderOf("准备下载字幕:");
                CommonHelper.logBuilderString(builder, srtUrl, TAG);
            }

            @Override
            public void onDownloading(long size, int percent) {
                FZLogger.debug(TAG, "字幕已下载：(" + percent + "/100)");
            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {
                JSONObject obj = new JSONObject();
                obj.put("status", "error");
                obj.put("desc", "字幕解析错误");
                callback.invokeAndKeepAlive(obj);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel(boolean isManualCancel, String msg) {

            }

            @Override
            public void onDone(String path) {
                FZLogger.error(TAG, "字幕下载完成");
                startParseSrt(videoPath, srtPath, callback);
            }
        }).start();
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links, and treats any
     * failure to resolve a path as outside the directory.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator keeps a sibling such as ".../id2/a.srt" from matching base
            // ".../id"; only paths below ".../id/" pass.
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Parses the downloaded file, then replaces the shared cues and starts the video on the main
     * thread. A parse error only sends isSuccess false and leaves the video unstarted.
     */
    private void startParseSrt(final String videoPath, String srtPath, final JSCallback callback) {
        FZLogger.debug(TAG, "开始解析字幕");
        Observable<List<DubbingSrt>> observable = getSrtList(srtPath);
        // No subscribeOn is applied, so the file is read and parsed on the thread that delivered
        // onDone; only the results are moved to the main thread.
        Disposable disposable = observable.
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<List<DubbingSrt>>() {
                    @Override
                    public void accept(List<DubbingSrt> dataList) throws Exception {
                        // Replaces rather than appends, so cues from a download that finished
                        // earlier are not kept.
                        if (mDubbingSrt != null && mDubbingSrt.size() > 0) {
                            mDubbingSrt.clear();
                        }
                        mDubbingSrt.addAll(dataList); //字幕加载

                        playVideo(videoPath);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        FZLogger.error(TAG, "字幕解析时发生错误");

                        JSONObject obj = new JSONObject();
                        obj.put("isSuccess", false);
                        //保持回调，可以多次调用
                        callback.invokeAndKeepAlive(obj);
                    }
                });
        mSubscriptions.add(disposable);
    }

    /**
     * Builds a cold Observable, so nothing is read until it is subscribed; it emits one list of
     * cues and then completes.
     */
    public Observable<List<DubbingSrt>> getSrtList(final String srtPath) {
        return Observable.create(new ObservableOnSubscribe<List<DubbingSrt>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DubbingSrt>> e) throws Exception {
                List<DubbingSrt> list = new ArrayList<>();
                if (FZUtils.isEmptyString(srtPath)) {
                    CommonHelper.emitError("srtPath is empty", e);
                }
                try {
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(new FileInputStream(new File(srtPath)), "UTF-8"));

                    parseSrt(bufferedReader, list);
                    // Falls back to the next charset only while nothing has parsed. Each retry
                    // opens a fresh stream, and because the list is still empty no cue is ever
                    // added twice.
                    if (list.size() == 0) { //如果没有正确的解析到字幕数据 则可能是其他编码的可能
                        bufferedReader.close();
                        bufferedReader = new BufferedReader(
                                new InputStreamReader(new FileInputStream(new File(srtPath)), "Unicode"));
                        parseSrt(bufferedReader, list);
                        if (list.size() == 0) {
                            bufferedReader.close();
                            bufferedReader = new BufferedReader(
                                    new InputStreamReader(new FileInputStream(new File(srtPath)), "ASCII"));
                            parseSrt(bufferedReader, list);
                        }
                    }
                    bufferedReader.close();

                } catch (IOException iO) {
                    iO.printStackTrace();
                    e.onError(iO);
                }
                e.onNext(list);
                e.onComplete();
            }
        });
    }

    /**
     * Pauses only if the video is playing, but always disables the end event until the next play.
     */
    @JSMethod
    public void stop() {
        mNeedEndCallback = false;
        if (mViewVideo.isPlaying()) {
            mViewVideo.pause();
        }
    }

    /**
     * Reads blank-line separated SRT blocks and appends one DubbingSrt per valid block to
     * subTitles. Any parsing exception ends the loop and keeps the cues already added.
     */
    public void parseSrt(BufferedReader bufferedReader, List<DubbingSrt> subTitles) {
        if (bufferedReader == null) {
            return;
        }
        StringBuilder builderAllSubtitles = new StringBuilder();
        String line = "";
        while (true) {
            try {
                line = bufferedReader.readLine();
                // At end of input a pending block is flushed by treating it as a blank line. The
                // next read returns null with an empty buffer and ends the method, as it does for
                // an empty file.
                if (line == null) {
                    if (builderAllSubtitles.length() != 0) {
                        line = "";
                    } else {
                        return;
                    }

                }
                if (!line.equals("")) {
                    // Lines of one block are joined with "@", so a subtitle line that itself
                    // contains "@" is split into extra text parts.
                    builderAllSubtitles.append(line).append("@");

                } else {
                    String[] split = builderAllSubtitles.toString().split("@");

                    // A block needs at least an index, a timing line and one text line; shorter
                    // blocks are dropped.
                    if (split.length < 3) {

                        builderAllSubtitles.delete(0, builderAllSubtitles.length());

                        continue;
                    }
                    DubbingSrt subtitle = new DubbingSrt();

                    //start end time
                    String tmpStartTime = split[1].trim().replace(" ", "");
                    // With spaces removed the timing line must read like
                    // "00:01:02,500-->00:01:05,250". Start hours, minutes, seconds and
                    // milliseconds sit at offsets 0, 3, 6 and 9.
                    int HOUR = Integer.parseInt(tmpStartTime.substring(0, 2));
                    int MINUTE = Integer.parseInt(tmpStartTime.substring(0 + 3, 2 + 3));
                    int SECOND = Integer.parseInt(tmpStartTime.substring(0 + 6, 2 + 6));
                    int MILL = Integer.parseInt(tmpStartTime.substring(0 + 9, 3 + 9));

                    // CommonHelper.linearIndex combines the four fields into the value compared
                    // with player positions in onDurationChanged.
                    int startTime = CommonHelper.linearIndex(MINUTE, 60, HOUR * 3600, SECOND, 1000, MILL);

                    // The end time fields sit at offsets 15, 18, 21 and 24, just after the
                    // 3-character arrow at offsets 12 to 14.
                    HOUR = Integer.parseInt(tmpStartTime.substring(0 + 15, 2 + 15));
                    MINUTE = Integer.parseInt((tmpStartTime.substring(0 + 18, 2 + 18)));
                    SECOND = Integer.parseInt(tmpStartTime.substring(0 + 21, 2 + 21));
                    MILL = Integer.parseInt(tmpStartTime.substring(0 + 24, 3 + 24));

                    int endTime = CommonHelper.linearIndex(MINUTE, 60, HOUR * 3600, SECOND, 1000, MILL);

                    //content
                    String content = "";
                    // Each text line is trimmed and ends with "\r\n". Dropping the last character
                    // leaves a trailing "\r", which the "\r" split in onDurationChanged treats as
                    // the line break between the two languages.
                    for (int i = 2; i < split.length; i++) {
                        String tmpData = split[i].trim();
                        content += tmpData + "\r\n";
                    }
                    if (content.length() > 0) //清除内容结尾的\n
                    {
                        content = content.substring(0, content.length() - 1);
                    }

                    //写入subtitle结构
                    subtitle.beginTime = startTime;
                    subtitle.endTime = endTime;
                    subtitle.timeLen = endTime - startTime;
                    // A cue that ends before it starts gets a length of zero instead of a negative
                    // one.
                    if (subtitle.timeLen < 0) {
                        subtitle.timeLen = 0;
                    }
                    subtitle.srtBody = new String(content.getBytes(), "UTF-8");
                    //加入队列
                    subTitles.add(subtitle);
                    builderAllSubtitles.delete(0, builderAllSubtitles.length());
                }
            } catch (Exception e) {
                // Any bad block, such as a short timing line that makes substring throw, stops
                // parsing of the rest of the file. Cues added before it are kept.
                e.printStackTrace();
                break;
            }
        }
    }
}
