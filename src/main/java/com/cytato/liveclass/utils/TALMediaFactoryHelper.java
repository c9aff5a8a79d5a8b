/*
 * Plays a live stream through the media SDK player on a SurfaceView, trying the configured
 * delivery lines in turn until one carries enough video. play stores the stream URL and starts two
 * scheduled tasks. A line-switch task runs every period seconds, rebuilding the play URL from the
 * next line and restarting the player. A once-per-second heartbeat reports state and stops
 * switching once playback succeeds and the received-bytes threshold is met. Player listeners post
 * start and stop events to the callback on the view's thread, feed buffering timings to the report
 * manager, and on errors retry after three seconds and re-arm switching.
 */
package com.cytato.liveclass.utils;

import android.util.Log;
import android.view.SurfaceView;

import com.c.a.f;
import com.garrora.mediasdk.ITALPlayer;
import com.garrora.mediasdk.TALMediaFactory;
import com.cytato.liveclass.entity.SDKInfo;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.manager.ReportManager;
import com.cytato.liveclass.manager.XuedunReportManager;
import com.cytato.liveclass.service.XuedunReportService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

class TALMediaFactoryHelper implements IMediaPlayer {

    private static final int PLAYER_MAX_BUFFER_TIME = 3000000;
    private static final String TAG = "TALMediaFactoryHelper";

    private final IMediaCallback callback;
    private final boolean isSwitch;
    /**
     * Candidate lines from the SDK info; a null or empty list makes the switch task show a toast
     * and stop switching.
     */
    private final List<SDKInfo.DataBean.Line> lines;
    /**
     * Seconds between line switches, taken from threshold_time; also the delay before switching
     * restarts after an error.
     */
    private final long period;
    private String playUrl = "";
    private String url;
    private SDKInfo.DataBean.Line currentLine;
    private SDKInfo.DataBean.Line previousLine;
    private ScheduledExecutorService switchLineScheduledThreadPool;
    private ScheduledExecutorService heartBeatScheduledThreadPool;
    private SurfaceView surfaceView;
    private int playerID;
    /**
     * Index into lines of the next line to try; reset to 0 by play and again when the list runs
     * out.
     */
    private int index;
    /**
     * Turned on by play and off once the switch task wraps around or switching is disabled; while
     * it is off, switchLineThreadPoolExcutor starts nothing.
     */
    private boolean allowSwitch;
    /**
     * Threshold from threshold_video that playerInfo.lastReceivedVideoBytes must reach before
     * switching is stopped.
     */
    long videoRecvBytes;
    private int reTryCount;
    private ITALPlayer mTalPlayer;
    /**
     * Set at the first buffering end after a (re)start; cleared on error and whenever a new switch
     * schedule is created.
     */
    private boolean isPlaySuccess;
    private int status;
    /**
     * True from construction until the first buffering end; that first end is left out of
     * buffering-time reports, and the flag is also passed to reportStartPlay.
     */
    private boolean isFirstPlay;


    public TALMediaFactoryHelper(SurfaceView surface, final IMediaCallback callback) {
        this.callback = callback;
        this.surfaceView = surface;
        this.playerID = surface.getId();
        // 创建TALPlayer
        TALMediaFactory factory = new TALMediaFactory();

        factory.initMedia();
        String path = ZipUtils.SOURCE_FOLDER;
        Log.i(TAG, "path:" + path);
        factory.setLogDirectory(path);
        mTalPlayer = factory.createPlayer();
        addListenerToTalPlayer(mTalPlayer);
        mTalPlayer.setMaxBufferingTime(PLAYER_MAX_BUFFER_TIME);
        mTalPlayer.setSurfaceView(surface);
        // Signals onLoginChannel to the callback right away, with "" and 0.
        callback.onLoginChannel("", 0);
        // Long.parseLong throws NumberFormatException if either threshold string is not a whole
        // number, which aborts construction.
        videoRecvBytes = Long.parseLong(LiveClassManager.getInstance().getSdkInfo().getData().getThreshold_video());
        period = Long.parseLong(LiveClassManager.getInstance().getSdkInfo().getData().getThreshold_time());
        isSwitch = LiveClassManager.getInstance().getSdkInfo().getData().isOn();
        lines = LiveClassManager.getInstance().getSdkInfo().getData().getLineInfo();
        isFirstPlay = true;
        // The listeners added above read xuedunReportManager and playerInfo, which are only
        // assigned here, at the end of construction.
        xuedunReportManager = new XuedunReportManager();
        xuedunReportManager.reportLoadPlayer(playerID, mTalPlayer);
        playerInfo = xuedunReportManager.getPlayerInfo();
    }

    private void addListenerToTalPlayer(ITALPlayer talPlayer) {
        // 添加监听器,监听播放器状态
        talPlayer.addStatusChangedListener(new ITALPlayer.OnStatusChangedListener() {
            @Override
            public void onStarted() {
                playerInfo.startPlayTime = System.currentTimeMillis();
                // Posting to the SurfaceView runs the callback on the view's UI thread.
                surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPlaySucc(playUrl);
                    }
                });
            }

            @Override
            public void onStoped() {
                surfaceView.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onPlayStop(1, playUrl);
                    }
                });
            }

            @Override
            public void onStartBuffering() {
                xuedunReportManager.reportBufferNull(playerID);
            }

            @Override
            public void onStopBuffering() {
                xuedunReportManager.reportBufferPlay(playerID);
                // The first buffering end after construction only clears the start time. Later
                // ones, if a start time was recorded, report the elapsed buffering; e.g. a start
                // at 10,000 ms and an end at 12,500 ms gives 2,500 ms.
                if (isFirstPlay) {
                    isFirstPlay = false;
                    playerInfo.startBufferingTime = 0;
                } else if (playerInfo.startBufferingTime > 0) {
                    playerInfo.bufferingTime = System.currentTimeMillis() - playerInfo.startBufferingTime;
                    xuedunReportManager.reportStopBuffering(playerID);
                    playerInfo.startBufferingTime = 0;
                }
                // On the first buffering end since the last error, switching stops right away if
                // enough video has already arrived; otherwise the heartbeat keeps checking.
                if (!isPlaySuccess) {
                    isPlaySuccess = true;
                    if (playerInfo != null && playerInfo.lastReceivedVideoBytes >= videoRecvBytes) {
                        switchLineScheduledThreadPool.shutdownNow();
                        f.a(playerInfo.lastReceivedVideoBytes);
                    }
                }
            }
        });

        // 添加监听器,监听播放错误
        talPlayer.addErrorListener(new ITALPlayer.OnErrorListener() {
            @Override
            public void onError(ITALPlayer.TALPlayerError talPlayerError) {
                // Each error marks playback failed and, 3 s later, reloads the same playUrl and
                // re-arms switching with a delay of period. The toast shows on retries 0, 5, 10
                // and so on, because the count is tested before it is incremented.
                if (null != talPlayerError) {
                    isPlaySuccess = false;
                    LogUtils.getInstance().e(TAG, "Error:" + talPlayerError + reTryCount);
                    surfaceView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (reTryCount % 5 == 0)
                                ToastUtils.show(surfaceView.getContext(), "视频连接异常，正在重试中!");
                            reTryCount++;
                            tplay("retry");
                            switchLineThreadPoolExcutor(period);
                        }
                    }, 3 * 1000);
                }
            }
        });
    }

    @Override
    public void play(String url) {
        // Starts from the first line with switching allowed; the first switch runs with no delay,
        // and the heartbeat starts at once.
        this.url = url;
        allowSwitch = true;
        index = 0;
        switchLineThreadPoolExcutor(0);
        heartBeatThreadPoolExcutor();
    }


    /**
     * Synchronized so that concurrent callers cannot create two pools. A new pool is created only
     * when none exists or the last one was shut down, so a running schedule is left alone;
     * creating one resets isPlaySuccess.
     */
    private synchronized void switchLineThreadPoolExcutor(long delay) {
        if (allowSwitch) {
            if (switchLineScheduledThreadPool == null || switchLineScheduledThreadPool.isShutdown()) {
                isPlaySuccess = false;
                switchLineScheduledThreadPool = Executors.newScheduledThreadPool(2);
                SwitchLineTask switchLineTask = new SwitchLineTask();
                switchLineScheduledThreadPool.scheduleAtFixedRate(switchLineTask, delay, period, TimeUnit.SECONDS);
            }
        }
    }

    /**
     * A new one-thread pool runs the heartbeat every second, starting now.
     */
    private void heartBeatThreadPoolExcutor() {
        heartBeatScheduledThreadPool = Executors.newScheduledThreadPool(1);
        HeartBeatLineTask heartBeatLineTask = new HeartBeatLineTask();
        heartBeatScheduledThreadPool.scheduleAtFixedRate(heartBeatLineTask, 0, 1, TimeUnit.SECONDS);
    }


    private void stopPlay() {
        mTalPlayer.stop();
        xuedunReportManager.reportStopPlay(playerID, ITALPlayer.TALPlayerError.TALMediaErrorNoError);
    }

    private void startPlay() {
        mTalPlayer.play();
        xuedunReportManager.reportStartPlay(isFirstPlay, playerID, playUrl, url);
    }

    /**
     * Points the player at playUrl, then stops and restarts it, reporting both steps.
     */
    private void tplay(String msg) {
        LogUtils.getInstance().e("play:stream url: ===>>", msg + " " + playUrl + " " + index);
        mTalPlayer.setURL(playUrl);
        stopPlay();
        startPlay();
    }

    private class SwitchLineTask implements Runnable {
        @Override
        public void run() {
            try {
                play();
            } catch (Exception e) {
                e.printStackTrace();
                f.b(e.getMessage());
            }
        }

        private void play() {
            if (lines != null && lines.size() > 0) {
                if (!isSwitch || index == lines.size()) {
                    index = 0;
                    allowSwitch = false;
                    switchLineScheduledThreadPool.shutdownNow();
                }
                if (currentLine != null) {
                    previousLine = currentLine;
                }
                currentLine = lines.get(index);
                // Keeps the line's base URL plus the stream URL's last path segment; e.g. line URL
                // "L" and stream URL "p/q/room1" give "L/room1".
                playUrl = currentLine.getUrl() + url.substring(url.lastIndexOf("/"));
                // Lines whose cdn is "ws" are resolved through getNGBResult, and the resolved URL
                // is saved on the line for reporting.
                if ("ws".equals(currentLine.getCdn())) {
                    playUrl = getNGBResult(playUrl);
                    currentLine.setNgbUrl(playUrl);
                }
                // index is incremented only after reporting, so the report sees the position of
                // the line just played.
                tplay("switchLine");
                reportSwitchline();
                index++;
            } else {
                ToastUtils.show(surfaceView.getContext(), "无任何可选线路");
                f.b("GET Line info is null!");
                switchLineScheduledThreadPool.shutdownNow();
            }
        }

        void reportSwitchline() {
            // "0" for the first line (index 0) and "1001" for any later one.
            String status = index == 0 ? "0" : "1001";
            String uid = LiveClassManager.getInstance().getClassInfo().getUser().getUserId();
            String sdkVersion = LiveClassManager.getInstance().versionName();
            Map<String, String> paramsMap = new HashMap<>();
            String lid = LiveClassManager.getInstance().getClassInfo().getClassInfo().getClassID();
            paramsMap.put("lid", lid);
            paramsMap.put("uid", uid);
            paramsMap.put("sdk_version", sdkVersion);
            paramsMap.put("opt", "switchline");
            // Previous-line fields are sent only from the second switch on, once a previous line
            // exists.
            if (previousLine != null) {
                String previousOriginalUrl = previousLine.getUrl();
                String previousPlayUrl = previousLine.getNgbUrl();
                String previousCdn = previousLine.getCdn();
                paramsMap.put("previous_original_url", urlEncode(previousOriginalUrl));
                paramsMap.put("previous_play_url", urlEncode(previousPlayUrl));
                paramsMap.put("previous_cdn", previousCdn);
            }
            String currentOriginalUrl = currentLine.getUrl();
            String currentLineUrl = currentLine.getNgbUrl();
            String currentCdn = currentLine.getCdn();
            paramsMap.put("current_original_url", urlEncode(currentOriginalUrl));
            paramsMap.put("current_play_url", urlEncode(currentLineUrl));
            paramsMap.put("current_cdn", currentCdn);
            paramsMap.put("status", status);
            paramsMap.put("player_error_code", "1002");
            ReportManager.reportData(paramsMap);
        }
    }

    private class HeartBeatLineTask implements Runnable {

        @Override
        public void run() {
            try {
                // Reports every second. Once playback has succeeded and received bytes reach the
                // threshold, the switch schedule is shut down so the current line stays.
                xuedunReportManager.onHeartBeatTimer(isPlaySuccess);
                f.a("HeartBeatLineTask isPlaying " + isPlaySuccess);
                if (!switchLineScheduledThreadPool.isShutdown()
                        && isPlaySuccess && playerInfo != null && playerInfo.lastReceivedVideoBytes >= videoRecvBytes) {
                    switchLineScheduledThreadPool.shutdownNow();
                }
            } catch (Exception e) {
                e.printStackTrace();
                f.b(e.getMessage());
            }
        }
    }

    /**
     * UTF-8 form encoding, e.g. "a b/c" becomes "a+b%2Fc"; the input is returned unchanged if
     * encoding throws.
     */
    private String urlEncode(String url) {
        try {
            url = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Created in the constructor; playerInfo holds the timing and byte counters that the
     * listeners, heartbeat and stop read and write.
     */
    private XuedunReportManager xuedunReportManager;
    private XuedunReportManager.PlayerInfo playerInfo;

    /**
     * Builds a new client on each call. Its interceptor adds the WS_URL header (the stream URL)
     * plus WS_RETIP_NUM and WS_URL_TYPE, keeping the request's method and body. It then sends a
     * synchronous GET for "/" to the fixed resolver host on the calling thread.
     */
    private String getNGBResult(final String wsUrl) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient httpClient = new OkHttpClient.Builder()
                .a(logInterceptor)
                .a(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.a();
                        Request build = request.f()
                                .header("WS_URL", wsUrl)
                                .header("WS_RETIP_NUM", "1")
                                .header("WS_URL_TYPE", "3")
                                .method(request.b(), request.d())
                                .build();
                        return chain.proceed(build);
                    }
                })
                .c(true)
                .a(2, TimeUnit.SECONDS)
                .b();


        XuedunReportService mRetrofit = new Retrofit.Builder()
                .baseUrl("http://sdkoptedge.chinanetcenter.com/")
                .client(httpClient)
                .a()
                .create(XuedunReportService.class);
        // Falls back to the unresolved URL if the request or the read fails; otherwise the first
        // UTF-8 line of the response body becomes the play URL.
        String content = wsUrl;
        try {
            content = ((ResponseBody) mRetrofit.get("/").a().d()).source().readUtf8Line();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Shuts both schedules down before stopping the player, so no further scheduled run restarts
     * it. An unfinished buffering interval is then reported, and the play-start time is cleared.
     */
    @Override
    public void stop() {
        if (heartBeatScheduledThreadPool != null) {
            heartBeatScheduledThreadPool.shutdownNow();
        }
        if (switchLineScheduledThreadPool != null) {
            switchLineScheduledThreadPool.shutdownNow();
        }
        stopPlay();
        if (playerInfo.startBufferingTime > 0) {
            playerInfo.bufferingTime = System.currentTimeMillis() - playerInfo.startBufferingTime;
            xuedunReportManager.reportStopBuffering(playerID);
            playerInfo.startBufferingTime = 0;
        }
        playerInfo.startPlayTime = 0;
    }

    @Override
    public void onLoginChannel() {

    }

    @Override
    public void logoutChannel() {
        // Leaving the channel stops playback exactly as stop does.
        stop();
    }

}
