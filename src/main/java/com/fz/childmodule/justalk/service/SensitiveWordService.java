/*
 * Fetches the public URL set, downloads the sensitive-word file named by its sensitive_word entry
 * into the course download directory, then reads it on a background thread into the shared
 * SensitiveWordFilter and installs a lowercasing pre-filter. The service stops itself once the
 * read attempt ends, whether it succeeded or failed with an IO error. If the URL request or the
 * download fails, the code only logs and the service keeps running. The request's subscription is
 * held in a CompositeDisposable that is cleared on destroy.
 */
package com.fz.childmodule.justalk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.fz.childmodule.justalk.net.JustalkNetApi;
import com.fz.lib.childbase.data.javabean.FZPublicUrl;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.sensitiveword.PreFilter;
import com.fz.lib.sensitiveword.SensitiveWordFilter;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.DownloadErrorInfo;
import com.fz.lib.trans.download.IDownloadListener;
import com.fz.lib.trans.download.SingleDownloadTask;
import com.fz.lib.utils.FZUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class SensitiveWordService extends Service {
    private static final String TAG = "SensitiveWordService";

    /**
     * Created in the constructor so it exists before onStartCommand. Clearing it in onDestroy
     * cancels a pending URL request, but the download task is not part of it.
     */
    private CompositeDisposable disposables;

    public SensitiveWordService() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command sends a new request, so repeated starts can download and load the
        // file more than once.
        JustalkNetApi netApi = new JustalkNetApi();
        disposables.add(FZNetBaseSubscription.subscribe(
                netApi.fetchPublicUrl(),
                new FZNetBaseSubscriber<FZResponse<FZPublicUrl>>() {
                    @Override
                    public void onFail(@Nullable String errorType) {
                        super.onFail(errorType);
                    }

                    @Override
                    public void onSuccess(FZResponse<FZPublicUrl> t) {
                        super.onSuccess(t);
                        // The target path is the course download directory plus the file name
                        // derived from the URL.
                        FZPublicUrl publicUrl = t.data;
                        String url = publicUrl.sensitive_word;
                        String basePath = IFileConstants.APP_COURSE_DOWNLOAD_DIR;
                        String fileName = FZUtils.getFileName(url);
                        String file = basePath + "/" + fileName;
                        downloadWordFile(url, file);
                    }
                }));
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadWordFile(String url, String file) {
        FZLogger.info(TAG, "start download... url == " + url + ", path == " + file);
        SingleDownloadTask task = FZTransManager.getInstance().download(url, file);
        task.setForce(true);
        task.setListener(new IDownloadListener() {

            @Override
            public void onPending() {}

            @Override
            public void onDownloading(long fileSize, int process) {
                FZLogger.info(TAG, "download onDownloading...");
            }

            @Override
            public void onCancel(boolean isSucc, String reason) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onError(DownloadErrorInfo errorInfo) {
                FZLogger.info(TAG, "download onError...");
            }

            @Override
            public void onDone(String path) {
                FZLogger.info(TAG, "download onDone...");
                // Only a finished download leads to loading. Error and cancel callbacks just log
                // or do nothing, and in those cases stopSelf is never reached.
                loadSensitiveWords(path);
            }
        });
        task.start();
    }

    private void loadSensitiveWords(final String path) {
        FZLogger.info(TAG, "path = " + path);
        // Reading is moved off the download callback onto its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // load sensitive words
                    BufferedReader reader = new BufferedReader(new FileReader(path));
                    String line;
                    Set<String> set = new HashSet<>();
                    while ((line = reader.readLine()) != null) {
                        // Every ".*" is removed and the line is lowercased, for example
                        // "Bad.*Word" becomes "badword"; the set merges duplicate lines.
                        line = line.replace(".*", "").toLowerCase();
                        set.add(line);
                    }
                    // The words are added first and the pre-filter is installed after, both on the
                    // filter singleton shared with the rest of the app.
                    SensitiveWordFilter.getInstance().addWords(set);
                    SensitiveWordFilter.getInstance().setPreFilter(new ImPreFilter());
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // In finally, so the service stops whether or not reading succeeded.
                    stopSelf();
                }
            }
        }).start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Lowercases incoming text so it matches the lowercased stored words.
     */
    private static class ImPreFilter implements PreFilter {
        @Override
        public String filter(String originWord) {
            originWord = originWord.toLowerCase();
            return originWord.replaceAll("", "");
        }
    }
}
