/*
 * Does the work behind VideoClipUtils.clip once the Observable is subscribed. It checks the paths,
 * the times and the file size, then parses the source MP4 with mp4parser. It moves the start and
 * end to key frames through VideoClipUtils.findSyncTime, crops every track to its own sample range
 * for those times, and writes the result to destPath. On success it emits destPath once. Checks
 * that fail throw out of subscribe, and failures while parsing, cropping or writing go to onError.
 */
package com.fz.lib.childbase.utils;

import android.text.TextUtils;
import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.LinkedList;
import java.util.List;

/**
 * 将视频切分为 startTimeMs 到 endTimeMs 的部分，发射切分后文件的存储路径
 */
public class VideoClipUtils$1 implements ObservableOnSubscribe<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String srcPath;
    public final String destPath;
    /**
     * Milliseconds, widened from the long arguments of clip; start must be strictly less than end,
     * so equal times are rejected too.
     */
    public final double startTimeMs;
    public final double endTimeMs;

    public VideoClipUtils$1(String srcPath, String destPath, double startTimeMs, double endTimeMs) {
        this.srcPath = srcPath;
        this.destPath = destPath;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
    }

    @Override
    public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
        // When PatchProxy reports the call as supported, its handling replaces the whole body and
        // nothing below runs.
        if (PatchProxy.proxy(new Object[]{emitter}, this, changeQuickRedirect, false, 28378, new Class[]{ObservableEmitter.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(srcPath)) {
            throw new NullPointerException("源文件不能为空");
        }
        if (TextUtils.isEmpty(destPath)) {
            throw new NullPointerException("裁剪文件不能为空");
        }
        File file = new File(srcPath);
        if (!file.exists()) {
            throw new NullPointerException("源文件存在");
        }
        if (startTimeMs >= endTimeMs) {
            throw new IllegalArgumentException("开始时间不能大于结束时间");
        }
        // Existence was already checked above, so only the size limit of isValidVideoFile can fail
        // here: sources over 400 MB are refused.
        boolean validVideoFile = VideoClipUtils.isValidVideoFile(srcPath);
        if (!validVideoFile){
            throw new Exception("文件过大，不支持裁剪");
        }
        try {
            Movie m = MovieCreator.build(srcPath);
            List<Track> tracks = m.getTracks();
            // The parsed tracks stay in the local list while the movie is emptied, so only the
            // cropped tracks added below get written.
            m.setTracks(new LinkedList<Track>());

            // Seconds, the unit the loops below reach by dividing sample durations by the track
            // timescale.
            double startTime = startTimeMs / 1000;
            double endTime = endTimeMs / 1000;

            Log.d("VideoClipUtils", "--->>>>startTimeMs = " + startTimeMs + "\n endTimeMs = " + endTimeMs + "\n tracks.size = " + tracks.size());
            // 将起止时间对齐到关键帧
            for (Track track : tracks) {
                // Tracks with no sync-sample data leave the times alone. Each other track moves
                // start back to the key frame at or before it and end forward to the next key
                // frame after it. The times carry over from track to track, and the loop stops
                // after the first such video track, so that track snaps the range last and its
                // values are used for every track.
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    startTime = VideoClipUtils.findSyncTime(track, startTime, false);
                    endTime = VideoClipUtils.findSyncTime(track, endTime, true);
                    if (track.getHandler().equals("vide")) {
                        // 为了切割音轨取的一个视频轨数据
                        break;
                    }
                }
            }
            FZLogger.debug("VideoClipUtils", "--->>>>startTime = " + startTime + "\n endTime = " + endTime);

            for (Track track : tracks) {
                long currentSample = 0;
                double currentTime = 0;
                double lastTime = -1;
                long startSample1 = -1;
                long endSample1 = -1;

                // Adds up sample start times: startSample1 ends as the last sample starting at or
                // before startTime, endSample1 as the last at or before endTime. Example:
                // timescale 1000 and every duration 500 give starts 0, 0.5, 1.0, 1.5, 2.0 s, so
                // startTime 1.0 and endTime 2.0 give 2 and 4.
                for (int i = 0; i < track.getSampleDurations().length; i++) {
                    long delta = track.getSampleDurations()[i];
                    // 根据采样的频率算出当前的时间
                    if (currentTime > lastTime && currentTime <= startTime) {
                        // 找到切割开始的那个sample
                        startSample1 = currentSample;
                    }
                    // As in the start test, currentTime > lastTime skips a sample that starts at
                    // the same time as the one before it, which happens after a zero duration, so
                    // the first of them keeps the mark.
                    if (currentTime > lastTime && currentTime <= endTime) {
                        endSample1 = currentSample;
                    }
                    lastTime = currentTime;
                    currentTime += (double) delta
                            / (double) track.getTrackMetaData().getTimescale();
                    currentSample++;
                }
                FZLogger.debug("VideoClipUtils", "track.getHandler() = " + track.getHandler() + "\n startSample1 = " + startSample1 + "\n endSample1 = " + endSample1);
                // A track is kept when either mark is past sample 0; if both stay at 0 or -1, the
                // whole clip fails.
                if (startSample1 > 0 || endSample1 > 0) {
                    // 设置切割轨迹
                    m.addTrack(new CroppedTrack(track, startSample1, endSample1));
                } else {
                    throw new RuntimeException("clip failed !!");
                }
            }

            // 生成目标文件
            File dest = new File(destPath);
            // Any old file is removed and the parent folders are made before a fresh file is
            // created and written.
            if (dest.exists()) {
                dest.delete();
            }
            FZUtils.makeDirs(dest.getParent());
            dest.createNewFile();
            Container out = new DefaultMp4Builder().build(m);
            FileOutputStream fos = new FileOutputStream(destPath);
            FileChannel fc = fos.getChannel();
            out.writeContainer(fc);
            Utils.closeQuietly(fc);
            Utils.closeQuietly(fos);
            emitter.onNext(destPath);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(new Throwable(e));
        }
        emitter.onComplete();
    }
}
