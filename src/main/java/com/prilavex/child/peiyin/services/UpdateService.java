/*
 * Downloads an update APK through the system DownloadManager and then opens the package installer
 * on it. onStartCommand registers a receiver for download-complete broadcasts before it queues the
 * download. When the receiver fires, it starts an install view on the file and stops the service.
 * onDestroy then unregisters that receiver.
 */
package com.prilavex.child.peiyin.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.prilavex.child.peiyin.IShowDubbingApplication;

import java.io.File;

/**
 * 升级下载
 */
public class UpdateService extends Service {

    private BroadcastReceiver downloadReceiver;

    /**
     * The service is created with the application context, so callers need no Context of their
     * own. The URL travels as the "url" extra that onStartCommand reads.
     */
    public static Intent createIntent(String url){
        Intent intent = new Intent(IShowDubbingApplication.getInstance().getContext(), UpdateService.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            final String url = intent.getStringExtra("url");
            // The current time is put in the name so each request writes to a new file, for
            // example dub_1700000000000.apk. The receiver below captures the same name to find the
            // file again.
            final String fileName = "dub_" + System.currentTimeMillis()+".apk";
            if(!TextUtils.isEmpty(url)){
                // The receiver is registered before enqueue so that a fast completion broadcast is
                // not missed. An empty or missing URL registers nothing, and then onDestroy skips
                // unregistering.
                downloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // This path is built from the same public Downloads directory and file
                        // name passed to setDestinationInExternalPublicDir below, so it points at
                        // the finished download.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +"/"+Environment.DIRECTORY_DOWNLOADS+"/"+fileName);
                        i.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        startActivity(i);
                        // Stopping here makes onDestroy unregister the receiver.
                        stopSelf();
                    }
                };
                registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                try {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    request.setMimeType("application/vnd.android.package-archive");
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    // If enqueue throws, the exception is only printed. The receiver stays
                    // registered and the service keeps running.
                    downloadManager.enqueue(request);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // the receiver is only registered when a download was started
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
