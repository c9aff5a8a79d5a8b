package com.fz.childdubbing.weex.utils;

import com.fz.childmodule.stage.weex.module.DubbingSrt;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers of the Weex module: a file at a local path (downloaded when it isn't there yet) and
 * the sentences of an SRT subtitle file.
 */
public class WeexUtils {
    public static final String TAG = "WeexUtils";

    /**
     * Emits localPath once the file of url is there: at once when it already exists, else after
     * downloading it; a failed download emits the error.
     */
    public static Observable<String> getDownloadObservable(final String url, final String localPath) {
        if (FZUtils.isFileExists(localPath)) {
            return Observable.just(localPath);
        }
        return Observable.create(emitter -> FZTransManager.getInstance().download(url, localPath, new IDownloadListener2() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onPending() {
            }

            @Override
            public void onGetSize(long size) {
            }

            @Override
            public void onDownloading(float kb, int pl) {
            }

            @Override
            public void onDone(String path) {
                emitter.onNext(path);
                emitter.onComplete();
            }

            @Override
            public void onError(String msg) {
                FZLogger.error(TAG, "download " + url + ": " + msg);
                emitter.tryOnError(new IOException(msg));
            }

            @Override
            public void onPause() {
            }
        }));
    }

    /**
     * The cues of the SRT file at path (index line, "hh:mm:ss,mmm --> hh:mm:ss,mmm", text lines,
     * blank line), read as UTF-8.
     */
    public static Observable<List<DubbingSrt>> getSrtList(final String path) {
        return Observable.create(emitter -> {
            List<DubbingSrt> list = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"))) {
                List<String> block = new ArrayList<>();
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.trim().isEmpty()) {
                        addCue(block, list);
                        block.clear();
                    } else {
                        block.add(line.trim());
                    }
                }
                addCue(block, list);
            } catch (IOException e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    private static void addCue(List<String> block, List<DubbingSrt> list) {
        if (block.size() < 3) {
            return;
        }
        String[] times = block.get(1).replace(" ", "").split("-->");
        if (times.length != 2) {
            return;
        }
        DubbingSrt srt = new DubbingSrt();
        srt.beginTime = toMillis(times[0]);
        srt.endTime = toMillis(times[1]);
        srt.timeLen = Math.max(0, srt.endTime - srt.beginTime);
        StringBuilder body = new StringBuilder();
        for (int i = 2; i < block.size(); i++) {
            if (body.length() > 0) {
                body.append("\r\n");
            }
            body.append(block.get(i));
        }
        srt.srtBody = body.toString();
        list.add(srt);
    }

    /** "hh:mm:ss,mmm" in milliseconds. */
    private static int toMillis(String time) {
        String[] parts = time.replace('.', ',').split("[:,]");
        return ((Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) * 60 + Integer.parseInt(parts[2])) * 1000
                + Integer.parseInt(parts[3]);
    }
}
