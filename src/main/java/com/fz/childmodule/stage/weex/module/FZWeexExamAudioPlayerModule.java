/*
 * Exposes audio functions to Weex pages as JS methods: it measures durations, plays asset, URL or
 * ranged files, plays right/wrong tones and word sounds, and reports progress. Playback and
 * duration lookups go through the WeexPlayerHelper singleton, and results go back to JS as JSON
 * through JSCallback, with "status" moving from "playStart" to "playing" to "playFinish". Two
 * pieces of state are shared between calls. mWeakHandler drives the 50 ms progress ticks of
 * playAudioProgressFeedback, and the isPlaying field keeps the polling thread of
 * playPicBookAudioWithUrl alive. stop clears both.
 */
package com.fz.childmodule.stage.weex.module;

import android.app.Application;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.fz.childmodule.stage.StageProviderManager;
import com.fz.lib.childbase.common.WeakHandler;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.media.player.FZStaticAudioPlayer;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import org.apache.weex.annotation.JSMethod;
import org.apache.weex.bridge.JSCallback;
import org.apache.weex.common.WXModule;

public class FZWeexExamAudioPlayerModule extends WXModule {


    public static final String TAG = "FZWeexExamAudioPlayerModule";
    /**
     * 更新音频播放时间
     */
    public static final int WHATH_UPDATE_CURDURATION = 1;
    /**
     * Holds the progress handler of the latest playAudioProgressFeedback call. Each call removes
     * the queued messages of the previous handler and replaces it, so only one progress loop runs
     * at a time.
     */
    public WeakHandler mWeakHandler;
    /**
     * Loop flag for the subtitle polling thread in playPicBookAudioWithUrl. It is set false by
     * stop, by the finish callback and briefly by a new pic-book call. The isPlaying() JS method
     * does not read it.
     */
    public boolean isPlaying;

    /**
     * Takes the Application from the platform provider so asset files can be opened through its
     * AssetManager.
     */
    private Application getApplication() {
        return StageProviderManager.getInstance().mPlatformProvider.getApplication();
    }

    /**
     * Reads an int option sent from JS and falls back to 0 on any problem. A missing key gives 0.
     * A String is parsed, so "1500" gives 1500. Any other value is cast to Integer. A non-numeric
     * string, a null value or a Double from JSON throws, is caught and also yields 0.
     */
    private int getIntValueFromMap(Map map, String key) {
        if (!map.containsKey(key)) {
            return 0;
        }
        try {
            if (map.get(key) instanceof String) {
                return Integer.parseInt(map.get(key).toString());
            } else {
                return (int) map.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 时长由毫秒转为秒（保留两位小数）
     *
     * @param mill
     * @return
     */
    private String millsToS(long mill) {
        // Uses float division and two fixed decimals. For example, 1500 ms gives "1.50" and 1234
        // ms gives "1.23". The returned value is a String, not a number.
        return new DecimalFormat("#0.00").format(mill * 1.0f / 1000);
    }

    /**
     * 根据地址获取网络音频时长
     *
     * @param url
     * @param callback
     */
    @JSMethod()
    public void audioLengthWithUrl(String url, final JSCallback callback) {
        FZLogger.debug(TAG, "获取网络音频时长：" + url);
        // The duration arrives asynchronously through the helper callback. It is sent with
        // invokeAndKeepAlive, so the same JS callback can receive more results later.
        WeexPlayerHelper.getInstance().getAudioDuration(url, new WeexPlayerHelper.WeexDurationCallback() {
            @Override
            public void onDuration(long timeInMills) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("audioDuration", millsToS(timeInMills));
                callback.invokeAndKeepAlive(jsonObject);
                FZLogger.debug(TAG, "时长:" + millsToS(timeInMills) + "秒");
            }
        });
    }

    /**
     * 根据地址获取本地音频时长
     *
     * @param pageUrl
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void audioLengthWithLocalUrl(String pageUrl, JSCallback callback) {
        FZLogger.debug(TAG, "audioLengthWithLocalUrl, url == " + pageUrl);
        String audioDuration;
        // PCM files have no header to read, so their duration comes from size alone. The byte
        // length is divided by 176400 and formatted to two decimals, so a 352800-byte file gives
        // "2.00". A missing file reports "0" rather than "0.00".
        if (pageUrl.endsWith(".pcm")) {
            File file = new File(pageUrl);
            if (file.exists()) {
                audioDuration = new DecimalFormat("#0.00").format(file.length() / 176400d);
            } else {
                audioDuration = "0";
            }
            FZLogger.debug(TAG, "audioDuration == " + audioDuration);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("audioDuration", audioDuration);
            callback.invokeAndKeepAlive(jsonObject);
        } else {
            // Any non-PCM path is measured by the helper and converted from milliseconds with
            // millsToS.
            WeexPlayerHelper.getInstance().getAudioDuration(pageUrl, new WeexPlayerHelper.WeexDurationCallback() {
                @Override
                public void onDuration(long timeInMills) {
                    FZLogger.debug(TAG, "onDurationGet timeInMills == " + timeInMills);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("audioDuration", millsToS(timeInMills));
                    callback.invokeAndKeepAlive(jsonObject);
                }
            });
        }
    }

    @JSMethod
    public void stop() {
        WeexPlayerHelper.getInstance().stop();
        // Clears the flag and removes progress messages already queued on mWeakHandler.
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
        }
        // Clearing the field also ends the pic-book polling thread on its next loop check.
        isPlaying = false;
    }

    /**
     * 播放本地音频
     *
     * @param path
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playAudioFilePath(final String path, final JSCallback callback) {
        // "playStart" is sent before the file is even looked up. It uses invokeAndKeepAlive so the
        // callback is still valid for the later "playFinish", which uses the one-shot invoke.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "playStart");
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);

        AssetFileDescriptor assetFile = null;
        try {
            // Looks for a bundled asset named path plus ".mp3". If openFd throws, for example
            // because no such asset exists, assetFile stays null and the remote branch below is
            // used.
            assetFile = getApplication().getAssets().openFd(path + ".mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (assetFile != null) {
            WeexPlayerHelper.getInstance().play(assetFile, new WeexPlayerHelper.WeexPlayCallback() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }

                @Override
                public void onStatus(int status) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", "playFinish");
                    jsonObject.put("success", "true");
                    callback.invoke(jsonObject);
                }
            });

        } else {
            // Fallback: the same name is loaded from a fixed remote directory, with the same
            // finish reporting as the asset branch.
            String pageUrl = "https://cdn.media.example/magic-gamma/effect/" + path + ".mp3";
            WeexPlayerHelper.getInstance().play(pageUrl, new WeexPlayerHelper.WeexPlayCallback() {
                @Override
                public void onPrepared(MediaPlayer mp) {

                }

                @Override
                public void onStatus(int status) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("status", "playFinish");
                    jsonObject.put("success", "true");
                    callback.invoke(jsonObject);
                }
            });
        }
    }

    /**
     * 播放正确或错误提示音
     *
     * @param isCorrect
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playAudioIsCorrect(boolean isCorrect, final JSCallback callback) {
        // Success is reported right after playback is requested, without waiting for the tone to
        // finish. No finish event is sent.
        WeexPlayerHelper.getInstance().playCorrectAudio(isCorrect);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);
    }

    /**
     * 播放动画音频
     *
     * @param audioUrl
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playAudioProgressFeedback(String audioUrl, final JSCallback callback) {
        // Drops the previous call's pending progress ticks before creating a new handler, so an
        // older loop cannot keep posting to an older callback.
        if (mWeakHandler != null) {
            mWeakHandler.removeCallbacksAndMessages(null);
            mWeakHandler = null;
        }
        mWeakHandler = new WeakHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == WHATH_UPDATE_CURDURATION) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("status", "playing");
                        jsonObject.put("currentTime", WeexPlayerHelper.getInstance().getCurrentPosition());
                        callback.invokeAndKeepAlive(jsonObject);
                    } catch (Exception e) {
                        FZLogger.debug(TAG, "更新播放进度时发生错误..");
                        // Returning here skips the reschedule below, so one failed report ends the
                        // progress loop for this playback.
                        return false;
                    }
                    // Reschedules itself every 50 ms. It goes on until the handler is replaced,
                    // playback finishes or stop is called.
                    mWeakHandler.sendEmptyMessageDelayed(WHATH_UPDATE_CURDURATION, 50);
                }
                return false;
            }
        });
        // Captured locally so that the finish callback stops this call's handler. It still works
        // if a later call has already replaced mWeakHandler.
        final WeakHandler progressHandler = mWeakHandler;
        WeexPlayerHelper.getInstance().play(audioUrl, new WeexPlayerHelper.WeexPlayCallback() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playStart");
                jsonObject.put("success", "true");
                callback.invokeAndKeepAlive(jsonObject);
                // The first progress tick is posted only once the player is prepared, so
                // "currentTime" is never read before playback starts.
                mWeakHandler.sendEmptyMessage(WHATH_UPDATE_CURDURATION);
            }

            @Override
            public void onStatus(int status) {
                // Stops the 50 ms loop before "playFinish" is sent, so no "playing" event follows
                // the finish event.
                progressHandler.removeCallbacksAndMessages(null);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playFinish");
                jsonObject.put("success", "true");
                callback.invokeAndKeepAlive(jsonObject);
            }
        });
    }


    /**
     * 根据URL 播放音频
     * @param pageUrl
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playAudioWithUrl(String pageUrl, final JSCallback callback) {
        // Reports "playStart" at once, before loading begins, even if the URL later fails to play.
        FZLogger.info(TAG, "current page url:" + pageUrl);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "playStart");
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);
        WeexPlayerHelper.getInstance().play(pageUrl, new WeexPlayerHelper.WeexPlayCallback() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != null) {
                    // Starts playback by hand in onPrepared. Some other methods leave onPrepared
                    // empty.
                    mp.start();
                }
            }
            @Override
            public void onStatus(int status) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playFinish");
                jsonObject.put("success", "true");
                callback.invokeAndKeepAlive(jsonObject);
            }
        });
    }

    @JSMethod(uiThread = false)
    public void playNewWord(String audioUrl) {
        FZLogger.debug(TAG, "播放单词:" + audioUrl);
        // The word is appended unencoded to a fixed dictionary-voice query. Playback uses
        // FZStaticAudioPlayer rather than WeexPlayerHelper, so stop does not affect it and no
        // callback is sent.
        FZStaticAudioPlayer.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + audioUrl + "&amp;type=1");
    }

    @JSMethod(uiThread = false)
    public void playPicBookAudioWithUrl(String pageUrl, final ArrayList<Map<String, Object>> srt, final JSCallback callback) {
        FZLogger.info(TAG, "current page srt:" + srt);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "playStart");
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);
        WeexPlayerHelper.getInstance().play(pageUrl, new WeexPlayerHelper.WeexPlayCallback() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != null) {
                    mp.start();
                    // Clearing the flag and sleeping 300 ms lets a polling thread from an earlier
                    // call see false and leave its loop before this one starts. This sleep blocks
                    // the thread that delivers onPrepared.
                    isPlaying = false;
                    try {
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isPlaying = true;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                while (isPlaying) {
                                    long curDuration = WeexPlayerHelper.getInstance().getCurrentPosition();
                                    // Every 250 ms, finds the first subtitle whose inclusive
                                    // [beginTime, endTime] range holds the current position and
                                    // sends its index as a string. With ranges 0–1200 and
                                    // 1200–2500, a position of 1200 gives "0" because the loop
                                    // breaks on the first match. A position outside every range
                                    // sends nothing that tick. A matching index is re-sent each
                                    // tick even when it is unchanged.
                                    for (int i = 0; i < srt.size(); i++) {
                                        int begin = (Integer) srt.get(i).get("beginTime");
                                        int end = (Integer) srt.get(i).get("endTime");
                                        if (begin <= curDuration && curDuration <= end) {
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("status", "playing");
                                            jsonObject.put("success", "true");
                                            jsonObject.put("wordIndex", i + "");
                                            callback.invokeAndKeepAlive(jsonObject);
                                            break;
                                        }
                                    }
                                    Thread.sleep(250L);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onStatus(int status) {
                // Makes the polling loop exit within one 250 ms sleep after playback ends.
                isPlaying = false;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playFinish");
                jsonObject.put("success", "true");
                callback.invokeAndKeepAlive(jsonObject);
            }
        });
    }


    /**
     * 播放绘本音频
     *
     * @param map
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playLocalShowAudioFile(Map<String, Object> map, final JSCallback callback) {
        String audioPath = (String) map.get("audioPath");
        // Any path containing "mp3" has its ".mp3" part replaced, so "book/p1.mp3" is played as
        // "book/p1.aac". A null path is passed on unchanged.
        if (audioPath != null && audioPath.contains("mp3")) {
            audioPath = audioPath.replace(".mp3", ".aac");
        }
        // Range bounds come from the map and default to 0 when absent or unreadable. How playRange
        // treats 0 is up to the helper.
        int startTime = getIntValueFromMap(map, "startTime");
        int endTime = getIntValueFromMap(map, "endTime");
        FZLogger.debug(TAG,"startTime == "+startTime+", endTime == "+endTime);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "playStart");
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);
        WeexPlayerHelper.getInstance().playRange(audioPath,startTime,endTime, new WeexPlayerHelper.WeexPlayCallback() {

            @Override
            public void onStatus(int status) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playFinish");
                jsonObject.put("success", "true");
                callback.invokeAndKeepAlive(jsonObject);
            }

            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    /**
     * 播放绘本音频
     *
     * @param map
     * @param callback
     */
    @JSMethod(uiThread = false)
    public void playLocalAudioFile(Map<String, Object> map, final JSCallback callback) {
        // Same flow as playLocalShowAudioFile but keeps the path's extension. The finish event
        // uses the one-shot invoke, which works because "playStart" kept the callback alive.
        String audioPath = (String) map.get("audioPath");
        int startTime = getIntValueFromMap(map, "startTime");
        int endTime = getIntValueFromMap(map, "endTime");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", "playStart");
        jsonObject.put("success", "true");
        callback.invokeAndKeepAlive(jsonObject);
        WeexPlayerHelper.getInstance().playRange(audioPath,startTime,endTime, new WeexPlayerHelper.WeexPlayCallback() {

            @Override
            public void onStatus(int status) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("status", "playFinish");
                jsonObject.put("success", "true");
                callback.invoke(jsonObject);
            }

            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    /**
     * 是否正在播放
     *
     * @return String
     */
    @JSMethod(uiThread = false)
    public String isPlaying() {
        // Reports the helper's player state, not the isPlaying field, as the string "true" or
        // "false" for JS.
        return WeexPlayerHelper.getInstance().isPlaying() ? "true" : "false";
    }
}
