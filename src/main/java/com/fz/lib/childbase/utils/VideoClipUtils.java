/*
 * Static helpers for the clipper: clip wraps the work in an Observable that runs on subscription,
 * isValidVideoFile gates the source on its size, and findSyncTime maps a time onto one track's
 * key-frame times.
 */
package com.fz.lib.childbase.utils;

import android.text.TextUtils;

import com.googlecode.mp4parser.authoring.Track;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.Arrays;

public class VideoClipUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Needs a track with at least one sync sample, and the sync numbers must be sorted for
     * binarySearch to work. Example with sync times 0, 2, 4 s: startTime 3 gives 2 when next is
     * false and 4 when it is true; 2 with next true gives 4, since the match must be strictly
     * later; 5 gives 4 either way.
     */
    public static double findSyncTime(Track track, double startTime, boolean next) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{track, new Double(startTime), new Byte(next ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28376, new Class[]{Track.class, Double.TYPE, Boolean.TYPE}, Double.TYPE);
        if (result.isSupported) {
            return (Double) result.result;
        }
        long[] pSamples = track.getSyncSamples();
        double[] syncTimes = new double[pSamples.length];
        long currentSample = 0;
        double currentTime = 0;
        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];
            // Sync sample numbers count from 1, hence currentSample + 1; each hit stores that
            // sample's start time at the matching index.
            int index = Arrays.binarySearch(pSamples, currentSample + 1);
            if (index >= 0) {
                syncTimes[index] = currentTime;
            }
            currentSample++;
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
        }
        double previous = 0;
        for (double syncTime : syncTimes) {
            if (syncTime > startTime) {
                if (next) {
                    return syncTime;
                } else {
                    return previous;
                }
            }
            previous = syncTime;
        }
        // No key frame lies after startTime, so both directions return the last one.
        return syncTimes[syncTimes.length - 1];
    }

    public static boolean isValidVideoFile(String path) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 28377, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        long length = file.length();
        // The limit is 419,430,400 bytes; a file of exactly that size still passes.
        if (length <= 400 * 1024 * 1024) {
            return true;
        }
        return false;
    }

    /**
     * Cuts the video at srcPath to the part from startTimeMs to endTimeMs (moved to key frames),
     * writes it to destPath and emits destPath; the work runs when subscribed.
     */
    public static Observable<String> clip(String srcPath, String destPath, long startTimeMs, long endTimeMs) {
        // The long millisecond arguments widen to double for the constructor.
        return Observable.create(new VideoClipUtils$1(srcPath, destPath, startTimeMs, endTimeMs));
    }
}
