/*
 * Plays MP3 audio from local files or URLs by decoding it through NativeLib on a background
 * PlayThread and writing the PCM into an AudioTrack. For a URL, a DownloadThread streams the body
 * into a temp file, starts playback from that partial file once more than 20 KB are written, and
 * then copies the finished download into the URL's cache file. Both worker threads post Messages
 * to a Handler on the main looper, and handleMessage forwards errors, state, progress and
 * buffering to the registered Callback. The playThread, downloadThread and audioTrack fields are
 * shared between the caller's thread and the workers, and each new playback cancels the previous
 * PlayThread. Audio focus is requested before each playback and given back in release.
 */
package com.velvalix.booksdk.ui;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.velvalix.booksdk.BookSdkManager;
import com.velvalix.booksdk.io.InputStreamWrapper;
import com.velvalix.booksdk.jni.NativeLib;
import com.velvalix.booksdk.jni.Sonic;
import com.velvalix.booksdk.tool.Logger;
import com.velvalix.booksdk.tool.RJUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AudioPlayer implements Handler.Callback {
    /**
     * These values equal AudioTrack's PLAYSTATE_STOPPED, PLAYSTATE_PAUSED and PLAYSTATE_PLAYING,
     * so getPlayState can return the track's own value and callers can compare it with these
     * constants.
     */
    public static final int PLAYSTATE_STOPPED = 1;
    public static final int PLAYSTATE_PAUSED = 2;
    public static final int PLAYSTATE_PLAYING = 3;
    /**
     * Message codes posted by the worker threads and handled on the main thread in handleMessage;
     * MSG_PAUSE is the only one that acts on the player itself instead of going to the callback.
     */
    private static final int MSG_PLAY_ERROR = 0;
    private static final int MSG_PLAY_STATE = 1;
    private static final int MSG_PLAY_UPDATE = 2;
    private static final int MSG_BUFFER_UPDATE = 3;
    private static final int MSG_PLAY_COMPLETE = 4;
    private static final int MSG_PAUSE = 5;
    /**
     * Built on the main looper in the constructor, so every Callback method except focusChange
     * runs on the main thread, whichever thread posted the message.
     */
    private Handler handler;
    private Context context;
    private File cacheDir;
    private Callback callback;
    // 音频播放对象
    private AudioTrack audioTrack;
    /**
     * The single active playback; each play call cancels and replaces it, and DownloadThread reads
     * it to decide whether to report buffering and to redirect it to the cache file.
     */
    private PlayThread playThread;
    private DownloadThread downloadThread;
    /**
     * Set by initAudioTrack from the track's minimum buffer and read right after by PlayThread.run
     * to size its decode buffers.
     */
    private int bufferSize;

    /**
     * Static, so it is shared by every player instance: PlayThread.run holds playLock for a whole
     * playback, which makes a new thread wait until the cancelled one has released its AudioTrack;
     * copyLock keeps two copyFile calls from writing at the same time.
     */
    private static final Object playLock = new Object();
    private static final Object copyLock = new Object();
    private AudioManager audioManager;
    private boolean hasAudioFocus;
    /**
     * On a permanent loss playback stops and the flag is cleared; on a gain the flag is set; any
     * other focus value leaves the flag unchanged. Every change is still reported to the callback
     * with the current flag.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focus) {
            Log.i("AudioPlayer", "audio focus change: " + focus);
            if(focus== AudioManager.AUDIOFOCUS_LOSS) {
                stop();
                hasAudioFocus = false;
            } else if(focus==AudioManager.AUDIOFOCUS_GAIN) {
                hasAudioFocus = true;
            }
            if(callback!=null) callback.focusChange(hasAudioFocus);
        }
    };

    /**
     * Downloads one URL into a temp file next to its cache file, starts playback from the partial
     * file, then copies the finished file into the cache.
     */
    private class DownloadThread extends Thread {
        private String url;
        /**
         * Stays true until run has started playback from the temp file, then becomes false;
         * playUrl checks it for false before restarting playback of the same download.
         */
        boolean notifiedPlay = true;
        // 下载进度
        private int progress;
        // 文件总大小
        private long totalLength;
        // 是否中断
        private boolean cancelled;
        /**
         * Read by playUrl when the same URL is requested again while this download is still
         * running.
         */
        File tmpFile;
        /**
         * Set only after a successful copy into the cache file, and makes run delete the temp file
         * at the end.
         */
        private boolean copied;

        DownloadThread(String url) {
            super("DownloadThread");
            this.url = url;
        }

        /**
         * Only sets the flag; the read loop checks it between 2048-byte chunks, so a read that is
         * already blocked finishes first.
         */
        public void cancel() {
            this.cancelled = true;
        }

        @Override
        public void run() {
            // The random tag lets log lines from overlapping downloads be told apart.
            int r = new Random().nextInt(10000);
            String prefix = "[" + r + "]";
            Log.i("AudioPlayer", prefix + "***download start***");
            long timestamp = System.currentTimeMillis();
            File cacheFile = getCacheFile(url);
            // The start time is appended to the name, e.g. cache file "abc" gives "abc_tmp_" plus
            // the current milliseconds, so two downloads of one URL never share a temp file.
            tmpFile = new File(cacheFile.getAbsolutePath() + "_tmp_" + timestamp);
            String urlEncode = RJUtils.encodeString(url);
            // FORCE_NETWORK makes OkHttp skip its HTTP cache, so the body always comes from the
            // server.
            Request request = new Request.Builder().url(urlEncode).cacheControl(CacheControl.FORCE_NETWORK).build();
            OkHttpClient client = BookSdkManager.getInstance().getOkHttpClient();
            try {
                if(tmpFile.exists()&&tmpFile.delete()) Log.w("AudioPlayer", prefix+"delete tmp file");
                // 请求网络
                Response rs = client.newCall(request).execute();
                // A non-2xx response is thrown here and ends up in the catch below as a download
                // error message.
                if (!rs.isSuccessful()) {
                    throw new IllegalStateException("Response is not successful.");
                }
                // 获取输入流，读取数据
                InputStream inputStream;
                inputStream = rs.body().byteStream();
                // 总大小
                totalLength = rs.body().contentLength();
                Log.i("AudioPlayer", prefix+"write tmp, totalLength=" + totalLength);
                // A length of -1 means the server sent none; it is rejected because progress
                // divides by totalLength and PlayThread derives the duration from it.
                if (totalLength == -1) {
                    throw new IllegalStateException("invalid contentLength");
                }
                FileOutputStream fos = new FileOutputStream(tmpFile);
                byte[] buf = new byte[2048];
                int ch;
                long current = 0;
                while (!this.cancelled) {
                    ch = inputStream.read(buf);
                    if (ch <= 0) break;
                    fos.write(buf, 0, ch);
                    current += ch;
                    // For example, 51200 of 1024000 bytes gives 5.
                    progress = (int) (current * 100 / totalLength);
                    // Buffering is reported only while the active PlayThread is reading this temp
                    // file, so a playback that has moved on gets no stale buffer updates.
                    if(playThread!=null&&playThread.sourceFile.equals(tmpFile)) {
                        Message msg = handler.obtainMessage(MSG_BUFFER_UPDATE);
                        msg.arg1 = progress;
                        handler.sendMessage(msg);
                    }

                    // Runs once, when more than 20480 bytes are on disk. Passing totalLength as
                    // the length makes the PlayThread constructor see a file shorter than
                    // expected, so it reads the growing temp file directly instead of copying it,
                    // and the duration is computed from the full size.
                    if(notifiedPlay && !this.cancelled && current > 20*1024) {
                        Log.i("AudioPlayer", prefix+"needNotifyPlay, current="+current);
                        notifiedPlay = false;
                        playFileFromPosition(tmpFile, 0, totalLength);
                    }
                }
                // A short file is an error only when the download was not cancelled; a cancelled
                // download ends early on purpose.
                if (!this.cancelled && totalLength != tmpFile.length()) {
                    throw new IllegalStateException("contentLength != file length");
                }

                Log.i("AudioPlayer", prefix+"write finished, copy: tmp -> cache");
                // 下载后拷贝到缓存文件
                if (copyFile(tmpFile, cacheFile, cancelled) && !this.cancelled) {
                    // Pointing the active playback at the cache file lets later seekTo and seek
                    // calls read a file that survives the temp file's deletion below.
                    PlayThread current = playThread;
                    if (current != null && current.sourceFile.equals(tmpFile)) current.sourceFile = cacheFile;
                    copied = true;
                }

                // Reached when the whole body was 20480 bytes or less, so playback never started
                // inside the loop; it starts now from the cache file, or from the temp file if no
                // cache file exists.
                if(notifiedPlay && !this.cancelled) {
                    Log.i("AudioPlayer", prefix+"needNotifyPlay");
                    File fileForPlay = !cacheFile.exists() ? tmpFile : cacheFile;
                    // 缓存文件不存在时播放临时文件
                    playFileFromPosition(fileForPlay, 0, totalLength);
                }
                inputStream.close();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Errors are reported only when not cancelled, so cancelling a download does not
                // produce a "download failed" message.
                if (!this.cancelled) {
                    Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                    msg.obj = "音频下载失败";
                    handler.sendMessage(msg);
                }
            }
            // 如果取消了或已拷贝到缓存，删除下载文件
            if ((this.cancelled || copied) && tmpFile.exists()) {
                tmpFile.delete();
            }
            Log.i("AudioPlayer", prefix+"***download end***");
        }

        // 拷贝
        boolean copyFile(File tmp, File cacheFile, boolean cancelled) {
            synchronized (copyLock) {
                Log.i("AudioPlayer", "start copyFile");
                try {
                    if (tmp.exists()) {
                        FileInputStream input = new FileInputStream(tmp);
                        FileOutputStream out = new FileOutputStream(cacheFile);
                        byte[] buf = new byte[1024];
                        int ch;
                        while (!cancelled && (ch = input.read(buf)) != -1) {
                            out.write(buf, 0, ch);
                        }
                        out.flush();
                        out.close();
                        input.close();
                        // When the flag passed in was already true, nothing is copied and any
                        // existing cache file is removed, yet the method still returns true.
                        if (cancelled && cacheFile.exists()) {
                            cacheFile.delete();
                        }
                        Log.i("AudioPlayer", "stop copyFile");
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cacheFile.exists()) cacheFile.delete();
                    return false;
                }
                return false;
            }
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The handler is tied to the main looper, and cacheDir is the directory that getCacheFile
     * places per-URL files in.
     */
    public AudioPlayer(Context context, File cacheDir) {
        this.context = context;
        this.cacheDir = cacheDir;
        this.handler = new Handler(context.getMainLooper(), this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Playback goes ahead whatever the result. The result is compared with AUDIOFOCUS_GAIN, whose
     * value 1 equals AUDIOFOCUS_REQUEST_GRANTED, so the flag is set only when the request was
     * granted.
     */
    private void requestAudioFocus() {
        if(!hasAudioFocus) {
            int requestFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            Log.i("AudioPlayer", "requestFocus:" + requestFocus);
            if(requestFocus==AudioManager.AUDIOFOCUS_GAIN) {
                hasAudioFocus = true;
            }
        }
    }

    /**
     * Like requestAudioFocus, the result is compared with AUDIOFOCUS_GAIN, whose value 1 equals
     * AUDIOFOCUS_REQUEST_GRANTED, so the flag is cleared only on a granted release.
     */
    private void abandonAudioFocus() {
        if(hasAudioFocus) {
            int abandonAudioFocus = audioManager.abandonAudioFocus(focusListener);
            Log.i("AudioPlayer", "abandonAudioFocus:" + abandonAudioFocus);
            if(abandonAudioFocus==AudioManager.AUDIOFOCUS_GAIN) {
                hasAudioFocus = false;
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PLAY_ERROR:
                // 播放过程的错误
                if (callback != null) {
                    callback.playError((String) msg.obj);
                }
                return true;
            case MSG_PLAY_STATE:
                // 播放状态
                if (callback != null) {
                    callback.playStateChange(msg.arg1);
                }
                return true;
            case MSG_PLAY_UPDATE:
                // 播放更新进度
                if (callback != null) {
                    callback.playUpdate(msg.arg1, msg.arg2);
                }
                return true;
            case MSG_BUFFER_UPDATE:
                if (callback != null) {
                    callback.bufferUpdate(msg.arg1);
                }
                return true;
            case MSG_PLAY_COMPLETE:
                // 播放完成
                if (callback != null) {
                    callback.playComplete();
                }
                return true;
            case MSG_PAUSE:
                // 暂停播放
                Log.i("AudioPlayer", "MSG_PAUSE");
                pause();
                return true;
        }
        return false;
    }

    /**
     * A count of 1 gives mono, and any other count, including 0, gives stereo.
     */
    private int channelConfig(int channelCount) {
        return channelCount == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }


    /**
     * PlayThread passes the decoder's sample rate as the first argument. getMinBufferSize returns
     * a negative error code for unsupported parameters, so anything below 1 falls back to 1024
     * bytes. Any previous track is released before the new one is built, and play() is called at
     * once so PlayThread's writes start sounding and getPlayState reports playing.
     */
    private void initAudioTrack(final int bitRate, int channelCount) {
        int channelConfig = channelConfig(channelCount);
        bufferSize = AudioTrack.getMinBufferSize(bitRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        Log.i("AudioPlayer", "initAudioTrack, minSize="+bufferSize);
        if (bufferSize < 1) bufferSize = 1024;
        if (audioTrack != null) {
            // 释放旧的audioTrack
            audioTrack.release();
        }
        // 使用STREAM_MUSIC流
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, bitRate, channelConfig,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    /**
     * Starts at byte 0 with the file's own length, so the PlayThread constructor sees a complete
     * file and plays a copy from the temp directory.
     */
    public void playFile(File file) {
        playFileFromPosition(file, 0, file.length());
    }

    /**
     * Plays a time range at normal speed; see the four-argument overload.
     */
    public void playFile(File file, int startTimeMs, int endTimeMs) {
        playFile(file, startTimeMs, endTimeMs, 1.0f);
    }

    /**
     * Time-based playback. When endTimeMs is greater than startTimeMs, PlayThread schedules a
     * pause after the range has played; otherwise playback runs to the end. For example, 10000 to
     * 25000 at speed 1.5 pauses after 10000 ms.
     */
    public void playFile(File file, int startTimeMs, int endTimeMs, float speed) {
        Log.i("AudioPlayer", "playFile: "+startTimeMs+"->"+endTimeMs);
        checkVolume();
        if (playThread != null) {
            // 停止旧的线程
            playThread.cancel();
            playThread = null;
        }
        // The length read here becomes fileLength, from which PlayThread derives the duration.
        long fileLength = file.length();
        // 请求音频焦点后播放
        requestAudioFocus();
        playThread = new PlayThread(file, fileLength, startTimeMs, endTimeMs, speed);
        playThread.start();
    }

    /**
     * Byte-offset playback, used by the download thread, by playUrl and by seekTo; unlike playFile
     * it skips the volume check.
     */
    private void playFileFromPosition(File file, long startPos, long fileLength) {
        Log.i("AudioPlayer", "playFileFromPosition: "+startPos);
        if (playThread != null) {
            // 停止旧的线程
            playThread.cancel();
            playThread = null;
        }
        // 请求音频焦点后播放
        requestAudioFocus();
        playThread = new PlayThread(file, startPos, fileLength);
        playThread.start();
    }

    private class PlayThread extends Thread {
        /**
         * Not private because DownloadThread swaps it to the cache file and seekTo and seek replay
         * from it.
         */
        File sourceFile;
        private boolean cancelled;
        private long startPos;
        private int startTimeMs;
        private int endTimeMs;
        private long fileLength;
        private int channels;
        private int sampleRate;
        private long bitrate;
        private int durationMs;
        /**
         * The last reported position in milliseconds, i.e. the decoder's time plus startTimeMs;
         * seek uses it as the base for relative jumps.
         */
        private int position;
        private float speed = 1.0f;

        /**
         * Byte-offset start, used for URL playback and seekTo. startTimeMs is then derived from
         * the offset. A file shorter than fileLength is still downloading and is read directly.
         */
        PlayThread(File file, long startPos, long fileLength) {
            // For example, a 30 KB temp file with fileLength 1 MB is read in place, while a
            // complete file is first copied.
            sourceFile = file.length() < fileLength ? file : prepareCacheFile(file);
            this.startPos = startPos;
            this.fileLength = fileLength;
        }

        /**
         * startPos stays 0 here, so run derives the byte offset from startTimeMs.
         */
        PlayThread(File file, long fileLength, int startTimeMs, int endTimeMs, float speed) {
            super("AudioThread");
            sourceFile = prepareCacheFile(file);
            this.fileLength = fileLength;
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.speed = speed;
        }

        /**
         * Plays from a copy in a private temp directory, so the original file is not the one
         * read. Any exception falls back to the original file.
         */
        File prepareCacheFile(File file) {
            try {
                // The name is joined to the cache directory path without a separator, so the
                // directory sits beside the cache directory rather than inside it.
                String tmp = context.getCacheDir() + "audio_d_temp";
                File tmpDir = new File(tmp);
                if(!tmpDir.exists()) tmpDir.mkdirs();
                // The copy is named after the source file only, and an existing copy with that
                // name is reused without being compared with the source. When the source is
                // already a copy in this directory, the same path is found and reused.
                File tmpFile = new File(tmp, file.getName());
                cleanOldCache(tmpDir, tmpFile);
                if(!tmpFile.exists()) {
                    FileInputStream input = new FileInputStream(file);
                    RJUtils.inputStreamToFile(new InputStreamWrapper(input), tmpFile);
                    Logger.i("AudioPlayer", "file size is" + tmpFile.length());
                }
                return tmpFile;
            } catch (Exception e) {
                e.printStackTrace();
                return file;
            }
        }

        /**
         * Does nothing while the directory holds 3 entries or fewer; with 4 or more it deletes
         * every entry whose name does not match actualFile's name, ignoring case, so at most the
         * current file remains.
         */
        void cleanOldCache(File tmpDir, File actualFile) {
            if(tmpDir.listFiles()!=null&&tmpDir.listFiles().length>3) {
                for(File f : tmpDir.listFiles()) {
                    if(!f.getName().equalsIgnoreCase(actualFile.getName())) {
                        f.delete();
                    }
                }
            }
        }

        /**
         * Clearing queued position updates stops the UI from receiving positions from this thread
         * after a new one has started; run also stops posting them once the flag is set.
         */
        void cancel() {
            cancelled = true;
            // 清除未处理的进度消息
            handler.removeMessages(MSG_PLAY_UPDATE);
        }

        @Override
        public void run() {
            // The lock is held until playback ends, so a new PlayThread blocks here until the
            // cancelled one has left its loop and released the track.
            synchronized (playLock) {
                Log.i("AudioPlayer", "***audio thread start****");
                // JNI解码库初始化
                NativeLib nativeMP3Decoder = new NativeLib();
                int ret = -1;
                Log.i("AudioPlayer", "startPos="+startPos+", startTimeMs="+startTimeMs);
                try {
                    // Rejects files under 100 bytes or without an MP3-style first byte before the
                    // native decoder opens them.
                    if (!isValidAudio(sourceFile)) {
                        Log.e("AudioPlayer", "invalid file");
                        Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                        msg.obj = "无效的音频文件";
                        handler.sendMessage(msg);
                        return;
                    }
                    Log.i("AudioPlayer", "file length="+sourceFile.length());
                    // 返回-1表示打开失败
                    ret = nativeMP3Decoder.init(sourceFile.getAbsolutePath(), startPos);
                } catch (Exception e) {
                    Log.e("AudioPlayer", "can't init NativeMP3Decoder");
                }
                // ret stays -1 when init threw as well as when it reported failure. The unplayable
                // file is deleted, so for a cached URL the next playUrl downloads it again.
                if (ret == -1) {
                    Log.e("AudioPlayer", "can't open file '" + sourceFile + "'");
                    Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                    msg.obj = "无法播放文件";
                    handler.sendMessage(msg);
                    if (sourceFile.exists() && sourceFile.delete()) {
                        Log.e("AudioPlayer", "delete file");
                    }
                    return;
                }
                // 音频采样率
                sampleRate = nativeMP3Decoder.getAudioSamplerate();
                // Channels come from the decoder's mode and extension mode through
                // channelsFromMode.
                channels = channelsFromMode(nativeMP3Decoder.getMode(), nativeMP3Decoder.getExtMode());
                // 音频比特率
                bitrate = nativeMP3Decoder.getAudioBitrate();
                Log.i("AudioPlayer", "sampleRate=" + sampleRate + ", bitrate=" + bitrate+", channels="+channels);
                // A bitrate of 0 would make bytesToMs divide by zero, so it is reported as an
                // error and the file is deleted.
                if (bitrate == 0) {
                    Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                    msg.obj = "播放失败请重试";
                    handler.sendMessage(msg);
                    if (sourceFile.exists() && sourceFile.delete()) {
                        Log.e("AudioPlayer", "bitrate = 0, delete file");
                    }
                    return;
                }
                // 音频时长
                durationMs = bytesToMs(fileLength, bitrate);

                // 根据开始时间计算开始位置，否则根据开始位置计算开始时间
                if(startPos==0&&startTimeMs!=0) {
                    // For example, 60000 ms at a bitrate of 128000 gives 60000*128000/8/1000 =
                    // 960000 bytes.
                    startPos = msToBytes(startTimeMs, bitrate);
                    Log.i("AudioPlayer", "startPos="+startPos);
                    // An offset at or past the end of the data on disk cannot be played, so the
                    // file is deleted and an error is posted.
                    if(startPos>=sourceFile.length()) {
                        Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                        msg.obj = "文件出错，请重试";
                        handler.sendMessage(msg);
                        if (sourceFile.exists() && sourceFile.delete()) {
                            Log.e("AudioPlayer", "file error, delete file");
                        }
                        return;
                    }
                    // The decoder was first opened at offset 0 to read the bitrate, so it is
                    // closed and reopened at the offset just computed.
                    nativeMP3Decoder.closeAudioFile();
                    int r = nativeMP3Decoder.init(sourceFile.getAbsolutePath(), startPos);
                    if( r== -1) {
                        Log.e("AudioPlayer", "can't open file '" + sourceFile + "'");
                        Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                        msg.obj = "无法播放文件";
                        handler.sendMessage(msg);
                        return;
                    }
                } else {
                    // For example, startPos 480000 at a bitrate of 128000 gives
                    // 480000*8*1000/128000 = 30000 ms; when both start values are 0 this gives 0.
                    startTimeMs = bytesToMs(startPos, bitrate);
                    Log.i("AudioPlayer", "startTimeMs="+startTimeMs);
                }
                // A failure to build the AudioTrack is reported as a play error and ends the
                // thread.
                try {
                    // 初始化播放器
                    initAudioTrack(sampleRate, channels);
                } catch (Exception e) {
                    e.printStackTrace();
                    Message msg = handler.obtainMessage(MSG_PLAY_ERROR);
                    msg.obj = "初始化播放失败";
                    handler.sendMessage(msg);
                    return;
                }

                // A Sonic instance is built only when the speed is not 1.0, using the decoder's
                // sample rate and channel count and given the speed; at 1.0 the decoded PCM goes
                // straight to the track.
                Sonic sonic = null;
                if(speed!=1.0f) {
                    Log.i("AudioPlayer", "init sonic");
                    sonic = new Sonic(sampleRate, channels);
                    // 设置播放速度
                    sonic.b(speed);
                    sonic.a(1.0f);
                    sonic.c(1.0f);
                    sonic.d(1.5f);
                }

                // pcm数据
                int size = bufferSize / 2;
                // bufferSize counts bytes while the buffer holds 16-bit shorts, hence the halving;
                // e.g. 7104 bytes gives 3552 shorts, and anything under 1024 is raised to 1024.
                // The byte array holds the same samples as bytes, two per short.
                if (size < 1024) {
                    size = 1024;
                }
                short[] buffer = new short[size];
                byte[] bytes = new byte[size*2];
                ret = 0;
                Log.i("AudioPlayer", "start play..., size=" + size);
                Message message = handler.obtainMessage(MSG_PLAY_STATE);
                message.arg1 = PLAYSTATE_PLAYING;
                handler.sendMessage(message);

                // Drops a pause left over from an earlier playback, then schedules one after the
                // range length scaled by speed; MSG_PAUSE reaches pause() on the main thread.
                handler.removeMessages(MSG_PAUSE);
                if(endTimeMs>startTimeMs) {
                    Message msg = handler.obtainMessage(MSG_PAUSE);
                    long delay = (long) ((endTimeMs - startTimeMs)/speed);
                    Log.i("AudioPlayer", "will pause after "+delay);
                    handler.sendMessageDelayed(msg, delay);
                }

                // While the track is paused the loop sleeps in 100 ms steps without decoding, and
                // ret keeps its last value so the loop keeps waiting. The loop ends on
                // cancellation or when the decoder returns 0 or less.
                do {
                    if (getPlayState() == PLAYSTATE_PAUSED) {
                        try {
                            Log.i("AudioPlayer", "paused, sleep 100");
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 读取到buffer
                        ret = nativeMP3Decoder.getAudioBuf(buffer, buffer.length);
                        // 当前播放时间
                        int time = nativeMP3Decoder.getTime();
                        // With Sonic, the branch on ret chooses which Sonic call receives this
                        // pass; output is written only when Sonic reports a positive count.
                        if(sonic!=null) {
                            if(ret>0) {
                                sonic.a(buffer, buffer.length);
                            } else {
                                sonic.b();
                            }

                            int i = sonic.c();
                            if(i>0) {
                                // The byte array is regrown when Sonic reports more bytes than it
                                // holds.
                                if(bytes.length<i) bytes = new byte[i];
                                sonic.a(bytes, i);
                                // 写入audioTrack
                                audioTrack.write(bytes, 0, i);
                            }
                        } else {
                            // 写入audioTrack
                            audioTrack.write(buffer, 0, buffer.length);
                        }
                        // startTimeMs is the time of the offset the decoder was opened at, so
                        // adding it gives a position within the whole file.
                        this.position = time + startTimeMs;
                        if (!this.cancelled) {
                            message = handler.obtainMessage(MSG_PLAY_UPDATE);
                            message.arg1 = this.position;
                            message.arg2 = durationMs;
                            handler.sendMessage(message);
                        }
                    }
                } while (!cancelled && ret > 0);
                // The track is released and the field cleared, so getPlayState reports stopped
                // until the next playback builds a new track.
                audioTrack.flush();
                audioTrack.stop();
                audioTrack.release();
                audioTrack = null;
                nativeMP3Decoder.closeAudioFile();
                Log.i("AudioPlayer", "stop play..., canceled="+cancelled);
                message = handler.obtainMessage(MSG_PLAY_STATE);
                message.arg1 = PLAYSTATE_STOPPED;
                handler.sendMessage(message);
                // Completion is reported only when the decoder ran out of data, not when the
                // playback was cancelled.
                if(!cancelled) {
                    message = handler.obtainMessage(MSG_PLAY_COMPLETE);
                    handler.sendMessage(message);
                }
                Log.i("AudioPlayer", "***audio thread end****");
            }
        }
    }

    /**
     * playUrl and DownloadThread both call this, so they agree on which file in cacheDir belongs
     * to a URL.
     */
    public File getCacheFile(String url) {
        String s = UrlFileNames.toFileName(url);
        return new File(cacheDir, s);
    }

    /**
     * Synchronized on the player. A cached file is played at once; otherwise, with a network, a
     * download starts and begins playback itself; with neither, playback stops and a toast asks
     * the user to check the network.
     */
    public synchronized void playUrl(String url) {
        Log.d("AudioPlayer", "playUrl: " + url);
        checkVolume();
        // cache file
        File cacheFile = getCacheFile(url);
        // 是否有缓存的文件
        if (cacheFile.exists()) {
            // 已经下载，播放缓存文件
            Log.i("AudioPlayer", "play cached file");
            // 取消下载线程
            if (downloadThread != null) {
                Log.w("AudioPlayer", "cancel: " + downloadThread.url);
                downloadThread.cancel();
                downloadThread = null;
            }
            // The full length is passed, so PlayThread plays a copy from the temp directory.
            playFileFromPosition(cacheFile, 0, cacheFile.length());
        } else if (RJUtils.isNetworkConnected(context)) {
            // 没有缓存, 下载文件
            if (downloadThread != null) {
                // 是否相同的下载
                if (downloadThread.isAlive() && downloadThread.url.equals(url)) {
                    // If the running download has already started playback, it is restarted from
                    // the beginning of the temp file; if not, the download will start playback
                    // itself, so nothing is done.
                    Log.w("AudioPlayer", "the same url is downloading");
                    if(!downloadThread.notifiedPlay) {
                        Log.w("AudioPlayer", "replay tmp file");
                        playFileFromPosition(downloadThread.tmpFile, 0, downloadThread.totalLength);
                    }
                    return;
                }
                // A different URL, or a download that has finished, is cancelled before a new
                // download replaces it.
                Log.w("AudioPlayer", "cancel: " + downloadThread.url);
                // 取消下载线程
                downloadThread.cancel();
            }
            // Playback of the previous item stops at once instead of running on while the new
            // download fills its first 20 KB.
            if (playThread != null) {
                // 停止旧的线程
                playThread.cancel();
                playThread = null;
            }
            Log.i("AudioPlayer", "download: " + url);
            // 启动下载线程
            downloadThread = new DownloadThread(url);
            downloadThread.start();
        } else {
            // 没有网络，没有缓存，停止播放并提示检查网络
            if (playThread != null) {
                // 停止旧的线程
                playThread.cancel();
                playThread = null;
            }
            Toast.makeText(context.getApplicationContext(), "无法播放，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPlayState returns stopped for a null track, so the && keeps audioTrack.getState() from
     * running on null. The paused track makes PlayThread's loop sleep until resume.
     */
    public void pause() {
        int state = getPlayState();
        if (state == PLAYSTATE_PLAYING && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            try {
                audioTrack.pause();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            Message message = handler.obtainMessage(MSG_PLAY_STATE);
            message.arg1 = PLAYSTATE_PAUSED;
            handler.sendMessage(message);
        }
    }

    /**
     * Restarting the track lets PlayThread's loop, which polls the play state every 100 ms, go
     * back to decoding.
     */
    public void resume() {
        int state = getPlayState();
        if (state == PLAYSTATE_PAUSED && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.play();
            Message message = handler.obtainMessage(MSG_PLAY_STATE);
            message.arg1 = PLAYSTATE_PLAYING;
            handler.sendMessage(message);
        }
    }

    /**
     * Playback ends at the thread's next loop pass, which then posts the stopped state; any
     * download keeps running and audio focus is kept.
     */
    public void stop() {
        // 停止播放
        if (playThread != null) {
            playThread.cancel();
            playThread = null;
        }
    }

    /**
     * Cancels the download and the playback, then gives back audio focus; queued handler messages
     * are not removed.
     */
    public void release() {
        if (downloadThread != null) {
            // 停止下载
            downloadThread.cancel();
            downloadThread = null;
        }
        if (playThread != null) {
            // 停止播放
            playThread.cancel();
            playThread = null;
        }
        abandonAudioFocus();
    }

    /**
     * The percentage applies to the byte length. For example, a total of 1000000 at 40 gives
     * 400000, which is used only if it is above 0 and more than 128 bytes before both the total
     * and the bytes on disk, so a seek past the downloaded part is ignored.
     */
    public void seekTo(int percent) {
        if (playThread != null) {
            long total = playThread.fileLength;
            long seek = total * percent / 100;
            if(seek<playThread.sourceFile.length() - 128 && seek>0 && seek<total-128) {
                playFileFromPosition(playThread.sourceFile, seek, total);
            }
        }
    }

    /**
     * Moves by offset milliseconds from the last reported position, and is ignored with no
     * playback, no known duration or position, or a running download. For example, 30000 back by
     * 15000 gives 15000; a result below 0 becomes 0, and one at or past the duration is ignored.
     * Replaying with the duration as end time schedules a pause at the file's end.
     */
    public void seek(int offset, boolean next) {
        if(playThread==null) return;
        if(playThread.durationMs==0||playThread.position==0) return;
        if(downloadThread!=null&&downloadThread.isAlive()) return;
        int position;
        if(next) {
            position=playThread.position + offset;
        } else {
            position=playThread.position - offset;
        }
        if(position<0) position = 0;
        if(position>=playThread.durationMs) return;
        playFile(playThread.sourceFile, position, playThread.durationMs, playThread.speed);
    }

    /**
     * Returns AudioTrack's own state value, which matches this class's constants, and stopped
     * while no track exists.
     */
    public int getPlayState() {
        if (audioTrack != null) {
            return audioTrack.getPlayState();
        } else {
            return AudioTrack.PLAYSTATE_STOPPED;
        }
    }

    /**
     * All methods except focusChange are called on the main thread through handleMessage;
     * focusChange is called directly from the focus listener.
     */
    public interface Callback {
        void playError(String msg);

        void playStateChange(int state);

        void playUpdate(int position, int duration);

        void bufferUpdate(int bufferProgress);

        void playComplete();

        void focusChange(boolean hasAudioFocus);
    }

    /**
     * Accepts files of at least 100 bytes whose first byte is 0xFF or that start with "ID3"; for
     * example, a 99-byte file is rejected before it is read, and any read error also gives false.
     */
    private static boolean isValidAudio(File file) {
        if (!file.exists() || file.length() < 100) {
            return false;
        }
        FileInputStream input = null;
        byte[] buff = new byte[3];
        try {
            try {
                // MP3文件以同步字节0xFF或ID3标签开头
                input = new FileInputStream(file);
                int ch = input.read(buff, 0, buff.length);
                return ch != -1 && ((buff[0] & 0xff) == 0xff || (buff[0] == 'I' && buff[1] == 'D' && buff[2] == '3'));
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For example, 1000 ms at 128000 gives 128000000/8/1000 = 16000 bytes; multiplying by a long
     * keeps the product from overflowing int.
     */
    private static long msToBytes(int t, long bitrate) {
        return (t * bitrate / 8) / 1000;
    }

    /**
     * Callers check for a zero bitrate first; e.g. 16000 bytes at 128000 gives 1000 ms.
     */
    private static int bytesToMs(long length, long bitrate) {
        return (int) (length * 8 * 1000 / bitrate);
    }

    /**
     * Mode 1 gives 2 channels, mode 3 gives 1 when extMode is 0 and 2 otherwise, and mode 2 or any
     * other value gives 1.
     */
    private static int channelsFromMode(int mode, int extMode) {
        int channels = 1;
        switch (mode) {
            case 1:
                channels = 2;
                break;
            case 3:
                if(extMode==0) channels = 1;
                else channels = 2;
                break;
            case 2:
                channels = 1;
                break;
        }
        return channels;
    }

    /**
     * Shows a toast when the music volume is below 15% of its maximum; e.g. 2 of 15 gives 13 and
     * shows it, 3 of 15 gives 20 and does not. A maximum of 0 is skipped to avoid dividing by
     * zero.
     */
    private void checkVolume() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if(maxVolume>0) {
            int percent = currentVolume*100/maxVolume;
            if(percent<15) {
                Toast.makeText(context.getApplicationContext(), "音量偏小，请调节", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
